/*
 * Completes a social-login sign-up. onCreate fills the phone-code field, builds three consent
 * labels in one of two languages with clickable spans, aligns the two input fields' text to the
 * end, and routes each icon and the submit button to a click helper. The companion's page openers
 * launch SingleFragmentActivity with a title string for the terms, privacy and allergies pages.
 * buildRegistrationParams combines the social_id, givenName and email intent extras with the
 * mobile-number field and a blank last name. It strips plus signs and the Unicode left-to-right
 * and right-to-left embedding characters from the phone code and trims it, so "+965" is sent as
 * "965".
 */
package com.ems.mybox.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.databinding.DataBindingUtil
import app.click.BaseActivity
import app.click.ClickActionListener
import app.click.ClickDispatcher2
import app.click.ClickHandler
import app.click.MultiClickListener
import app.click.SocialLoginFoodPolicyDialog
import app.click.SocialLoginFoodPolicyItem
import app.click.SocialLoginPrivacyDialog
import app.click.SocialLoginPrivacyItem
import app.click.SocialLoginTermsItem
import app.click.SocialLoginTermsLabelItem
import app.helpers.buildRequestParams
import com.ems.mybox.R
import com.google.gson.JsonObject
import app.databinding.AddressBinding
import app.helpers.AppPrefs
import app.helpers.SpanUtils
import app.helpers.ViewUtils
import app.helpers.alignTextEnd
import app.helpers.wrapWithBidiMark

class SocialLoginActivity : BaseActivity() {

    /**
     * Set in onCreate; reading it earlier, including through buildRegistrationParams, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AddressBinding

    override val screenName: String = "Social Login"
   
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_social_login)
        // Default phone code
        binding.addressInput.setText("+965".wrapWithBidiMark())
        // When languageFlag is true the labels are built from Arabic text, and each one also gets
        // fixed text appended after its clickable span.
        if(AppPrefs.languageFlag) {
            binding.trailingLabel.text = "بالتسجيل أوافق على "
            binding.trailingLabel.append(SpanUtils.spannable(SocialLoginTermsItem(this)))
            binding.trailingLabel.append("الشركة")
            // LinkMovementMethod lets the TextView pass taps to its clickable spans; without it
            // the spans show but ignore taps, which is why every label sets it.
            binding.trailingLabel.movementMethod = LinkMovementMethod.getInstance()
            binding.rightLabel.text = "أوافق على "
            binding.rightLabel.append(SpanUtils.spannable(SocialLoginPrivacyItem(this)))
            binding.rightLabel.append(" بالشركة")
            binding.rightLabel.movementMethod = LinkMovementMethod.getInstance()
            binding.leftLabel.text = "ؤكد وأوافق على "
            binding.leftLabel.append(SpanUtils.spannable(SocialLoginFoodPolicyItem(this)))
            binding.leftLabel.append(" لفود هب")
            binding.leftLabel.movementMethod = LinkMovementMethod.getInstance()
        }else{
            // The English branch uses the dialog classes instead of the item classes for the
            // privacy and food spans, and appends no text after any span.
            binding.trailingLabel.text = "By Registering I Agree To The "
            binding.trailingLabel.append(SpanUtils.spannable(SocialLoginTermsLabelItem(this)))
            binding.trailingLabel.movementMethod = LinkMovementMethod.getInstance()
            binding.rightLabel.text = "  I Accept and Agree To The "
            binding.rightLabel.append(SpanUtils.spannable(SocialLoginPrivacyDialog(this)))
            binding.rightLabel.movementMethod = LinkMovementMethod.getInstance()
            binding.leftLabel.text = "I Confirm and Accept The Foodhub "
            binding.leftLabel.append(SpanUtils.spannable(SocialLoginFoodPolicyDialog(this)))
            binding.leftLabel.movementMethod = LinkMovementMethod.getInstance()
        }

        // The displayName extra is formatted into the string resource; if the extra is absent it
        // is formatted as the text null.
        binding.cityLabel.text = getString(R.string.heyUserLastStepToGetStarted, intent.getStringExtra("displayName"))

        // Alignment runs once now and again from a runnable posted to the container, which runs on
        // a later pass of the main loop after this setup has returned.
        binding.addressContainer.post {
            alignTextEnd(binding.addressInput, binding.cityInput)
        }

        alignTextEnd(binding.addressInput, binding.cityInput)

        // Each tap builds a new helper from this activity and a fixed integer and hands it the
        // tapped view; no helper is kept between taps.
        binding.trailingIcon.setOnClickListener {
            MultiClickListener(this, 2).onClick(it)
        }
        binding.rightIcon.setOnClickListener {
            ClickDispatcher2(this, 6).onClick(it)
        }
        binding.leftIcon.setOnClickListener {
            ClickHandler(this, 4).onClick(it)
        }
        binding.submitButton.setOnClickListener {
            ClickActionListener(this, 2).onClick(it)
        }
    }

    companion object {
        @JvmField
        val defaultValue: Int = 0
        const val DEFAULT_INDEX = 0


        /**
         * All three openers use the same fragment id and differ only in the title string resource
         * passed as pageTitle.
         */
        fun openAllergiesPage(activity: SocialLoginActivity) {
            val intent = Intent(activity, SingleFragmentActivity::class.java)
            intent.putExtra("pageTitle", R.string.allergies_food_intolerance);
            intent.putExtra("fragmentID", R.id.WebViewCommonFragment1);
            activity.startActivity(intent);
        }
        fun openPrivacyPolicyPage(activity: SocialLoginActivity) {
            val intent = Intent(activity, SingleFragmentActivity::class.java)
            intent.putExtra("pageTitle", R.string.privacy_policy);
            intent.putExtra("fragmentID", R.id.WebViewCommonFragment1);
            activity.startActivity(intent);
        }
        fun openTermsPage(activity: SocialLoginActivity) {
            val intent = Intent(activity, SingleFragmentActivity::class.java)
            intent.putExtra("pageTitle", R.string.terms_and_policy);
            intent.putExtra("fragmentID", R.id.WebViewCommonFragment1);
            activity.startActivity(intent);
        }
    }

    /** The consent links open their pages through these. */
    fun openPrivacyPolicyPage() = openPrivacyPolicyPage(this)

    /**
     * Opens the page titled allergies_food_intolerance through openAllergiesPage.
     */
    fun openFoodIntolerancePage() = openAllergiesPage(this)

    // region Building registration params

    fun buildRegistrationParams(): JsonObject = buildRequestParams(
        "social_id" to intent.getStringExtra("social_id"),
        "name" to intent.getStringExtra("givenName"),
        "lastname" to "",
        "email" to intent.getStringExtra("email"),
          "mobile_number" to binding.cityInput.text,
        "phonecode" to binding.addressInput.text.toString().replace("+", "").replace(
            "\u202A", "").replace(
            "\u202B", "").trim()
    )
    // endregion
}
