/*
 * Kotlin extension and top-level helpers for Android screens: scrolling, keyboard hiding, image
 * loading through Glide, RecyclerView decorations, text checks and money, number and date
 * formatting. The money formatters turn Eastern digits into ASCII ones through toLatinDigits,
 * which then calls separateDigits, and wrap the result with wrapWithBidiMark. isValidPhone strips
 * those marks again before matching. Several helpers read AppPrefs, including defaultCountry for
 * decimal places and symbols and languageFlag for message choice and text alignment.
 * buildRequestParams starts every request body from those saved values, and the response helpers
 * then read the server's JSON.
 */
@file:JvmName("ViewUtils")

package app.helpers

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.ResponseDELIVERYMENU
import com.ems.mybox.model.SubDatesArrayItem
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.stfalcon.imageviewer.StfalconImageViewer
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Scrolls so the view's top sits offset pixels below this scroll view's top. The view must be a
 * descendant of this ScrollView. For example, a view with top 40 inside a layout with top 100
 * gives y 140, so with offset 20 it scrolls to 120.
 */
fun ScrollView.scrollToView(view: View, offset: Int) {
    val childOffset = Point()
    val parent: ViewParent = view.parent

    // Sums the child's offsets up through its parents until this scroll view is reached
    fun getDeepChildOffset(mainParent: ViewGroup, parent: ViewParent, child: View, accumulatedOffset: Point) {
        // Each step adds the child's left and top, which are relative to its direct parent. The
        // walk stops once that parent is the scroll view, so the total is in the scroll view's
        // content coordinates.
        val parentGroup = parent as ViewGroup
        accumulatedOffset.x += child.left
        accumulatedOffset.y += child.top
        if (parentGroup == mainParent) {
            return
        }
        getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
    }

    getDeepChildOffset(this, parent, view, childOffset)
    // Only the vertical offset is used, and x stays at 0.
    smoothScrollTo(0, childOffset.y - offset)
}
/**
 * All four flags change together, so a disabled field can't be clicked or focused and can't open
 * the keyboard.
 */
fun EditText.setEditTextEnabled(enabled: Boolean) {
    isEnabled = enabled
    isClickable = enabled
    isFocusableInTouchMode = enabled
    isFocusable = enabled
}
fun Context.showImageViewer(imagesUrls: List<String>,startPosition:Int) {
    // Opens nothing unless the list is non-empty and startPosition points at an existing,
    // non-blank entry, so an out-of-range index is ignored.
    if (!imagesUrls.isNullOrEmpty() && !imagesUrls.getOrNull(startPosition).isNullOrBlank()) {
        var imageViewer: StfalconImageViewer<String>? = null
        val overlayView = LayoutInflater.from(this)
            .inflate(R.layout.stafalcon_overlay, null, false)
        val closeButton: View = overlayView.findViewById(R.id.close)
        // The listener reads imageViewer only when clicked, after it has been assigned below.
        // Before that assignment a click does nothing.
        closeButton.setOnClickListener { imageViewer?.close() }
        // Each page loads its image by name, like the other image helpers here.
        val viewer = StfalconImageViewer.Builder<String>(this, imagesUrls) { view, image ->
            view.loadImageFitCenter(image)
        }
            .withOverlayView(overlayView)
            .withStartPosition(startPosition)
            .show()
        imageViewer = viewer
    }
}
/**
 * Returns "" for null or on any exception. When the saved country's ISO code is "kw", it uses 3
 * decimal places, otherwise 2. Explicit symbols take precedence over the country's.
 */
