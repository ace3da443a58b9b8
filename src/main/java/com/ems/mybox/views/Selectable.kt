package com.ems.mybox.views

/**
 * An adapter whose rows can pin to the top of the list: [StickyHeadersLinearLayoutManager] asks it
 * which positions are headers.
 */
interface Selectable {
    fun isStickyHeader(position: Int): Boolean
}
