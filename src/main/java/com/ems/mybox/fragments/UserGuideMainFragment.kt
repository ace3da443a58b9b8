/*
 * Builds a list of user-guide topics from a fixed table. guideItems holds one UGData per topic,
 * with a title string, an icon and an ordered array of guide images. onCreateView inflates an
 * empty container and stores its binding. onViewCreated then inflates one row per entry in table
 * order, fills in the title and icon, and attaches a FragmentClickListener that carries this
 * fragment and the entry. binding must be assigned in onCreateView before onViewCreated reads it.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ems.mybox.R
import app.databinding.ImageTextBaseBinding
import app.databinding.SimpleContainerBinding
import app.listeners2.BaseScreenFragment2
import app.listeners2.UGData
import app.ui.adapter.FragmentClickListener

class UserGuideMainFragment : BaseScreenFragment2() {
    var title: String = "Settings And Info"

    companion object {
        const val DEFAULT_INDEX = 0

    }

    lateinit var binding: SimpleContainerBinding
    @JvmField
    val cache24 = LinkedHashMap<Any, Any?>()

    /**
     * List order is row order on screen, and each images array is the page order of that topic's
     * guide, with 3, 10, 3, 3, 3 and 3 images. The fourth and sixth entries share the
     * settings_ug_edit_menu icon.
     */
    val guideItems = listOf(
        UGData(
            name = R.string.ug_howToRegister,
            icon = R.drawable.settings_ug_register,
            images = arrayOf(
                R.drawable.ug1_registration_1,
                R.drawable.ug1_registration_2,
                R.drawable.ug1_registration_3
            )
        ),
        UGData(
            name = R.string.ug_makingNewSub,
            icon = R.drawable.settings_ug_new_order,
            images = arrayOf(
                R.drawable.ug1_subscription_1,
                R.drawable.ug1_subscription_2,
                R.drawable.ug1_subscription_3,
                R.drawable.ug1_subscription_4,
                R.drawable.ug1_subscription_5,
                R.drawable.ug1_subscription_6,
                R.drawable.ug1_subscription_7,
                R.drawable.ug1_subscription_8,
                R.drawable.ug1_subscription_9,
                R.drawable.ug1_subscription_10,
            )
        ),
        UGData(
            name = R.string.ug_changingYourAddress,
            icon = R.drawable.settings_ug_edit_address,
            images = arrayOf(
                R.drawable.ug1_edit_address_1,
                R.drawable.ug1_edit_address_2,
                R.drawable.ug1_edit_address_3
            )
        ),
        UGData(
            name = R.string.ug_changingYourMeals,
            icon = R.drawable.settings_ug_edit_menu,
            images = arrayOf(
                R.drawable.ug1_edit_menu_1,
                R.drawable.ug1_edit_menu_2,
                R.drawable.ug1_edit_menu_3
            )
        ),
        UGData(
            name = R.string.ug_pausingAndResuming,
            icon = R.drawable.settings_ug_pause_resume,
            images = arrayOf(
                R.drawable.ug1_pause_resume_1,
                R.drawable.ug1_pause_resume_2,
                R.drawable.ug1_pause_resume_3
            )
        ),
        UGData(
            name = R.string.ug_plan_details_and_address,
            icon = R.drawable.settings_ug_edit_menu,
            images = arrayOf(
                R.drawable.ug2_plan_details_address_1,
                R.drawable.ug2_plan_details_address_2,
                R.drawable.ug2_plan_details_address_3
            )
        )
    )


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigning the lateinit binding here is required; reading it in onViewCreated before this
        // point would throw UninitializedPropertyAccessException.
        binding = DataBindingUtil.inflate<SimpleContainerBinding>(this.layoutInflater, R.layout.fragment_user_guide_main, container, false, null)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row is inflated without a parent and then added explicitly, so rows are appended
        // one after another in guideItems order.
        guideItems.forEach { item ->

            val rowBinding = DataBindingUtil.inflate<ImageTextBaseBinding>(
                LayoutInflater.from(binding.root.context),
                R.layout.settings_item_1, null, false, null
            )
            binding.root.addView(rowBinding.root)

            // Both calls take resource ids, so the title string and drawable are resolved from
            // resources at this point.
            rowBinding.txtTotal.setText(item.name)
            rowBinding.ivIcon.setImageResource(item.icon)


            // The listener receives the fragment, the clicked entry and the constant 5.
            rowBinding.root.setOnClickListener(
                FragmentClickListener(this, item, 5)
            )
        }
    }


    override fun clearCache() {
        cache24.clear()
    }

    override fun getScreenName(): String {
        return title
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here as well as in clearCache, so the map's contents do not outlive the view.
        cache24.clear()
    }
}
