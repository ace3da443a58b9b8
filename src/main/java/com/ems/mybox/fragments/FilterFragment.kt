/*
 * Shows the filter groups fetched from the API as a list and returns them to the previous screen.
 * The `groups` list is created once per fragment instance and handed to the adapter by reference.
 * Both the fetch and later selection changes work on that same list, and the apply button sends it
 * as the "filter" fragment result. Tapping a group opens `filter2Fragment` with the adapter's
 * value under "list". The network fetch runs only while `groups` is empty, so coming back to this
 * screen keeps the current selections.
 */
package com.ems.mybox.fragments

import app.ui.adapter.FilterGroupAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bundle.BundleUtils
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners2.BaseScreenFragment2
import app.listeners2.SubscriptionFilterViewModel
import com.ems.mybox.R
import com.ems.mybox.model.FilterGroupsItem
import app.databinding.FilterListBinding
import kotlinx.coroutines.launch
import app.network.ApiService

class FilterFragment : BaseScreenFragment2() {

    /**
     * The same instance backs the adapter and the result bundle, so it is filled with clear/addAll
     * and never reassigned; it outlives the view because it is a fragment field.
     */
    @JvmField
    val groups = ArrayList<FilterGroupsItem>()
    lateinit var viewModel: SubscriptionFilterViewModel

    private var pendingRequests = mutableMapOf<Any, Any>()

    private lateinit var binding: FilterListBinding


    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun getScreenName(): String {
        return title;
    }

    private var title = "Filter Category"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FilterListBinding.inflate(layoutInflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        // The ViewModel is obtained with the activity as owner, so other fragments of the same
        // activity get the same instance.
        viewModel = ViewModelProvider(requireActivity())[SubscriptionFilterViewModel::class.java]

        b.recyclerView.apply {

            layoutManager = LinearLayoutManager(requireContext())
            // The adapter passes a value to this callback, which is put under "list" in the bundle
            // for the next screen.
            adapter = FilterGroupAdapter(groups, {
                findNavController().navigate(R.id.filter2Fragment, BundleUtils.createBundle("list" to it))
            })
        }

        // After returning from `filter2Fragment` the view is rebuilt but `groups` is still filled,
        // so no refetch overwrites the selections.
        if (groups.isEmpty()) {
            lifecycleScope.launch {
                progressDialog?.show()

                try {
                    val listRsp = ApiService.getInstance().listFilters()
                    groups.clear()
                    // If `filterGroups` is null, `!!` throws and the catch below handles it,
                    // leaving `groups` cleared and the list empty.
                    groups.addAll(listRsp.filterGroups!!)
                    val selectedCsv = arguments?.getString("filterCSV")
                    // Mark the filters whose ids are listed in the passed CSV as selected
                    groups.forEach { it.filters?.forEach { item ->
                        run {
                            // For a "filterCSV" of "3,7", a filter with id "7" becomes selected
                            // and one with "5" is deselected. Without the argument the comparison
                            // is null == true, so every filter is deselected.
                            item.isSelected = selectedCsv?.split(",")?.contains(item.filterId) == true
                        }
                    }
                    }
                    b.recyclerView?.adapter?.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                progressDialog?.dismiss()
            }
        }

        b.apply {
            applyButton.setOnClickListener {
                // Home's "filter" listener (FilterIdsCollector) reads the groups under "list".
                setFragmentResult("filter", BundleUtils.createBundle("list" to groups))
                // The result is set before popping, so the previous screen receives it when it
                // resumes.
                findNavController().popBackStack()
            }

            clear.setOnClickListener {

            }
        }
    }

    override fun clearCache() {
        pendingRequests.clear()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // `pendingRequests` is emptied both here and in `clearCache`.
        pendingRequests.clear()
    }
}
