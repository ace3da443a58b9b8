/*
 * Orders menu items ascending by `sequence_order_index`.
 */
package app.listeners2

import com.ems.mybox.model.MenuItem

class MenuSequenceComparator<T> : Comparator<MenuItem> {
    override fun compare(first: MenuItem, second: MenuItem): Int {
        return compareValues(first.sequence_order_index, second.sequence_order_index)
    }
}
