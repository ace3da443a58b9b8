/*
 * Fragment-result callback that reacts only to the "ResultForGroup" key. It looks up the edited
 * date menu in the shared object map by the bundle's integer, and swaps matching items into the
 * fragment's current menu. It then sets the group's temporary selection flag and redraws the list.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.util.Log
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.Group
import com.ems.mybox.model.SubDatesArrayItem

class GroupingResultListener(
    private val fragment: GroupingFragment,
    private val group: Group
) : ((String, Bundle) -> Unit) {

    override fun invoke(requestKey: String, bundle: Bundle) {
        if ("ResultForGroup" == requestKey) {
            var dateMenuObj: SubDatesArrayItem? = null
            try {
                // An entry of another type yields null through the safe cast, and an absent bundle
                // key reads as 0.
                dateMenuObj = AppApplication.objectMap[bundle.getInt("DATE_MENU")] as? SubDatesArrayItem
            } catch (ex: Exception) {
                Log.d("TTT", "getData key datatatata DATE_MENU ${bundle.getInt("DATE_MENU", -1)}", ex)
            }

            val updatedMenu = fragment.dateMenuItem?.menu?.toMutableList()
            if (updatedMenu != null) {
                // Iterate over a copy and replace matching entries in the list that gets stored
                updatedMenu.toMutableList().forEachIndexed { index, currentItem ->
                    dateMenuObj?.menu?.firstOrNull { newItem ->
                        newItem.id == currentItem.id && newItem.menu_id == currentItem.menu_id
                    }?.let { matchingNewItem ->
                        updatedMenu[index] = matchingNewItem
                    }
                }
            }

            // True only when the incoming menu exists and every item in it is done; an empty
            // incoming menu counts as done.
            group.isGroupSelectedTemp = dateMenuObj?.menu?.all { it.isGroupSelectionDone } == true
            fragment.dateMenuItem?.menu = updatedMenu
            fragment.binding.view.adapter?.notifyDataSetChanged()
        }
    }
}
