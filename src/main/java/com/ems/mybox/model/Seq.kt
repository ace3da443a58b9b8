/*
 * Describes one step of a plan's recipe type sequence as Gson maps it from JSON, keeping all ten
 * values as nullable strings, even number-like ones such as quantity and sequence_order. Parceling
 * is hand-written: the Parcel constructor reads ten strings by position and writeToParcel writes
 * them in the matching order, so adding, removing or reordering a field means changing both places
 * the same way.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Seq(

        @field:SerializedName("recipe_type_id")
        val recipeTypeId: String? = null,

        @field:SerializedName("type_name")
        val typeName: String? = null,

        @field:SerializedName("plan_recipe_type_sequence_id")
        val planRecipeTypeSequenceId: String? = null,

        @field:SerializedName("quantity")
        val quantity: String? = null,

        @field:SerializedName("product_id")
        val productId: String? = null,

        @field:SerializedName("total_quantity")
        val total_quantity: String? = null,

        @field:SerializedName("group_id")
        val group_id: String? = null,

        @field:SerializedName("sequence_order")
        val sequence_order: String? = null,

        @field:SerializedName("mandatory")
        val mandatory: String? = null,

        @field:SerializedName("enable_carb_protein")
        val enable_carb_protein: String? = null
) : Parcelable {
        /**
         * The arguments follow the primary constructor's order, which is also writeToParcel's
         * order; a mismatch would not fail but would shift values into the wrong fields.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(recipeTypeId)
                parcel.writeString(typeName)
                parcel.writeString(planRecipeTypeSequenceId)
                parcel.writeString(quantity)
                parcel.writeString(productId)
                parcel.writeString(total_quantity)
                parcel.writeString(group_id)
                parcel.writeString(sequence_order)
                parcel.writeString(mandatory)
                parcel.writeString(enable_carb_protein)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android looks up this object through the static CREATOR field to rebuild Seq instances,
         * and arrays of them, when reading parcels.
         */
        companion object CREATOR : Parcelable.Creator<Seq> {
                override fun createFromParcel(parcel: Parcel): Seq {
                        return Seq(parcel)
                }

                override fun newArray(size: Int): Array<Seq?> {
                        return arrayOfNulls(size)
                }
        }

}
