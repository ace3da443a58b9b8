/*
 * Smoothly scrolls a RecyclerView to a stored position when run, usually reached through
 * ScrollPostRunnable's post.
 */
package app.listeners2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToPositionRunnable implements Runnable {
    public final RecyclerView $this_apply;
    /**
     * Adapter position to scroll to, fixed at construction.
     */
    public final int $todayIndex;

    public ScrollToPositionRunnable(RecyclerView recyclerView, int i) {
        this.$this_apply = recyclerView;
        this.$todayIndex = i;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.$this_apply;
        int i = this.$todayIndex;
        Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
        // This animates rather than jumps, so the list reaches the position over several frames.
        recyclerView.smoothScrollToPosition(i);
    }
}
