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

    /** The message of the last pause or resume, for the plans screen to show. */
    val message = LiveDataHolder<String>()

    /** The plan a pause or resume changed (null when nothing changed); the plans list reloads. */
    val updatedPlan = LiveDataHolder<PlanDetailsItem?>()
}
