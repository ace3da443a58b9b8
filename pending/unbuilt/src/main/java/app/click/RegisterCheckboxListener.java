/*
 * Handles taps on registration screen views by branching on the id fixed at construction, so one
 * listener class can sit on different views that share the same activity.
 */
package app.click;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.View;

import com.ems.mybox.activity.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Id 0 flips the consent toggle. Any other id submits registration.
 */
public final class RegisterCheckboxListener implements View.OnClickListener {
    public final RegisterActivity activity;
    /**
     * Set once in the constructor, so each instance always takes the same branch of the switch.
     */
    public final int id;

    public RegisterCheckboxListener(RegisterActivity registerActivity, int id) {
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
                // Reads the toggle's current selected state through the binding and stores its
                // inverse, so two taps restore the original state.
                registerActivity.getBinding().consentToggle.setSelected(!registerActivity.getBinding().consentToggle.isSelected());
                return;
            default:
                RegisterActivity submittingActivity = this.activity;
                int submitCode = RegisterActivity.requestCode;
                Intrinsics.checkNotNullParameter(submittingActivity, "this$0");
                // The submission runs in the activity's lifecycle scope. Each tap launches its own
                // coroutine.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(submittingActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterSubmitCoroutine(submittingActivity, null));
                return;
        }
    }
}
