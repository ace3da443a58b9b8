/*
 * Fetches plan details for one banner and passes them, with the banner, to the restaurants
 * fragment for navigation, showing the fragment's progress dialog meanwhile.
 */
package com.ems.mybox.fragments

import com.ems.mybox.model.BannerDetails
import com.ems.mybox.model.BannersItem
import app.network.ApiService

class PlanDetailsLoader(
    private val restaurantsFragment: RestaurantsFragment_NEW_NOT_COMPLETED,
    private val banner: BannersItem
) {

    suspend fun load() {
        try {
            restaurantsFragment.progressDialog?.show()
            val id = banner.planId
            val subid = banner.subscription_type_id
            val mealID = banner.meal_plan_id

            val response = ApiService.getInstance().getPlanDetails(id, subid, mealID)
            val planDetails: BannerDetails = response.planDetails!!

            restaurantsFragment.navigateToBannerDetails(planDetails, banner)
            restaurantsFragment.progressDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached after success or any caught failure, including a null planDetails, so the dialog
        // closes either way.
        restaurantsFragment.progressDialog?.dismiss()
    }
}
