/*
 * Drives a RecyclerView of mixed rows: Seq objects become header rows, PackageItem rows show one
 * of several menus at a time, and MenuItem rows show a single dish. Selection state lives on the
 * MenuItem objects themselves (isSelectedInView and qtyIntZ), and binding reads and sometimes
 * writes it. Every limit check and header count reads selectedMenus, which this adapter never adds
 * to, so those checks see only what the caller places there. A checkbox, stepper or package-arrow
 * click first passes checkEditAllowed or isEditable. Clicks that add a selection also pass
 * validateSelection; the click then mutates the item, rebinds the row and fires the
 * onQuantityChanged or onChecked callbacks.
 */
package app.ui.adapter

import app.dialog.showMessage
import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ems.mybox.R
import com.ems.mybox.model.Carb
import com.ems.mybox.model.HideDetails
import com.ems.mybox.model.MenuItem
import com.ems.mybox.model.PackageItem
import com.ems.mybox.model.Proteins
import com.ems.mybox.model.Seq
import com.ems.mybox.views.Selectable
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.makeramen.roundedimageview.RoundedImageView
import app.helpers.AppPrefs
import app.helpers.inflateView
import app.helpers.loadImageCropped
import app.helpers.loadImageFitCenter
import app.helpers.parseIntOrZero
import app.click.DispatchRunnable

/**
 * mealLimit and snackLimit cap the selected quantity of non-snack and snack items; fixedFlag,
 * timeLimited and overrideFlag decide editability; carbs and proteins are the shared choice lists
 * that every row's pickers cycle through.
 */
