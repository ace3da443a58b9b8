package app.listeners2;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.LayoutBinding;

/**
 * On each touch, keeps scrollView's parents from intercepting. Returning false leaves the event
 * for the view itself.
 */
public final class ScrollDisallowTouchListener implements View.OnTouchListener {
   public final LayoutBinding screen;

   public ScrollDisallowTouchListener(LayoutBinding screen) {
      this.screen = screen;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      LayoutBinding binding = this.screen;
      int state = AppConstants.stateFlag;
      binding.scrollView.requestDisallowInterceptTouchEvent(true);
      return false;
   }
}
