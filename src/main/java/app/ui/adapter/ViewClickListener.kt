/*
 * A single click listener used by several screens: the kind code fixed at construction picks one
 * branch of onClick, and the three untyped slots are cast back to the objects that branch expects.
 * The branches pick or order a plan unless it is busy, expand or collapse a restaurant, step the
 * date selector back, place a phone call behind the CALL_PHONE permission, or mark a preferred
 * delivery option. The restaurant branch rebuilds the adapter's rows and applies the change
 * through DiffUtil before reporting the expanded range.
 */
package app.ui.adapter

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileFormBinding
import app.databinding.TitleBinding
import app.listeners2.DialPhoneAction
import app.ui.adapter.RestaurantAdapter.Kitchen as RestaurantRow
import com.ems.mybox.fragments.MyPlansFragment
import com.ems.mybox.fragments.SummaryFragment
import com.ems.mybox.model.PlansItem
import com.ems.mybox.model.PreferredDelivery
import com.ems.mybox.model.Restaurant
import kotlin.jvm.internal.Ref

/** Click listener shared by several screens; [kind] selects the action and what the three values hold. */
class ViewClickListener : View.OnClickListener {

    /**
     * Chooses the onClick branch: 0 plan pick, 1 restaurant toggle, 2 plan order, 3 previous date
     * and 4 phone call. Any other value runs the delivery-option branch.
     */
    val kind: Int
    /**
     * The slots carry different objects for each kind and are cast back in onClick, so a wrong
     * type only fails, with ClassCastException, when the view is tapped.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind 1. The holder goes into second and the restaurant into third, matching the casts
     * in branch 1.
     */
    constructor(adapter: RestaurantAdapter, restaurant: Restaurant, holder: RecyclerView.ViewHolder) {
        kind = 1
        first = adapter
        third = restaurant
        second = holder
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val plan = first as PlansItem
                val adapter = second as PlansAdapter
                val restaurant = third as Restaurant
                // Plans whose busy_status is "1" ignore taps. Any other value passes the tap on.
                if (plan.busy_status != "1") {
                    adapter.onPlanClick(restaurant, plan)
                }
            }
            1 -> {
                val adapter = first as RestaurantAdapter
                val restaurant = third as Restaurant
                val holder = second as RecyclerView.ViewHolder

                // Tapping the already selected restaurant clears the selection; tapping another
                // one selects it.
                adapter.selectedRestaurant = if (restaurant == adapter.selectedRestaurant) null else restaurant

                // Update adapter data with diff
                val oldList = ArrayList<RestaurantRow?>()
                // The old rows are copied before clearing because rows is the list DiffUtil
                // compares against. Without the copy, both lists would be the same object and no
                // change would be dispatched.
                oldList.addAll(adapter.rows)
                adapter.rows.clear()

                // Add the main header and the filter/sort row
                adapter.rows.add(RestaurantRow(isMainTopHeader = true))
                adapter.rows.add(RestaurantRow(isFilterSort = true))

                // Add filtered restaurants and their plans
                for (r in adapter.filteredRestaurants) {
                    // For example, restaurants A, B and C, with B selected and holding two plans,
                    // give: header, filter row, A, B, B/p1, B/p2, C.
                    adapter.rows.add(RestaurantRow(r, null))

                    // Add plans only under the selected restaurant
                    if (r == adapter.selectedRestaurant) {
                        for (p in r.plans) {
                            adapter.rows.add(RestaurantRow(r, p))
                        }
                    }
                }

                // Apply diff changes
                val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(ItemDiffCallback(oldList, adapter.rows))
                // rows already holds the new content, and the dispatched inserts, removals and
                // changes follow the equality and identity checks in ItemDiffCallback.
                diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))

                if (adapter.selectedRestaurant != null) {
                    val onClick = adapter.onSortClick
                    // With the example rows, start is 3 (B's own row) and end, found by scanning
                    // backward, is 5 (its last plan). With no plans, both are 3.
                    val start = adapter.rows.indexOfFirst { it?.restaurant == adapter.selectedRestaurant }
                    var end = -1
                    val iterator: ListIterator<RestaurantRow?> = adapter.rows.listIterator(adapter.rows.size)
                    while (iterator.hasPrevious()) {
                        if (iterator.previous()?.restaurant == adapter.selectedRestaurant) {
                            // previous() has just returned the element at this index, so
                            // nextIndex() is its position.
                            end = iterator.nextIndex()
                            break
                        }
                    }
                    onClick(start, end, holder.itemView)
                }
            }

            2 -> {
                val plan = first as PlansItem
                val adapter = second as RestaurantAdapter
                val restaurant = third as Restaurant
                if (plan.busy_status != "1") {
                    // onPlanOrder may be null, in which case the tap does nothing.
                    adapter.onPlanOrder?.invoke(restaurant, plan)
                }
            }

            3 -> {
                // The adapter sits in a Kotlin Ref holder and is read only at click time, so it
                // may be assigned after the listener is made. It must be set by then, or the !!
                // throws.
                val adapterRef = first as Ref.ObjectRef<*>
                val layoutManager = second as LinearLayoutManager
                val dateRecyclerView = third as RecyclerView

                val adapter = (adapterRef.element as DateSelectionAdapter?)!!
                // At index 0 with the list scrolled to the start there is no earlier date, so the
                // callback fires again with 0 instead of moving.
                if (adapter.selectedIndex == 0 && layoutManager.findFirstVisibleItemPosition() == 0) {
                    // Callback even at selected index 0
                    adapter.onDateSelected.invoke(adapter.selectedIndex)
                } else {
                    // Check if selectedIndex is NOT in the visible range
                    if (adapter.selectedIndex < layoutManager.findFirstVisibleItemPosition()
                        || adapter.selectedIndex > layoutManager.findLastVisibleItemPosition()
                    ) {
                        // If the highlighted date is off screen, the list scrolls to one item
                        // before the first visible one and the selection stays. For example, first
                        // visible 5 and selected 2 scrolls to 4.
                        dateRecyclerView.scrollToPosition(layoutManager.findFirstVisibleItemPosition() - 1)
                    } else {
                        // Select the previous item in the list
                        adapter.selectedIndex -= 1
                        // A full refresh restyles both the old and the new highlighted rows, since
                        // changing selectedIndex alone redraws nothing.
                        adapter.notifyDataSetChanged()
                        adapter.onDateSelected.invoke(adapter.selectedIndex)
                    }
                }
            }

            4 -> {
                // Call button: dismiss the dialog, then dial if CALL_PHONE is granted, otherwise request it.
                val alertDialog = first as Ref.ObjectRef<*>
                val fragment = second as MyPlansFragment
                val phone = third as String

                (alertDialog.element as AlertDialog?)?.dismiss()
                // The dial action is stored on the fragment before the permission check, and the
                // granted branch reads it back from there.
                fragment.pendingDial = DialPhoneAction(phone, fragment)

                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.CALL_PHONE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val pending = fragment.pendingDial
                    pending?.invoke()
                } else {
                    // If the launcher is null, nothing happens after the dialog closes.
                    fragment.callPermissionLauncher?.launch(Manifest.permission.CALL_PHONE)
                }
            }

            else -> {
                // Tap on a preferred contact method: remember it and mark only the matching option as selected.
                val fragment = first as SummaryFragment
                val bind = second as TitleBinding
                val profile = third as ProfileFormBinding

                // The tapped view's root must carry a PreferredDelivery tag, or the cast throws.
                fragment.selectedDelivery = bind.root.tag as PreferredDelivery

                val row = profile.linearLayout9
                val childCount = row.childCount
                if (childCount > 0) {
                    var i = 0
                    while (i < childCount) {
                        val child = row.getChildAt(i)
                        // Every child of the row must be tagged with a PreferredDelivery.
                        // Comparing with == marks each option equal to the chosen one as selected
                        // and clears all the rest.
                        child.isSelected = child.tag as PreferredDelivery == fragment.selectedDelivery
                        i++
                    }
                }
            }
        }
    }
}
