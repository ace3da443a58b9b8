/*
 * One click listener type serves four behaviors chosen by kind, with first and second holding the
 * objects each behavior needs; a mismatched type fails at the cast. Kind 0 opens a link, 1
 * forwards a snack to its adapter, and 2 counts clicks on a payment web view. Any other kind falls
 * to default, which runs an optional action and dismisses a dialog.
 */
package app.click;

import kotlin.jvm.internal.Ref;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ems.mybox.activity.LoginActivity;
import com.ems.mybox.fragments.PaymentFragment;
import com.ems.mybox.model.SnacksItem;

import app.ui.adapter.SnackSelectionAdapter;
import app.databinding.WebViewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class MultiClickListener2 implements View.OnClickListener {

    public final Object first;
    public final Object second;
    public final int kind;

    public MultiClickListener2(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Opens the URL held in second with a VIEW intent started from the login activity.
            case 0: {
                LoginActivity loginActivity = (LoginActivity) this.first;
                String url = (String) this.second;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                ContextCompat.startActivity(loginActivity, intent, null);
                return;
            }
            // Passes the bound snack to the adapter's onSnackClick if it is set. If a listener
            // exists but the snack is null, checkNotNull throws.
            case 1: {
                SnackSelectionAdapter adapter = (SnackSelectionAdapter) this.first;
                SnacksItem snacksItem = (SnacksItem) this.second;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Function1<SnacksItem, Unit> listener = adapter.onSnackClick;
                if (listener != null) {
                    Intrinsics.checkNotNull(snacksItem);
                    listener.invoke(snacksItem);
                }
                return;
            }
            case 2: {
                // The count lives in a shared IntRef, so every listener built with the same holder
                // adds to one total, and it persists between clicks.
                Ref.IntRef aaa = (Ref.IntRef) this.first;
                WebViewBinding binding = (WebViewBinding) this.second;
                int defaultValue = PaymentFragment.defaultValue;
                Intrinsics.checkNotNullParameter(aaa, "$aaa");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                aaa.element++;
                // the cover is shown once the second click arrives
                if (aaa.element == 2) {
                    View cover = binding.cover;
                    Intrinsics.checkNotNullExpressionValue(cover, "cover");
                    // Visibility 0 is View.VISIBLE. Only the click that brings the count to
                    // exactly 2 can show the cover; later clicks push it past 2 and do nothing.
                    if (cover.getVisibility() != 0) {
                        View cover2 = binding.cover;
                        Intrinsics.checkNotNullExpressionValue(cover2, "cover");
                        cover2.setVisibility(0);
                    }
                }
                return;
            }
            // The action may be null and runs before the dialog closes. The dialog is read from
            // the ObjectRef at click time, so a dialog assigned after this listener was created is
            // still dismissed.
            default: {
                Function0 action = (Function0) this.first;
                Ref.ObjectRef alertDialog = (Ref.ObjectRef) this.second;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                if (action != null) {
                    action.invoke();
                }
                AlertDialog dialog = (AlertDialog) alertDialog.element;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
