/*
 * Handles two login-screen buttons chosen by id. Id 0 opens the registration screen. Any other id
 * builds and shows a biometric prompt whose results go to a BiometricAuthCallback wrapping a
 * launcher for this activity. The prompt is only started when the activity's fragment manager
 * exists and has not yet saved its state.
 */
package app.click;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ems.mybox.R;
import com.ems.mybox.activity.LoginActivity;
import com.ems.mybox.activity.RegisterActivity;

import java.util.concurrent.Executor;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.biometric.BiometricPrompt;

public final class BiometricClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    /**
     * Only 0 is special; every other value takes the biometric branch.
     */
    public final int id;

    public BiometricClickListener(LoginActivity loginActivity, int id) {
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
                // The login activity is not finished, so going back from registration returns
                // here.
                loginActivity.startActivity(new Intent(loginActivity, RegisterActivity.class));
                return;
            default:
                LoginActivity promptActivity = this.activity;
                int promptFlag = LoginActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(promptActivity, "this$0");
                // The launcher holds the activity and is the object the auth callback reports
                // prompt outcomes to.
                LoginBiometricLauncher loginBiometricLauncher = new LoginBiometricLauncher(promptActivity);
                int sdkInt = Build.VERSION.SDK_INT;
                Executor executor;
                // From API 28 the activity's main executor is used; below that, a Handler on the
                // main looper posts each Runnable. Either way, prompt callbacks run on the main
                // thread.
                if (sdkInt >= 28) {
                    executor = ContextCompat.getMainExecutor(promptActivity);
                } else {
                    Handler handler = new Handler(promptActivity.getMainLooper());
                    executor = handler::post;
                }
                BiometricAuthCallback biometricAuthCallback = new BiometricAuthCallback(loginBiometricLauncher);
                if (executor == null) {
                    throw new IllegalArgumentException("Executor must not be null.");
                }
                FragmentManager supportFragmentManager = promptActivity.getSupportFragmentManager();
                BiometricPrompt biometricPrompt = new BiometricPrompt(promptActivity, executor, biometricAuthCallback);
                String title = promptActivity.getString(R.string.bioAsk);
                String negativeText = promptActivity.getString(R.string.cancel);
                // An empty title or cancel-label resource throws IllegalArgumentException before
                // authenticate is reached.
                if (TextUtils.isEmpty(title)) {
                    throw new IllegalArgumentException("Title must be set and non-empty.");
                }
                if (TextUtils.isEmpty(negativeText)) {
                    throw new IllegalArgumentException("Negative text must be set and non-empty.");
                }
                TextUtils.isEmpty(negativeText);
                // Only a title and a negative button are set; the negative button is what lets the
                // user dismiss the prompt.
                BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(title).setNegativeButtonText(negativeText).build();
                // Starting the prompt after onSaveInstanceState would need a fragment transaction
                // on saved state, so that case and a null manager only log an error and show
                // nothing.
                if (supportFragmentManager == null) {
                    Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                } else if (supportFragmentManager.isStateSaved()) {
                    Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
                } else {
                    biometricPrompt.authenticate(promptInfo);
                }
                return;
        }
    }
}
