package com.ems.mybox.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import androidx.databinding.DataBindingUtil
import app.click.BaseActivity
import app.click.RegisterCompanyPolicyDialog
import click.RegisterConfirmItem
import app.click.RegisterFoodAllergyPolicyDialog
import app.click.RegisterPrivacyDialog
import app.click.RegisterTermsDialog
import click.RegisterTermsLabelItem
import databinding.ActivityRegisterBinding
import app.helpers.AppPrefs
import helpers.alignTextEnd
import helpers.buildRequestParams
import helpers.formatPhoneCode
import helpers.hideKeyboardFromView
import helpers.makeLink
import helpers.msg
import helpers.setOnEditorAction
import helpers.statusOk
import app.network.ApiService
import com.ems.mybox.R
import com.google.gson.JsonObject
import com.google.gson.internal.showMessage

class RegisterActivity : BaseActivity() {

    lateinit var binding: ActivityRegisterBinding
    override val screenName = "Signup"


    fun buildSignupRequest(): JsonObject = buildRequestParams(
        "name" to binding.nameET,
        // Strip the plus sign and the bidi embedding marks around the code
        "lastname" to "", "phonecode" to binding.firstInput.text.toString().replace("+","")
            .replace("\u202A", "").replace("\u202B", "")
            .trim(),
        "mobile_number" to binding.phoneET,
        "password" to binding.passwordET,
        "email" to binding.email,
    )

    /**
     * There are three outcomes. True means the server reported OK. False means it did not, and its
     * message has already been shown. Null means the call threw, and no message is shown.
     */
    suspend fun isUserAvailable(): Boolean? = try {
        val response = ApiService.getInstance().validateUser(buildSignupRequest())
        if (!response.statusOk) {
            showMessage(response.msg)
        }

        response.statusOk
    } catch (e: Exception) {
        null
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register)

        // The field is prefilled with +965 in formatPhoneCode form. buildSignupRequest removes the
        // plus sign and the direction marks again.
        binding.firstInput.setText(formatPhoneCode("+965"))


        val isArabic = AppPrefs.languageFlag
        // The Arabic text continues after the link, so it needs the trailing appends.
        // LinkMovementMethod is required for the link spans to react to taps.
        if (isArabic) {
            binding.hintText.text = "بالتسجيل أوافق على "
            binding.hintText.append(makeLink(RegisterTermsDialog(this@RegisterActivity)))
            binding.hintText.append("الشركة")
            binding.hintText.movementMethod = LinkMovementMethod.getInstance()

            binding.trailLabel.text = "أوافق على "
            binding.trailLabel.append(makeLink(RegisterPrivacyDialog(this@RegisterActivity)))
            binding.trailLabel.append(" بالشركة")
            binding.trailLabel.movementMethod = LinkMovementMethod.getInstance()

            binding.leadLabel.text = "أؤكد وأوافق على "
            binding.leadLabel.append(makeLink(RegisterConfirmItem(this@RegisterActivity)))
            binding.leadLabel.append(" لماي بوكس")
            binding.leadLabel.movementMethod = LinkMovementMethod.getInstance()
        } else {
        binding.hintText.text = "By Registering I Agree To The "
        binding.hintText.append(makeLink(RegisterTermsLabelItem(this@RegisterActivity)))
        binding.hintText.movementMethod = LinkMovementMethod.getInstance()

            binding.trailLabel.text = "  I Accept and Agree To The "
            binding.trailLabel.append(makeLink(RegisterCompanyPolicyDialog(this@RegisterActivity)))
            binding.trailLabel.movementMethod = LinkMovementMethod.getInstance()

            binding.leadLabel.text = "I Confirm and Accept The My Box "
            binding.leadLabel.append(makeLink(RegisterFoodAllergyPolicyDialog(this@RegisterActivity)))
            binding.leadLabel.movementMethod = LinkMovementMethod.getInstance()}

        // The login screen is started with this class's requestCode, 0.
        binding.actionIcon.setOnClickListener {
            startActivityForResult(Intent(this, LoginActivity::class.java), requestCode)
        }

