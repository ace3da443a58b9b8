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

import compat.ContextHelper;
import kotlin.jvm.internal.Intrinsics;
import executors.HandlerExecutor;

/**
 * Id 0 opens registration. Any other id builds and shows a biometric prompt.
 */
public final class BiometricClickListener implements View.OnClickListener {
    public final LoginActivity activity;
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
                loginActivity.startActivity(new Intent(loginActivity, RegisterActivity.class));
                return;
            default:
                LoginActivity promptActivity = this.activity;
                int promptFlag = LoginActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(promptActivity, "this$0");
                LoginBiometricLauncher loginBiometricLauncher = new LoginBiometricLauncher(promptActivity);
                Object lock = ContextHelper.LOCK;
                int sdkInt = Build.VERSION.SDK_INT;
                Executor executor;
                // From API 28 the platform main executor is used. Older versions wrap a Handler on
                // the main looper, so in both cases the callback runs on the main thread.
                if (sdkInt >= 28) {
                    executor = ContextHelper.Api28.getMainExecutor(promptActivity);
                } else {
                    Handler handler = new Handler(promptActivity.getMainLooper());
                    executor = new HandlerExecutor(handler);
                }
                BiometricAuthCallback biometricAuthCallback = new BiometricAuthCallback(loginBiometricLauncher);
                if (executor == null) {
                    throw new IllegalArgumentException("Executor must not be null.");
                }
                FragmentManager supportFragmentManager = promptActivity.getSupportFragmentManager();
                androidx.biometric.v_2 promptViewModel = new androidx.lifecycle.i0_2(promptActivity).a(androidx.biometric.v_2.class);
                if (promptViewModel != null) {
                    promptViewModel.a = executor;
                    promptViewModel.b = biometricAuthCallback;
                }
                String title = promptActivity.getString(R.string.bioAsk);
                String negativeText = promptActivity.getString(R.string.cancel);
                // The checks run in order: title, then the authenticator value 0, then negative
                // text. An empty string resource throws IllegalArgumentException before any
                // fragment work starts.
                if (TextUtils.isEmpty(title)) {
                    throw new IllegalArgumentException("Title must be set and non-empty.");
                }
                if (!androidx.biometric.c_2.b(0)) {
                    throw new IllegalArgumentException(new StringBuilder("Authenticator combination is unsupported on API ")
                            .append(sdkInt).append(": ").append(String.valueOf(0)).toString());
                }
                if (TextUtils.isEmpty(negativeText)) {
                    throw new IllegalArgumentException("Negative text must be set and non-empty.");
                }
                TextUtils.isEmpty(negativeText);
                androidx.biometric.u_2 promptInfo = new androidx.biometric.u_2(title, negativeText, false);
                // A missing fragment manager, or the condition logged below as after
                // onSaveInstanceState, only writes a log. Nothing is thrown, so the tap shows
                // nothing.
                if (supportFragmentManager == null) {
                    Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                } else if (supportFragmentManager.S()) {
                    Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
                } else {
                    // Reuse the prompt fragment if it is already attached, otherwise add it now.
                    androidx.biometric.BiometricFragment biometricFragment = (androidx.biometric.BiometricFragment) supportFragmentManager.H("androidx.biometric.BiometricFragment");
                    if (biometricFragment == null) {
                        biometricFragment = new androidx.biometric.BiometricFragment();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                        transaction.f(0, biometricFragment, "androidx.biometric.BiometricFragment", 1);
                        transaction.e();
                        supportFragmentManager.B(true);
                        supportFragmentManager.I();
                    }
                    androidx.fragment.app.FragmentActivity fragmentActivity = biometricFragment.getActivity();
                    // A fragment with no activity only logs, and no prompt appears.
                    if (fragmentActivity == null) {
                        Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                    } else {
                        androidx.biometric.v_2 fragmentViewModel = biometricFragment.h;
                        // The prompt info is replaced on every tap, so a reused fragment shows the
                        // current title and negative text.
                        fragmentViewModel.c = promptInfo;
                        fragmentViewModel.d = null;
                        if (biometricFragment.f()) {
                            biometricFragment.h.h = biometricFragment.getString(androidx.biometric.R.string.confirm_device_credential_password);
                        } else {
                            biometricFragment.h.h = null;
                        }
                        if (biometricFragment.f() && androidx.biometric.p_2.d(fragmentActivity).a() != 0) {
                            biometricFragment.h.k = true;
                            biometricFragment.h();
                        } else if (biometricFragment.h.m) {
                            // This branch posts the next step with a 600 ms delay instead of
                            // running it at once.
                            biometricFragment.g.postDelayed(new androidx.biometric.BiometricFragment.g_2(biometricFragment), 600L);
                        } else {
                            biometricFragment.m();
                        }
                    }
                }
                return;
        }
    }
}
