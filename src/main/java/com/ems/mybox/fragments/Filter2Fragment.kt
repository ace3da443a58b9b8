/*
 * Shows the filters of one FilterGroupsItem, taken in onCreate from AppApplication.objectMap under
 * the integer argument "list". The adapter is seeded from each filter's isSelected flag. The clear
 * and apply buttons both receive that adapter, and the clear button also gets the binding.
 */
package com.ems.mybox.fragments

import app.ui.adapter.FilterAdapter
import app.ui.adapter.FragmentClickListener
import app.ui.adapter.SelectionClickListener
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.FilterGroupsItem
import app.databinding.ClearListBinding
import app.listeners2.BaseScreenFragment2

class Filter2Fragment : BaseScreenFragment2() {

    lateinit var binding: ClearListBinding
    lateinit var filterGroup: FilterGroupsItem
    private val cache=LinkedHashMap<Any?,Any?>()
    companion object {
        const val defaultIndex=0
    }

    var title:String="Filter List"
    override fun clearCache() {
        cache.clear()
    }

    override fun getScreenName()=title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when there are no arguments. The !! throws when the lookup fails
        // or the value is not a FilterGroupsItem, so the fragment cannot be created without a
        // valid group.
        requireArguments().let { bundle ->
            filterGroup =
                (try {
                    (AppApplication.objectMap?.get(bundle.getInt("list")) as? FilterGroupsItem)
                } catch (e: Exception) {
                    Log.d(
                        "TTT",
                        "getData key datatatata " + "list" + " " + bundle.getInt("list", -1)
                    )
                    e.printStackTrace()
                    null
                })!!
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment2_filter, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // filterGroup was set in onCreate, which runs before this, so it is initialised here.
        val adapter=FilterAdapter(filterGroup?.filters)
        binding.clearView.setOnClickListener(SelectionClickListener(this, binding, adapter, 4))
        // selectedStates starts as a copy of each filter's isSelected flag, keyed by list
        // position.
        filterGroup?.filters?.forEachIndexed { index, item-> adapter.selectedStates.put(index, item.isSelected) }
        binding.itemList?.layoutManager=LinearLayoutManager(requireContext())
        binding.itemList.adapter = adapter
        binding.applyButton.setOnClickListener(FragmentClickListener(this, adapter, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
