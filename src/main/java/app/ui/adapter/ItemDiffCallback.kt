/*
 * Compares two snapshots of restaurant rows for DiffUtil. Rows count as the same item when equals
 * says so. Their contents count as unchanged only when they are the very same instance, so a
 * rebuilt row with equal fields is still reported as changed.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.RestaurantAdapter.Kitchen as RestaurantRow

/** Recycler item diff for [RestaurantRow] lists: items match by equality, contents by identity. */
class ItemDiffCallback(
    val oldList: List<RestaurantRow?>,
    val newList: List<RestaurantRow?>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        newList[newItemPosition] == oldList[oldItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        newList[newItemPosition] === oldList[oldItemPosition]
}
