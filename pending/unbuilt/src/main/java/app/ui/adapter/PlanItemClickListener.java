/*
 * Routes a click on a plan item's view to a status or order callback held by the adapter, chosen
 * by the kind fixed at construction, and passes the bound item.
 */
package app.ui.adapter;

import kotlin.jvm.functions.Function1;
import android.view.View;

import com.ems.mybox.model.PlanDetailsItem;


/**
 * kind 0 reports a status click through an optional listener. Any other kind calls onOrderClick,
 * which must be set.
 */
public final class PlanItemClickListener implements View.OnClickListener {
   public final int kind;
   public final MyPlanAdapter adapter;
   public final PlanDetailsItem item;

   public PlanItemClickListener(MyPlanAdapter adapter, PlanDetailsItem item, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            // Fetched when the click happens, so a listener assigned to the adapter after this
            // object was built is still used.
            Function1<PlanDetailsItem, ?> listener = this.adapter.onOrderStatusClick;
            if (listener != null) {
               listener.invoke(this.item);
            }
            return;
         }
         default:
            this.adapter.onOrderClick.invoke(this.item);
            return;
      }
   }
}
