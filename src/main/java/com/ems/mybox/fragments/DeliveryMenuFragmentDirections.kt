package com.ems.mybox.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ems.mybox.R

/** Actions of the delivery menu destination (nav_home), as Safe Args would generate them. */
class DeliveryMenuFragmentDirections private constructor() {

    private data class DeliveryMenuFragmentToDeliveryMenuFragment(val startDate: String) : NavDirections {
        override fun getActionId(): Int = R.id.deliveryMenuFragmentToDeliveryMenuFragment

        /** The page reads its start date under "start_date". */
        override fun getArguments(): Bundle = Bundle().apply { putString("start_date", startDate) }
    }

    companion object {
        fun deliveryMenuFragmentToDeliveryMenuFragment(startDate: String): NavDirections =
            DeliveryMenuFragmentToDeliveryMenuFragment(startDate)
    }
}
