package app.click

import android.content.Intent
import com.google.android.gms.common.internal.Preconditions
import app.signin.GoogleAccountClient
import app.signinhub.SignInIntentFactory
import com.ems.mybox.R
import com.ems.mybox.activity.LoginActivity
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import java.util.Objects

/**
 * Lazy launcher for the Google sign-in intent.
 *
 * @property activity subject activity.
 */
internal class GoogleSignInLauncher(
    private val activity: LoginActivity,
) : () -> Unit {

    override fun invoke() {
        val baseOptions = GoogleSignInOptions.q
        val scopes: MutableSet<Scope> = HashSet()
        val extensions: MutableMap<Any, Any> = HashMap()
        Objects.requireNonNull(baseOptions, "null reference")
        scopes.addAll(baseOptions.h)
        val forceCodeForRefreshToken = baseOptions.k
        val requestServerAuthCode = baseOptions.l
        val serverClientId = baseOptions.m
        val account = baseOptions.i
        val hostedDomain = baseOptions.n
        val extensionsMap = GoogleSignInOptions.A(baseOptions.o)
        val logSessionId = baseOptions.p
        val webClientId = activity.getString(R.string.default_web_client_id)
        Preconditions.checkNotEmpty(webClientId)
        Preconditions.checkArgument(
            serverClientId == null || serverClientId == webClientId,
            "two different server client ids provided",
        )
        scopes.add(GoogleSignInOptions.r)
        if (scopes.contains(GoogleSignInOptions.u)) {
            val scopeProfile = GoogleSignInOptions.t
            if (scopes.contains(scopeProfile)) {
                scopes.remove(scopeProfile)
            }
        }
        if (account != null && scopes.isEmpty()) {
            // nothing
        } else {
            scopes.add(GoogleSignInOptions.s)
        }
        val constructedGsOptions = GoogleSignInOptions(
            3,
            ArrayList(scopes),
            account,
            true,
            forceCodeForRefreshToken,
            requestServerAuthCode,
            webClientId,
            hostedDomain,
            extensionsMap,
            logSessionId,
        )
        val client = GoogleAccountClient(activity, constructedGsOptions)
        val context = client.context
        val mode = client.signInMode()
        val modeIndex = mode - 1
        if (mode == 0) throw NullPointerException()
        val intent: Intent = if (modeIndex == 2) {
            val signInOptions = client.options
            SignInIntentFactory.logger.log("getFallbackSignInIntent()")
            val intent2 = SignInIntentFactory.create(context, signInOptions)
            intent2.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN")
            intent2
        } else if (modeIndex != 3) {
            val signInOptions = client.options
            SignInIntentFactory.logger.log("getNoImplementationSignInIntent()")
            val intent2 = SignInIntentFactory.create(context, signInOptions)
            intent2.setAction("com.google.android.gms.auth.NO_IMPL")
            intent2
        } else {
            SignInIntentFactory.create(context, client.options)
        }
        activity.startActivityForResult(intent, 1234)
    }
}
