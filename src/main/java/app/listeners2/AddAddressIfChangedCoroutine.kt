/*
 * Saves the address entered in AddressFragment along one of three routes chosen by fragment
 * arguments, then shows the server's message and navigates. The plan-edit route sends either the
 * full address or, when a saved address already matches, only its id, for an order and optionally
 * a delivery date; its response then goes through the shared success handling at the end. The
 * my-address route adds the address only when nothing matches and then pops back. The default
 * route makes sure an address id exists and then goes on to the summary screen, or to phone
 * verification when the stored user has no mobile number.
 */
package app.listeners2

import app.dialog.showFragmentAlert
import android.content.Intent
import android.util.Log
import androidx.navigation.fragment.findNavController
import app.helpers.AppPrefs
import app.helpers.ViewUtils
import app.helpers.hideKeyboardFromFragment
import app.helpers.parseIntOrZero
import app.helpers.extractMessage
import app.helpers.isStatusSuccess
import app.network.ApiService
import app.bundle.BundleUtils
import com.ems.mybox.R
import com.ems.mybox.activity.PhoneUpdateActivity
import com.ems.mybox.application.AppApplication
import com.ems.mybox.fragments.AddressFragment
import com.ems.mybox.model.PlanDetailsItem
import com.google.android.material.textfield.TextInputEditText
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the progress dialog first, and every route dismisses it before returning, including the
 * outer catch.
 */
