/*
 * Touch listener that stops the parents of the binding's scroll view from intercepting the
 * gesture, and returns false so the touched view still handles each event itself.
 */
package app.listeners2;

import com.ems.mybox.fragments.DateSelectionFragment;
import android.view.MotionEvent;
import android.view.View;

import app.databinding.TimePickerBaseBinding;

public final class ScrollDisallowTouchListener implements View.OnTouchListener {
   public final TimePickerBaseBinding screen;

   public ScrollDisallowTouchListener(TimePickerBaseBinding screen) {
      this.screen = screen;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      TimePickerBaseBinding binding = this.screen;
      int state = DateSelectionFragment.defaultIndex;
      binding.scrollView.requestDisallowInterceptTouchEvent(true);
      return false;
   }
}
