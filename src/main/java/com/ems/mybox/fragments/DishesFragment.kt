/*
 * Shows the images of one plan as a list. The plan is read from AppApplication.objectMap under the
 * integer argument "plan": its name becomes the title, and its planId is sent to
 * ApiService.listPlanImages. The response's images replace the contents of planImages, which then
 * backs a new DishImageAdapter on itemList. The progress dialog is shown before the lookup and
 * dismissed once the adapter is set or when an exception is caught.
 */
package com.ems.mybox.fragments

import app.ui.adapter.DishImageAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.PlanImagesItem
import com.ems.mybox.model.PlansItem
import com.ems.mybox.model.ResponsePlanImage
import app.databinding.TitledListBinding
import kotlinx.coroutines.launch
import app.network.ApiService
import app.listeners2.BaseScreenFragment2

class DishesFragment : BaseScreenFragment2() {

    lateinit var binding: TitledListBinding
    /**
     * Lives on the fragment, so it outlives the view. It is cleared and refilled only when a
     * response arrives, so a null response leaves the earlier items in place.
     */
    private val planImages = arrayListOf<PlanImagesItem>()
    private val cache=LinkedHashMap<Any?,Any?>()

    var title:String="View Dishes"

    override fun clearCache() {
        cache.clear()
    }

    override fun getScreenName()=title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= DataBindingUtil.inflate(layoutInflater, R.layout.fragment_dishes,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything runs in lifecycleScope, and any exception is printed and the progress dialog
        // dismissed, so a failed load
        // leaves the screen as far as it got.
        lifecycleScope.launch {
            try {
                progressDialog?.show()
                // A missing arguments bundle, an absent key (getInt then gives 0) or a stored
                // value that is not a PlansItem all yield null, which leaves the title text null.
                binding.titleText.text = (arguments?.let {
                    try {
                        (AppApplication.objectMap?.get(it.getInt("plan")) as? PlansItem)
                    } catch (e: Exception) {
                        Log.d("TTT", "getData key datatatata plan " + it.getInt("plan", -1))
                        e.printStackTrace()
                        null
                    }
                    })?.name

                // The plan is looked up again the same way, so if it is not found listPlanImages
                // receives a null planId. If getInstance returns null, the response is null.
                val responsePlanImage: ResponsePlanImage? = ApiService.getInstance()?.listPlanImages(
                    arguments?.let {
                        try {
                            (AppApplication.objectMap?.get(it.getInt("plan")) as? PlansItem)
                        } catch (e: Exception) {
                            Log.d("TTT", "getData key datatatata plan " + it.getInt("plan", -1))
                            e.printStackTrace()
                            null
                        }
                    }?.planId
                )
                responsePlanImage?.let {
                    planImages.clear()
                    planImages.addAll(it.planImages ?: emptyList())
                }

                planImages?.forEach {
                    println("https://cdn.example/image/"+it.image)
                }

                // The click lambda is empty, so tapping an image does nothing here.
                binding.itemList.adapter= DishImageAdapter(planImages) {

                }
                progressDialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
                progressDialog?.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
