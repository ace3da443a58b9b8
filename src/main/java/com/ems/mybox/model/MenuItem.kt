package com.ems.mybox.model

import android.os.Parcelable
import g9.b_2
import helpers.parseIntOrZero
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property to the Parcel, including view state such as
 * isSelectedInView, oldQty, seq and group. Numeric fields are held as strings.
 */
@Parcelize
data class MenuItem(
    @b_2("image")
    val image: String? = null,
    @b_2("thumbnail")
    val thumbnail: String? = null,
    @b_2("menu_id")
    val menu_id: String? = null,
    @b_2("recipe_type_id")
    val recipeTypeId: String? = null,
    @b_2("type_name")
    val typeName: String? = null,
    @b_2("side_name")
    val sideName: String? = null,

    @b_2("default_menu")
    var defaultMenu: String? = null,
    @b_2("recipe_name")
    val recipeName: String? = null,
    @b_2("description")
    val description: String? = null,
    @b_2("id")
    val id: String? = null,
    @b_2("recipe_id")
    val recipe_id: String? = null,
    @b_2("recipe_category_image")
    val recipe_category_image: String? = null,
    @b_2("recipe_category_id")
    val recipe_category_id: String? = null,

    @b_2("sequence_order")
    val sequence_order: String? = null,
    @b_2("calories")
    val calories: String? = null,
    var isSelectedInView: Boolean = false,
    @b_2("quantity")
    var quantity: String? = null,

    @b_2("max_quantity")
    var max_quantity: String? = null,

    @b_2("spice_level")
    var spice_level: String? = null,
    @b_2("portion_value")
    var portion_value: String? = null,

    @b_2("group_id")
    var group_id: String? = null,

    @b_2("default_carb_id")
    var ___default_carb_id: String? = null,
    @b_2("default_protein_id")
    var ___default_protein_id: String? = null,

    @b_2("carb_id")
    var carb_id: String? = null,
    @b_2("portein_id")
    var portein_id: String? = null,

    @b_2("package_id")
    var package_id: String? = null,
    @b_2("package_name")
    var package_name: String? = null,

    @b_2("friday_on_thursday")
    var friday_on_thursday: String? = null,

    var isSelected: Boolean = false,
    var oldQty: Int = 0,
    var seq: Seq? = null,
    var group: Group? = null,

    var sequence_order_index: Int? = null,
    var isGroupSelectionDone: Boolean = false
) : Parcelable {
    // Every MenuItem reports false here.
    fun isSnack() = false

    // quantity as an Int
    var qtyIntZ: Int
        get() = quantity.parseIntOrZero()
        set(value) {
            // The property keeps no value of its own, so quantity is the only stored copy. Setting
            // 3 stores "3", which the getter parses back to 3.
            quantity = value.toString()
        }
}
