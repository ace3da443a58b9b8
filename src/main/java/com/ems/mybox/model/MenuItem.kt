/*
 * Holds one menu entry that Gson fills from server JSON by the SerializedName keys, and that
 * @Parcelize lets Android pass between components. Most server values, numeric ones such as
 * quantity and calories included, stay nullable Strings. The unannotated constructor fields
 * (isSelected, isSelectedInView, oldQty, seq, group and the rest) carry local selection state
 * alongside the server data. isSnack and qtyIntZ are computed views over the snack and quantity
 * strings rather than stored values.
 */
package com.ems.mybox.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.helpers.parseIntOrZero
import kotlinx.parcelize.Parcelize

/**
 * As a data class, equals, hashCode, copy and toString use only the primary-constructor
 * properties. So two items that differ only in isSelected or quantity compare unequal.
 * description_ar, declared in the body, is ignored by them and is not carried over by copy().
 */
@Parcelize
data class MenuItem(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("menu_id")
    val menu_id: String? = null,
    @SerializedName("recipe_type_id")
    val recipeTypeId: String? = null,
    @SerializedName("type_name")
    val typeName: String? = null,
    @SerializedName("side_name")
    val sideName: String? = null,

    @SerializedName("default_menu")
    var defaultMenu: String? = null,
    @SerializedName("recipe_name")
    val recipeName: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("recipe_id")
    val recipe_id: String? = null,
    @SerializedName("recipe_category_image")
    val recipe_category_image: String? = null,
    @SerializedName("recipe_category_id")
    val recipe_category_id: String? = null,

    @SerializedName("sequence_order")
    val sequence_order: String? = null,
    @SerializedName("calories")
    val calories: String? = null,
    var isSelectedInView: Boolean = false,
    @SerializedName("quantity")
    var quantity: String? = null,

    @SerializedName("max_quantity")
    var max_quantity: String? = null,

    @SerializedName("spice_level")
    var spice_level: String? = null,
    @SerializedName("portion_value")
    var portion_value: String? = null,

    @SerializedName("group_id")
    var group_id: String? = null,

    @SerializedName("default_carb_id")
    var ___default_carb_id: String? = null,
    @SerializedName("default_protein_id")
    var ___default_protein_id: String? = null,

    @SerializedName("carb_id")
    var carb_id: String? = null,
    @SerializedName("portein_id")
    var portein_id: String? = null,

    @SerializedName("package_id")
    var package_id: String? = null,
    @SerializedName("package_name")
    var package_name: String? = null,

    @SerializedName("friday_on_thursday")
    var friday_on_thursday: String? = null,

    /** "1" for a snack (the recipe type's snack flag), else "0". */
    @SerializedName("snack")
    var snack: String? = null,

    var isSelected: Boolean = false,
    var oldQty: Int = 0,
    var seq: Seq? = null,
    var group: Group? = null,

    var sequence_order_index: Int? = null,
    var isGroupSelectionDone: Boolean = false
) : Parcelable {
    // A snack by the server's "snack" flag.
    val isSnack get() = snack == "1"

    /**
     * The Arabic description ("description_ar"), shown in the meal list's food detail dialog. Not
     * parcelled: an item read back from a Parcel has it null.
     */
    @field:SerializedName("description_ar")
    var description_ar: String? = null

    // quantity as an Int
    var qtyIntZ: Int
        get() = quantity.parseIntOrZero()
        set(value) {
            // quantity stays the only stored value, and the getter reads back through it. So
            // setting qtyIntZ = 3 stores "3", and reading qtyIntZ then parses that string again.
            quantity = value.toString()
        }
}
