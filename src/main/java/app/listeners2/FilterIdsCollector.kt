/*
 * Takes a key, which is unused, and a bundle holding a list index, looks up filter groups in
 * AppApplication.objectMap and stores the selected filter ids, comma-joined, in the plan's
 * selectedFilterIds.
 */
package app.listeners2

import android.os.Bundle
import android.util.Log
import com.ems.mybox.application.AppApplication
import com.ems.mybox.fragments.HomeFragmentMainPlan
import com.ems.mybox.model.FilterGroupsItem
import com.google.gson.Gson

class FilterIdsCollector(
    private val plan: HomeFragmentMainPlan
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        var filterIds: String? = null
        // Cleared first, so a failed or skipped lookup leaves null rather than the previous
        // selection.
        plan.selectedFilterIds = null
        var filterGroups: ArrayList<FilterGroupsItem>? = null

        try {
            // Only an index above zero is looked up. A missing "list" entry reads as -1, and zero
            // is skipped too.
            if (bundle.getInt("list", -1) > 0) {
                val listIndex = bundle.getInt("list")
                val gson = Gson()
                Log.d(
                    "TTT",
                    "getDataList datatatata key list " + gson.toJson(AppApplication.objectMap[listIndex])
                )
                // A value that is not an ArrayList gives null, and the element type is not
                // checked.
                filterGroups = AppApplication.objectMap[listIndex] as? ArrayList<FilterGroupsItem>
            }
        } catch (e: Exception) {
            Log.d("TTT", "getDataList datatatata key list " + bundle.getInt("list", -1))
            e.printStackTrace()
            e.printStackTrace()
        }

        filterGroups?.let {
            val filteredFilters = it.map { group ->
                group.filters?.filter { filter -> filter.isSelected }?.map { filter -> filter.filterId }
            }
            // Groups without filters add nothing. Selected ids [3,5] and [7] give "3,5,7", and no
            // selected ids give an empty string.
            val allFilters = filteredFilters.flatMap { ids -> ids.orEmpty() }
            filterIds = allFilters.joinToString(",")
        }
        plan.selectedFilterIds = filterIds
    }
}
