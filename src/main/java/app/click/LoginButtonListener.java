/*
 * Handles two login-screen clicks chosen by id. Id 0 forwards the tap to the binding's login
 * button. Any other id records that login was skipped and opens the main screen, clearing the
 * login task.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ems.mybox.activity.LoginActivity;
import com.ems.mybox.activity.MainActivity;

import app.helpers.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class LoginButtonListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int id;

    public LoginButtonListener(LoginActivity loginActivity, int id) {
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
                // performClick runs the login button's own listener, so this view and the button
                // trigger the same sign-in path.
                loginActivity.getBinding().loginButton.performClick();
                return;
            default:
                Activity currentActivity = this.activity;
                int skipFlag = LoginActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(currentActivity, "this$0");
                // The skip flag is saved before MainActivity starts, so that screen can already
                // read it.
                AppPrefs.INSTANCE.saveLoginSkipped(true);
                currentActivity.startActivity(new Intent(currentActivity, MainActivity.class));
                // finishAffinity also finishes the activities below this one that share its
                // affinity, so back cannot return to login.
                currentActivity.finishAffinity();
                return;
        }
    }
}
