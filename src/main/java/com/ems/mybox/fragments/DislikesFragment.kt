/*
 * Lists the main ingredients for a plan and restaurant, given as the string arguments "plan_id"
 * and "restaurant_id", along with an optional description. The ingredients list lives on the
 * fragment, so api() runs only while that list is still empty, and a recreated view reuses items
 * already fetched. After the fetch, whether it worked or not, the content and the description line
 * are shown and the list gets a DislikeAdapter.
 */
package com.ems.mybox.fragments

import app.ui.adapter.DislikeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ems.mybox.R
import com.ems.mybox.model.IngredientsItem
import app.databinding.MainContentBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import app.click.ClickDispatcher2
import com.google.android.gms.maps.MapsInitializer
import app.network.ApiService
import app.listeners2.BaseMenuLoadingFragment

class DislikesFragment : BaseMenuLoadingFragment() {


    lateinit var binding: MainContentBinding
    /**
     * Filled only by api(), which appends to it. The isEmpty guard in onViewCreated therefore
     * keeps a second fetch from adding the same items twice.
     */
    @JvmField val ingredients = arrayListOf<IngredientsItem>()
    private val cache=LinkedHashMap<Any?,Any?>()
    var description: String? = ""

    var title:String="Ingredients"
    override fun clearCache() {
        cache.clear()
    }

    override fun getScreenName(): String {
        return title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MapsInitializer.initialize(requireContext(), null, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= DataBindingUtil.inflate(layoutInflater, R.layout.fragment_ingredients,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This scope is tied to the view's lifecycle, so the coroutine is cancelled when the view
        // is destroyed. The inner catch rethrows CancellationException instead of printing it.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                if (ingredients.isEmpty()) try {
                    api()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.mainContent.visibility = View.VISIBLE

                // description starts as an empty string, so this line stays hidden until a
                // response with a non-blank Description arrives.
                binding.infoText.visibility =
                    if (description.isNullOrBlank()) View.GONE else View.VISIBLE

                binding.infoText.text = description

                val mealList = binding.mealList
                mealList.layoutManager = LinearLayoutManager(activity)
                mealList.adapter = DislikeAdapter(ingredients)
                binding.actionButton.setOnClickListener(ClickDispatcher2(this@DislikesFragment, 15))

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Missing arguments are sent as empty strings. description changes only when the response has
     * an ingredients list, and the finally block dismisses the dialog even when the call throws.
     */
    suspend fun api() {
        progressDialog?.show()
        try {
            val response = ApiService.getInstance()
                .listMainIngredients(
                    arguments?.getString("plan_id") ?: "",
                    arguments?.getString("restaurant_id") ?: ""
                )
            response.ingredients?.let {
                ingredients.addAll(it)
                description = response.Description
            }
        } finally {
            progressDialog?.dismiss()
        }
    }
}
