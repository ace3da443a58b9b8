/*
 * Supplies three shared click listeners that differ only by an int mode. In onClick, each mode
 * picks a branch that reads a static int from a different fragment class into a local and then
 * returns. Modes 0 and 1 have their own cases, and every other value takes the default.
 */
package app.listeners2;

import android.view.View;

import com.ems.mybox.fragments.HomeFragmentSubPlan;
import com.ems.mybox.fragments.RestaurantsFragment_NEW_NOT_COMPLETED;
import com.ems.mybox.fragments.SettingsAndInfoFragment;

public final class NavTargetClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; it is fixed for the life of the instance.
     */
    public final int mode;

    public NavTargetClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int i = HomeFragmentSubPlan.DEFAULT_VALUE2;
                return;
            }
            case 1: {
                int i = RestaurantsFragment_NEW_NOT_COMPLETED.ZERO;
                return;
            }
            default: {
                int i = SettingsAndInfoFragment.INITIAL_STATE;
                return;
            }
        }
    }

    /**
     * One ready instance per mode, so callers can reuse the same listener across views instead of
     * building new ones.
     */
    public static final NavTargetClickListener homeTarget = new NavTargetClickListener(0);
    public static final NavTargetClickListener restaurantsTarget = new NavTargetClickListener(1);
    public static final NavTargetClickListener settingsTarget = new NavTargetClickListener(2);
}
