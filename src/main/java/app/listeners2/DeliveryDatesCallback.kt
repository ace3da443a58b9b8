/*
 * Passes a picked date and time to the screen's done handler, along with the current delivery
 * dates and adapter.
 */
package app.listeners2

import com.ems.mybox.fragments.DateSelectionFragment
import com.ems.mybox.model.ResponseDeliveryDates
import app.ui.adapter.DateSelectionAdapter
import kotlin.jvm.internal.Ref

class DeliveryDatesCallback(
    val fragment: DateSelectionFragment,
    val deliveryDates: Ref.ObjectRef<ResponseDeliveryDates?>,
    val timeSlot: Ref.ObjectRef<DateSelectionAdapter?>
) : Function2<String?, String?, Unit> {

    override fun invoke(date: String?, time: String?) {
        // Both refs are read when this is called, so later assignments count; a null adapter makes
        // the !! throw here.
        fragment.onDoneClick(deliveryDates.element, date, time, timeSlot.element!!)
    }
}
