/*
 * Builds the settings menu by inflating one icon-and-label row per entry into binding.ll when the
 * view is created. Four account rows come first only when AppPrefs.isLoggedIn, then six rows that
 * are always shown. Each row gets a DialogClickListener holding its own (label, icon) pair, the
 * fragment, a shared Ref holder and the code 5. A Freshdesk tag request fills the holder in the
 * background, so a row tapped before the request returns sees an empty string.
 */
package com.ems.mybox.fragments

import app.ui.adapter.DialogClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.listeners2.BaseScreenFragment2
import app.listeners2.NavTargetClickListener
import com.ems.mybox.R
import app.databinding.ImageTextBaseBinding
import app.databinding.SimpleRowBaseBinding
import app.helpers.AppPrefs
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.network.ApiService

class SettingsAndInfoFragment : BaseScreenFragment2() {

    lateinit var binding: SimpleRowBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = SimpleRowBaseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The version label joins a string resource with a literal set in code.
        binding.txtAddress.text = "${getString(R.string.version)} : 1.8.3"
        // Shared holder so the item click listeners see the tag once it is loaded
        val freshDeskTag = Ref.ObjectRef<String>()
        // Starting with an empty string means listeners read "" rather than null if the request is
        // slow or fails.
        freshDeskTag.element = ""


        lifecycleScope.launch {
            try {
                // Reads the "fresh_desk_tag" member as a string; a missing member throws, which
                // lands in the catch and leaves the tag as "".
                freshDeskTag.element = ApiService.getInstance().getFreshdeskTag().get("fresh_desk_tag").asString

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Each pair is (string resource id, drawable resource id), and the list order is the
        // on-screen order.
        val itemList = ArrayList<Pair<Int, Int>>()

        // Logged in, the menu has 10 rows; logged out, it has 6.
        if (AppPrefs.isLoggedIn) {
            itemList.add(Pair(R.string.delivery_area_, R.drawable.da_ic))
            itemList.add(Pair(R.string.myAccount, R.drawable.icon_feather_user))
            itemList.add(Pair(R.string.my_address, R.drawable.loc23124234))
            itemList.add(Pair(R.string.change_password, R.drawable.shuffle))
        }


        itemList.addAll(listOf(
            Pair(R.string.terms_and_policy, R.drawable.terms_policy),
            Pair(R.string.privacy_policy, R.drawable.privacy),
            Pair(R.string.about_us, R.drawable.about_us),
            Pair(R.string.become_a_seller, R.drawable.restaurant_signup_repeat_grid_1),
            Pair(R.string.chat_with_MyBox, R.drawable.chat_with),
            Pair(R.string.email_us, R.drawable.settings_contact)

        ))

        itemList.forEach {
            ImageTextBaseBinding.inflate(LayoutInflater.from(binding.ll.context), null, false).apply {
                binding.ll.addView(root)
                txtTotal.setText(it.first)
                ivIcon.setImageResource(it.second)

                // Each row's listener gets its own pair, which is how one listener type tells the
                // rows apart.
                root.setOnClickListener(DialogClickListener(it,this@SettingsAndInfoFragment,freshDeskTag, 5))
            }
        }

        // This listener sits on the container itself and is separate from the per-row listeners.
        binding.ll.setOnClickListener(NavTargetClickListener.settingsTarget)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The same map is cleared by clearCache.
        cache21.clear()
    }

    override fun getScreenName(): String {
        return title
    }
	

	




	
	private  val title = "Settings And Info"
	
	
    companion object {
        const val INITIAL_STATE: Int = 0
    }
    private var cache21 = mutableMapOf<Any, Any>()
    override fun clearCache() {
        cache21.clear()
    }
	
}
