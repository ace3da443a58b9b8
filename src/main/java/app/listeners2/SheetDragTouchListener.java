/*
 * Touch listener whose behaviour is chosen by kind. Kind 0 stops the time picker scroll view's
 * parents from taking over its touches. Any other kind makes the pause/resume bottom sheet
 * draggable again when a finger goes down, which undoes SheetTouchListener turning dragging off.
 * It never consumes the event.
 */
package app.listeners2;

import com.ems.mybox.fragments.DateSelectionFragment;
import android.view.MotionEvent;
import android.view.View;

import com.ems.mybox.fragments.PauseResumeBottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding.TimePickerBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SheetDragTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    @Override 
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                TimePickerBaseBinding b3 = (TimePickerBaseBinding) this.target;
                int defaultValue = DateSelectionFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(b3, "$b3");
                // This runs on every touch action, not only on the first press.
                b3.scrollView.requestDisallowInterceptTouchEvent(true);
                break;
            default:
                PauseResumeBottomSheetDialogFragment fragment = (PauseResumeBottomSheetDialogFragment) this.target;
                int fragmentDefault = PauseResumeBottomSheetDialogFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                
                // On ACTION_DOWN, set the sheet behavior's flag back to true
                boolean actionDown = motionEvent != null && motionEvent.getAction() == 0;
                // Action 0 is MotionEvent.ACTION_DOWN. A null event skips the change, and so does
                // a sheet that has no dialog or behavior.
                if (actionDown) {
                    BottomSheetDialog sheet = fragment.bottomSheetDialog;
                    BottomSheetBehavior bottomSheetBehavior = sheet != null ? sheet.getBehavior() : null;
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setDraggable(true);
                    }
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's normal touch handling and
        // scrolling still run.
        return false;
    }

    public SheetDragTouchListener(Object dialog, int kind) {
        this.kind = kind;
        this.target = dialog;
    }
}
