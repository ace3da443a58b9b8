/*
 * Shows the progress dialog, fetches plan details for a tapped banner and hands them to
 * navigateToPlanDetails. The dialog is dismissed on every way out, and errors other than
 * cancellation are only printed.
 */
package com.ems.mybox.fragments

import app.network.ApiService
import com.ems.mybox.model.BannersItem
import kotlin.coroutines.cancellation.CancellationException

suspend fun homeMainPlanBannerCoroutine(
    fragment: HomeFragmentMainPlan,
    banner: BannersItem
) {
    try {

        fragment.progressDialog?.show()

        val response = ApiService.getInstance().getPlanDetails(
            banner.planId,
            banner.subscription_type_id,
            banner.meal_plan_id
        )

        val plan = response.planDetails
        fragment.navigateToPlanDetails(plan!!, banner)
        fragment.progressDialog?.dismiss()

    } catch (e: CancellationException) {
        fragment.progressDialog?.dismiss()
        // Rethrown so the coroutine still ends as cancelled.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }

    fragment.progressDialog?.dismiss()
}
