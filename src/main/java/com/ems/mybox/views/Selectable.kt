package com.ems.mybox.views

/**
 * An adapter whose rows can pin to the top of the list: [StickyHeadersLinearLayoutManager] asks it
 * which positions are headers.
 */
interface Selectable {
    /** By default the recipe-type rows are the headers. */
    fun isStickyHeader(position: Int): Boolean = isRecipeTypeItem(position)

    /** Whether the row at [position] heads a recipe type (a sequence of the meal list). */
    fun isRecipeTypeItem(position: Int): Boolean = false
}