suspend fun AddressFragment.addAddressIfChanged() {

    try {
        progressDialog?.show()

        val body = buildAddressJson()
        // A null or blank id means no saved address matches the form body, so the full body is
        // sent; otherwise only the id is referenced.
        var addressId: String? = findMatchingAddressId(body)

        // Only the plan-edit branch yields a value here; the other two branches return on their
        // own, so json reaches the shared code below only for plan edits.
        val json = if (isEditForPlan) {

            // The default of false sends a missing argument down the whole-order path.
            val editDelivery =
                arguments?.getBoolean("isEditForPlan_DeliveryDate", false) == true

            if (editDelivery) {

                if (addressId.isNullOrBlank()) {

                    // apply adds order_id and delivery_date to the same body object and passes it
                    // on.
                    ApiService.getInstance().editDeliveryAddressByDate(body.apply {
                        addProperty("order_id", arguments?.getString("order_id"))
                        addProperty(
                            "delivery_date",
                            arguments?.getString("delivery_date")
                        )
                    })

                } else {

                    // With a matching saved address, the delivery JSON carries address_id instead
                    // of the address fields.
                    val deliveryJson = buildDeliveryJson().apply {
                        addProperty("order_id", arguments?.getString("order_id"))
                        addProperty(
                            "delivery_date",
                            arguments?.getString("delivery_date")
                        )
                        addProperty("address_id", addressId)
                    }

                    ApiService.getInstance().changeDeliveryAddressByDate(deliveryJson)
                }

            } else {

                if (addressId.isNullOrBlank()) {

                    ApiService.getInstance().editOrderAddress(body.apply {
                        addProperty("order_id", arguments?.getString("order_id"))
                    })

                } else {

                    val deliveryJson = buildDeliveryJson().apply {
                        addProperty("order_id", arguments?.getString("order_id"))
                        addProperty("address_id", addressId)
                    }

                    ApiService.getInstance().changeDeliveryAddress(deliveryJson)
                }
            }

        } else if (arguments?.getBoolean("isEditForMyAddressEdit", false) == true) {

            if (addressId.isNullOrBlank()) {

                // This response is handled entirely within this branch and never reaches the
                // shared success handling below.
                val json = ApiService.getInstance().addAddress(body.apply {
                    addProperty("country_id", selectedAddress?.countryId)
                    addProperty("area_id", selectedAddress?.area_id)
                    addProperty(
                        "delivery_governate_id",
                        selectedAddress?.deliveryGovernateId
                    )
                    addProperty("delivery_area_id", selectedAddress?.deliveryAreaId)
                })

                progressDialog?.dismiss()

                // The alert's callback pops back only on success; after a failure the user stays
                // on the form.
                showFragmentAlert(
                    extractMessage(json),
                    null,
                    {
                        if (isStatusSuccess(json)) {
                            findNavController().popBackStack()
                        }
                    }
                )

                return

            } else {

                // A matching address already exists, so nothing is sent and the screen just
                // closes.
                progressDialog?.dismiss()
                findNavController().popBackStack()
                return
            }

        } else {

            if (addressId.isNullOrBlank()) {

                // In the default route, a new address must be created to obtain an id before
                // moving on.
                val resp = ApiService.getInstance().addAddress(body)

                if (!isStatusSuccess(resp)) {
                    progressDialog?.dismiss()
                    showFragmentAlert(
                        extractMessage(resp)
                    )
                    return
                }

                // If the response has no address_id, the exception goes to the outer catch, which
                // dismisses the dialog without showing an alert.
                addressId = resp["address_id"].asString
                selectedAddress = null
                loadAddressList()
            }

            // Field labels and values are passed as two arrays built from the same
            // collectFormFields pairs, so index i of one matches index i of the other.
            val nextPageBundle = BundleUtils.fragmentBundleOf(
                this,

                "nextPageID" to R.id.summaryFragment,
                "address_id" to addressId,
                "governate" to view?.findViewById<TextInputEditText>(R.id.govNew)?.text?.toString(),
                "town" to view?.findViewById<TextInputEditText>(R.id.areaNew)?.text?.toString(),
                "delivery_area_id" to deliveryAreaId,
                "delivery_governate_id" to deliveryGovernateId,
                "displayAddress_NAMES" to collectFormFields().map { it.first }.toTypedArray(),
                "displayAddress_VALUSE" to collectFormFields().map { it.second }.toTypedArray()
            )

            val loginModel = AppPrefs.user

            val phone = loginModel?.mobileNumber

            // A null or blank phone sends the user to PhoneUpdateActivity with empty verification
            // fields and isSocial set; the result comes back through activityResultLauncher.
            if (phone.isNullOrBlank()) {

                nextPageBundle.putString("fireBasePhone", "")
                nextPageBundle.putString("ForceResendingToken", "")
                nextPageBundle.putString("verificationId", "")
                nextPageBundle.putBoolean("isSocial", true)
                nextPageBundle.putInt("msg", R.string.enterOTPmsg)

                val intent = Intent(
                    requireActivity(),
                    PhoneUpdateActivity::class.java
                )

                intent.putExtras(nextPageBundle)

                activityResultLauncher.launch(intent)

            } else {
                findNavController()
                    .navigate(R.id.summaryFragment, nextPageBundle)
            }

            // Dismissed only after the navigation or the activity launch has been started.
            progressDialog?.dismiss()
            return
        }

        // From here on, only the plan-edit responses are handled.
        hideKeyboardFromFragment()

        if (isStatusSuccess(json)) {

            try {
                // For example, "12" gives 12 and updates the cached plan, while "0" skips the
                // update.
                if (json.has("customer_menu_id") &&
                    (json["customer_menu_id"].asString).parseIntOrZero() > 0
                ) {

                    val data: PlanDetailsItem? =
                        try {

                            // The plan argument, or 0 when arguments are null, is the key into
                            // objectMap; as? yields null when the stored object is not a
                            // PlanDetailsItem.
                            AppApplication.objectMap[arguments?.getInt("plan") ?: 0] as? PlanDetailsItem

                        } catch (e: Exception) {

                            Log.d(
                                "TTT",
                                "getData key datatatata plan " + arguments?.getInt("plan", -1)
                            )

                            e.printStackTrace()

                            null
                        }

                    // Writes the returned id onto the cached plan item; a null item is skipped.
                    data?.customerMenuId =
                        json["customer_menu_id"].asString
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            progressDialog?.dismiss()

            showFragmentAlert(
                extractMessage(json),
                null,
                {
                    // Pops to the first of deliveryMenuEditFragment, myPlansFragment and
                    // myPlansDetailsFragment found on the back stack, because popBackStack returns
                    // false when that destination is not there.
                    var nextPage = R.id.deliveryMenuEditFragment

                    if (!findNavController()
                            .popBackStack(nextPage, false)
                    ) {

                        nextPage = R.id.myPlansFragment

                        if (!findNavController()
                                .popBackStack(nextPage, false)
                        ) {

                            nextPage = R.id.myPlansDetailsFragment

                            findNavController()
                                .popBackStack(nextPage, false)
                        }
                    }
                }
            )

        } else {

            // On failure, only the message is shown and the screen stays open.
            progressDialog?.dismiss()

            showFragmentAlert(
                extractMessage(json)
            )
        }

    } catch (e: Exception) {

        // Any exception is printed and ends the flow with the dialog closed and no alert.
        e.printStackTrace()
        progressDialog?.dismiss()
    }
}

/** Launch block for [addAddressIfChanged]. */
class AddAddressIfChangedCoroutine(private val fragment: AddressFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets addAddressIfChanged be passed where a suspend block taking a CoroutineScope is
     * expected; the scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.addAddressIfChanged()
}
