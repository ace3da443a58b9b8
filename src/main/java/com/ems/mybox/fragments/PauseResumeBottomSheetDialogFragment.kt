/*
 * Shows a bottom sheet that lists a plan's upcoming delivery dates, with the title, subtitle and
 * button labels taken from string resource ids passed in the arguments. `onCreateDialog` stops the
 * sheet from being hidden, and `onCreateView` sets `binding`, which `onViewCreated` needs.
 * `onViewCreated` looks up the plan in `AppApplication.objectMap`, turns each "yyyy-MM-dd" date
 * into day/month plus weekday text, and gives that list to a `DateSelectionAdapter`. It then
 * attaches the forward, backward and action listeners, all built around the same adapter.
 * `ScrollToPositionCallback` lets the adapter scroll the list to an index that is not yet fully
 * visible.
 */
package com.ems.mybox.fragments

import app.ui.adapter.BackwardClickListener
import app.ui.adapter.DateSelectionAdapter
import app.ui.adapter.ForwardClickListener
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import app.databinding.ScrollListBinding
import com.ems.mybox.model.PlanDetailsItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.helpers.AppPrefs
import app.helpers.addDivider
import app.helpers.wrapWithBidiMark
import java.text.SimpleDateFormat
import java.util.Locale
import app.listeners2.BaseScreenFragment
import app.listeners2.PauseResumeClickListener
import app.listeners2.PlanViewModel
import app.listeners2.SheetDragTouchListener
import app.listeners2.SheetTouchListener

class PauseResumeBottomSheetDialogFragment : BaseScreenFragment() {
    /**
     * This map is cleared both by `clearCache` and in `onDestroyView`; nothing in this class puts
     * entries into it.
     */
    val viewCache = LinkedHashMap<Int, View>()
    override fun clearCache() {
        viewCache.clear()
    }
    val title="Pause Resume"
    override fun getScreenName(): String {
        return title
    }
    lateinit var viewModel: PlanViewModel
    companion object {
        const val defaultValue = 0
    }

    lateinit var bottomSheetDialog: BottomSheetDialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Create BottomSheetDialog without inflating layout
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val sheet = bottomSheetDialog.behavior
        // The sheet cannot be hidden by dragging, so the top image's click listener is the way
        // this screen calls `dismiss()`.
        sheet?.isHideable = false

        return bottomSheetDialog
    }

    lateinit var binding: ScrollListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `attachToParent` is false because the fragment framework attaches the returned root to
        // `container` itself.
        binding = ScrollListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // The model is scoped to the activity, so fragments of the same activity get the same
        // `PlanViewModel` instance.
        viewModel = ViewModelProvider(requireActivity()).get(PlanViewModel::class.java)
        binding.topImage.setOnClickListener {
            dismiss()
        }
        binding.itemList.setOnTouchListener(SheetTouchListener(this, 1))
        binding.scrollView.setOnTouchListener(SheetDragTouchListener(this, 1))
        // Extract arguments
         var mainTitle= requireArguments().getInt("main_titleResID")
         // `getInt` returns 0 when a key is absent, and `setText(0)` cannot resolve a resource, so
         // callers must pass real ids under these keys and under "messageResID".
         var titleString: Int = requireArguments().getInt("titleResID")
        val planData = requireArguments()
        // Look up the plan stored in the application under the "plan" key
        val data = try {
            // `as?` yields null when the key is missing or maps to another type; a thrown
            // exception is logged, with -1 shown for a missing "plan" key, and also turns into
            // null.
            AppApplication.objectMap.get(planData.getInt("plan")) as? PlanDetailsItem
        } catch (e: Exception) {
            Log.d("TTT", "getData key datatatata plan ${planData.getInt("plan", -1)}", e)
            null
        }

        binding.titleText.setText(mainTitle)

        binding.actionButton.setText(titleString)

        binding.subtitleText.setText(
            requireArguments().getInt("messageResID")
        )
        val dateSelectionAdapter: DateSelectionAdapter?
        val recyclerView = binding.itemList

        val isArabic = AppPrefs.languageFlag
        // Only the weekday name follows the language flag; both date patterns always parse and
        // format with English rules.
        val generatorLocal = if (isArabic) Locale("ar") else Locale.ENGLISH
        // When `data` or its date list is null, `dayName` is null and the adapter is built with
        // null.
        val dayName = data?.nextdeliveryDates?.map { date ->
            val dateMillis =
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date)!!.time
            val fallback = SimpleDateFormat("dd/MM", Locale.ENGLISH).format(dateMillis)
            val dayName =
                SimpleDateFormat("EEEE", generatorLocal).format(dateMillis)

            val displayText =  "$fallback $dayName"
             // The wrapped string is the lambda's last expression, so it becomes the list item.
             displayText.wrapWithBidiMark()
        }

        val recyclerView2 = recyclerView
        val layoutManager = LinearLayoutManager(recyclerView2.context)
        recyclerView2.layoutManager = layoutManager

        // The adapter calls this with an item index; see `invoke` for when it scrolls.
        val scrollToPositionCallback = ScrollToPositionCallback(layoutManager, recyclerView2)

        dateSelectionAdapter = DateSelectionAdapter(dayName, scrollToPositionCallback)
        recyclerView2.adapter = dateSelectionAdapter

        recyclerView.addDivider(R.drawable.digvider_14sdp)

        // Forward and backward listeners get the same adapter, layout manager, list and the value
        // 3, so both act on one shared list state.
        binding.secondImage.setOnClickListener(
            ForwardClickListener(
                dateSelectionAdapter,
                layoutManager,
                recyclerView2,
                3
            )
        )
        binding.iconImage.setOnClickListener(
            BackwardClickListener(
                dateSelectionAdapter,
                layoutManager,
                recyclerView2,
                3
            )
        )

        // The action listener gets the plan, which may be null, and the label id, which is also
        // shown on the button.
        binding.actionButton.setOnClickListener(PauseResumeClickListener(dateSelectionAdapter,this,data,titleString))
    }
    class ScrollToPositionCallback(
        private val manager: LinearLayoutManager,
        private val recyclerView: RecyclerView
    ) : (Int) -> Unit { // Implements Function1<Int, Unit>
        override fun invoke(index: Int) {
            // Example: if item 4 is the last fully visible one, index 6 scrolls and index 3 does
            // nothing; when no item is fully visible the position is -1, so any index from 0 up
            // scrolls.
            if (manager.findLastCompletelyVisibleItemPosition() < index) {
                recyclerView.smoothScrollToPosition(index)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
