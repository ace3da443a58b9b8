package kotlinx.android.synthetic.main.adapter_basket.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ems.mybox.R

/**
 * The views of layout adapter_basket that the adapters read through the import
 * kotlinx.android.synthetic.main.adapter_basket.view.*, as the removed kotlin-android-extensions
 * plugin provided them: each is looked up by id on the view it is read from.
 */
val View.imageView: ImageView get() = findViewById(R.id.imageView)
val View.oderNumber: TextView get() = findViewById(R.id.oderNumber)
val View.textView1: TextView get() = findViewById(R.id.textView1)
val View.textview2: TextView get() = findViewById(R.id.textview2)
val View.caloryTextView: TextView get() = findViewById(R.id.caloryTextView)
