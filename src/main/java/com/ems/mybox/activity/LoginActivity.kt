/*
 * Runs the login screen: onCreate binds the layout, attaches click, text and editor-action
 * handlers, decides whether the biometric icon shows and loads a help tag in the background. A
 * Google sign-in result comes back through onActivityResult, which rebuilds it from intent extras
 * and signs in to Firebase (only logged). It also calls the backend's socialLogin, falling back to
 * socialRegister when no account exists. Success saves the token and user to AppPrefs, tags
 * OneSignal and moves on through SplashActivity.navigator. The AppPrefs keys bio_token_enabled,
 * bio_token and bio_customerId are written after registration and read in onCreate to decide
 * whether biometric login is offered.
 */
package com.ems.mybox.activity

import app.dialog.showConfirmDialog
import app.dialog.showMessage
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.biometric.BiometricManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import app.click.BaseActivity
import app.click.ClickDispatcher2
import app.click.GoogleSignInClickListener
import app.click.BiometricClickListener
import app.click.LoginButtonListener
import app.click.MultiClickListener2

import app.helpers.buildRequestParams
import com.ems.mybox.R
import com.ems.mybox.model.ResponseLogin
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.onesignal.OneSignal

import app.databinding.LoginBaseBinding

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import app.network.ApiService


import app.helpers.AppPrefs
import app.helpers.ViewUtils
import app.helpers.alignTextEnd
import app.helpers.hideKeyboardFromView
import app.helpers.setOnEditorAction
import app.helpers.wrapWithBidiMark

class LoginActivity : BaseActivity() {

    /**
     * Used both as the log tag and as screenName.
     */
    @JvmField
    var tag = "Login"

    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LoginBaseBinding

