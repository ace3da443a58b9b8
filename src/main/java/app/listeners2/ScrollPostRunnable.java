/*
 * Delays a RecyclerView scroll by posting a second runnable to the view. The scroll then runs only
 * after what is already queued on the view.
 */
package app.listeners2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollPostRunnable implements Runnable {
    public final RecyclerView $this_apply;
    public final int $todayIndex;

    public ScrollPostRunnable(RecyclerView recyclerView, int index) {
        this.$this_apply = recyclerView;
        this.$todayIndex = index;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.$this_apply;
        int i = this.$todayIndex;
        Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
        // Posting again instead of scrolling here pushes the scroll behind any work queued before
        // this runnable ran.
        recyclerView.post(new ScrollToPositionRunnable(recyclerView, i));
    }
}
