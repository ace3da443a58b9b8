/*
 * Reacts to a tap in one of two ways, chosen by a mode fixed when the listener is built, always
 * acting on the held basket fragment. The discount path inflates the coupon layout and shows it in
 * an AlertDialog. It then wires the apply and close buttons. Both buttons share the shown dialog
 * through one ObjectRef, so either one can act on it later.
 */
package app.listeners2;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.ems.mybox.R;
import com.ems.mybox.fragments.BasketSummaryFragment;

import app.databinding.CouponDialogBaseBinding;
import app.ui.adapter.DialogClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Mode 0 shows the discount code dialog. Any other mode calls performClick() on the delivery-time
 * spinner, so a tap on its row opens the spinner's choices.
 */
public final class BasketDiscountClickListener implements View.OnClickListener {
    /**
     * Fragment whose context, binding and views each branch uses; it is checked for null on every
     * click.
     */
    public final BasketSummaryFragment BasketSummaryFragment;
    /**
     * 0 selects the coupon dialog; any other value falls through to the spinner branch.
     */
    public final int mode;

    public BasketDiscountClickListener(BasketSummaryFragment basketSummaryFragment, int i) {
        this.mode = i;
        this.BasketSummaryFragment = basketSummaryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                BasketSummaryFragment basketSummaryFragment = this.BasketSummaryFragment;
                int i = BasketSummaryFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(basketSummaryFragment, "this$0");
                LayoutInflater inflater = LayoutInflater.from(basketSummaryFragment.getContext());
                CouponDialogBaseBinding inflate = (CouponDialogBaseBinding) DataBindingUtil.inflate(inflater, R.layout.alert_discount, null, false);
                // Created empty because the dialog does not exist yet; it is filled only after
                // show(), so the button listeners built below read the dialog that is actually on
                // screen.
                Ref.ObjectRef dialogRef = new Ref.ObjectRef<>();
                AlertDialog.Builder builder = new AlertDialog.Builder(basketSummaryFragment.requireContext());
                // The dialog must show the binding's root so its button listeners work
                builder.setView(inflate.getRoot());
                // show() builds and displays the dialog in one call and returns it, which is why
                // the ref is set only after this line.
                Dialog dialog = builder.show();
                dialogRef.element = dialog;
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background lets the inflated layout's own shape show;
                    // the step is skipped when the dialog has no window.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                // The apply handler gets the binding, the fragment and the shared ref, in its mode
                // 2.
                inflate.applyButton.setOnClickListener(new DialogClickListener(inflate, basketSummaryFragment, dialogRef, 2));
                // Mode 0 of this listener dismisses whatever dialog the ref holds and does nothing
                // while the ref is still empty.
                inflate.closeButton.setOnClickListener(new DialogDismissClickListener(dialogRef, 0));
                return;
            }
            default: {
                BasketSummaryFragment basketSummaryFragment = this.BasketSummaryFragment;
                int i = BasketSummaryFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(basketSummaryFragment, "this$0");
                // Reads the fragment's binding, so the fragment's view must exist when the row is
                // tapped.
                basketSummaryFragment.getBinding().spinner.performClick();
                return;
            }
        }
    }
}
