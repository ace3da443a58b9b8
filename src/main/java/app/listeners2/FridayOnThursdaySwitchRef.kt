/*
 * Turns a DeliveryMenuEditFragment's Friday-on-Thursday switch handler into a four-argument
 * function that passes every argument on unchanged.
 */
package app.listeners2

import com.ems.mybox.fragments.DeliveryMenuEditFragment
import com.ems.mybox.model.SubDatesArrayItem

class FridayOnThursdaySwitchRef(private val fragment: DeliveryMenuEditFragment) :
    (String, String, Boolean, SubDatesArrayItem) -> Unit {
    override fun invoke(p1: String, p2: String, p3: Boolean, p4: SubDatesArrayItem) {
        fragment.onFridayOnThursdaySwitchChecked(p1, p2, p3, p4)
    }
}