class MealSelectionAdapter(
    private val hideDetails: HideDetails?,
    private val mealLimit: Int,
    private val snackLimit: Int,
    private val timeLimited: Boolean,
    private val overrideFlag: String?,
    private val fixedFlag: String?,
    private val onChecked: () -> Unit,
    @JvmField val onQuantityChanged: ((position: Int) -> Unit)?,
    private val onTotalsRequested: (() -> Pair<Int, Boolean>)?,
    private val updateHours: String?,
    @JvmField val carbs: List<Carb>?,
    @JvmField val proteins: List<Proteins>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() , Selectable {


    private var itemCount = 0
    /**
     * List order defines adapter positions and view types, and getItemId returns the position, so
     * the row id is tied to where an entry sits here.
     */
    val items = mutableListOf<Any>() // Mixed items: Seq (header), PackageItem and MenuItem (data)
    /**
     * Entries count toward limits and header totals only while their isSelectedInView is true,
     * summed by qtyIntZ.
     */
    val selectedMenus = ArrayList<MenuItem>()
    /**
     * Keyed by adapter position, not by item, so an expanded state stays with the position if
     * items is reordered; positions never toggled read as false.
     */
    @JvmField val expandedStates = SparseBooleanArray(items.size)

    /**
     * Height of the recipe-type header row, measured after it is laid out (0 until then). The
     * screen's scroller adds it so a row scrolled to does not end up under the sticky header.
     */
    @JvmField var headerHeight = 0
    /**
     * Runs four checks in order: the item's sequence quota, then the optional-slot budget for
     * non-mandatory sequences, then the group quota, then the meal or snack limit. The first check
     * that fails shows a message and returns false; true is returned only when all pass.
     */
    private fun validateSelection(item: MenuItem, context: Context):Boolean{
        val item2 = item
        val item2Seq = item2.seq
        // Selected quantity already in the item's sequence. For example, with seq quantity "2" and
        // two selected items of qty 1 in that sequence_order, 2 < 2 fails and control goes to the
        // sequence message further down.
        val selectedItemsOfGroup = selectedMenus.filter { it.isSelectedInView && it.sequence_order == item2Seq?.sequence_order }.map { it.qtyIntZ }.sum()
        // A null or non-numeric seq quantity counts as 0, so every item in such a sequence is
        // rejected here.
        if (selectedItemsOfGroup.toInt() < (item2Seq?.quantity?.toIntOrNull() ?: 0)) {

            val totalSelectedMandatory = item2Seq

            val isMandatory = totalSelectedMandatory?.mandatory == "1"

            // Items in a mandatory sequence skip the optional budget entirely.
            val canSelectMore = if (isMandatory) true else {
                // Adds each mandatory Seq's quantity once, via distinct, but only for sequences
                // that have at least one entry in selectedMenus, selected or not.
                val totalMandatory = selectedMenus
                    .filter { it.seq?.mandatory == "1" }
                    .map { it.seq }
                    .distinct()
                    .sumOf { it?.quantity?.toIntOrNull() ?: 0 }
                // Counts only checked items outside mandatory sequences, weighted by their
                // quantities.
                val selectedNonMandatoryCount = selectedMenus.filter { it.seq?.mandatory != "1" && it.isSelectedInView }.sumOf { it.qtyIntZ }
                // Example: group quantity "5" and 3 mandatory slots leave 2 optional slots; with 2
                // optional items already checked, 2 < 2 fails. Without a numeric group quantity
                // the budget falls back to mealLimit + snackLimit.
                val remainingOptionalSlots = (item2.group?.quantity?.toIntOrNull() ?: (mealLimit + snackLimit)) -  totalMandatory
                selectedNonMandatoryCount < remainingOptionalSlots
            }



                if (canSelectMore) {
                    val itemGroup = item2?.group
                    // Group quota is matched by group_id across all selected items; an item with
                    // no group has no group cap.
                    val canAddMore = if (itemGroup != null) {
                        val selectedForGroup =
                            selectedMenus.filter { it.isSelectedInView && it.group?.group_id == itemGroup?.group_id }
                                .sumOf { it.qtyIntZ }
                        // A null or non-numeric group quantity gives 0, so every item in that
                        // group is rejected.
                        val maxAllowed = (itemGroup?.quantity?.toIntOrNull() ?: 0)

                        selectedForGroup < maxAllowed
                    } else {
                        true
                    }

                    if (canAddMore) {
                        val canAddMeal: Boolean
                        val canAddSnack:Boolean
                        // Only the limit matching the item's kind is checked; the other flag is
                        // forced true.
                        if(item2.isSnack){
                            val selectedSnacks = selectedMenus.filter { it.isSelectedInView && it.isSnack }.sumOf { it.qtyIntZ }
                            canAddSnack = selectedSnacks < snackLimit
                            canAddMeal = true
                        }else{
                            val selectedMeals = selectedMenus.filter { it.isSelectedInView && !it.isSnack }.sumOf { it.qtyIntZ }
                            canAddMeal =  selectedMeals < mealLimit
                            canAddSnack = true

                        }
                        if (canAddMeal && canAddSnack) {
                            return true
                        } else {
                            // Show an appropriate message
                            if (item2.isSnack) {
                                // The count prefixes the message text chosen by
                                // AppPrefs.languageFlag.
                                val snackMessage = "${snackLimit} ${
                                    if (!AppPrefs.languageFlag) "Snacks Already Selected, Please Remove a Snack To Make This Selection" else "سناك محددة بالفعل ، يرجى إزالة سناك لإجراء هذا الاختيار"
                                }"
                                context.showMessage(snackMessage)
                            } else {
                                val mealMessage = "${mealLimit} ${
                                    if (AppPrefs.languageFlag) "الوجبات المختارة بالفعل ، يرجى إزالة الوجبة لإجراء هذا الاختيار" else "Meals Already Selected, Please Remove a Meal To Make This Selection"
                                }"
                                context.showMessage(mealMessage)
                            }
                            return false;
                        }
                    } else {
                        // Reached when the group quota is full; the message repeats the group name
                        // and its quantity.
                        val groupMessage = if (AppPrefs.languageFlag) {
                            "${itemGroup?.group_name} ${itemGroup?.quantity} " +
                                    "محدد ، يرجى إزالة  ${itemGroup?.group_name} لتحديد هذا الخيار"
                        } else {
                            "${itemGroup?.group_name} ${itemGroup?.quantity} Already Selected, Please Remove a " +
                                    "${itemGroup?.group_name} To Make This Selection"
                        }
                        context.showMessage(groupMessage)
                    }
                } else {


                    // Reached when the optional budget is used up; recomputes the same budget only
                    // to put it in the message.
                    val itemSeq = item2?.seq
                    val itemGroup = item2?.group
                    val totalQuantity =
                        (itemGroup?.quantity?.toIntOrNull()) ?: (mealLimit + snackLimit)
                    val totalSelectedMandatory = selectedMenus
                        .filter { it.seq?.mandatory == "1" }
                        .map { it.seq }
                        .distinct()
                        .sumOf { it?.quantity.parseIntOrZero() }
                    // Calculate the remaining quantity that can still be selected
                    val itemLeft = totalQuantity - totalSelectedMandatory


                    val message = if (AppPrefs.languageFlag) {
                        """
             تم إجراء الاختيار $itemLeft ، الرجاء إزالة أحد الخيارات لتحديد هذا الخيار
         """.trimIndent()
                    } else {
                        "$itemLeft Optional Already Selected, Please Remove an Optional To Make This Selection"
                    }
                    context.showMessage(message)

                }

        } else {
            // Reached when the item's own sequence quota is full.
            val itemSeq =  item2.seq
            val message = if (AppPrefs.languageFlag) {
                "${itemSeq?.typeName} ${itemSeq?.quantity} " +
                        "محدد ، يرجى إزالة  ${itemSeq?.typeName} لتحديد هذا الخيار"
            } else {
                "${itemSeq?.quantity} ${itemSeq?.typeName} Already Selected, Please Remove a " +
                        "${itemSeq?.typeName} To Make This Selection"
            }
            context.showMessage(message)
        }
        // Every branch that showed a message falls through to here.
        return false
    }
    /**
     * fixedFlag "1" blocks edits even when overrideFlag is "1". Otherwise edits pass when the menu
     * is not time limited or the override is set. The time-limit message parses updateHours with
     * Integer.parseInt, so that branch needs updateHours to be a numeric string.
     */
    fun checkEditAllowed(context: Context):Boolean{
        if (fixedFlag == "1") {
            context.showMessage(context.getString(R.string.fixed_msg))
        }
        else if (!timeLimited || (overrideFlag == "1" && timeLimited))
        {
            return true
        }
        else
        {
            context.showMessage(context.getString(R.string.you_can_only_update_the_menu_before_48_hours, Integer.parseInt(updateHours)))
        }
        return false
    }
    /**
     * Same decision as checkEditAllowed but without messages or parsing updateHours;
     * cycleMenuSelection relies on it.
     */
    fun isEditable () = !(fixedFlag == "1" || (timeLimited && !(overrideFlag == "1" && timeLimited)))
    init {
        // Ids come from getItemId, which returns the position.
        setHasStableIds(true) // Enable stable IDs
    }

    /**
     * PackageItem rows choose their layout from the displayed menu, which is menuSelected or else
     * the first menu, so a package needs at least one menu.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is Seq -> TYPE_RECIPE_TYPE // Seq items define type-based views
            items[position] is PackageItem -> {
                val menuItem = (items[position] as PackageItem)
                val menu = menuItem.menuSelected ?: menuItem.menus[0]
                if (!menu.thumbnail.isNullOrBlank()) TYPE_ITEM else TYPE_ITEM_NO_IMAGE

            }// Package type with image
            else->{
                val menuItem = items[position] as MenuItem
                if (!menuItem.thumbnail.isNullOrBlank()) TYPE_ITEM else TYPE_ITEM_NO_IMAGE
            }
        }
    }

    /**
     * TYPE_ITEM and any unrecognized type inflate the image layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        return when (viewType) {
            TYPE_RECIPE_TYPE -> {
                view = parent.inflateView(R.layout.adapter_meal_selection_recip_type)
                RecipeTypeViewHolder(view)
            }
            TYPE_ITEM_NO_IMAGE -> {
                view = parent.inflateView(R.layout.adapter_meal_selection_no_image)
                PlainItemViewHolder(view)
            }
            else -> {
                view = parent.inflateView(R.layout.adapter_meal_selection)
                ItemViewHolder(view)
            }
        }
    }

    /**
     * Implements Selectable by treating header rows as recipe-type items.
     */
    override fun isRecipeTypeItem(position: Int): Boolean{
        return getItemViewType(position) == TYPE_RECIPE_TYPE
    }

    /**
     * Both item holders share one binding path; the no-image layout's views are looked up the same
     * way, and the image lookups use ?. so a missing image view is skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PlainItemViewHolder, is ItemViewHolder -> {

                val rowView = holder.itemView

                // Detect type
                val packageItem = items[position] as? PackageItem

                // Displayed item: the package's chosen menu, else its first menu, else the plain
                // MenuItem at this position.
                val item = packageItem?.menuSelected ?: packageItem?.menus?.get(0) ?: (items[position] as MenuItem)


                // Binding clears every other menu of the package, so only the displayed menu can
                // hold a quantity or checked state.
                if (packageItem != null) {
                    packageItem.menus?.minus(item)?.forEach {
                        it.qtyIntZ = 0
                        it.isSelectedInView = false
                    }
                }
                // =========== Image Loading ===========
                if (rowView.findViewById<RoundedImageView>(R.id.roundedImageView)?.tag != item.thumbnail) {
                    // The tag holds the last thumbnail loaded into this view, so rebinding the
                    // same row skips reloading the image.
                    rowView.findViewById<RoundedImageView>(R.id.roundedImageView)?.loadImageCropped(item.thumbnail)

                    rowView.findViewById<RoundedImageView>(R.id.roundedImageView)?.tag = item.thumbnail
                }

                // Tapping the image opens a dialog with the Arabic description when
                // AppPrefs.languageFlag is set, else the plain description.
                rowView.findViewById<RoundedImageView>(R.id.roundedImageView)?.setOnClickListener {
                    MaterialAlertDialogBuilder(rowView.context).apply {
                        setTitle("Food Detail")
                        setMessage(if(AppPrefs.languageFlag) {
                            item.description_ar}else{item.description})
                        setPositiveButton("OK", null)
                    }.show()
                }
                // =========== Text Setup ===========
                if (hideDetails?.hideSideName == "1") {
                    // hideSideName "1" blanks the side name instead of hiding the view.
                    rowView.findViewById<TextView>(R.id.text3).text = ""
                } else {
                    rowView.findViewById<TextView>(R.id.text3).text = item.sideName
                }
                rowView.findViewById<TextView>(R.id.desc).text = item.description
                // =========== Spice Level ===========
                when (item.spice_level) {
                    "1" -> {
                        // spice_level "1" and "2" pick an icon; any other value, including null,
                        // hides it.
                        rowView.findViewById<ImageView>(R.id.chilli).visibility = View.VISIBLE
                        rowView.findViewById<ImageView>(R.id.chilli).setImageResource(R.drawable.chilli_1)
                    }
                    "2" -> {
                        rowView.findViewById<ImageView>(R.id.chilli).visibility = View.VISIBLE
                        rowView.findViewById<ImageView>(R.id.chilli).setImageResource(R.drawable.chilli_2)
                    }
                    else -> {
                        rowView.findViewById<ImageView>(R.id.chilli).visibility = View.GONE
                    }
                }

// =========== Vegetarian/Category Image ===========
                if (!item.recipe_category_image.isNullOrBlank()) {
                    // Shown only when a category image URL is present.
                    rowView.findViewById<ImageView>(R.id.vegSF).visibility = View.VISIBLE
                    rowView.findViewById<ImageView>(R.id.vegSF).loadImageFitCenter(item.recipe_category_image)
                } else {
                    rowView.findViewById<ImageView>(R.id.vegSF).visibility = View.GONE
                }

// =========== Quantity & Selection ===========
                val isSelected = item.isSelectedInView && (item.qtyIntZ > 0)
                // The stepper appears only for a checked item whose sequence allows more than one;
                // e.g. seq quantity "3" with qty 1 shows "1", while quantity "1" hides it.
                val canSelectMorHoser =  (item.seq?.quantity.parseIntOrZero())>1
                val showQtyr =  isSelected && canSelectMorHoser
                rowView.findViewById<androidx.constraintlayout.widget.Group>(R.id.qty_contraint_group).visibility = if (showQtyr)View.VISIBLE else View.GONE

                if (showQtyr) {
                    rowView.findViewById<TextView>(R.id.qtyTextView).text = "${item.qtyIntZ}"
                }

// =========== Expand/Collapse ===========
                rowView.findViewById<TextView>(R.id.desc).visibility =
                    if (expandedStates[position] && !item.description.isNullOrBlank()) View.VISIBLE else View.GONE

// "Full" Button
                rowView.findViewById<TextView>(R.id.text4).visibility =
                   if (!item.description.isNullOrBlank()) View.VISIBLE else View.GONE

// Expand Icon
                rowView.findViewById<ImageView>(R.id.expandIcon).visibility =
                    if (item.description.isNullOrBlank()==false) View.VISIBLE else View.GONE

                // Reads the desc visibility set just above, so this must stay after that
                // assignment.
                rowView.findViewById<ImageView>(R.id.expandIcon).rotation =
                    if (rowView.findViewById<TextView>(R.id.desc).visibility == View.VISIBLE) 180f else 0f


// =========== Protein / Carb  Selection ===========

                if (item.carb_id.parseIntOrZero() <= 0 && item.seq?.enable_carb_protein == "1") {
                    // Binding writes a default onto the item: if carb/protein choice is enabled
                    // and carb_id is not a positive number, the first carb is assigned; it stays
                    // null if carbs is null or empty.
                    item.carb_id = carbs?.firstOrNull()?.carb_id
                }
                if (item.portein_id.parseIntOrZero() <= 0 && item.seq?.enable_carb_protein == "1") {
                    item.portein_id = proteins?.firstOrNull()?.portein_id
                }

                // Pickers show only for items with a positive quantity in a sequence with
                // enable_carb_protein "1".
                val shouldShowProt = item.seq?.enable_carb_protein == "1" && !proteins.isNullOrEmpty() && item.qtyIntZ > 0
                val shouldShowCarb = item.seq?.enable_carb_protein == "1" && !carbs.isNullOrEmpty()  && item.qtyIntZ > 0


                rowView.findViewById<androidx.constraintlayout.widget.Group>(R.id.prot_group).visibility =if (shouldShowProt) View.VISIBLE else View.GONE
                rowView.findViewById<androidx.constraintlayout.widget.Group>(R.id.carb_group).visibility =if (shouldShowCarb) View.VISIBLE else View.GONE
                // Any exception while wiring the pickers is printed, and the remaining binding
                // below still runs.
                try {
                    if (shouldShowProt) {
                        // An id not found in the list falls back to the first protein for display.
                        val selectedProtein =
                            proteins?.firstOrNull { it.portein_id == item.portein_id } ?: proteins!![0]
                        rowView.findViewById<TextView>(R.id.proteinTextView).text = selectedProtein.portein_name
                        rowView.findViewById<ImageView>(R.id.plusProtein).setOnClickListener {
                            // Uses selectedProtein captured at this bind and wraps at the end;
                            // e.g. with 3 proteins, index 2 moves to 0. notifyItemChanged rebinds,
                            // so the next click starts from the new choice.
                            val currentIndex = proteins.indexOf(selectedProtein)
                            val nextIndex = if (currentIndex + 1 >= proteins.size) 0 else currentIndex + 1
                            item.portein_id = proteins[nextIndex].portein_id
                            notifyItemChanged(position)
                            onQuantityChanged?.invoke(position)
                        }

                        rowView.findViewById<ImageView>(R.id.minusProtein).setOnClickListener {
                            val currentIndex = proteins.indexOf(selectedProtein)
                            // Wraps backwards: index 0 moves to the last protein.
                            val prevIndex = if (currentIndex - 1 < 0) proteins.size - 1 else currentIndex - 1
                            item.portein_id = proteins[prevIndex].portein_id
                            notifyItemChanged(position)
                            onQuantityChanged?.invoke(position)
                        }
                    }

                    if (shouldShowCarb) {
                        val selectedCarb =
                            carbs?.firstOrNull { it.carb_id == item.carb_id } ?: carbs!![0]
                        rowView.findViewById<TextView>(R.id.carbTextView).text = selectedCarb.carb_name
                        rowView.findViewById<ImageView>(R.id.plusCarb).setOnClickListener {
                            val currentIndex = carbs.indexOf(selectedCarb)
                            // Forward cycling wraps from the last carb to index 0.
                            val nextIndex = if (currentIndex + 1 >= carbs.size) 0 else currentIndex + 1
                            item.carb_id = carbs[nextIndex].carb_id
                            notifyItemChanged(position)
                            onQuantityChanged?.invoke(position)
                        }
                        rowView.findViewById<ImageView>(R.id.minusCarb).setOnClickListener {
                            val currentIndex = carbs.indexOf(selectedCarb)
                            // Backward cycling wraps from index 0 to the last carb.
                            val prevIndex = if (currentIndex - 1 < 0) carbs.size - 1 else currentIndex - 1
                            item.carb_id = carbs[prevIndex].carb_id
                            notifyItemChanged(position)
                            onQuantityChanged?.invoke(position)
                        }
                    }
                }catch (x: Exception){
                    x.printStackTrace()
                }


                // =========== Expand Clicks ===========
                arrayOf<View>(
                    rowView.findViewById(R.id.desc),
                    rowView.findViewById(R.id.text2),
                    rowView.findViewById(R.id.text3),
                    rowView.findViewById(R.id.text4),
                    rowView.findViewById(R.id.expandIcon)
                ).forEach {
                    // Every listed view toggles the state at the position captured during this
                    // bind, then rebinds the row so the description and icon update.
                    it.setOnClickListener { expandedStates.put(position, !expandedStates[position]);notifyItemChanged(position) }
                }

                // Checkbox toggle update
                rowView.findViewById<ImageView>(R.id.checkBox2).setOnClickListener {
                    // Unchecking needs only edit permission; checking must also pass
                    // validateSelection.
                    val context = rowView.context
                    // Checking sets qty to 1, and unchecking sets it to 0. Either way the
                    // package's other menus are cleared, the row rebinds, and both callbacks fire.
                    fun updateItemSelection(){
                        if (!item.isSelectedInView) {
                            // Falls back to item when the package has no menuSelected yet, so the
                            // first menu keeps its selection.
                            val selectedMenuItem = packageItem?.menuSelected ?: item
                            item.isSelectedInView = !item.isSelectedInView
                            // A checked item counts one; unchecked, none.
                            item.qtyIntZ = 1

                            packageItem?.menus?.filter { it != selectedMenuItem }?.forEach {
                                it.qtyIntZ = 0
                                it.isSelectedInView = false
                            }
                            notifyItemChanged(position)
                            onQuantityChanged?.invoke(position)

                        } else {
                            item.isSelectedInView = !item.isSelectedInView
                            item.qtyIntZ = 0

                            packageItem?.menus?.filter { it != item }?.forEach {
                                it.qtyIntZ = 0
                                it.isSelectedInView = false
                            }
                            notifyItemChanged(position)
                            onQuantityChanged?.invoke(position)
                        }
                        onChecked()
                    }
                    if (checkEditAllowed(context)){
                        if (!item.isSelectedInView) {
                            if (validateSelection(item,context)) {
                                updateItemSelection()
                            }
                        }else{
                            updateItemSelection()
                        }
                    }
                }
                // The checkbox image reflects isSelectedInView alone, independent of qtyIntZ.
                rowView.findViewById<ImageView>(R.id.checkBox2).setImageResource(if (item.isSelectedInView) R.drawable.selected_rectangle_1679 else R.drawable.rounded_rectangle_6)


                // Plus button
                rowView.findViewById<ImageView>(R.id.plusQty).setOnClickListener { onQuantityClick(this,rowView,item,position,1) }

                // Minus button
                rowView.findViewById<ImageView>(R.id.minusQty).setOnClickListener { onQuantityClick(this,rowView,item,position,-1) }


                // Package controls show only for package rows.
                rowView.findViewById<androidx.constraintlayout.widget.Group>(R.id.packageGroup).visibility =if (packageItem !=null)View.VISIBLE else View.GONE

                if (packageItem !=null) {
                    // Package rows title with the package name and show the current menu's recipe
                    // name between the arrows, which cycle through the menus.
                    rowView.findViewById<TextView>(R.id.text2).text = item.package_name
                    rowView.findViewById<TextView>(R.id.packagePager).text =
                        item.recipeName
                    rowView.findViewById<View>(R.id.nextClick).setOnClickListener {
                        cycleMenuSelection(this, packageItem, item, position, 1)
                    }
                    rowView.findViewById<View>(R.id.prevClick).setOnClickListener {
                        cycleMenuSelection(this, packageItem, item, position, -1)
                    }
                }else{
                    // Plain rows use the recipe name as the title.
                    rowView.findViewById<TextView>(R.id.text2).text = item.recipeName

                }



            }
            is RecipeTypeViewHolder -> {
                // Recipe type header row
                val rowView = holder.itemView
                // Header rows total selected quantity for items sharing this sequence_order, read
                // from selectedMenus.
                val recipeTypeName = items[position] as Seq
                val nameTextView = rowView.findViewById<TextView>(R.id.recipeName)
                nameTextView.text = recipeTypeName.typeName

                var qty =  0
                if (recipeTypeName.mandatory == "1"){
                    // Mandatory headers always show progress; e.g. 1 selected of quantity "2"
                    // renders through x_of_y_items as 1 of 2.
                    qty =  selectedMenus.filter { it.sequence_order == recipeTypeName.sequence_order && it.isSelectedInView }.sumOf { it.qtyIntZ }
                    rowView.findViewById<TextView>(R.id.recipeCount).text = rowView.context.getString(R.string.x_of_y_items, "$qty", "${recipeTypeName.quantity}")

                }else{
                    qty =  selectedMenus.filter { it.sequence_order == recipeTypeName.sequence_order && it.isSelectedInView }.sumOf { it.qtyIntZ }

                    // Optional headers show a count only when something is selected; otherwise the
                    // text is a single space.
                    if (qty >0) {
                        rowView.findViewById<TextView>(R.id.recipeCount).text = "$qty ${rowView.context.getString(R.string.items_o)}"
                    }else{
                        rowView.findViewById<TextView>(R.id.recipeCount).text = "${" "}"

                    }
                }


                // Posted so the layout request runs after the current bind and layout pass has
                // finished.
                rowView.post {
                    rowView.requestLayout()
                }
                rowView.post(DispatchRunnable(rowView, this, 1))
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * With stable ids enabled, an item's id changes whenever entries before it are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The holders carry no cached views, so each bind looks its views up with findViewById.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class RecipeTypeViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class PlainItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * View-type constants returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private const val TYPE_RECIPE_TYPE = 1 // top group rows
        private const val TYPE_ITEM = 2 // items with image
        private const val TYPE_ITEM_NO_IMAGE = 3 // items without image

        /**
         * Does nothing when the menu is not editable. Otherwise it moves the package to the
         * neighbouring menu with wraparound, carrying the old menu's quantity and checked state to
         * the new one.
         */
        @JvmStatic fun cycleMenuSelection(adapter: MealSelectionAdapter,
                                       item: PackageItem,
                                       selectedMenuItem: MenuItem,
                                       position:Int,
                                       increment:Int) {
            if (adapter.isEditable()) {
                // Find the index of the current selected menu
                val currentIndex = item.menus.indexOf(selectedMenuItem)

                // Calculate the new index with bounds checking
                val newIndex = currentIndex + increment
                val menuSize = item.menus.size
                // Example with 3 menus: index 0 with -1 gives -1, then 3 - 1 = 2, and 2 % 3 = 2;
                // index 2 with +1 gives 3 % 3 = 0. An empty menus list would divide by zero.
                val validIndex = (if (newIndex < 0) {
                    menuSize - kotlin.math.abs(newIndex % menuSize)
                } else {
                    newIndex
                }) % menuSize

                // Get the new menu to select
                val newMenuSelected = item.menus[validIndex]

                // Update the selected menu if it's changed
                if (selectedMenuItem != newMenuSelected) {
                    item.menuSelected = newMenuSelected
                    // The carried state keeps the package's selection and totals unchanged when
                    // only the choice of dish changes.
                    newMenuSelected.qtyIntZ = selectedMenuItem.qtyIntZ
                    newMenuSelected.isSelectedInView = selectedMenuItem.isSelectedInView

                    // Reset all other menus to 0
                    (item.menus - newMenuSelected).forEach {
                        it.qtyIntZ = 0
                        it.isSelectedInView = false
                    }

                    // Notify the adapter of the changes
                    adapter.notifyItemChanged(position)
                    adapter.onQuantityChanged?.let { it(position) }
                }
            }
        }

        /**
         * Applies the increment with no bounds check and marks the item selected only while qty
         * stays above 0. onTotalsRequested's result is ignored here. notifyDataSetChanged rebinds
         * every row so header counts refresh. Example: qty 1 with -1 gives 0, the item is
         * unchecked, and onQuantityChanged is not called.
         */
        private fun updateQuantity(item: MenuItem, view: View,adapter: MealSelectionAdapter,position: Int,increment:Int) {
            item.qtyIntZ += increment
            view.findViewById<TextView>(R.id.qtyTextView)
                .text = "${item.qtyIntZ}"
            item.isSelectedInView = item.qtyIntZ > 0
            adapter.onTotalsRequested?.invoke()
            adapter.notifyDataSetChanged()
            if (item.isSelectedInView) {
                adapter.onQuantityChanged?.invoke(position)
            }
        }

        /**
         * Only +1 goes through validateSelection; -1 just needs edit permission; any other
         * increment is ignored.
         */
        @JvmStatic fun onQuantityClick(adapter: MealSelectionAdapter, view: View, item: MenuItem, position: Int, increment:Int) {
            val context = view.context
            if (adapter.checkEditAllowed(context)) {
                when(increment){
                    -1->{
                        updateQuantity(item, view,adapter, position, -1)
                    }
                    1->{
                        if (adapter.validateSelection(item,view.context)) {
                            updateQuantity(item, view,adapter, position, 1)
                        }
                    }
                }
            }
        }


    }
}
