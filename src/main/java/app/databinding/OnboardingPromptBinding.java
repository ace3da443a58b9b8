/*
 * Gives typed access to a prompt's close icon and its later, now and skip text buttons, which a
 * concrete subclass passes in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OnboardingPromptBinding extends ViewDataBinding {

    public final ImageView closeButton;
    public final TextView laterButton;
    public final TextView nowButton;
    public final TextView skipButton;

    /**
     * Parameters arrive as close, later, now, skip; the subclass fills them from slots 1, 4, 3 and
     * 2.
     */
    public OnboardingPromptBinding(Object obj, View view, ImageView close, TextView later, TextView now,
                                      TextView skip) {
        super(obj, view, 0);
        this.closeButton = close;
        this.laterButton = later;
        this.nowButton = now;
        this.skipButton = skip;
    }

    public static final int NONE = 0;

}
