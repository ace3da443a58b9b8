/*
 * Lists subscription masters for choosing a duration. onCreate seeds the list from a per-user file
 * cache, whose name combines the language flag, delivery area, governorate and customer ids.
 * onViewCreated fills the header from arguments, binds a DurationAdapter to the list, and starts
 * loadSubTypeMasters in a coroutine. Picking an item pops this screen and opens homeFragmentSub
 * with the selected master's name and subscription type ids.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.adapter.DurationAdapter
import com.bumptech.glide.Glide
import com.ems.mybox.R
import com.ems.mybox.model.SubscriptionMastersItem
import com.google.gson.Gson
import app.databinding.ProfileListBaseBinding
import app.bundle.BundleUtils
import app.helpers.AppPrefs
import kotlinx.coroutines.launch
import app.click.ClickActionListener
import app.listeners2.BaseScreenFragment2
import app.listeners2.loadSubTypeMasters
import java.io.File
import java.util.LinkedHashMap

class _____DurationFragment : BaseScreenFragment2() {

    /**
     * Built in onCreate. For example, Arabic off, area 5, governorate 2 and customer 9 give
     * DurationCache_false_5_2_prod_9; a null area or user appears as the text null.
     */
    lateinit var cacheFileName: String

    lateinit var binding: ProfileListBaseBinding

    lateinit var durationAdapter: DurationAdapter



    val viewCache = LinkedHashMap<Int, View>()
    var title: String = "Duration Selection"

    /**
     * This same list instance is handed to DurationAdapter and indexed by the adapter's selected
     * position in the click handler.
     */
    val subscriptionMasters = ArrayList<SubscriptionMastersItem>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cacheFileName = "DurationCache_${AppPrefs.languageFlag}_${AppPrefs.deliveryArea
            ?.areaId}_${AppPrefs
            .deliveryGovernate
            ?.deliveryGovernateId}_prod_${AppPrefs.user?.customerId}"

        try {

            // The cache is read only while the list is still empty. A missing file or blank text
            // leaves it empty, and parse errors are caught and printed.
            if (subscriptionMasters.isEmpty()) {

                File(context?.filesDir, cacheFileName).let {
                    if (it.exists()) {
                        val data = it.readText()
                        if (data.isNotBlank()) {
                            subscriptionMasters.addAll(
                                Gson().fromJson(
                                    data,
                                    SubscriptionListType().type
                                )
                            )
                        }
                    }
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = ProfileListBaseBinding.inflate(layoutInflater, container, false)
        return binding.root

    }

    companion object{
        const val defaultIndex = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)


        binding.titleText.text = arguments?.getString("meal_plan_name")
        Glide.with(binding.avatarImage)
            .load("https://images.shop.example/image/${arguments?.getString("image_base_plan")}")
            .fitCenter()
            .into(binding.avatarImage)



        // defaultIndex 0 is passed to the adapter as the initially selected position.
        durationAdapter = DurationAdapter(subscriptionMasters, defaultIndex) { _ ->


            findNavController().popBackStack()
            // This screen is popped before navigating, so homeFragmentSub takes its place on the
            // back stack. Type ids are joined with commas, so ids 3 and 7 become "3,7", and a null
            // id becomes the text null.
            findNavController().navigate(
                R.id.homeFragmentSub, BundleUtils.createBundle(
                    "subscription_type_id_s" to subscriptionMasters[durationAdapter.selectedPosition].subscriptiontypes?.map { it?.subscriptionTypeId }
                        ?.joinToString(","),

                    "subscription_type_name" to subscriptionMasters[durationAdapter.selectedPosition].name,

                    "subscription_type_name" to subscriptionMasters[durationAdapter.selectedPosition].name,
                    "subscription_type_id_s_datas" to subscriptionMasters[durationAdapter.selectedPosition].subscriptiontypes?.map { it },

                    )
             )


        }
        binding.itemList.adapter = durationAdapter

        binding.iconImage.setOnClickListener(
            ClickActionListener(
                this@_____DurationFragment, 18
            )
        )

        // The master list load runs in the fragment's lifecycle scope, after the adapter and the
        // click listener are in place.
        lifecycleScope.launch {
            loadSubTypeMasters()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }


    override fun clearCache() {
        viewCache.clear()
    }


    override fun getScreenName(): String {
        return title
    }
}
