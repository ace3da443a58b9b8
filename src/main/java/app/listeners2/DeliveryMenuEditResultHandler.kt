/*
 * Handles the "edit_menu" fragment result. An edited SubDatesArrayItem found in
 * AppApplication.objectMap replaces every sub-date entry whose date equals that of the item given
 * at construction, and the replacement happens inside the fragment's own delivery-menu lists. The
 * adapter is rebuilt whether or not an item was found, and other keys are ignored.
 */
package app.listeners2

import android.util.Log
import android.os.Bundle
import com.ems.mybox.application.AppApplication
import com.ems.mybox.fragments.DeliveryMenuEditFragment
import com.ems.mybox.model.SubDatesArrayItem
import java.util.Objects

class DeliveryMenuEditResultHandler(
    private val menuFragment: DeliveryMenuEditFragment,
    private val subDatesItem: SubDatesArrayItem
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        Objects.toString(bundle.keySet())
        if (key == "edit_menu") {
            // Any exception from the lookup is logged with the key (read with a default of -1) and
            // treated as no item.
            val item = try {
                // The bundle carries an int key into AppApplication.objectMap, not the item itself.
                // A missing key reads as 0, and a missing or wrong-typed entry gives null.
                AppApplication.objectMap[bundle.getInt("DATE_MENU")] as? SubDatesArrayItem
            } catch (e: Exception) {
                Log.d("TTT", "getData key datatatata DATE_MENU ${bundle.getInt("DATE_MENU", -1)}", e)
                null
            }
            Objects.toString(item?.menu?.map { "${it.recipeName} ${it.quantity}" })
            Objects.toString(item)
            if (item == null) {
                menuFragment.adapter?.buildItems()
            } else {
                // Every entry that shares the date, across all delivery dates, gets this same
                // item; each subDatesArray must be a MutableList at runtime for the cast to work.
                val newList = menuFragment.deliveryMenu?.deliveryDates
                newList?.forEach { deliveryDatesItem ->
                    deliveryDatesItem.singleList?.forEach { singleListItem ->
                        singleListItem.subDatesArray?.forEachIndexed { index, subDatesArrayItem ->
                            if (subDatesArrayItem.date == subDatesItem.date) {
                                (singleListItem.subDatesArray as MutableList)[index] = item
                            }
                        }
                    }
                }
                menuFragment.adapter?.buildItems()
            }
        }
    }
}
