/*
 * Loads subscription types with both arguments "0", replaces the fragment's subscriptionMasters,
 * writes a JSON copy to a file on a background thread and refreshes the item list. Errors are only
 * printed.
 */
package app.listeners2

import app.network.ApiService
import com.ems.mybox.fragments._____DurationFragment
import com.google.gson.Gson
import java.io.File
import kotlin.concurrent.thread

suspend fun _____DurationFragment.loadSubTypeMasters() {
    try {
        // The dialog appears only on first load, so an existing list refreshes without it.
        if (subscriptionMasters.isEmpty()) {
            progressDialog?.show()
        }
        val apiService = ApiService.getInstance()
        val response =
            apiService.listSubscriptionTypes("0", "0")
        if (response != null) {
            subscriptionMasters.clear()
            response.subscriptionMasters?.let {
                subscriptionMasters.addAll(it)
            }
        }
        // Cache the list to a file in the background
        val snapshot = subscriptionMasters.toList()
        thread {
            try {
                val file = File(context?.filesDir, cacheFileName)
                val json = Gson().toJson(snapshot)
                file.writeText(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.itemList.adapter?.notifyDataSetChanged()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    progressDialog?.dismiss()
}
