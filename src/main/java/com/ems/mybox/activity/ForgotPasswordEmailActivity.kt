package com.ems.mybox.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.EmailEntryBaseBinding
import com.ems.mybox.R
import app.helpers.hideKeyboardFromView
import app.helpers.setOnEditorAction
import app.click.BaseActivity
import app.click.ClickDispatcher

/**
 * Forgot-password screen that takes an email address, tracked under the same screen name as
 * ForgotPasswordActivity.
 */
class ForgotPasswordEmailActivity : BaseActivity() {

    /**
     * Data binding instance for accessing layout views.
     */
    lateinit var binding: EmailEntryBaseBinding

    override val screenName: String
        get() = title

    /**
     * Title used as the screen name.
     */
    private val title = "Forgot Password"

    /**
     * Initializes UI setup, view binding, and listener attachments.
     *
     * @param savedInstanceState Previously saved state of the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind layout with data binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password_using_email)

        // Hide the keyboard from the email field when its action fires
        binding.emailInput.setOnEditorAction {
            // The lambda reads binding when the action fires, after onCreate has assigned it; a
            // lateinit read before assignment throws.
            binding.emailInput.hideKeyboardFromView()
        }

        binding.sendButton.setOnClickListener(ClickDispatcher(this, 1))
    }

    companion object {
        const val ZERO_CODE = 0
    }
}
