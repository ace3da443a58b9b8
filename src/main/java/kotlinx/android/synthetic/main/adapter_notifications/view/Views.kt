package kotlinx.android.synthetic.main.adapter_notifications.view

import android.view.View
import android.widget.TextView
import com.ems.mybox.R

/**
 * The views of layout adapter_notifications that the adapters read through the import
 * kotlinx.android.synthetic.main.adapter_notifications.view.*, as the removed kotlin-android-extensions
 * plugin provided them: each is looked up by id on the view it is read from.
 */
val View.textView: TextView get() = findViewById(R.id.textView)
val View.timeTextView: TextView get() = findViewById(R.id.timeTextView)
