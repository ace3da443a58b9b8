/*
 * Asks a first-time customer for a phone number and three consents, then submits through
 * ClickDispatcher2 with code 5. onCreate prefills the country code and builds the three consent
 * labels in Arabic or English, following AppPrefs.languageFlag. It also turns three icons into
 * checkboxes whose state lives in each view's tag and isSelected. buildPhoneUpdateRequest turns
 * the stored customer id and the fields into request parameters. The companion helpers open legal
 * pages in SingleFragmentActivity, and resultLauncher closes this screen when an activity it
 * launched reports success.
 */
package com.ems.mybox.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.click.BaseActivity
import app.click.ClickDispatcher2
import app.click.PhoneUpdateFoodPolicyDialog
import app.click.PhoneUpdateFoodPolicyItem
import app.click.PhoneUpdatePrivacyItem
import app.click.PhoneUpdatePrivacyLabelItem
import app.click.PhoneUpdateTermsItem
import app.click.PhoneUpdateTermsLabelItem
import app.databinding.AddressBinding
import app.helpers.AppPrefs
import app.helpers.alignTextEnd
import app.helpers.SpanUtils
import app.helpers.wrapWithBidiMark
import app.helpers.buildRequestParams
import com.ems.mybox.R
import com.google.gson.JsonObject

class PhoneUpdateActivity : BaseActivity() {
    companion object {
        const val requestCode = 0
        /**
         * Each of the three helpers starts SingleFragmentActivity with the same fragment id and a
         * different title. The title goes in as a string resource id, not as text, and
         * SingleFragmentActivity hands all extras to its fragment as arguments.
         */
        fun openPrivacyPolicyPage(activity: PhoneUpdateActivity) {
            activity.startActivity(
                    Intent(
                            activity,
                            SingleFragmentActivity::class.java
                    ).putExtra(
                            "pageTitle",
                            R.string.privacy_policy
                    ).putExtra(
                            "fragmentID",
                            R.id.WebViewCommonFragment1
                    )
            )
        }

        fun openFoodIntolerancePage(activity: PhoneUpdateActivity) {
            activity.startActivity(
                    Intent(
                            activity,
                            SingleFragmentActivity::class.java
                    ).putExtra(
                            "pageTitle",
                            R.string.allergies_food_intolerance
                    ).putExtra(
                            "fragmentID",
                            R.id.WebViewCommonFragment1
                    )
            )
        }

        fun openTermsPage(activity: PhoneUpdateActivity) {
            activity.startActivity(
                    Intent(
                            activity,
                            SingleFragmentActivity::class.java
                    ).putExtra(
                            "pageTitle",
                            R.string.terms_and_policy
                    ).putExtra(
                            "fragmentID",
                            R.id.WebViewCommonFragment1
                    )
            )
        }
    }

    lateinit var binding: AddressBinding
    override val screenName = "Social Login"

    /**
     * Registered while the activity is being constructed, because the AndroidX result API requires
     * registration before the activity reaches STARTED. Only RESULT_OK closes this screen; a
     * cancelled or any other result leaves it open.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }



    /**
     * user_id comes from the stored user and is null when no user is stored. For phonecode, a
     * field reading " +965 " becomes "965": the plus sign goes first, then the two marks, then the
     * surrounding spaces.
     */
    fun buildPhoneUpdateRequest(): JsonObject = buildRequestParams(
        "user_id" to AppPrefs.user?.customerId,
        "mobile_number" to binding.cityInput,
        // Strip the plus sign and the bidi embedding marks around the code
        "phonecode" to binding.addressInput.text.toString().replace("+","")
            .replace("\u202A", "").replace("\u202B", "")
            .trim(),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_social_login)