        // Checkbox state lives in the tag: 1 means checked. An unset tag counts as unchecked, so
        // the first tap checks the box.
        binding.trailIcon.setOnClickListener {
            binding.trailIcon.setImageResource(
                    if (binding.trailIcon.tag == 1) {
                        binding.trailIcon.tag = 0
                        R.drawable.checkbox
                    } else {
                        binding.trailIcon.tag = 1
                        R.drawable.checked_icon
                    }
            )
        }

        binding.leadIcon.setOnClickListener {
            binding.leadIcon.setImageResource(
                    if (binding.leadIcon.tag == 1) {
                        binding.leadIcon.tag = 0
                        R.drawable.checkbox
                    } else {
                        binding.leadIcon.tag = 1
                        R.drawable.checked_icon
                    }
            )

        }


        // Posted so each row is measured again after the current layout pass.
        binding.buttonRow.post { binding.buttonRow.requestLayout() }

        binding.footerRow.post { binding.footerRow.requestLayout() }

        binding.submitButton.setOnClickListener {
            startActivityForResult(Intent(this, OTPActivity::class.java),requestCode)

        }

        setOnEditorAction(binding.lastNameET) {
            hideKeyboardFromView(binding.nameET)
        }
        // Finishing the phone field moves focus straight to the password field.
        setOnEditorAction(binding.phoneET){
            binding.passwordET.requestFocus()

        }


        setOnEditorAction(binding.passwordET) {
            hideKeyboardFromView(binding.passwordET)
        }

        // Tag 0 means the password is currently shown, and a tap masks it. Any other tag,
        // including an unset one or a non-Int value, unmasks the password and sets the tag to 0.
        binding.secondaryButton.setOnClickListener {
            if (binding.secondaryButton.tag == 0) {
                binding.secondaryButton.tag = 1
                binding.secondaryButton.setImageResource(R.drawable.visibility_icon)
                binding.passwordET.transformationMethod =
                        PasswordTransformationMethod.getInstance()
            } else {
                binding.secondaryButton.tag = 0
                binding.secondaryButton.setImageResource(R.drawable.visibility_off_icon)
                binding.passwordET.transformationMethod = null
            }
        }


        // Each watcher clears the error on its own input layout as soon as the field is edited, so
        // a stale validation message disappears while the user types. The pairs are name to the
        // fourth layout, last name to the third, email to the second, phone to the sixth and
        // password to the fifth.
        binding.nameET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.fourthInputLayout.error = null
            }

        })
        binding.lastNameET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.thirdInputLayout.error = null
            }

        })
        binding.email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.secondInputLayout.error = null
            }

        })
        binding.phoneET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.sixthInputLayout.error = null
            }

        })
        binding.passwordET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.fifthInputLayout.error = null
            }

        })
        alignTextEnd(binding.phoneET,  binding.passwordET)

    }

    /**
     * The title and fragment travel as Int resource ids, and SingleFragmentActivity forwards all
     * extras as the fragment's arguments.
     */
    companion object {
        const val requestCode = 0
        fun openPrivacyPolicyPage(activity: RegisterActivity) {
            activity.startActivity(
                Intent(activity,SingleFragmentActivity::class.java).putExtra(
                    "pageTitle", R.string.privacy_policy).putExtra(
                    "fragmentID", R.id.WebViewCommonFragment1)
            )
        }

        fun openFoodIntolerancePage(activity: RegisterActivity) {
            activity.startActivity(
                Intent(activity,SingleFragmentActivity::class.java).putExtra(
                    "pageTitle", R.string.allergies_food_intolerance).putExtra(
                    "fragmentID", R.id.WebViewCommonFragment1)
            )
        }

        fun openTermsPage(activity: RegisterActivity) {
            activity.startActivity(
                Intent(activity,SingleFragmentActivity::class.java).putExtra(
                    "pageTitle", R.string.terms_and_policy).putExtra(
                    "fragmentID", R.id.WebViewCommonFragment1)
            )
        }
    }
}
