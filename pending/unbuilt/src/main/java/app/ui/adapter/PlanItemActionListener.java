/*
 * Routes a click on a plan item's view to one of two callbacks held by the adapter, passing along
 * the item this listener was built for.
 */
package app.ui.adapter;

import kotlin.jvm.functions.Function1;
import android.view.View;

import com.ems.mybox.model.PlanDetailsItem;


/**
 * kind 0 calls the optional menu listener. Any other kind calls onOrderActionClick, which must be
 * set.
 */
public final class PlanItemActionListener implements View.OnClickListener {
   public final int kind;
   public final MyPlanAdapter adapter;
   public final PlanDetailsItem item;

   public PlanItemActionListener(MyPlanAdapter adapter, PlanDetailsItem item, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            // The callback is read from the adapter when the click happens, so whichever one is
            // set then is used, not one captured at construction.
            Function1<PlanDetailsItem, ?> listener = this.adapter.onOrderMenuClick;
            if (listener != null) {
               listener.invoke(this.item);
            }
            return;
         }
         default:
            this.adapter.onOrderActionClick.invoke(this.item);
            return;
      }
   }
}
