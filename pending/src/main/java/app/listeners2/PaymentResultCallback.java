package app.listeners2;

import android.os.Bundle;
import android.util.Log;
import android.webkit.ValueCallback;

import c1.NavController;

import com.ems.mybox.R;
import com.ems.mybox.fragments.PaymentFragment;

import db.Intrinsics;

import sa.Pair;

/**
 * Receives the string from evaluateJavascript and picks the next screen from the status markers in
 * it.
 */
public final class PaymentResultCallback implements ValueCallback {
    public final PaymentFragment fragment;

    public PaymentResultCallback(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceiveValue(Object t) {
        PaymentFragment paymentFragment = fragment;
        String content = (String) t;

        Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
        Log.d(paymentFragment.logTag, "evaluateJavascript() " + content);

        Log.d("finished content", content);
        Intrinsics.checkNotNullExpressionValue(content, "it");

        // Success branches are tried in this order: a retail flag ends the callback without
        // navigating, then consultation, then the general thanks screen.
        if (kb.o_2.g0(content, "StatusCode=0", true)) {
            Bundle args = paymentFragment.getArguments();
            // Missing arguments count as false for both the retail and the consultation flag.
            if ((args != null ? args.getBoolean("isRetail", false) : false)) {
                return;
            }
        }

        if (kb.o_2.g0(content, "StatusCode=0", true)) {
            Bundle args2 = paymentFragment.getArguments();
            if ((args2 != null ? args2.getBoolean("isConsultation", false) : false)) {
                NavController navController = a0.b_2.V(paymentFragment);
                int destination = R.id.thanksConsultationFragment;
                Bundle navArgs = n7.a_2.q(paymentFragment);
                navController.l(destination, navArgs);
                return;
            }
        }

        if (kb.o_2.g0(content, "StatusCode=0", true)) {
            // Only the general success path starts the status fetch; retail and consultation
            // return before reaching it.
            lb.f_2.d(lb.q0_2.g, null, new PaymentStatusFetchCall(paymentFragment, null), 3);
            NavController navController2 = a0.b_2.V(paymentFragment);
            int destination2 = R.id.thanksFragment;
            Bundle navArgs2 = n7.a_2.q(paymentFragment);
            navController2.l(destination2, navArgs2);
            return;
        }

        // Content matching neither marker also reaches the failure screen, but with a message1
        // argument added.
        if (kb.o_2.g0(content, "StatusCode=5", true)) {
            a0.b_2.V(paymentFragment).l(R.id.orderFailedFragment, n7.a_2.q(paymentFragment));
        } else {
            NavController navController3 = a0.b_2.V(paymentFragment);
            int destination3 = R.id.orderFailedFragment;
            Bundle navArgs3 = n7.a_2.q(paymentFragment,
                    new Pair<>("message1", "No response from Payment Gateway, Please contact us if Money deducted from your bank"));
            navController3.l(destination3, navArgs3);
        }
    }
}
