/*
 * Runs the sign-up form. Its request sends name, email, country code, mobile number and password,
 * and the screen also has three consent checkboxes and links to legal pages. onCreate prefills the
 * country code and builds the consent labels in Arabic or English. It wires the checkboxes, editor
 * actions and error-clearing watchers, and starts registerSubmit in a coroutine when button2 is
 * tapped. buildSignupRequest reads the fields into request parameters, and isUserAvailable sends
 * them to the validateUser call. The companion helpers open legal pages in SingleFragmentActivity,
 * and the instance methods at the end let the consent items reach them through this activity.
 */
package com.ems.mybox.activity

import app.dialog.showMessage
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.click.BaseActivity
import app.click.RegisterCompanyPolicyDialog
import app.click.RegisterConfirmItem
import app.click.RegisterFoodAllergyPolicyDialog
import app.click.RegisterPrivacyDialog
import app.click.RegisterTermsDialog
import app.click.RegisterTermsLabelItem
import app.click.registerSubmit
import app.databinding.LoginFormBinding
import app.helpers.AppPrefs
import app.helpers.alignTextEnd
import app.helpers.SpanUtils
import app.helpers.hideKeyboardFromView
import app.helpers.wrapWithBidiMark
import app.helpers.setOnEditorAction
import app.helpers.buildRequestParams
import app.helpers.extractMessage
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.R
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class RegisterActivity : BaseActivity() {

    lateinit var binding: LoginFormBinding
    override val screenName = "Signup"


    /**
     * lastname is always sent as an empty string. phonecode is cleaned in this order: plus sign,
     * then marks, then trim, so " +965 " gives "965".
     */
    fun buildSignupRequest(): JsonObject = buildRequestParams(
        "name" to binding.editText4,
        // Strip the plus sign and the bidi embedding marks around the code
        "lastname" to "", "phonecode" to binding.editText1.text.toString().replace("+","")
            .replace("\u202A", "").replace("\u202B", "")
            .trim(),
        "mobile_number" to binding.editText6,
        "password" to binding.editText5,
        "email" to binding.editText2,
    )

    /**
     * Has three outcomes: true when the response reports success, false after showing the server's
     * message, and null when the call throws. This lets a caller tell a failed call apart from a
     * rejected user. As a suspend function, it must run inside a coroutine.
     */
    suspend fun isUserAvailable(): Boolean? = try {
        val response = ApiService.getInstance().validateUser(buildSignupRequest())
        if (!isStatusSuccess(response)) {
            showMessage(extractMessage(response))
        }

        // The status is checked a second time for the return value; both checks read the same
        // response.
        isStatusSuccess(response)
    } catch (e: Exception) {
        null
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register)

        // The field is prefilled with +965 in wrapWithBidiMark form. buildSignupRequest removes the
        // plus sign and the direction marks again.
        binding.editText1.setText("+965".wrapWithBidiMark())


        // textView3, textView2 and textView1 each get a lead-in text and one appended item, and
        // the two branches use different item classes for every label. In the Arabic branch,
        // closing words follow the item on all three labels.
        val isArabic = AppPrefs.languageFlag
        if (isArabic) {
            binding.textView3.text = "بالتسجيل أوافق على "
            binding.textView3.append(SpanUtils.spannable(RegisterTermsDialog(this@RegisterActivity)))
            binding.textView3.append("الشركة")
            // Without LinkMovementMethod, the TextView would not route taps to clickable spans in
            // its text. It is set on each label.
            binding.textView3.movementMethod = LinkMovementMethod.getInstance()

            binding.textView2.text = "أوافق على "
            binding.textView2.append(SpanUtils.spannable(RegisterPrivacyDialog(this@RegisterActivity)))
            binding.textView2.append(" بالشركة")
            binding.textView2.movementMethod = LinkMovementMethod.getInstance()

            binding.textView1.text = "أؤكد وأوافق على "
            binding.textView1.append(SpanUtils.spannable(RegisterConfirmItem(this@RegisterActivity)))
            binding.textView1.append(" لماي بوكس")
            binding.textView1.movementMethod = LinkMovementMethod.getInstance()
        } else {
        binding.textView3.text = "By Registering I Agree To The "
        binding.textView3.append(SpanUtils.spannable(RegisterTermsLabelItem(this@RegisterActivity)))
        binding.textView3.movementMethod = LinkMovementMethod.getInstance()

            binding.textView2.text = "  I Accept and Agree To The "
            binding.textView2.append(SpanUtils.spannable(RegisterCompanyPolicyDialog(this@RegisterActivity)))
            binding.textView2.movementMethod = LinkMovementMethod.getInstance()

            binding.textView1.text = "I Confirm and Accept The My Box "
            binding.textView1.append(SpanUtils.spannable(RegisterFoodAllergyPolicyDialog(this@RegisterActivity)))
            binding.textView1.movementMethod = LinkMovementMethod.getInstance()}

        binding.button1.setOnClickListener {
            // Uses requestCode 0 from the companion, so the login screen's result comes back
            // through onActivityResult under that code.
            startActivityForResult(Intent(this, LoginActivity::class.java), requestCode)
        }

        // The tag toggles between the Int 1 and 0, starting unchecked. First tap: the tag is not
        // 1, so it becomes 1, isSelected turns true and checked_icon is shown. The second tap
        // reverses all three.
        binding.imageView3.setOnClickListener {
            binding.imageView3.setImageResource(
                    if (binding.imageView3.tag == 1) {
                        binding.imageView3.tag = 0
                        binding.imageView3.isSelected = false
                        R.drawable.checkbox
                    } else {
                        binding.imageView3.tag = 1
                        binding.imageView3.isSelected = true
                        R.drawable.checked_icon
                    }
            )
        }

        // Same toggle as imageView3, on imageView2's own tag.
        binding.imageView2.setOnClickListener {
            binding.imageView2.setImageResource(
                    if (binding.imageView2.tag == 1) {
                        binding.imageView2.tag = 0
                        binding.imageView2.isSelected = false
                        R.drawable.checkbox
                    } else {
                        binding.imageView2.tag = 1
                        binding.imageView2.isSelected = true
                        R.drawable.checked_icon
                    }
            )
        }

        // Same toggle again, on imageView1's own tag.
        binding.imageView1.setOnClickListener {
            binding.imageView1.setImageResource(
                    if (binding.imageView1.tag == 1) {
                        binding.imageView1.tag = 0
                        binding.imageView1.isSelected = false
                        R.drawable.checkbox
                    } else {
                        binding.imageView1.tag = 1
                        binding.imageView1.isSelected = true
                        R.drawable.checked_icon
                    }
            )

        }


        // Both posts queue a relayout that runs after the current layout pass.
        binding.linearLayout1.post { binding.linearLayout1.requestLayout() }

        binding.linearLayout2.post { binding.linearLayout2.requestLayout() }

        binding.button2.setOnClickListener {
            // lifecycleScope cancels the coroutine when the activity is destroyed, so a submit
            // still running stops with the screen. Each tap launches its own coroutine.
            lifecycleScope.launch { registerSubmit(this@RegisterActivity) }

        }

        binding.editText3.setOnEditorAction {
            binding.editText4.hideKeyboardFromView()
        }
        // Moves focus from the mobile number field to the password field, whose own editor action
        // then closes the keyboard.
        binding.editText6.setOnEditorAction {
            binding.editText5.requestFocus()

        }


        binding.editText5.setOnEditorAction {
            binding.editText5.hideKeyboardFromView()
        }



        // Each of the five watchers clears the error of its matching input layout, editTextN to
        // inputLayoutN. Any error shown on a layout disappears as soon as its field changes.
        binding.editText4.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.inputLayout4.error = null
            }

        })
        binding.editText3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.inputLayout3.error = null
            }

        })
        binding.editText2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.inputLayout2.error = null
            }

        })
        binding.editText6.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.inputLayout6.error = null
            }

        })
        binding.editText5.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.inputLayout5.error = null
            }

        })
        alignTextEnd(binding.editText6,  binding.editText5)

    }

    companion object {
        /**
         * The request code that button1 uses when it starts the login screen.
         */
        const val requestCode = 0
        /**
         * Like PhoneUpdateActivity's helpers, these three differ only in the title resource.
         * SingleFragmentActivity passes both extras on as its fragment's arguments.
         */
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

    /** The consent links open their pages through these. */
    fun openTermsPage() = openTermsPage(this)

    /**
     * Passes this activity to the companion helper of the same name.
     */
    fun openPrivacyPolicyPage() = openPrivacyPolicyPage(this)

    fun openFoodIntolerancePage() = openFoodIntolerancePage(this)
}
