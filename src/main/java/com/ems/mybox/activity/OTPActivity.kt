/*
 * Collects a six-character one-time code and builds the request that carries it. The submit button
 * goes to ClickDispatcher2 with code 4. Two paths close the keyboard once six characters are in:
 * the keyboard's editor action, which also presses submit, and a text watcher that reacts when the
 * length reaches six. getOtpRequest reads the JSON passed in the "data" extra and adds the typed
 * code to it, so this screen must be started with that extra holding a JSON object.
 */
package com.ems.mybox.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import app.click.BaseActivity
import app.click.ClickDispatcher2
import app.databinding.OtpBinding
import app.helpers.hideKeyboardFromView
import app.helpers.setOnEditorAction
import com.ems.mybox.R
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.JsonObject

class OTPActivity : BaseActivity() {
    companion object {
        const val requestCode = 0

    }

    lateinit var binding: OtpBinding
    override val screenName = "OTP"

    /**
     * Parses a fresh copy of the "data" extra on each call, so repeated calls do not build on one
     * another; the typed text goes in under "otp".
     */
    fun getOtpRequest(): JsonObject {
          val mIntent=Gson().fromJson(intent.getStringExtra("data"),JsonObject::class.java)
        mIntent.addProperty("otp",binding.otpView.text.toString())
        return mIntent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp)
        FirebaseAuth.getInstance()
        binding.submitButton.setOnClickListener(ClickDispatcher2(this, 4))
        binding.otpView.setOnEditorAction {
            binding.otpView.hideKeyboardFromView()
            // A null text counts as length 0, so submit is pressed only for exactly six
            // characters, while the keyboard closes on every editor action.
            if((binding.otpView.text?.length ?: 0)==6)
                binding.submitButton.performClick()
        }

        var previousLength=binding.otpView.length()
        binding.otpView.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int,
                before: Int, count: Int
            ) {
                // Hide the keyboard once the full code has been typed
                if(binding.otpView.length()!=previousLength) {
                    if (binding.otpView.length() == 6) {
                        binding.otpView.hideKeyboardFromView()
                    }
                }
                previousLength=binding.otpView.length()
            }
        })





        binding.label.text=intent.getStringExtra("otpDescription")

    }



}
