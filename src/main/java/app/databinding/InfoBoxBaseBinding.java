/*
 * Holds the views of an info box (its outer frame, inner box, title, text and close icon) as final
 * fields, assigned once by a subclass constructor that has already found them; the 0 passed to
 * ViewDataBinding means no observable fields are watched.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoBoxBaseBinding extends ViewDataBinding {
public final ImageView closeButton;
public final LinearLayout infoBox;
public final FrameLayout infoRoot;
public final TextView infoText;
public final TextView infoTitle;

public InfoBoxBaseBinding(final Object bindingComponent, final View root, final LinearLayout infoBox,
        final ImageView closeButton, final FrameLayout infoRoot, final TextView infoText,
        final TextView infoTitle) {
    super(bindingComponent, root, 0);
    this.infoBox = infoBox;
    this.closeButton = closeButton;
    this.infoRoot = infoRoot;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
}
}
