package app.click;

import kotlin.jvm.internal.Ref;
import android.view.View;
import android.view.WindowInsets;

import com.ems.mybox.activity.UserGuideActivity;
import com.ems.mybox.fragments.UserGuideSubFragment;


/**
 * Routes inset changes to a user guide page (UserGuideSubFragment), the target, whatever the kind.
 * The user guide activity handles its own insets with a listener of its own.
 */
public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    public final Ref.IntRef holder;

    public final Object target;

    public final int kind;

    public WindowInsetsListener(Ref.IntRef intHolder, Object obj, int i) {
        this.kind = i;
        this.holder = intHolder;
        this.target = obj;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        switch (this.kind) {
            default:
                return UserGuideSubFragment.applyWindowInsets(this.holder, (UserGuideSubFragment) this.target, windowInsets);
        }
    }
}
