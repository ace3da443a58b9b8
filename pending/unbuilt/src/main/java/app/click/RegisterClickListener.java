/*
 * Handles taps on registration screen views by picking the action from the id given at
 * construction: id 0 inverts a selection in place and any other id closes the screen.
 */
package app.click;

import android.view.View;

import com.ems.mybox.activity.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Id 0 flips the terms toggle. Any other id finishes the activity.
 */
public final class RegisterClickListener implements View.OnClickListener {
    public final RegisterActivity activity;
    /**
     * Fixed at construction, so an instance never switches between toggling and closing.
     */
    public final int id;

    public RegisterClickListener(RegisterActivity registerActivity, int id) {
        this.id = id;
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                RegisterActivity registerActivity = this.activity;
                int code = RegisterActivity.requestCode;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                // Each tap inverts the selection. Nothing is validated here.
                registerActivity.getBinding().termsToggle.setSelected(!registerActivity.getBinding().termsToggle.isSelected());
                return;
            default:
                RegisterActivity closingActivity = this.activity;
                int closeCode = RegisterActivity.requestCode;
                Intrinsics.checkNotNullParameter(closingActivity, "this$0");
                // No result is set before finishing, so a caller waiting on the activity gets the
                // default result.
                closingActivity.finish();
                return;
        }
    }
}
