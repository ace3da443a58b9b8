package app.listeners2

import com.ems.mybox.fragments.DeliveryMenuFragmentBasket

class DeliveryBasketLoadCall(private val basket: DeliveryMenuFragmentBasket) {
    suspend operator fun invoke() {
        try {
            basket.updateBasket()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even when updateBasket throws, and is skipped when progressDialog is null.
        basket.progressDialog?.dismiss()
    }
}
