/*
 * Gives any View typed properties for the my-plan row's children, so an adapter can read a row's
 * views directly; nothing is stored, so every read searches the receiver's tree again, and a bind
 * that reads one view several times pays that search each time.
 */
package kotlinx.android.synthetic.main.adapter_my_plan.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ems.mybox.R

/**
 * The views of layout adapter_my_plan that the adapters read through the import
 * kotlinx.android.synthetic.main.adapter_my_plan.view.*, as the removed kotlin-android-extensions
 * plugin provided them: each is looked up by id on the view it is read from.
 */
val View.imageView: ImageView get() = findViewById(R.id.imageView)
/**
 * These names, with imageView above, also exist in the adapter_basket package with the same ids
 * and types, so Kotlin reports an ambiguity in a file that imports both wildcards.
 */
val View.oderNumber: TextView get() = findViewById(R.id.oderNumber)
val View.textView1: TextView get() = findViewById(R.id.textView1)
val View.textview2: TextView get() = findViewById(R.id.textview2)
val View.caloryTextView: TextView get() = findViewById(R.id.caloryTextView)
val View.startDate: TextView get() = findViewById(R.id.startDate)
val View.whiteStatus: TextView get() = findViewById(R.id.whiteStatus)
val View.ratingLL: LinearLayout get() = findViewById(R.id.ratingLL)
val View.ratingTextView: TextView get() = findViewById(R.id.ratingTextView)
/**
 * A read throws ClassCastException when the view with this id is not a LinearLayout, and fails on
 * the non-null type when no such id is in the receiver's tree.
 */
val View.cl2: LinearLayout get() = findViewById(R.id.cl2)
val View.detailsAndPause: LinearLayout get() = findViewById(R.id.detailsAndPause)
val View.details: TextView get() = findViewById(R.id.details)
val View.pauseResume: LinearLayout get() = findViewById(R.id.pauseResume)
val View.pauseResumeLabel: TextView get() = findViewById(R.id.pauseResumeLabel)
val View.detailsBig: TextView get() = findViewById(R.id.detailsBig)
val View.editMenu: TextView get() = findViewById(R.id.editMenu)
val View.trackAndContactLL: LinearLayout get() = findViewById(R.id.trackAndContactLL)
val View.trackOrder: TextView get() = findViewById(R.id.trackOrder)
val View.contactSeller: TextView get() = findViewById(R.id.contactSeller)
val View.contactRestaurantBig: TextView get() = findViewById(R.id.contactRestaurantBig)
