package com.ems.mybox.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.AccountFormBinding
import com.ems.mybox.R
import app.helpers.alignTextEnd
import app.helpers.wrapWithBidiMark
import app.click.BaseActivity
import app.click.ClickActionListener
import app.click.ClickHandler

/**
 * Activity for handling the "Forgot Password" flow.
 */
class ForgotPasswordActivity : BaseActivity() {

    /**
     * Data binding instance for accessing layout views.
     */
    @JvmField
    var binding: AccountFormBinding? = null

    /**
     * Used for screen name tracking.
     */
    private val title = "Forgot Password"

    override val screenName: String
        get() = title

    /**
     * Initializes view binding and sets up button listeners.
     *
     * @param savedInstanceState Previous instance state, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind layout to variable using Data Binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password)

        // Set in code, so it replaces any text the layout gives firstField.
        binding?.firstField?.setText("+965".wrapWithBidiMark())

        // Set submit button click listener
        binding?.confirmButton?.setOnClickListener(ClickHandler(this, 0))

        // binding is nullable, so alignTextEnd may receive null here.
        alignTextEnd(binding?.secondField)
        binding?.cancelButton?.setOnClickListener(ClickActionListener(this, 0))
    }

    companion object {
        const val ZERO_CODE = 0
    }
}