    /**
     * Builds a Firebase credential from the Google ID token alone (no access token) and signs in
     * asynchronously; the backend login in onActivityResult is launched without waiting for this
     * to finish.
     */
    fun firebaseAuthWithIdToken(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        val auth = FirebaseAuth.getInstance()
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                // The outcome is only logged; neither success nor failure changes the screen.
                if (task.isSuccessful) {
                    Log.d(tag, "signInWithCredential:success")
                } else {
                    Log.w(tag, "signInWithCredential:failure", task.exception)
                }
            }
    }

    /**
     * requestCode and resultCode are not checked, so every result delivered here goes through the
     * Google sign-in handling below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Build the sign-in result from the extras of the returned intent
        val result: GoogleSignInResult = data.let {
            if (data != null) {
                var status = data.getParcelableExtra<Status>("googleSignInStatus")
                val account = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                // The account extra alone decides success: with an account the status is forced to
                // RESULT_SUCCESS whatever the extra said; without one a missing status becomes
                // RESULT_INTERNAL_ERROR.
                if (account == null) {
                    if (status == null) {
                        status = Status.RESULT_INTERNAL_ERROR
                    }
                    GoogleSignInResult(null, status)
                } else {
                    status = Status.RESULT_SUCCESS
                    GoogleSignInResult(account, status)
                }
            } else {
                GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
            }

        }

        val signedInAccount: GoogleSignInAccount? = result.signInAccount
        // Wrapping the result in a Task lets getResult throw ApiException for a failed status, so
        // every failure lands in the catch at the end of this method.
        val task: Task<GoogleSignInAccount> =

            if (result.status.isSuccess && signedInAccount != null) {
                Tasks.forResult(signedInAccount)
            } else {
                Tasks.forException(ApiExceptionUtil.fromStatus(result.status))
            }
        try {
            // Google Sign In was successful, authenticate with Firebase
            val account: GoogleSignInAccount = task.getResult(ApiException::class.java)
            Log.d(tag, "firebaseAuthWithGoogle:" + account.id)
            // A null ID token throws here, before the backend coroutine is launched.
            firebaseAuthWithIdToken(account.idToken!!)

            // Runs in lifecycleScope, so it is cancelled with the activity; the resulting
            // CancellationException is caught but not shown to the user.
            lifecycleScope.launch {
                try{
                    progressDialog?.show()
                    val mService = ApiService.getInstance()

                    val twitterResponse =
                        mService.socialLogin(buildRequestParams(

                            "social_id" to account.id,
                            "email" to account.email
                        ))

                    // A login value of "0" means the backend has no account for this social_id, so
                    // the user is registered instead; any other value, null included, is treated
                    // as logged in.
                    if (twitterResponse.login!="0") {
                        AppPrefs.saveToken(twitterResponse.token)
                        AppPrefs.saveUser(twitterResponse)
                        OneSignal.sendTag("customer_id",twitterResponse.customerId?:"-1")

                        val bundle=intent
                        // When the caller started this screen with isForResult=true, it gets
                        // RESULT_OK back and this screen finishes; otherwise, including a missing
                        // extra, the navigator moves on. Example: isForResult=false leads to
                        // navigate.
                        if (!(bundle!=null && bundle.getBooleanExtra("isForResult",false))){
                            SplashActivity.navigator.navigate(this@LoginActivity)
                        }
                        else{
                            setResult( RESULT_OK)
                            finish()
                        }
                    } else {
                        // No account yet for this Google user, register it
                        val twitterResponse =
                            ApiService.getInstance().socialRegister(buildRequestParams(

                                "social_id" to account.id,
                                "name" to account.displayName,
                                "lastname" to "",
                                "email" to account.email
                            ))
                        // Only the string "200" counts as a successful registration; anything else
                        // shows the server message in the language chosen by languageFlag.
                        if (twitterResponse.status=="200") {
                            // Offer biometric login when it is not enabled yet and the device can use it
                            if(!AppPrefs.preferences.getBoolean("bio_token_enabled",false)
                                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && BiometricManager.from(this@LoginActivity).canAuthenticate().let {
                                    it!=BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE && it!=BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
                                })
                                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && BiometricManager.from(this@LoginActivity).canAuthenticate()==BiometricManager.BIOMETRIC_SUCCESS
                            ){
                                // Reached only when biometrics are not yet enabled, the API level
                                // is at least 23 and canAuthenticate returns BIOMETRIC_SUCCESS.
                                // For example, BIOMETRIC_ERROR_NONE_ENROLLED passes the hardware
                                // check but fails the success check. Both answers end in
                                // onLoginSuccess; Yes keeps the token and customerId for later
                                // biometric login, No clears them.
                                this@LoginActivity.showConfirmDialog(getString(R.string.app_name), getString(R.string.bioAsk),getString(R.string.ok),{
                                    AppPrefs.saveBoolean("bio_token_enabled",true)
                                    AppPrefs.saveString("bio_token",twitterResponse.token)
                                    AppPrefs.saveString("bio_customerId",twitterResponse.customerId)
                                    onLoginSuccess(twitterResponse, this@LoginActivity)
                                },getString(R.string.no),{
                                    AppPrefs.saveString("bio_token",null)
                                    AppPrefs.saveString("bio_customerId",null)
                                    onLoginSuccess(twitterResponse, this@LoginActivity)
                                })
                            }
                            else{
                                // Clearing the stored values here keeps the biometric icon hidden
                                // the next time onCreate runs.
                                AppPrefs.saveBoolean("bio_token_enabled",false)
                                AppPrefs.saveString("bio_token",null)
                                AppPrefs.saveString("bio_customerId",null)
                                onLoginSuccess(twitterResponse, this@LoginActivity)
                            }

                        }
                        else{
                            // languageFlag false selects message, true selects messageAr.
                            if(!AppPrefs.languageFlag){
                                this@LoginActivity.showMessage(twitterResponse.message)
                            }
                            else
                                this@LoginActivity.showMessage(twitterResponse.messageAr)
                        }
                    }
                    // Dismissed on the normal path here and again in the catch, so the dialog
                    // closes whichever way the call ends.
                    progressDialog?.dismiss()
                }catch (e: Exception) {
                    e.printStackTrace()
                    progressDialog?.dismiss()
                    // The text shown is localizedMessage when present, otherwise the exception's
                    // toString.
                    if (e !is CancellationException) this@LoginActivity.showMessage(e.localizedMessage ?: e.toString())
                }
            }

        } catch (e: ApiException) {
            // Google Sign In failed
            Log.w(tag, "Google sign in failed", e)

        }
    }

    /**
     * Unlike the login branch above, this always navigates and never checks isForResult. A null
     * customerId is tagged as "-1".
     */
    private fun onLoginSuccess(twitterResponse: ResponseLogin, activity: LoginActivity) {
        AppPrefs.saveToken(twitterResponse.token)
        AppPrefs.saveUser(twitterResponse)
        OneSignal.sendTag("customer_id",twitterResponse.customerId?:"-1")
        SplashActivity.navigator.navigate(activity)
    }

    override val screenName: String
        get() = tag


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the content view and the binding; every later view access in this class depends on
        // this call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        // The country code is prefilled and wrapped with a bidi mark, so it shows in the right
        // order in right-to-left text.
        binding.countryEditText.setText("+965".wrapWithBidiMark())
        binding.forgotPasswordText.setOnClickListener(GoogleSignInClickListener(this, 1))
            // The skipped-login flag is reset each time this screen is created.
            AppPrefs.saveLoginSkipped(false)
            binding.registerButton.setOnClickListener(BiometricClickListener(this, 0))
            binding.loginButton.setOnClickListener(ClickDispatcher2(this, 2))
            binding.loginWithGoogleButton.setOnClickListener(GoogleSignInClickListener(this, 0))



            binding.skipText.setOnClickListener(LoginButtonListener(this, 1))
            binding.loginButton.setOnClickListener(ClickDispatcher2(this, 2))


            // Any edit clears the field's error, so a validation message disappears as soon as the
            // user starts correcting the input.
            binding.phoneEditText.addTextChangedListener(object  : TextWatcher  {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.phoneInputLayout.setError(null)
                }

            })
            binding.passwordEditText.addTextChangedListener(object  : TextWatcher  {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.passwordLayout.setError(null)
                }

            })

            // The keyboard action on the phone field moves focus to the password field.
            binding.phoneEditText.setOnEditorAction {
                binding.passwordEditText.requestFocus()
            }
            // The keyboard action on the password field hides the keyboard and goes through the
            // same click path as tapping the login button.
            binding.passwordEditText.setOnEditorAction {
                binding.passwordEditText.hideKeyboardFromView()
                binding.loginButton.performClick()
            }
            alignTextEnd(binding.phoneEditText, binding.passwordEditText, binding.countryEditText)
            // Biometric login is shown only with saved credentials and a usable enrolled biometric
            binding.bioMetricImage.setVisibility(if (!AppPrefs.preferences.getString("bio_token",null).isNullOrBlank()
                && !AppPrefs.preferences.getString("bio_customerId",null).isNullOrBlank()
                && (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M && BiometricManager.from(this).canAuthenticate().let {
                        it!=BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE && it!=BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
                    })
                && (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M && BiometricManager.from(this).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS)) View.VISIBLE else View.GONE)
            // The listener is attached even when the icon is GONE, and a GONE view cannot be
            // clicked, so it only acts when the icon is visible.
            binding.bioMetricImage.setOnClickListener(BiometricClickListener(this, 1))
            // The help text gets its listener only after getFreshdeskTag returns. If the call
            // fails or fresh_desk_tag is missing or not a primitive, the exception is only printed
            // and helpText gets no listener here.
            lifecycleScope.launch {
                try{
                    val mService = ApiService.getInstance()
                    val twitterResponse =
                        mService.getFreshdeskTag()
                    val fdDeskID=twitterResponse.get("fresh_desk_tag").asString
                  binding.helpText.setOnClickListener(MultiClickListener2(this@LoginActivity,fdDeskID,0))
            }catch (e: Exception) {
                    e.printStackTrace()}
            }

    }


    /**
     * Holds a shared constant that is compiled into each place that reads it.
     */
    companion object {
        /** Read by the click listeners that serve this screen. */
        const val DEFAULT_FLAG = 0
    }
}
