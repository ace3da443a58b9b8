package kotlinx.android.synthetic.main.adapter_home_banner.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ems.mybox.R

/**
 * The views of layout adapter_home_banner that the adapters read through the import
 * kotlinx.android.synthetic.main.adapter_home_banner.view.*, as the removed kotlin-android-extensions
 * plugin provided them: each is looked up by id on the view it is read from.
 */
val View.imageView: ImageView get() = findViewById(R.id.imageView)
val View.busyOverLay: View get() = findViewById(R.id.busyOverLay)
val View.busy: TextView get() = findViewById(R.id.busy)
