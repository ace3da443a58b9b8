/*
 * Orders menu items by sequence_order_index, comparing through ComparisonUtils.compareNullable so
 * that null indices can still be compared.
 */
package app.listeners2

import app.helpers.ComparisonUtils
import com.ems.mybox.model.MenuItem

class SequenceIndexComparator : Comparator<MenuItem> {
    override fun compare(o1: MenuItem, o2: MenuItem): Int {
        return ComparisonUtils.compareNullable(
            o1.sequence_order_index,
            o2.sequence_order_index,
        )
    }
}
