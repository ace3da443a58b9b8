/*
 * A click listener that reports a stored row position to an adapter callback: kind 0 calls
 * MyPlanAdapter's optional onPositionClick, and any other kind calls GuidePagerAdapter's
 * onPageSelected.
 */
package app.ui.adapter;

import kotlin.jvm.functions.Function1;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class PositionClickListener implements View.OnClickListener {
   public final int kind;
   public final RecyclerView.Adapter owner;
   public final int position;

   public PositionClickListener(RecyclerView.Adapter owner, int position, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            MyPlanAdapter adapter = (MyPlanAdapter) this.owner;
            Function1<Integer, ?> listener = adapter.onPositionClick;
            if (listener != null) {
               listener.invoke(this.position);
            }
            return;
         }
         default: {
            GuidePagerAdapter adapter = (GuidePagerAdapter) this.owner;
            // The position is shifted down by one before reporting, so position 3 is sent as 2 and
            // position 0 as -1.
            adapter.onPageSelected.invoke(this.position - 1);
            return;
         }
      }
   }
}
