/*
 * Routes the user after the payment page by the text that evaluating JavaScript returns. Checks
 * run in order on case-insensitive substrings. A success with isRetail set does nothing, and a
 * success with isConsultation set opens the consultation thanks screen. Any other success starts
 * PaymentStatusFetchCall and opens the thanks screen. StatusCode=5 opens the failed screen, and
 * anything else opens the failed screen with a no-response message.
 */
package app.listeners2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.bundle.BundleUtils;
import androidx.navigation.fragment.NavHostFragment;
import android.os.Bundle;
import android.util.Log;
import android.webkit.ValueCallback;

import androidx.navigation.NavController;

import com.ems.mybox.R;
import com.ems.mybox.fragments.PaymentFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class PaymentResultCallback implements ValueCallback<String> {
    public final PaymentFragment fragment;

    public PaymentResultCallback(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceiveValue(String t) {
        PaymentFragment paymentFragment = fragment;
        String content = (String) t;

        Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
        Log.d("PPPPPP", "evaluateJavascript() " + content);

        Log.d("finished content", content);
        Intrinsics.checkNotNullExpressionValue(content, "it");

        // Case is ignored, so "statuscode=0" also counts as success. A retail payment returns here
        // without navigating anywhere.
        if (StringsKt.contains(content, "StatusCode=0", true)) {
            Bundle args = paymentFragment.getArguments();
            // Missing fragment arguments count as false, so the flow falls through to the next
            // check.
            if ((args != null ? args.getBoolean("isRetail", false) : false)) {
                return;
            }
        }

        if (StringsKt.contains(content, "StatusCode=0", true)) {
            Bundle args2 = paymentFragment.getArguments();
            if ((args2 != null ? args2.getBoolean("isConsultation", false) : false)) {
                NavController navController = NavHostFragment.findNavController(paymentFragment);
                int destination = R.id.thanksConsultationFragment;
                Bundle navArgs = BundleUtils.fragmentBundleOf(paymentFragment);
                navController.navigate(destination, navArgs);
                return;
            }
        }

        if (StringsKt.contains(content, "StatusCode=0", true)) {
            // The coroutine runs on GlobalScope, tied to no lifecycle, and is launched before the
            // navigation away from this fragment.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentStatusFetchCall(paymentFragment, null));
            NavController navController2 = NavHostFragment.findNavController(paymentFragment);
            int destination2 = R.id.thanksFragment;
            Bundle navArgs2 = BundleUtils.fragmentBundleOf(paymentFragment);
            navController2.navigate(destination2, navArgs2);
            return;
        }

        // This branch is reached only when no "StatusCode=0" substring was found above.
        if (StringsKt.contains(content, "StatusCode=5", true)) {
            // Code 5 navigates with the fragment's bundle alone, without a message1 entry.
            NavHostFragment.findNavController(paymentFragment).navigate(R.id.orderFailedFragment, BundleUtils.fragmentBundleOf(paymentFragment));
        } else {
            NavController navController3 = NavHostFragment.findNavController(paymentFragment);
            int destination3 = R.id.orderFailedFragment;
            // Any other text, including an empty result, adds message1 to the bundle for the
            // failed screen.
            Bundle navArgs3 = BundleUtils.fragmentBundleOf(paymentFragment,
                    new Pair<>("message1", "No response from Payment Gateway, Please contact us if Money deducted from your bank"));
            navController3.navigate(destination3, navArgs3);
        }
    }
}
