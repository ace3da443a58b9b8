/*
 * Dispatches three actions on the subscription summary screen through an int mode. Mode 0 flips
 * the diet agreement flag and redraws the checkboxes. Mode 1 registers a result listener and then
 * opens the snack selection sheet with the current snacks and the total menu days. Every other
 * mode shows the coupon dialog and wires its text field, apply button and close button. The dialog
 * is shared with the buttons through an ObjectRef that is filled after show().
 */
package app.listeners2;

import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentKt;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;

import com.ems.mybox.R;
import com.ems.mybox.fragments.SummaryFragment;
import com.ems.mybox.model.ResponseSnacks;

import java.util.ArrayList;

import app.bundle.BundleUtils;
import app.click.ClickDispatcher2;
import app.databinding.CouponDialogBaseBinding;
import app.helpers.ViewUtils;
import app.ui.adapter.SelectionClickListener;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SummaryActionClickListener implements View.OnClickListener {
    public final int mode;
    public final SummaryFragment SummaryFragment;

    public SummaryActionClickListener(SummaryFragment summaryFragment, int i) {
        this.mode = i;
        this.SummaryFragment = summaryFragment;
    }

    @Override
    public final void onClick(View view) {
        // Starts as null so the snacks argument stays null when the fragment has no snacks
        // response.
        ArrayList snacks = null;
        switch (this.mode) {
            case 0: {
                SummaryFragment summaryFragment = this.SummaryFragment;
                int i = SummaryFragment.DEFAULT_VALUE3;
                Intrinsics.checkNotNullParameter(summaryFragment, "this$0");
                // The flag is written first so that the checkbox update on the next line reads the
                // new value; swapping the two lines would draw the old state.
                summaryFragment.setDietAccepted(!summaryFragment.getDietAccepted());
                summaryFragment.updateAgreementCheckboxes();
                return;
            }
            case 1: {
                SummaryFragment summaryFragment = this.SummaryFragment;
                int i = SummaryFragment.DEFAULT_VALUE3;
                Intrinsics.checkNotNullParameter(summaryFragment, "this$0");
                // Set up before navigating so that a result sent back under this key reaches the
                // summary fragment, with a new listener each time.
                FragmentKt.setFragmentResultListener(summaryFragment, "summarySnacks", new SummaryResultListener(summaryFragment));
                NavController nav = NavHostFragment.findNavController(summaryFragment);
                Pair[] pairs = new Pair[2];
                // getSnacks() may return null; only a present response has its list read.
                ResponseSnacks responseSnacks = summaryFragment.getSnacks();
                if (responseSnacks != null) {
                    snacks = responseSnacks.getSnacks();
                }
                pairs[0] = new Pair("snacks", snacks);
                // The second argument reads total_menu_days from the subscription returned by
                // requireSubscription().
                pairs[1] = new Pair("total_menu_days", summaryFragment.requireSubscription().getTotal_menu_days());
                nav.navigate(R.id.snackSelectionBottomSheetDialog, BundleUtils.fragmentBundleOf(summaryFragment, pairs));
                return;
            }
            default: {
                SummaryFragment summaryFragment = this.SummaryFragment;
                int i = SummaryFragment.DEFAULT_VALUE3;
                Intrinsics.checkNotNullParameter(summaryFragment, "this$0");
                LayoutInflater inflater = LayoutInflater.from(summaryFragment.getContext());
                CouponDialogBaseBinding inflate = (CouponDialogBaseBinding) DataBindingUtil.inflate(inflater, R.layout.alert_discount, null, false);
                // Fails fast if inflation returned null, before the binding is used below.
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), null, false)");
                // Empty until show() returns, then holds the visible dialog for the close and
                // apply handlers built after it.
                Ref.ObjectRef dialogRef = new Ref.ObjectRef<>();
                AlertDialog.Builder builder = new AlertDialog.Builder(summaryFragment.requireContext());
                View root = inflate.getRoot();
                builder.setView(root);
                Dialog dialog = builder.show();
                dialogRef.element = dialog;
                Window window = dialog.getWindow();
                if (window != null) {
                    // Clears the window background so the layout's own drawable frames the dialog;
                    // it is skipped if there is no window.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                // Editor actions on the coupon field go to a forwarder that holds the binding, so
                // the keyboard action is tied to the dialog's views.
                ViewUtils.setOnEditorAction(inflate.couponEditText, new ButtonClickForwarder(inflate));
                // Apply receives the binding, the fragment and the ref, in the handler's mode 6.
                inflate.applyButton.setOnClickListener(new SelectionClickListener(inflate, summaryFragment, dialogRef, 6));
                // Close gets only the ref, in mode 24, so it works on whatever dialog the ref
                // holds when clicked.
                inflate.closeButton.setOnClickListener(new ClickDispatcher2(dialogRef, 24));
                return;
            }
        }
    }
}
