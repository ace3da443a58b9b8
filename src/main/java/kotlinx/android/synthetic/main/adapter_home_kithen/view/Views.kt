package kotlinx.android.synthetic.main.adapter_home_kithen.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ems.mybox.R
import com.makeramen.roundedimageview.RoundedImageView

/**
 * The views of layout adapter_home_kithen that the adapters read through the import
 * kotlinx.android.synthetic.main.adapter_home_kithen.view.*, as the removed kotlin-android-extensions
 * plugin provided them: each is looked up by id on the view it is read from.
 */
val View.imageView: RoundedImageView get() = findViewById(R.id.imageView)
val View.resturantName: TextView get() = findViewById(R.id.resturantName)
val View.smaily: ImageView get() = findViewById(R.id.smaily)
val View.smilyText: TextView get() = findViewById(R.id.smilyText)
val View.chatwhatsapp: ImageView get() = findViewById(R.id.chatwhatsapp)
val View.LLContainer: LinearLayout get() = findViewById(R.id.LLContainer)