fun Double?.formatCurrency(
    context: Context = AppApplication.instance,
    leftSymbol: String? = null,
    rightSymbol: String? = null
): String {
    var result = ""
    this?.let {
        try {
            val countryModel = AppPrefs.defaultCountry
            val scale = if (countryModel?.isoCode?.lowercase() == "kw") 3 else 2
            val symbolRight = rightSymbol ?: (countryModel?.symbolRight ?: "".trim())
            val symbolLeft = leftSymbol ?: (countryModel?.symbolLeft ?: "".trim())
            // Locale.ENGLISH keeps the decimal point as "." whatever the device locale.
            val currencyValue = String.format(Locale.ENGLISH, "%.${scale}f", it)
            // For example, 12.5 with no left symbol and right symbol "X" gives " 12.50 X", which
            // is trimmed to "12.50 X" before the bidi marks are added.
            result = "$symbolLeft ${currencyValue.toLatinDigits()} $symbolRight".trim().wrapWithBidiMark()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return result
}
/**
 * Same output as formatCurrency, but it parses the text as a BigDecimal and rounds half up, so
 * "2.345" at scale 2 gives "2.35". scaleOverride beats the country rule. Blank or unparseable text
 * gives "".
 */
fun String?.formatCurrencyText(
    context: Context = AppApplication.instance,
    leftSymbol: String? = null,
    rightSymbol: String? = null,
    scaleOverride: Int? = null
): String {
    var result = ""
    try {
        if (!isNullOrBlank()) {
            val countryModel = AppPrefs.defaultCountry
            val currencyValue = this?.toBigDecimal()?.setScale(
                scaleOverride ?: if (countryModel?.isoCode?.lowercase() == "kw") 3 else 2,
                BigDecimal.ROUND_HALF_UP
            )
            val symbolRight = rightSymbol ?: (countryModel?.symbolRight ?: "".trim())
            val symbolLeft = leftSymbol ?: (countryModel?.symbolLeft ?: "".trim())
            result = "$symbolLeft ${currencyValue.toString().toLatinDigits()} $symbolRight".trim().wrapWithBidiMark()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}
/**
 * Formats to at most four decimals without trailing zeros. 2.5 becomes "2.5000" and then "2.5".
 * 3.0 becomes "3.0000", then "3.", then "3".
 */
fun Double?.formatDecimal(): String {
    if (this == null) return ""

    var text = String.format(Locale.ENGLISH, "%.4f", this)
    fun removeTrailingZeros() {
        // Reached only after all fractional zeros are gone. Dropping the lone "." leaves a whole
        // number.
        if (text.endsWith(".")) {
            text = text.replace(".", "")
            removeTrailingZeros()
            return
        }
        if (text.contains(".") && text.endsWith("0")) {
            text = text.substring(0, text.length - 1)
            removeTrailingZeros()
        }
    }
    removeTrailingZeros()
    text.toString()
    return text
}
fun RecyclerView.clearItemDecorations() {
    if (itemDecorationCount > 0) {
        // Removes from the last index downward, so removing one decoration doesn't shift the
        // indices still to be visited.
        for (i in itemDecorationCount - 1 downTo 0) {
            removeItemDecorationAt(i)
        }
    }
}
/**
 * Adds a vertical divider. If the drawable resource can't be loaded, DividerItemDecoration keeps
 * its default drawable.
 */
fun RecyclerView?.addDivider(resId: Int) {
    this?.let {
        val dividerItemDecoration =
            DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(it.context, resId)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        it.addItemDecoration(dividerItemDecoration)
    }
}
fun ViewGroup.inflateAndAdd(layoutRes: Int): View {
    // Inflating with attachToRoot false returns the new view itself, not the parent, while still
    // using the parent's layout params. addView then attaches it.
    val viewAdded = LayoutInflater.from(this.context).inflate(layoutRes, this, false)
    addView(viewAdded)
    return viewAdded
}
fun String.boldText(): SpannableString {
    return SpannableString(this).apply {
        // The bold span covers the whole string, from 0 to length.
        setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
fun TextView?.isEmptyText(): Boolean {
    // True for a null view or for text made only of whitespace.
    return this?.text?.toString()?.trim().isNullOrEmpty()
}
/**
 * The text without surrounding whitespace, as buildRequestParams sends a TextView's text.
 */
fun TextView.fetchText(): String {
    return text.toString().trim()
}
fun TextView?.isValidEmail(): Boolean {
    // Matches the whole text against the platform EMAIL_ADDRESS pattern.
    return Patterns.EMAIL_ADDRESS.matcher(this?.text?.toString()).matches()
}
fun TextView?.isValidPhone(): Boolean {
    val textString = this?.text?.toString()
    // Removes U+202A and U+202B embedding marks first, such as those added by wrapWithBidiMark, so
    // formatted numbers can still match Patterns.PHONE.
    return Patterns.PHONE.matcher(
        textString?.replace("\u202a", "")?.replace("\u202b", "")
    ).matches()
}
/**
 * Every request starts with the saved language, country, area, token, user and delivery fields.
 * The caller's pairs are added after them, so a pair with the same key replaces the default.
 */
fun buildRequestParams(vararg params: Pair<String, Any?>): JsonObject {
    val data = JsonObject()
    val prefs = AppPrefs
    // Sends "2" when languageFlag is set, otherwise "1".
    data.addProperty("language_id", if (prefs.languageFlag) "2" else "1")
    data.addProperty("country_id", prefs.defaultCountry?.countryId)
    data.addProperty("area_id", prefs.allCitiesItem?.areaId)
    data.addProperty("device_type", "Android")
    data.addProperty("token", prefs.preferences.getString("token", null))
    data.addProperty("user_id", prefs.user?.customerId)
    data.addProperty("customer_id", prefs.user?.customerId)
    data.addProperty("app_version", "1.8.3")
    data.addProperty("device_model", "${Build.MANUFACTURER} ${Build.MODEL}")
    data.addProperty("delivery_governate_id", prefs.deliveryGovernate?.deliveryGovernateId ?: "")
    data.addProperty("delivery_area_id", prefs.deliveryArea?.deliveryAreaId ?: "")

    for ((key, value) in params) {
        when (value) {
            is TextView -> {
                data.addProperty(key, value.text.toString().trim())

            }
            is JsonElement -> {
                // JSON values are added as nested trees, not as strings.
                data.add(key, value)
            }
            else -> {
                // Null values are skipped. Any other value, numbers included, is sent as its
                // toString text.
                value?.let {
                    data.addProperty(key, it.toString())
                }
            }
        }
    }

    return data
}
fun ViewGroup.inflateView(layoutRes: Int): View {
    // Returns a detached view that has the parent's layout params, and the caller must add it.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}
fun isSameDay(calendar: Calendar, compareCalendar: Calendar?): Boolean {
    // A null compareCalendar gives false. The fields are read in each Calendar's own time zone.
    return compareCalendar != null &&
            calendar.get(Calendar.YEAR) == compareCalendar.get(Calendar.YEAR) &&
            calendar.get(Calendar.MONTH) == compareCalendar.get(Calendar.MONTH) &&
            calendar.get(Calendar.DAY_OF_MONTH) == compareCalendar.get(Calendar.DAY_OF_MONTH)
}
fun Fragment?.getBooleanArgument(key: String): Boolean {
    // False when the fragment, its arguments or the key is missing.
    return this?.arguments?.getBoolean(key, false) ?: false
}
/**
 * Rewrites "yyyy-MM-dd" text as day-month-year without leading zeros, so month 03 and day 05
 * become "5-3-" plus the year. If parsing fails, including for null, the input comes back
 * unchanged, or "" for null.
 */
fun String?.convertDateFormat(): String {
    return try {
        val outputDateFormat = SimpleDateFormat("d-M-yyyy", Locale.ENGLISH)
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        outputDateFormat.format(inputDateFormat.parse(this))
    } catch (e: Exception) {
        this ?: ""
    }
}
/**
 * Builds new lists at every nesting level with map and copy. Editing the copy's dates, single
 * items, sub-dates or menus then leaves the source menu's lists alone.
 */
fun deepCopyDeliveryMenu(deliveryMenu: ResponseDELIVERYMENU): ResponseDELIVERYMENU {
    return deliveryMenu.copy(
        deliveryDates = deliveryMenu.deliveryDates?.map { dateItem ->
            dateItem.copy(
                singleList = dateItem.singleList?.map { singleItem ->
                    singleItem.copy(
                        subDatesArray = singleItem.subDatesArray?.map { subItem ->
                            subItem.copy(menu = subItem.menu?.map { it.copy() })
                        }?.toMutableList()
                    )
                }
            )
        }
    )
}
fun SubDatesArrayItem.deepCopy(): SubDatesArrayItem {
    return copy(menu = menu?.map { it.copy() })
}
/**
 * Makes the buttons act as a single-choice group. Clicking one runs updateCheckedButtons with it.
 */
fun setupButtonGroup(
    buttons: Array<out CompoundButton>,
    onChecked: ((CompoundButton) -> Unit)? = null
) {
    buttons.forEach { button ->
        button.setOnClickListener {
            updateCheckedButtons(buttons, onChecked, button)
        }
    }
}
fun updateCheckedButtons(
    buttons: Array<out CompoundButton>,
    onChecked: ((CompoundButton) -> Unit)?,
    checkedButton: CompoundButton,
    isReset: Boolean = false
) {
    // Only the clicked button ends up checked. Because just that button equals checkedButton,
    // onChecked runs once per click.
    buttons.forEach { button ->
        val isChecked = button == checkedButton
        button.isChecked = isChecked
        if (isChecked && onChecked != null) {
            onChecked(checkedButton)
        }
        checkedButton.toString()
    }

}
/**
 * Applies only when languageFlag is set. Null entries are skipped.
 */
fun alignTextEnd(vararg texts: EditText?) {
    if (AppPrefs.languageFlag) {
        for (text in texts) {
            if (text != null) {
                try {
                    text.gravity = Gravity.RIGHT
                } catch (e: Exception) {
                }
            }
        }
    }
}
/**
 * A blank name shows defaultImage at once, without Glide. Otherwise defaultImage is the
 * placeholder while loading and errorImage is shown on failure.
 */
fun ImageView.loadImageOrDefault(imageUrl: String?, errorImage:Int,defaultImage: Int) {

    if (imageUrl.isNullOrBlank()){
        setImageResource(defaultImage)
        return
    }
    // The image name is appended to a fixed base address to form the URL. The other loaders here
    // build their URLs the same way.
    Glide.with(context)
        .load("https://cdn.example/image/" + imageUrl)
        .centerCrop()
        .placeholder(defaultImage)
        .error(errorImage)
        .into(this)
}
fun ImageView.loadImageFitCenter(image:String?) {
    // The view's scale type and Glide's fitCenter both fit the whole image inside the view.
    scaleType = ImageView.ScaleType.FIT_CENTER
    Glide.with(context)
        .load("https://cdn.example/image/" + image)
        .fitCenter()
        .placeholder(R.drawable.empty)
        .error(R.drawable.empty)
        .into(this)
}
fun ImageView.loadImageCropped(imageUrl: String?){
    Glide.with(context)
        .load("https://cdn.example/image/" + imageUrl)
        .centerCrop()
        .into(this)
}
fun ImageView.loadImageFitXY(image:String?,placeholderImg:Int) {
    // dontTransform leaves the bitmap unscaled by Glide, so FIT_XY stretches it to fill the view.
    // placeholderImg is used only as the error image.
    scaleType = ImageView.ScaleType.FIT_XY
    Glide.with(context)
        .load("https://cdn.example/image/" + image)
        .dontTransform()
        .error(placeholderImg)
        .into(this)
}
fun ImageView.loadImageWithPlaceholder(image:String?) {
    Glide.with(context)
        .load("https://cdn.example/image/" + image)
        .placeholder(R.drawable.empty)
        .error(R.drawable.empty)
        .into(this)
}
fun ImageView.loadImageWithTransform(
    imageUrl: String?,
    errorRes: Int,
    placeholderRes: Int
) {
    // Glide's shared circle-crop options
    Glide.with(context)
        .load("https://cdn.example/image/" + imageUrl)
        .apply(RequestOptions.circleCropTransform())
        .placeholder(placeholderRes)
        .error(errorRes)
        .into(this)

}
/**
 * Hides the soft keyboard using the decor view's window token. A null activity or missing window
 * does nothing.
 */
fun Activity?.hideKeyboard() {
    if (this == null) return
    if (window != null) {
        val decorView = window.decorView
        decorView?.let {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
}
/**
 * Uses the view's own window token, so the view should be attached to a window.
 */
fun View?.hideKeyboardFromView() {
    this?.let {
        val context = it.context
        context?.let {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive) { // Only when a view is active in the input method
                imm.hideSoftInputFromWindow(this.windowToken, 0)
            }
        }
    }
}
/**
 * Does nothing for a null fragment or one without an activity. The requireActivity calls follow
 * that check, so they find the activity present.
 */
fun Fragment?.hideKeyboardFromFragment() {

    this?.let {
        this.activity?.let {
            if (this.activity?.window != null) {
                val decorView = this.requireActivity().window.decorView
                decorView?.let {
                    val inputMethodManager =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        requireActivity().window.decorView.windowToken,
                        0
                    )
                }
            }
        }
    }
}
/**
 * When languageFlag is set, the message_arabic and message_ar keys are tried first. Otherwise
 * "message" is tried first. If no key matches or reading fails, it returns "".
 */
fun extractMessage(ob: JsonObject?): String {
    var message: String? = ""
    try {
        if (ob == null) return ""
        message = if (AppPrefs.languageFlag) {
            when {
                ob.has("message_arabic") -> ob.get("message_arabic").asString
                ob.has("message_ar") -> ob.get("message_ar").asString
                ob.has("message") -> ob.get("message").asString
                else -> null
            }
        } else {
            when {
                ob.has("message") -> ob.get("message").asString
                ob.has("message_ar") -> ob.get("message_ar").asString
                ob.has("message_arabic") -> ob.get("message_arabic").asString
                else -> null
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return message?:""
}
@Throws(Exception::class)
fun isStatusSuccess(response: JsonObject?): Boolean {
    // A missing response or "status" field gives false. Only the string "200" counts as success.
    return response?.get("status")?.asString == "200"
}
/**
 * Compares the server version with the built-in version string, part by part. Non-numeric parts
 * count as 0.
 */
fun isVersionGreater(versionName: String?): Boolean {
    try {
        val serverVersion = versionName
        val appVersion = "1.8.3"

        val serverVerParts = serverVersion?.split(".")?.map { it.toIntOrNull() ?: 0 } ?: emptyList()
        val appVerParts = appVersion.split(".").map { it.toIntOrNull() ?: 0 }

        // Only the common prefix is compared, so a version that differs only by extra trailing
        // parts is not greater.
        for (i in 0 until minOf(serverVerParts.size, appVerParts.size)) {
            if (serverVerParts[i] > appVerParts[i]){
                return true  // Given version is higher
            }
            if (appVerParts[i] > serverVerParts[i]){
                return false // App version is higher
            }
        }
        return false
    }
    catch (e:Exception){
        e.printStackTrace()
    }
    return false
}
/**
 * Removes every occurrence of each fixed token, in list order. Other text is unchanged.
 */
fun stripPlaceholderTokens(text: String): String {
    var cleanedText = text

    val placeholders = listOf(
        "bonkbnvn4jdrdb",
        "chdbejcvsgdnvhjds",
        "cgsbcgshvjdgc",
        "gcxgdghcgdvcgdvx",
        "hxzcnbxnzxc",
        "hfc76t7bcvzsdgh"
    )

    placeholders.forEach { placeholder ->
        cleanedText = cleanedText.replace(placeholder, "")
    }

    return cleanedText
}
@JvmField
val arabicDigits = arrayOf("١", "٢", "٣", "٤", "٥", "٦", "٧", "٨", "٩", "٠",
    "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹", "۰")
/**
 * True as soon as one character equals any entry in arabicDigits. Null gives false.
 */
fun CharSequence?.containsArabicDigit(): Boolean {
    return try {
        var containsArabic = false
        if (this != null) {
            for (char in this) {
                if (arabicDigits.contains(char.toString())) {
                    containsArabic = true
                    break
                }
            }
        }
        containsArabic
    } catch (e:Exception){
        e.printStackTrace()
        false
    }

}
/**
 * Only when an Eastern digit is present does it map both sets to ASCII and then space the digits
 * from the following text. Otherwise the text comes back unchanged, and null becomes "".
 */
fun String?.toLatinDigits(): String {
    try {
        if (this.containsArabicDigit()) {
            val replacedString =
                (this ?: "").replace("١", "1").replace("٢", "2").replace("٣", "3").replace("٤", "4")
                    .replace("٥", "5")
                    .replace("٦", "6").replace("٧", "7").replace("٨", "8").replace("٩", "9")
                    .replace("٠", "0")
                    .replace("۱", "1").replace("۲", "2").replace("۳", "3").replace("۴", "4")
                    .replace("۵", "5")
                    .replace("۶", "6").replace("۷", "7").replace("۸", "8").replace("۹", "9")
                    .replace("۰", "0")
            return replacedString.separateDigits()
        }
    } catch (e: Exception) {
            e.printStackTrace()
    }
    return this ?: ""
}
/**
 * Puts a space after a run of ASCII digits when the next character is neither a digit nor a space.
 * For example, "12kg" becomes "12 kg". It restarts on the new string after each insertion.
 */
fun String.separateDigits(): String {
    var isDigitPrev = false
    for (i in this.indices) {
        val char = this[i]
        if (isDigitPrev && (char != ' ' && (char < '0' || char > '9'))) {
            val s1 = this.substring(0, i)
            val s2: String = this.substring(i)
            return "$s1 $s2".separateDigits()
        }
        isDigitPrev = char in '0'..'9'
    }
    return this
}
fun EditText?.setOnEditorAction(l: (View) -> Unit) {
    if (this != null) {
        this.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                if (event == null || event.action == KeyEvent.ACTION_UP) {
                    l(this)
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }
}
fun String.wrapWithBidiMark(): String {
    // Puts the Unicode left-to-right embedding character U+202A at both ends of the text.
    return "\u202A" + this + "\u202A"
}
fun String?.parseIntOrZero(): Int {
    if (this == null) return 0
    // Text that isn't an integer, such as "1.5", gives 0, the same as null.
    return this.toIntOrNull() ?: 0

}
/**
 * The Gson instance is built on first access. enableComplexMapKeySerialization writes maps with
 * non-primitive keys as arrays of key-value pairs, not by calling toString on the keys.
 */
val gsonLazy = lazy {
    val builder = GsonBuilder()
    builder.enableComplexMapKeySerialization()
    builder.create()
}
private val counter = AtomicInteger(111)
