/*
 * Shows a snack list fetched from AppApplication.objectMap under the integer key passed as the
 * "snacks" argument. Before display, each item's selection_in_ui is reset to its selection_for_API
 * value, so edits in the list start from the last value kept for the API. The action button gets
 * an ActionClickListener holding the same list and the code 14, and the back button dismisses the
 * sheet. The adapter also receives the number of menu days.
 */
package com.ems.mybox.fragments

import app.ui.adapter.ActionClickListener
import app.ui.adapter.SnackSelectionAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.listeners2.BaseScreenFragment
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.SnacksItem
import com.google.gson.Gson
import app.databinding.ListDialogBinding

class SnackSelectionBottomSheetDialog: BaseScreenFragment() {

	private lateinit var binding: ListDialogBinding
    
    

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)



		var dataList : ArrayList<SnacksItem>? = null

		arguments?.apply {

			try {
				// A missing key reads as -1, and keys of 0 or below are skipped too, so dataList
				// stays null and the sheet is dismissed further down.
				if(getInt("snacks", -1) > 0){
					val key = getInt("snacks")
					val gson = Gson()
					Log.d("TTT", "getDataList datatatata key snacks ${gson.toJson(AppApplication.objectMap[key])}")
					// The safe cast turns a value of another type into null instead of throwing,
					// but the element type is not checked at run time because of type erasure.
					dataList = (AppApplication.objectMap[key]) as? ArrayList<SnacksItem>
				}
			}
			catch (e: Exception){
				// Logs the raw key when the lookup fails.
				Log.d("TTT", "getDataList datatatata key snacks ${getInt("snacks", -1)}")
				e.printStackTrace()
				e.printStackTrace()
			}
		}


		binding.back.setOnClickListener {

			dismiss()
		}

		// The items are changed in place, so the objects stored in objectMap see the reset too.
		dataList?.forEach {
			it.selection_in_ui = it.selection_for_API
		}

		// The listener is created before the null check, so on the dismiss path it holds null.
		binding.action.setOnClickListener(ActionClickListener(dataList,this@SnackSelectionBottomSheetDialog, 14))


		// Copies of the snack list; only the original list is handed to the adapter
		val repeatedList = ArrayList<SnacksItem>()
		// A list must be present under "snacks". When dataList is null, the sheet is dismissed.
		if (dataList == null) {
			dismiss()
			return
		}
		repeatedList.addAll(dataList!!)
		repeatedList.addAll(dataList)
		repeatedList.addAll(dataList)
		repeatedList.addAll(dataList)
		repeatedList.addAll(dataList)

		// The day count falls back to 1 when the argument is missing or not a number: "5" gives 5,
		// and "abc" gives 1.
		val countDays = arguments?.getString("total_menu_days")?.toIntOrNull()?:1
		binding.itemList.adapter = SnackSelectionAdapter(dataList, countDays)

	}

    override fun getScreenName(): String {
        return ""
    }
	

	




	
	
	
    companion object {
        const val DEFAULT_CODE = 0
        const val INITIAL_STATE: Int = 0
    }
    private var cache23 = mutableMapOf<Any, Any>()
    override fun clearCache() {
        cache23.clear()
    }
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = ListDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The same map is cleared by clearCache.
        cache23.clear()
    }
}
