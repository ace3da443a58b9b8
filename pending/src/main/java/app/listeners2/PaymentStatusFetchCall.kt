package app.listeners2

import app.network.ApiService
import com.ems.mybox.fragments.PaymentFragment

class PaymentStatusFetchCall(private val fragment: PaymentFragment) {
    suspend operator fun invoke() {
        // The response is not used here; a missing "order_id" argument passes null.
        ApiService.getInstance().getOrderDetailsWithMenu(fragment.arguments?.getString("order_id"))
    }
}
