/*
 * Lists the saved addresses in a RecyclerView. Each time the view is created, it clears the
 * selected order in AppPrefs and launches LoadAddressesCoroutine with this fragment in
 * lifecycleScope. Tapping an address to edit it opens addressFragment in edit mode with that
 * address and the full address list. Deleting asks for confirmation first: DeleteAddressAction
 * runs on yes, and NoOpAction2 on no.
 */
package com.ems.mybox.fragments

import app.dialog.showConfirmDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bundle.BundleUtils
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import app.ui.adapter.AddressAdapter
import com.ems.mybox.R
import com.ems.mybox.model.Address
import app.databinding.RecyclerListBinding
import app.helpers.AppPrefs
import app.listeners2.BaseScreenFragment2
import app.listeners2.DeleteAddressAction
import app.listeners2.LoadAddressesCoroutine
import app.listeners2.NoOpAction2

class MyAddressFragment : BaseScreenFragment2() {
    override fun getScreenName() = "My Address"

    lateinit var binding: RecyclerListBinding

    val addresses = ArrayList<Address>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            RecyclerListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppPrefs.saveSelectedOrder(null)
        // The adapter is given the fragment's own addresses list, so changes to that list are what
        // it shows.
        binding.itemList.adapter =
            AddressAdapter(addresses,
                ::onDelete,
                {
                    findNavController().navigate(
                        R.id.addressFragment, BundleUtils.createBundle(
                            "selectedAddress" to it,
                            "ui_code" to "2",
                            "isEditForMyAddressEdit" to true,
                            "listAddress" to addresses,
                            "addressSelectionVisibility" to false,
                            "hide_delete" to true,
                        )
                    )
                }
            )

        lifecycleScope.launch(block = LoadAddressesCoroutine(this))
    }

    // Asks for confirmation before deleting the address
    private fun onDelete(address: Address) {
        (activity ?: return).showConfirmDialog(
            getString(R.string.app_name),
            getString(R.string.are_you_sure_to_delete_this_address),
            getString(R.string.yes),
            DeleteAddressAction(this, address),
            getString(R.string.no),
            NoOpAction2
        )
    }
}
