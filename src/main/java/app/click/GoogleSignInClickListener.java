/*
 * Handles two login-screen buttons chosen by id. Id 0 builds Google sign-in options that request
 * an ID token for the app's web client id and the user's email. It then signs out the cached
 * Google account and shows a confirmation dialog whose Continue action runs GoogleSignInLauncher.
 * Any other id opens the forgot-password screen.
 */
package app.click;

import app.dialog.DialogExtensions;
import com.google.android.gms.common.internal.Preconditions;
import android.accounts.Account;
import android.content.Intent;
import android.view.View;

import com.ems.mybox.R;
import com.ems.mybox.activity.ForgotPasswordActivity;
import com.ems.mybox.activity.LoginActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

public final class GoogleSignInClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int id;

    public GoogleSignInClickListener(LoginActivity loginActivity, int id) {
        this.id = id;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                LoginActivity loginActivity = this.activity;
                int defaultFlag = LoginActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Starts from the library's default sign-in options and extends them below.
                GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
                new HashSet();
                new HashMap();
                Objects.requireNonNull(googleSignInOptions, "null reference");
                String serverClientId = googleSignInOptions.getServerClientId();
                String string = loginActivity.getString(R.string.default_web_client_id);
                // Throws IllegalArgumentException if the web client id resource is empty.
                Preconditions.checkNotEmpty(string);
                // The defaults may carry no server client id or the same one; a different id
                // throws IllegalArgumentException with this message.
                Preconditions.checkArgument(serverClientId == null || serverClientId.equals(string), "two different server client ids provided");
                // The builder copies the defaults, then adds an ID-token request for the web
                // client id and an email request.
                GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(googleSignInOptions).requestIdToken(string).requestEmail().build();
                // Clears the previously signed-in account first, so the sign-in that follows the
                // dialog is not silently tied to the last account.
                GoogleSignIn.getClient(loginActivity, signInOptions).signOut();
                String title = loginActivity.getString(R.string.myWnatGSingIn);
                String message = loginActivity.getString(R.string.thisAllowInfo___);
                String continueText = loginActivity.getString(R.string.Continue);
                String cancelText = loginActivity.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.myWnatGSingIn)");
                // Continue runs GoogleSignInLauncher with this activity, and Cancel runs
                // NoOpAction.INSTANCE; only the title is null-checked before the call.
                DialogExtensions.showConfirmDialog(loginActivity, title, message, continueText, new GoogleSignInLauncher(loginActivity), cancelText, NoOpAction.INSTANCE);
                return;
            default:
                LoginActivity forgotActivity = this.activity;
                int forgotFlag = LoginActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(forgotActivity, "this$0");
                // The login activity stays in the back stack beneath the forgot-password screen.
                forgotActivity.startActivity(new Intent(forgotActivity, ForgotPasswordActivity.class));
                return;
        }
    }
}
