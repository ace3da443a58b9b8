/*
 * Closes dialogs or records a selection through a shared Kotlin ObjectRef, with the action picked
 * by a mode. Modes 0 and the default both read an AlertDialog from the ref and dismiss it. Mode 1
 * instead writes the clicked view into the ref.
 */
package app.listeners2;

import com.ems.mybox.fragments.DateSelectionFragment;
import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.ems.mybox.fragments.BasketSummaryFragment;
import com.ems.mybox.fragments.MyPlansFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Holds an AlertDialog in modes 0 and the default, but receives a View in mode 1; one ref must
     * not be shared across both kinds of use.
     */
    public final Ref.ObjectRef dialogRef;
    public final int mode;

    public DialogDismissClickListener(Ref.ObjectRef dialogRef, int i) {
        this.mode = i;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Ref.ObjectRef ref = this.dialogRef;
                int i = BasketSummaryFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(ref, "$alertDialog");
                // In mode 0 the ref must hold an AlertDialog or nothing, or this cast throws.
                AlertDialog dialog = (AlertDialog) ref.element;
                // An empty ref, meaning the dialog was not stored yet, makes the click do nothing.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                Ref.ObjectRef ref = this.dialogRef;
                int i = DateSelectionFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(ref, "$selected");
                // Remember the clicked view as the current selection
                ref.element = view;
                return;
            }
            // Every mode other than 0 and 1 lands here and behaves like mode 0.
            default: {
                Ref.ObjectRef ref = this.dialogRef;
                int i = MyPlansFragment.START_PAGE;
                Intrinsics.checkNotNullParameter(ref, "$alertDialog");
                AlertDialog dialog = (AlertDialog) ref.element;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
