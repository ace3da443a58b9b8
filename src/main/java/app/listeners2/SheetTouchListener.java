/*
 * Touch listener chosen by kind. Kind 0 keeps the time picker's scroll view in charge of its own
 * touches. Any other kind turns off dragging on the pause/resume bottom sheet, so touches on this
 * view do not move the sheet. Dragging stays off until SheetDragTouchListener turns it back on at
 * the next ACTION_DOWN.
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

public final class SheetTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    @Override 
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Case 0 keeps the scroll view's parents from intercepting its touches
        switch (this.kind) {
            case 0:
                TimePickerBaseBinding b3 = (TimePickerBaseBinding) this.target;
                int defaultValue = DateSelectionFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(b3, "$b3");
                b3.scrollView.requestDisallowInterceptTouchEvent(true);
                break;
            default:
                PauseResumeBottomSheetDialogFragment fragment = (PauseResumeBottomSheetDialogFragment) this.target;
                int fragmentDefault = PauseResumeBottomSheetDialogFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Unlike SheetDragTouchListener, this branch ignores the event's action, so every
                // action turns dragging off, including move and up.
                BottomSheetDialog sheetDialog = fragment.bottomSheetDialog;
                BottomSheetBehavior bottomSheetBehavior = sheetDialog != null ? sheetDialog.getBehavior() : null;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setDraggable(false);
                }
                break;
        }
        // Returning false lets the touch pass on to the view's own handlers.
        return false;
    }

    /**
     * For kind 0, dialog must be a TimePickerBaseBinding; for any other kind it must be the
     * PauseResumeBottomSheetDialogFragment.
     */
    public SheetTouchListener(Object dialog, int kind) {
        this.kind = kind;
        this.target = dialog;
    }
}
