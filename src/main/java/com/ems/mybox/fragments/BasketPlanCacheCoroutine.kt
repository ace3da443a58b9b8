/*
 * Fetches the active plan unless it is already in the shared key-value store and no refresh is
 * forced. It then stores the parsed plan under planKey, writes it as JSON to cacheFile and asks
 * Glide to preload each plan detail's image.
 */
package com.ems.mybox.fragments

import app.helpers.buildRequestParams
import app.network.ApiService
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.ResponseMyPlan
import com.google.gson.Gson
import com.bumptech.glide.Glide
import java.io.File

suspend fun basketPlanCacheCoroutine(planKey: String, forceRefresh: Boolean, cacheFile: File) {
    if (AppApplication.keyValueStore[planKey] != null && !forceRefresh) return

    val response = ApiService.getInstance().getActivePlan(buildRequestParams())
    val parsed = ResponseMyPlan.parseFromJson(response)
    // A null parse result throws here, before the store or the file is written.
    AppApplication.keyValueStore[planKey] = parsed!!

    val json = Gson().toJson(parsed)
    cacheFile.writeText(json)

    parsed.planDetails?.forEach { detail ->
        Glide.with(AppApplication.instance)
            .load("https://dcne5ub9du48t.cloudfront.net/image/${detail.planImage}")
            .preload()
    }
}
