/*
 * Shows the seller contact details for one plan and can redirect the back button. onViewCreated
 * resolves the plan argument in AppApplication.objectMap. When that entry is a PlanDetailsItem, it
 * fills the order id, plan names, restaurant, phone and address views from it; otherwise the views
 * keep their layout text. A reload flag in the same arguments replaces back navigation with a move
 * to the plans list.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.listeners2.BaseScreenFragment2
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.PlanDetailsItem
import app.databinding.OrderDetailsBinding
import app.bundle.BundleUtils

class ContactSellerFragment : BaseScreenFragment2() {


    private lateinit var binding: OrderDetailsBinding


    private var title = "Contact Seller"
    override fun getScreenName(): String = title

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        if (args != null) {
            // The argument holds an index into the application's shared data
            var plan: PlanDetailsItem? = null
            // getInt returns 0 for a missing key, and as? leaves plan null when the entry is of
            // another type.
            try {
                plan = AppApplication.objectMap[args.getInt("plan")] as? PlanDetailsItem
            } catch (e: Exception) {
                Log.e("TTT", "getData key datatatata " + "plan" + " " + args.getInt("plan", -1), e)
            }

            plan?.let {


                // With a random_order_id of 123, this reads "(" plus the orderNo string plus " :
                // #123)".
                binding.orderID.text =
                    "(" + getString(com.ems.mybox.R.string.orderNo) + " : #" + it.random_order_id + ")"

                binding.text1.setText(it.mealPlanName)
                binding.text2.setText(it.cplanName)
                binding.orderNumber.setText(it.restaurantName)
                binding.call.text =
                    getString(com.ems.mybox.R.string.call) + " :   " + it.phone

                binding.address.text =
                    getString(com.ems.mybox.R.string.address) + " :  " + it.address


            }
        }


        // Check for flag
        arguments?.let { bundle ->
            val reload = bundle.getBoolean("my_plan_reload_due_to_LOCALE_ISSUE")
            // getBoolean yields false when the flag is missing, so back then keeps its default
            // behaviour.
            if (reload) {
                // Back returns to the plans list
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                    // The callback is bound to viewLifecycleOwner, so it is removed along with the
                    // view; while active, it navigates to myPlansFragment instead of popping this
                    // screen.
                    findNavController().navigate(
                        com.ems.mybox.R.id.myPlansFragment,
                        BundleUtils.fragmentBundleOf(this@ContactSellerFragment)
                    )
                }
            }
        }
        binding.submit.setOnClickListener {

        }

    }
    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val DEFAULT_VALUE6 = 0
    }

}
