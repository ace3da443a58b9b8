package app.listeners2

import androidx.lifecycle.lifecycleScope
import app.network.ApiService
import com.ems.mybox.fragments.DeliveryMenuEditFragment
import com.google.gson.internal.c_2

class DeliveryMenuUpdateSubscriptionCoroutine(private val fragment: DeliveryMenuEditFragment) {

    suspend fun run() {
        try {
            fragment.progressDialog?.show()
            val json = ApiService.getInstance().updateSubscription(fragment.buildEditPayload())
            val response = json
            c_2.l(fragment, response.message, null, null, {
                // The close step runs only when the status is the string "200"; any other status
                // leaves the screen open.
                if (response.status == "200") {
                    fragment.lifecycleScope.launchWhenStarted { DeliveryMenuCloseCoroutine(fragment).run() }
                }
            }, null, 110)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Outside the try, so the progress dialog closes whether the update succeeded or threw.
        fragment.progressDialog?.dismiss()
    }
}
