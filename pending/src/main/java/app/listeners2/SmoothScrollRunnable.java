package app.listeners2;

import com.ems.mybox.fragments.MealSelectionFragment.ScrollSupport.StickyScrollManager;
import com.ems.mybox.views.StickyHeadersLinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the scroller, target position and layout manager fixed at construction, so a later run
 * uses exactly these three.
 */
public final class SmoothScrollRunnable implements Runnable {
    public final StickyScrollManager scroller;
    public final int position;
    public final StickyHeadersLinearLayoutManager layoutManager;

    public SmoothScrollRunnable(StickyScrollManager scroller,
                                int position,
                                StickyHeadersLinearLayoutManager layoutManager) {
        this.scroller      = scroller;
        this.position      = position;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        StickyScrollManager capScroller = this.scroller;
        int capPosition = this.position;
        StickyHeadersLinearLayoutManager lm = this.layoutManager;

        Intrinsics.checkNotNullParameter(capScroller, "$smoothScroller");
        Intrinsics.checkNotNullParameter(lm, "$lm");

        // The captured position is written to the scroller before lm.x receives it and before the
        // scroller is passed to lm.O0.
        capScroller.a = capPosition;

        capScroller.i(lm.x(capPosition), 0);
        lm.O0(capScroller);
    }
}
