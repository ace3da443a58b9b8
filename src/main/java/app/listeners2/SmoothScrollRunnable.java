/*
 * When run, scrolls a sticky-header list smoothly to one adapter position by aiming the given
 * LinearSmoothScroller there and starting it on the layout manager.
 */
package app.listeners2;

import androidx.recyclerview.widget.LinearSmoothScroller;
import com.ems.mybox.views.StickyHeadersLinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class SmoothScrollRunnable implements Runnable {
    public final LinearSmoothScroller scroller;
    public final int position;
    public final StickyHeadersLinearLayoutManager layoutManager;

    public SmoothScrollRunnable(LinearSmoothScroller scroller,
                                int position,
                                StickyHeadersLinearLayoutManager layoutManager) {
        this.scroller      = scroller;
        this.position      = position;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        LinearSmoothScroller capScroller = this.scroller;
        int capPosition = this.position;
        StickyHeadersLinearLayoutManager lm = this.layoutManager;

        Intrinsics.checkNotNullParameter(capScroller, "$smoothScroller");
        Intrinsics.checkNotNullParameter(lm, "$lm");

        // The target is set before startSmoothScroll so the scroller knows which position to move
        // to.
        capScroller.setTargetPosition(capPosition);

        capScroller.calculateDxToMakeVisible(lm.findViewByPosition(capPosition), 0);
        lm.startSmoothScroll(capScroller);
    }
}
