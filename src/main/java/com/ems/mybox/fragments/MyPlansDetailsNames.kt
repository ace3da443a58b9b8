package com.ems.mybox.fragments

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileFormBaseBinding
import app.helpers.formatCurrencyText
import com.makeramen.roundedimageview.RoundedImageView

// The plan details screen's names for the views of fragment_my_plans_details, which
// ProfileFormBaseBinding binds under generic names (the id of each view is given).

/** Restaurant name (titleBold). */
val ProfileFormBaseBinding.extraView2: TextView get() = textView11
/** Plan name (titleNormal). */
val ProfileFormBaseBinding.extraView3: TextView get() = textView12
/** Plan image (img). */
val ProfileFormBaseBinding.imageView: RoundedImageView get() = companyLogo
/** Subscription type (duration). */
val ProfileFormBaseBinding.valueView: TextView get() = textView2
/** Start date (extra). */
val ProfileFormBaseBinding.extraView1: TextView get() = textView10
/** End date (endDate). */
val ProfileFormBaseBinding.noteView: TextView get() = textView4
/** Likes note (notes). */
val ProfileFormBaseBinding.inputEditText: EditText get() = editText
/** Allergies note (allergies). */
val ProfileFormBaseBinding.allergies: TextView get() = addNewCompanyText
val ProfileFormBaseBinding.editNote: ImageView get() = imageView2
val ProfileFormBaseBinding.saveNote: TextView get() = textView7
val ProfileFormBaseBinding.snackLabel: TextView get() = textView8
val ProfileFormBaseBinding.recyclerViewSnacks: RecyclerView get() = listview
/** Cutlery flag (cutlerySwitch). */
val ProfileFormBaseBinding.autoRenewSwitch: SwitchCompat get() = btnNotifications
/** Friday-on-Thursday flag (switchBtn). */
val ProfileFormBaseBinding.notificationSwitch: SwitchCompat get() = switchCompat
/** The address title that opens the address editor (addressTextView). */
val ProfileFormBaseBinding.hintView: TextView get() = textView3
val ProfileFormBaseBinding.editAddressPenIcon: ImageView get() = imageView1
val ProfileFormBaseBinding.addressContainerLL: LinearLayout get() = addNewCompanyLayout
val ProfileFormBaseBinding.preferredContactMethodLabel: TextView get() = textView6
val ProfileFormBaseBinding.preferredContactMethod: LinearLayout get() = linearLayoutEdittextlayout
val ProfileFormBaseBinding.deliveryTimeLLLine: View get() = plainView
val ProfileFormBaseBinding.deliveryTimeLL: LinearLayout get() = linearLayout1
/** Delivery window (deliveryTimeTextView). */
val ProfileFormBaseBinding.labelView: TextView get() = textView1
/** Plan cost (plan_cost). */
val ProfileFormBaseBinding.addressView: TextView get() = textView5
val ProfileFormBaseBinding.snackPriceLL: LinearLayout get() = linearLayout2
/** Snack price (snack_price). */
val ProfileFormBaseBinding.countryView: TextView get() = textView9
val ProfileFormBaseBinding.meatPriceLL: LinearLayout get() = dietLayout
/** Meat source name (meatPriceLabel). */
val ProfileFormBaseBinding.emailView: TextView get() = dietText
/** Meat source price (meatPrice). */
val ProfileFormBaseBinding.nameView: TextView get() = companyName
val ProfileFormBaseBinding.ccChargeLL: LinearLayout get() = arrow1
/** Card fee label (ccChargeLabel). */
val ProfileFormBaseBinding.priceView: TextView get() = audiologist
/** Card fee (ccCharge). */
val ProfileFormBaseBinding.subtitleView: TextView get() = addNewCompanyText1
val ProfileFormBaseBinding.coupenPriceLL: LinearLayout get() = bookAppointment
/** Coupon label (couupen_code_discount_text). */
val ProfileFormBaseBinding.totalView: TextView get() = bookAppointmentText1
/** Coupon amount (couupen_code_discount_amount). */
val ProfileFormBaseBinding.amountView: TextView get() = bookAppointmentText
val ProfileFormBaseBinding.deliveryChargeLL: LinearLayout get() = companyLayout
/** Delivery charge (deliveryCharge). */
val ProfileFormBaseBinding.statusView: TextView get() = btnTextNotifications
val ProfileFormBaseBinding.offerDaysLL: LinearLayout get() = laystInput1
val ProfileFormBaseBinding.offerDaysRed: TextView get() = lbInput1
/** The free days in the offer row (canceled). */
val ProfileFormBaseBinding.inputLabelView: TextView get() = dietText1
/** Total (total). */
val ProfileFormBaseBinding.extraView4: TextView get() = textView13

/** A price text with the plan's currency symbols; blank or non-numeric text gives "". */
internal fun formatPrice(value: String?, symbolLeft: String?, symbolRight: String?): String =
    value.formatCurrencyText(leftSymbol = symbolLeft, rightSymbol = symbolRight)
