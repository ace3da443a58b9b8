/*
 * Saves the meal selection for one subscription date by looking up the edited date item in
 * AppApplication.objectMap through the bundle's DATE_MENU index. It marks menu items with a
 * positive quantity as selected, sends the item through the fragment's saveSubscriptions, and
 * copies the returned totals onto savedMeals.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.SubDatesArrayItem
import com.ems.mybox.model.dasdasdasd.ResponseSaveSubSelectedMeals
import kotlinx.coroutines.launch
import app.listeners2.loadSelectedMeals

class SaveSelectedMealsCoroutine(
    private val bundle: Bundle?,
    private val fragment: SelectedMealsFragment,
    private val subDate: SubDatesArrayItem
) {

    suspend fun run() {
        try {
            val subSel: SubDatesArrayItem? = try {
                val map2 = AppApplication.objectMap
                // A null bundle or a missing key looks up index 0, and a value that is not a
                // SubDatesArrayItem yields null instead of throwing.
                map2[bundle?.getInt("DATE_MENU") ?: 0] as? SubDatesArrayItem
            } catch (e: Exception) {
                Log.d("TTT", "getData key datatatata DATE_MENU ${bundle?.getInt("DATE_MENU", -1)}")
                e.printStackTrace()
                null
            }

            // A null subSel throws here into the outer catch, which skips the save but not the
            // reload below.
            subSel!!.isSeleted
            val idTrueZ = subSel.menu?.map { it.id }.toString()
            val qtyTrueZ = subSel.menu?.map { it.quantity }.toString()
            val qtyIntZZ = subSel.menu?.map { it.qtyIntZ }.toString()
            val selectedInView = subSel.menu?.map { it.isSelectedInView }.toString()
            val defaultMenu = subSel.menu?.map { it.defaultMenu }.toString()
            fragment.progressDialog?.show()
            val cardBuild = fragment.savedMeals
            val bf = subDate.menu
                ?.map { "${it.menu_id} ${it.quantity}" }
                ?.joinToString()
            val bf2 = subSel.menu
                ?.map { "${it.menu_id} ${it.quantity}" }
                ?.joinToString()
            val toString2 = subSel.toString()
            // Example: an item with qtyIntZ 2 becomes selected and one with 0 is deselected before
            // the save request.
            subSel.menu?.forEach { it.isSelected = it.qtyIntZ > 0 }

            val response2: ResponseSaveSubSelectedMeals? = fragment.saveSubscriptions(subSel)
            // A null response leaves savedMeals untouched, and a null savedMeals turns each
            // assignment into a no-op.
            if (response2 != null) {
                cardBuild?.customerMenuId = response2.customerMenuId
                cardBuild?.price = response2.price
                cardBuild?.calorie = response2.calorie
                cardBuild?.message = response2.message
                cardBuild?.totalDeliveryDays = response2.totalDeliveryDays
                cardBuild?.status = response2.status
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reloads the selected meals whether the save succeeded or failed.
        fragment.lifecycleScope.launch {
            fragment.loadSelectedMeals()
        }
    }
}
