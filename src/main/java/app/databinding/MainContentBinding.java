/*
 * Holds typed references to a screen's action button, info text, the frame layout around that
 * text, a main content LinearLayout and a RecyclerView named mealList. A subclass resolves the
 * views and the constructor only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainContentBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final RecyclerView mealList;
    @NonNull
    public final FrameLayout infoTextLayout;

    public MainContentBinding(
            Object bindingComponent,
            View root,
            @NonNull AppCompatButton actionButton,
            @NonNull TextView infoText,
            @NonNull LinearLayout mainContent,
            @NonNull RecyclerView mealList,
            @NonNull FrameLayout infoTextLayout) {
        // The 0 means no observable fields, so no change listeners are registered.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.infoText = infoText;
        this.mainContent = mainContent;
        this.mealList = mealList;
        this.infoTextLayout = infoTextLayout;
    }

}
