/*
 * Turns a back press into a click on the binding's action button, disabling itself first so that
 * it fires only once and later presses go to the next handler.
 */
package com.ems.mybox.fragments

import androidx.activity.OnBackPressedCallback
import app.databinding.ButtonTextBinding

class ThanksBackPressCallback(private val binding: ButtonTextBinding) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {

        isEnabled = false

        binding.actionButton.performClick()

    }
}
