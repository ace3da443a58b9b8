package app.click

import android.content.Intent
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.auth.api.signin.GoogleSignIn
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
        val baseOptions = GoogleSignInOptions.DEFAULT_SIGN_IN
        Objects.requireNonNull(baseOptions, "null reference")
        val serverClientId = baseOptions.serverClientId
        val webClientId = activity.getString(R.string.default_web_client_id)
        Preconditions.checkNotEmpty(webClientId)
        Preconditions.checkArgument(
            serverClientId == null || serverClientId == webClientId,
            "two different server client ids provided",
        )
        // The sign-in options ask for an id token for the app's web client and for the email.
        val constructedGsOptions = GoogleSignInOptions.Builder(baseOptions)
            .requestIdToken(webClientId)
            .requestEmail()
            .build()
        val client = GoogleSignIn.getClient(activity, constructedGsOptions)
        val intent: Intent = client.signInIntent
        activity.startActivityForResult(intent, 1234)
    }
}
