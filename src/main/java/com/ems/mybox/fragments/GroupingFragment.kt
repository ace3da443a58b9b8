/*
 * Lets the user pick which meal groups are selected for one date and edit each group's meals.
 * onCreate reads the groups, the sequence quantities and the date item from
 * AppApplication.objectMap using integer keys passed as arguments, then sets each group's
 * temporary selection flag. onViewCreated preloads menu thumbnails, shows the formatted date and
 * lists the groups. Tapping a group opens meal selection with a deep copy of the date's menu
 * filtered to that group. GroupingResultListener then merges the returned items back into the
 * shared date item.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.Group
import com.ems.mybox.model.Seq
import com.ems.mybox.model.SubDatesArrayItem
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import app.click.ClickActionListener
import app.databinding.RecyclerContinueBinding
import app.helpers.deepCopy
import app.listeners2.BaseMenuLoadingFragment
import app.listeners2.MenuSequenceComparator
import app.ui.adapter.GroupAdapter
import app.bundle.BundleUtils

class GroupingFragment : BaseMenuLoadingFragment() {
    /** The date whose groups are chosen here (the click listeners' name for dateMenuItem). */
    @JvmField var subDatesItem: SubDatesArrayItem? = null
    /**
     * Delegates to subDatesItem, so both names read and write the same value.
     */
    var dateMenuItem: SubDatesArrayItem?
        get() = subDatesItem
        set(value) { subDatesItem = value }
    /**
     * Only ever cleared, through clearCache, which onDestroyView calls.
     */
    private val cache = LinkedHashMap<Any?, Any?>()
    /**
     * Holds Seq entries, matched to menu items by group_id and sequence_order when a group is
     * opened.
     */
    var sequenceQuantityList: java.util.ArrayList<Seq>? = null
    /** The groups of the date (the click listeners' name for groups). */
    @JvmField var groupList: java.util.ArrayList<Group>? = null
    private var groups: java.util.ArrayList<Group>?
        get() = groupList
        set(value) { groupList = value }
    lateinit var binding: RecyclerContinueBinding
    override fun getScreenName() = "Grouping"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments carry integer keys into the application's shared data map
        groups = try {
            // A key of 0 or less, including the -1 default when "group" is absent, gives null. A
            // stored value that is not an ArrayList also gives null through the safe cast.
            if (arguments == null) null
            else if ((arguments?.getInt("group", -1) ?: 0) > 0) arguments?.getInt("group")
                ?.let {
                    val gson = Gson()
                    val dataMap = AppApplication.objectMap
                    Log.d("TTT", "getDataList datatatata key group " + gson.toJson(dataMap[it]))
                    dataMap[it] as? java.util.ArrayList<Group>
                }
            else null
        } catch (e: Exception) {
            Log.d("TTT", "getDataList datatatata key group ${arguments?.getInt("group", -1)}")
            e.printStackTrace()
            e.printStackTrace()
            null
        }
        // Uses the same key scheme as groups, applied to the "sequence_quantity_list" argument.
        sequenceQuantityList = try {
            if (arguments == null) null
            else if ((arguments?.getInt("sequence_quantity_list", -1) ?: 0) > 0) arguments?.getInt("sequence_quantity_list")
                ?.let {
                    val gson = Gson()
                    val dataMap = AppApplication.objectMap
                    Log.d("TTT", "getDataList datatatata key sequence_quantity_list " + gson.toJson(dataMap[it]))
                    dataMap[it] as? java.util.ArrayList<Seq>
                }
            else null
        } catch (e: Exception) {
            Log.d("TTT", "getDataList datatatata key sequence_quantity_list ${arguments?.getInt("sequence_quantity_list", -1)}")
            e.printStackTrace()
            e.printStackTrace()
            null
        }
        // Unlike the two lists, this key has no positive check, so a missing DATE_MENU is looked
        // up under key 0.
        dateMenuItem = arguments?.let {
            try {
                AppApplication.objectMap[it.getInt("DATE_MENU")] as? SubDatesArrayItem
            } catch (e: Exception) {
                Log.d("TTT", "getData key datatatata DATE_MENU ${it.getInt("DATE_MENU", -1)}")
                e.printStackTrace()
                null
            }
        }
        // With no saved id list, every group copies the date's isSeleted flag, where "Y" selects
        // all. Otherwise a group is marked only if its group_id is in the list: with ["3"], group
        // 3 is selected and the rest are not.
        if (dateMenuItem?.selectedGroupIDSForMyPlanEdit.isNullOrEmpty()) {
            groups?.forEach { it.isGroupSelectedTemp = dateMenuItem?.isSeleted == "Y" }
        } else {
            groups?.forEach { it.isGroupSelectedTemp = dateMenuItem?.selectedGroupIDSForMyPlanEdit?.contains(it.group_id) == true }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerContinueBinding.inflate(getLayoutInflater(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preload the menu thumbnails in the background
        Thread(Runnable {
            try {
                if (dateMenuItem != null) {
                    if (dateMenuItem?.menu != null) {
                        dateMenuItem?.menu?.forEach { menuItem ->
                            val application = AppApplication.instance
                            Glide.with(application).load(
                                ("https://images.example/image/${menuItem.thumbnail}")
                            ).preload()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }).start()

        dateMenuItem?.selectedSignature
        val requestKey = arguments?.getString("req_key")
        // The back press is intercepted only for this request key. The callback disables itself,
        // sends a null DATE_MENU with friday_on_thursday echoed back, then navigates up.
        if (requestKey == "updateFridayOnThursdayMenu") {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                isEnabled = false
                setFragmentResult(
                    requestKey!!, BundleUtils.createBundle(
                        Pair(
                            "DATE_MENU", null
                        ), Pair(
                            "friday_on_thursday", arguments?.getString("friday_on_thursday")
                        )
                    )
                )
                findNavController().navigateUp()
            }
        }

        // Reformats an ISO "yyyy-MM-dd" date as the English weekday followed by day-month-year
        // without leading zeros. A null or unparsable date falls back to the raw string.
        binding.title.text = try {
            val startTimeSdf = SimpleDateFormat("EEEE d-M-yyyy", Locale.ENGLISH)
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            startTimeSdf.format(sdf.parse(dateMenuItem?.date))
        } catch (e: Exception) {
            dateMenuItem?.date
        }

        // The callback gets an adapter position. An out-of-range position or a missing date item
        // ignores the tap.
        binding.view.adapter = GroupAdapter(groups) { position: Int ->
            val group: Group? = groups?.getOrNull(position)
            if (group == null) {
                return@GroupAdapter
            }
            val currentItem = dateMenuItem ?: return@GroupAdapter

            // Copy of the day's menu restricted to the tapped group
            val copyDataItem1 = currentItem.deepCopy()
            if (copyDataItem1 != null) {
                copyDataItem1.menu = copyDataItem1.menu?.filter { it -> it.group_id == group.group_id }
            }
            // Each item's sequence_order_index is the position of its sequence_order among the
            // distinct orders, in first-seen order. For orders [2, 2, 5] this gives indexes 0, 0
            // and 1. The indexes are computed before sorting.
            val sequenceOrders = copyDataItem1?.menu?.map { it.sequence_order }?.distinct()
            copyDataItem1?.menu?.forEach { menuItem ->
                menuItem.sequence_order_index = sequenceOrders?.indexOf(menuItem.sequence_order)
            }
            copyDataItem1?.menu = copyDataItem1?.menu?.sortedWith(MenuSequenceComparator<Any>())
            // Attaches the matching Seq and Group to each item, or null when none matches.
            copyDataItem1?.menu?.forEach { menuItem ->
                menuItem.seq = sequenceQuantityList?.firstOrNull { it -> (it.group_id == menuItem.group_id) && (it.sequence_order == menuItem.sequence_order) }
                menuItem.group = groups?.firstOrNull { it.group_id == menuItem.group_id }
            }

            dateMenuItem?.menu?.map { it.id }.toString()
            copyDataItem1?.menu?.map { it.id }.toString()
            val resultKey = "ResultForGroup"
            // Each tap registers a new listener under the same key, replacing the earlier one, so
            // the result is tied to the last group tapped.
            setFragmentResultListener(resultKey, com.ems.mybox.fragments.GroupingResultListener(this, group))
            findNavController().navigate(
                R.id.mealSelectionFragment, BundleUtils.fragmentBundleOf(
                    this, Pair(
                        "DATE_MENU", copyDataItem1
                    ), Pair("req_key", resultKey)
                )
            )
        }
        // The continue button's behaviour lives in ClickActionListener under action 11.
        binding.continueButton.setOnClickListener(ClickActionListener(this, 11))
    }

    private class GroupingResultListener(
        private val groupingFragment: GroupingFragment, private val group: Group?
    ) : (String, Bundle) -> Unit {
        /**
         * Returned items replace current items with the same id and are appended at the end. With
         * current ids [1, 2, 3] and returned ids [2, 4], the menu becomes [1, 3, 2, 4]. If the key
         * resolves to nothing, the menu stays the same. The tapped group's id is then moved to the
         * end of the saved id list without duplicates.
         */
        override fun invoke(requestKey: String, result: Bundle) {
            val dateMenuItem = AppApplication.objectMap[result.getInt("DATE_MENU")] as? SubDatesArrayItem
            val menu = groupingFragment.dateMenuItem?.menu?.toMutableList()
            dateMenuItem?.menu?.forEach {
                menu?.removeIf { itb -> itb.id == it.id }
            }
            dateMenuItem?.menu?.forEach {
                menu?.add(it)
            }
            groupingFragment.dateMenuItem?.menu = menu
            val groupIds = groupingFragment.dateMenuItem?.selectedGroupIDSForMyPlanEdit
            groupIds?.removeIf { li: String -> li == group?.group_id }
            groupIds?.add(group?.group_id!!)
        }
    }

    /**
     * Empties the fragment's private cache map.
     */
    override fun clearCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached entries together with the view.
        clearCache()
    }

    companion object {
        const val DEFAULT_GROUP_INDEX = 0
    }
}
