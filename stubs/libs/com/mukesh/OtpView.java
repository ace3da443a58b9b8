// Stand-in for OtpView (com.github.mukeshsolanki:android-otpview-pinview), which is not served: a
// plain edit field for the code. How many characters it holds is the layout's android:maxLength;
// the app reads its text and sets a TextWatcher and an editor action on it, as on any EditText.
package com.mukesh;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    public OtpView(Context context) {
        super(context);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
