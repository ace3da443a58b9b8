// Stand-in for AdvanceDrawerLayout (com.infideap.drawerbehavior:drawer-behavior), which is not
// served: a DrawerLayout that, for each gravity given to useCustomBehavior, shrinks the content by
// the view scale and lifts it by the view elevation while it moves aside as that drawer opens.
// Only the members the app calls.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;

public class AdvanceDrawerLayout extends DrawerLayout {
    /** Scale and elevation of the content when one drawer is fully open. */
    private static final class Setting {
        float scale = 1f;
        float elevation = 0f;
    }

    /** Keyed by absolute horizontal gravity (Gravity.LEFT or Gravity.RIGHT). */
    private final SparseArray<Setting> settings = new SparseArray<>();

    public AdvanceDrawerLayout(Context context) {
        this(context, null);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                moveContent(drawerView, slideOffset);
            }
        });
    }

    private int absoluteGravity(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private Setting setting(int gravity) {
        int key = absoluteGravity(gravity);
        Setting setting = settings.get(key);
        if (setting == null) {
            setting = new Setting();
            settings.put(key, setting);
        }
        return setting;
    }

    /** Turns the behaviour on for the drawer at this gravity. */
    public void useCustomBehavior(int gravity) {
        setting(gravity);
    }

    /** Scale of the content while this drawer is open, e.g. 0.85f. */
    public void setViewScale(int gravity, float percentage) {
        setting(gravity).scale = percentage;
    }

    /** Elevation of the content while this drawer is open. */
    public void setViewElevation(int gravity, float elevation) {
        setting(gravity).elevation = elevation;
    }

    /** Kept for the callers: this stand-in draws nothing that depends on it. */
    public void setContrastThreshold(float threshold) {
    }

    private void moveContent(View drawerView, float slideOffset) {
        int gravity = absoluteGravity(((LayoutParams) drawerView.getLayoutParams()).gravity);
        Setting setting = settings.get(gravity);
        if (setting == null) {
            return;
        }
        float scale = 1f - (1f - setting.scale) * slideOffset;
        float shift = drawerView.getWidth() * slideOffset * (gravity == Gravity.LEFT ? 1 : -1);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY) {
                continue; // a drawer
            }
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationX(shift);
            child.setElevation(setting.elevation * slideOffset);
        }
    }
}