        // The default code is +965. It is shown in whatever form wrapWithBidiMark returns, and
        // buildPhoneUpdateRequest strips it back to digits.
        binding.addressInput.setText("+965".wrapWithBidiMark())
        // Both branches fill the same three labels, trailingLabel, rightLabel and leftLabel. Each
        // gets a lead-in text plus one appended item, and the branches use different item classes.
        // The Arabic branch also appends closing words after two of the items.
        val isArabic=AppPrefs.languageFlag
        if (isArabic) {
            binding.trailingLabel.text = "بالتسجيل أوافق على "
            binding.trailingLabel.append(SpanUtils.spannable(PhoneUpdateTermsLabelItem(this@PhoneUpdateActivity)))
            binding.trailingLabel.append("الشركة")
            // LinkMovementMethod lets a TextView route taps to clickable spans in its text. It is
            // set on every label in both branches.
            binding.trailingLabel.movementMethod = LinkMovementMethod.getInstance()

            binding.rightLabel.text = "أوافق على "
            binding.rightLabel.append(SpanUtils.spannable(PhoneUpdatePrivacyItem(this@PhoneUpdateActivity)))
            binding.rightLabel.append(" بالشركة")
            binding.rightLabel.movementMethod = LinkMovementMethod.getInstance()

            binding.leftLabel.text = "ؤكد وأوافق على "
            binding.leftLabel.append(SpanUtils.spannable(PhoneUpdateFoodPolicyItem(this@PhoneUpdateActivity)))
            binding.leftLabel.append(" لماي بوكس")
            binding.leftLabel.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.trailingLabel.text = "By Registering I Agree To The "
            binding.trailingLabel.append(SpanUtils.spannable(PhoneUpdateTermsItem(this@PhoneUpdateActivity)))
            binding.trailingLabel.movementMethod = LinkMovementMethod.getInstance()

            binding.rightLabel.text = "I Accept and Agree To The "
            binding.rightLabel.append(SpanUtils.spannable(PhoneUpdatePrivacyLabelItem(this@PhoneUpdateActivity)))
            binding.rightLabel.movementMethod = LinkMovementMethod.getInstance()

            binding.leftLabel.text = "I Confirm and Accept The My Box "
            binding.leftLabel.append(SpanUtils.spannable(PhoneUpdateFoodPolicyDialog(this@PhoneUpdateActivity)))
            binding.leftLabel.movementMethod = LinkMovementMethod.getInstance()
        }


       // With no stored user, both names are inserted as the text null.
       binding.cityLabel.text="Hi ${AppPrefs.user?.customerName} ${AppPrefs.user?.lastname}, as this is your first order with Mybox"
        // post queues the relayout to run after the current layout pass, so zipLayout is measured
        // again with the content set above.
        binding.zipLayout.post { binding.zipLayout.requestLayout() }

        alignTextEnd(binding.addressInput,  binding.cityInput)

        // The tag toggles between the Int 1 and 0. On the first tap the tag is not the Int 1, so
        // the box becomes checked. isSelected mirrors the tag, and setImageResource gets the
        // drawable that the if expression picks after the state has changed.
        binding.trailingIcon.setOnClickListener {
            binding.trailingIcon.setImageResource(
                    if (binding.trailingIcon.tag == 1) {
                        binding.trailingIcon.tag = 0
                        binding.trailingIcon.isSelected = false
                        R.drawable.checkbox
                    } else {
                        binding.trailingIcon.tag = 1
                        binding.trailingIcon.isSelected = true
                        R.drawable.checked_icon
                    }
            )
        }

        // Same toggle as trailingIcon, kept on rightIcon's own tag.
        binding.rightIcon.setOnClickListener {
            binding.rightIcon.setImageResource(
                    if (binding.rightIcon.tag == 1) {
                        binding.rightIcon.tag = 0
                        binding.rightIcon.isSelected = false
                        R.drawable.checkbox
                    } else {
                        binding.rightIcon.tag = 1
                        binding.rightIcon.isSelected = true
                        R.drawable.checked_icon
                    }
            )

        }

        // Same toggle again, on leftIcon's own tag.
        binding.leftIcon.setOnClickListener {
            binding.leftIcon.setImageResource(
                    if (binding.leftIcon.tag == 1) {
                        binding.leftIcon.tag = 0
                        binding.leftIcon.isSelected = false
                        R.drawable.checkbox
                    } else {
                        binding.leftIcon.tag = 1
                        binding.leftIcon.isSelected = true
                        R.drawable.checked_icon
                    }
            )
        }

        // A new ClickDispatcher2 with code 5 is built on every tap and is handed the tapped view.
        binding.submitButton.setOnClickListener {
            ClickDispatcher2(this@PhoneUpdateActivity, 5).onClick(it)
        }

    }

}
