package kotlinx.android.synthetic.main.adapter_home_kithen_sub1.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ems.mybox.R

/**
 * The views of layout adapter_home_kithen_sub1 that the adapters read through the import
 * kotlinx.android.synthetic.main.adapter_home_kithen_sub1.view.*, as the removed kotlin-android-extensions
 * plugin provided them: each is looked up by id on the view it is read from.
 */
val View.mealType: TextView get() = findViewById(R.id.mealType)
val View.offer: TextView get() = findViewById(R.id.offer)
val View.favorite: ImageView get() = findViewById(R.id.favorite)
val View.info: TextView get() = findViewById(R.id.info)
val View.subscription_type_name: TextView get() = findViewById(R.id.subscription_type_name)
val View.snackPerDay: TextView get() = findViewById(R.id.snackPerDay)
val View.offDays: TextView get() = findViewById(R.id.offDays)
val View.price: TextView get() = findViewById(R.id.price)
val View.priceOld: TextView get() = findViewById(R.id.priceOld)
val View.freeDays: TextView get() = findViewById(R.id.freeDays)
val View.ratingLL: LinearLayout get() = findViewById(R.id.ratingLL)
val View.ratingTextView: TextView get() = findViewById(R.id.ratingTextView)
val View.eye: ImageView get() = findViewById(R.id.eye)
val View.viewDishes: TextView get() = findViewById(R.id.viewDishes)
val View.busyOverLay: View get() = findViewById(R.id.busyOverLay)
val View.busy: TextView get() = findViewById(R.id.busy)
