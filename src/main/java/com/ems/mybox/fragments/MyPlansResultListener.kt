/*
 * Reloads the held plans fragment on any result, ignoring the key and bundle it receives.
 */
package com.ems.mybox.fragments

import android.os.Bundle

class MyPlansResultListener(
    private val plansFragment: MyPlansFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(key: String, bundle: Bundle) {
        plansFragment.loadPlans(false, true)
    }
}
