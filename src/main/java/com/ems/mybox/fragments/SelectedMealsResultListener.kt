/*
 * On each fragment result, starts a coroutine in the fragment's lifecycle scope that saves the
 * held date's selection using the result bundle.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ems.mybox.model.SubDatesArrayItem
import kotlinx.coroutines.launch

class SelectedMealsResultListener(
    private val fragment: SelectedMealsFragment,
    private val subDate: SubDatesArrayItem
) : Function2<String, Bundle, Unit> {

    override fun invoke(key: String, bundle: Bundle) {
        fragment.lifecycleScope.launch {
            SaveSelectedMealsCoroutine(bundle, fragment, subDate).run()
        }
    }
}
