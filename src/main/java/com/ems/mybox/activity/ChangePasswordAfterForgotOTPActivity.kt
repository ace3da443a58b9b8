package com.ems.mybox.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ContactFormBinding
import com.ems.mybox.R
import app.click.BaseActivity
import app.click.ClickDispatcher2

class ChangePasswordAfterForgotOTPActivity : BaseActivity() {
    /**
     * Data binding instance for accessing layout views.
     */
    @JvmField
    var binding: ContactFormBinding? = null

    /**
     * The getter reads title when called, and title gets its value only after BaseActivity's
     * constructor has finished.
     */
    override val screenName: String
        get() = title

    /**
     * Title of the screen.
     */
    private val title = "Change Password"

    /**
     * Initializes the activity, binds views, and sets click listeners.
     *
     * @param savedInstanceState The previously saved instance state bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // BaseActivity's setup runs before the layout is inflated and the confirm listener is
        // attached.
        super.onCreate(savedInstanceState)
        // Inflate layout using data binding
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_change_password_after_forgot_password
        )

        // Handle confirm button click
        binding?.confirmButton?.setOnClickListener(ClickDispatcher2(this, 0))
    }

    companion object {
        const val ZERO_CODE = 0
    }
}
