package app.listeners2

import androidx.lifecycle.ViewModel
import app.support.LiveDataHolder
import com.ems.mybox.model.PlanDetailsItem

/**
 * State lives in the ViewModel so it survives configuration changes of its owner.
 */
class PlanViewModel :ViewModel(){
    val text = LiveDataHolder<String>()
    val planDetails = LiveDataHolder<PlanDetailsItem>()
    val isNetworkMode = LiveDataHolder<Boolean>()

    /** The message of the last pause or resume: the [text] the plans screen shows. */
    val message get() = text

    /** The plan a pause or resume changed (null when nothing changed): the [planDetails] on which the plans list reloads. */
    val updatedPlan get() = planDetails
}
