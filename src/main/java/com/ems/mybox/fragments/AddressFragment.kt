/*
 * Shows a delivery-address form whose layout is picked by the "ui_code" argument, fills it from a
 * saved or preselected address, and turns it back into request JSON. Arguments carry integer keys
 * into AppApplication.objectMap, from which onCreate reads the preselected address and each
 * request build resolves the country and area. onViewCreated wires text watchers and the Done
 * button, then in a lifecycle coroutine sets defaults and loads the saved list from objectMap or
 * from ApiService.getAddress. That list feeds a spinner whose listener writes selectedAddress and
 * calls fillFields, which in turn sets the delivery ids and coordinates the JSON builders read.
 * All view lookups go through viewCache, which is emptied in onDestroyView, so findViewCached only
 * finds views between onViewCreated and onDestroyView.
 */
package com.ems.mybox.fragments

import android.content.Intent
import app.click.ClickHandler
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.helpers.buildRequestParams
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.Address
import com.ems.mybox.model.CityItem
import com.ems.mybox.model.DeliveryCountry
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.ui.adapter.PlainSpinnerAdapter
import app.helpers.AppPrefs
import app.helpers.alignTextEnd
import app.helpers.hideKeyboardFromView
import app.helpers.setOnEditorAction
import app.helpers.toLatinDigits
import app.listeners2.ArabicDigitTextWatcher
import app.listeners2.BaseMenuLoadingFragment
import app.network.ApiService
import app.network.LoadMenuAndSaveSubscription
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Locale

/**
 * Keeps the form state that fillFields, the spinner listener and the JSON builders share:
 * selectedAddress, the two delivery ids and the coordinates are written by fillFields or the
 * listener and read by buildAddressJson and buildDeliveryJson.
 */
class AddressFragment : BaseMenuLoadingFragment() {
    companion object {
        /**
         * Argument key whose Int value is the objectMap key of the loader. Because onCreate writes
         * it back into arguments, a later onCreate with the same bundle finds it set and starts no
         * second loader.
         */
        const val LOADER_KEY = "loader"
        const val INITIAL_MODE = 0
    }

    /**
     * Maps a view id to the View found for it. findViewCached fills it lazily, and onDestroyView
     * empties it so views of a destroyed hierarchy are not handed out after the view is recreated.
     */
    var viewCache = mutableMapOf<Int, View>()

    /**
     * Set in onCreate from objectMap, by the spinner listener, or to null by the delete icon; a
     * non-null addressId makes Done hand this address back instead of saving the form.
     */
    var selectedAddress: Address? = null
    /**
     * Delivery ids are set by fillFields, from AppPrefs when there is no address or from the
     * address itself, and sent as delivery_governate_id and delivery_area_id rather than the text
     * shown in govNew and areaNew.
     */
    var deliveryGovernateId: String? = null
    var deliveryAreaId: String? = null
    /**
     * Coordinates are kept as strings: five-decimal text when they come from the arguments, or the
     * address's own values when an address is filled in.
     */
    var latitude: String? = null
    var longitude: String? = null
    /**
     * Read in onCreate from the required "ui_code" argument. "3" and "2" pick the UAE and KW
     * layouts and anything else the UK one; collectFormFields instead tests "3", "1" and
     * everything else.
     */
    lateinit var uiCode: String
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Replaced in full on each loadAddressList call; findMatchingAddressId searches it.
     */
    val addresses: ArrayList<Address> = ArrayList()
    override fun getScreenName(): String = "Address"

    /**
     * Turns each address in the list into a JsonObject by a Gson round trip, so its keys are the
     * names Gson writes for Address, and returns the address_id of the first one that
     * isSameAddress matches. It returns null when nothing matches. Any exception is printed and
     * also gives null, for example a matching entry without address_id, or a JSON null read
     * through asString.
     */
    fun findMatchingAddressId(newAddressJson: JsonObject): String? {
        try {

            val existingAddresses = addresses.map {
                Gson().fromJson(Gson().toJson(it, Address::class.java), JsonObject::class.java)
            }

            for (listAddressJson in existingAddresses) {
                if (isSameAddress(listAddressJson, newAddressJson)) {
                    return listAddressJson.get("address_id").asString
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Compares every key of the stored address except the excluded ones, as trimmed strings, then
     * compares the stored fullname with the form's "name". Keys that appear only in the form JSON,
     * such as country_id, are never looked at. Example: {address_id:"5", block:" 3 ",
     * fullname:"Sam"} against {block:"3", name:"Sam "} gives true, because block matches after
     * trimming, address_id is skipped and the names match.
     */
    fun isSameAddress(listAddressJson: JsonObject, pageAddressJson: JsonObject): Boolean {

        // Left out of the key loop: the id, the timestamp, the deletion and translation fields and
        // the coordinates, none of which the form can reproduce, and fullname, which is compared
        // against "name" below.
        val excludeKeys = setOf(
            "address_id",
            "date",
            "deleted",
            "fullname",
            "translated",
            "translated_address_id",
            "latitude",
            "longitude"
        )

        // Gson leaves out null fields by default, so a field that is null in the stored address is
        // not compared at all. A key the form JSON lacks reads as null and fails the match
        // whenever the stored value is present.
        for (key in listAddressJson.keySet()) {
            if (key in excludeKeys) continue
            val v1 = listAddressJson.get(key)?.asString?.trim()
            val v2 = pageAddressJson.get(key)?.asString?.trim()

            if (v1 != v2) {
                return false
            }
        }

        // The form puts the first name under "name", while fillFields fills that same field from
        // Address.fullname, so these two keys are paired. A missing key on either side throws, and
        // findMatchingAddressId catches it.
        val fullname = listAddressJson.get("fullname").asString.trim()
        val name = pageAddressJson.get("name").asString.trim()

        return fullname == name
    }

    /**
     * Starts from createRequestJson, so country_id and area_id are already set, and adds each form
     * field as trimmed text. A field the current layout lacks comes through as "" because
     * getTrimmedText accepts a null view.
     */
    fun buildAddressJson(): JsonObject {

        return createRequestJson().apply {

            addProperty("country_id", getSelectedCountry()?.countryId)
            addProperty("area_id", getSelectedArea()?.areaId)
            addProperty(
                "address_name",
                getTrimmedText(findViewCached(R.id.addressNameET))
            )
            addProperty("name", getTrimmedText(findViewCached(R.id.first_name_ET)))
            addProperty("lastname", getTrimmedText(findViewCached(R.id.last_name_ET)))

            addProperty("country", getSelectedCountry()?.name)
            addProperty("postcode", getTrimmedText(findViewCached(R.id.post_codeET)))

            addProperty(
                "address_line_1",
                getTrimmedText(findViewCached(R.id.blockET))
            )

            addProperty(
                "address_line_2",
                getTrimmedText(findViewCached(R.id.streetET))
            )


            // areaNew is used for town when the layout has it. Otherwise findViewCached returns
            // null and the UK townET value is used.
            addProperty(
                "town",
                findViewCached<TextInputEditText>(R.id.areaNew)?.let { getTrimmedText(it) }
                    ?: getTrimmedText(findViewCached(R.id.townET))
            )

            // Taken from the field that fillFields set, not from the areaNew text, so editing that
            // text by hand does not change the id.
            addProperty("delivery_area_id", deliveryAreaId)

            addProperty("governate", getTrimmedText(findViewCached(R.id.govNew)))

            addProperty("delivery_governate_id", deliveryGovernateId)
            addProperty(
                "flat",
                getTrimmedText(findViewCached(R.id.flatET))
            )

            addProperty(
                "extra_direction",
                getTrimmedText(findViewCached(R.id.additional_instructionsET))
            )

            addProperty(
                "whatsapp",
                getTrimmedText(findViewCached(R.id.whatsapp_numberET))
            )

            // When neither the arguments nor the address gave coordinates, these are null and go
            // into the JSON as JSON null.
            addProperty("latitude", latitude)
            addProperty("longitude", longitude)
            addProperty(
                "house",
                getTrimmedText(findViewCached(R.id.houseET))
            )

            addProperty(
                "building",
                getTrimmedText(findViewCached(R.id.buildingET))
            )

            addProperty(
                "avenue",
                getTrimmedText(findViewCached(R.id.avenueET))
            )

            addProperty(
                "floor",
                getTrimmedText(findViewCached(R.id.floorET))
            )
        }
    }

    /**
     * A smaller body holding only the location ids, built from the same selection and delivery-id
     * fields as buildAddressJson.
     */
    fun buildDeliveryJson(): JsonObject {

        return createRequestJson().apply {

            addProperty("country_id", getSelectedCountry()?.countryId)
            addProperty("area_id", getSelectedArea()?.areaId)
            addProperty("delivery_area_id", deliveryAreaId)
            addProperty("delivery_governate_id", deliveryGovernateId)
        }
    }

    /**
     * Looks up the country in objectMap under the key held in arguments. getInt gives 0 when that
     * key is missing. A missing entry, a wrong type or an exception falls back to
     * AppPrefs.defaultCountry. Every JSON build calls this again, so the result is never
     * cached.
     */
    fun getSelectedCountry(): DeliveryCountry? {
        val args = arguments
        if (args != null) {
            var country: DeliveryCountry? = null
            try {
                country = AppApplication.objectMap[args.getInt("address_country")] as? DeliveryCountry
            } catch (e: Exception) {
                Log.d("TTT", "getData key datatatata address_country ${args.getInt("address_country", -1)}", e)
            }
            if (country != null) return country
        }
        return AppPrefs.defaultCountry
    }

    /**
     * Same lookup for the area. The fallback is AppPrefs.allCitiesItem.
     */
    fun getSelectedArea(): CityItem? {
        val args = arguments
        if (args != null) {
            var area: CityItem? = null
            try {
                area = AppApplication.objectMap[args.getInt("address_area")] as? CityItem
            } catch (e: Exception) {
                Log.d("TTT", "getData key datatatata address_area ${args.getInt("address_area", -1)}", e)
            }
            if (area != null) return area
        }
        return AppPrefs.allCitiesItem
    }

    /**
     * Every request body in this class starts here: buildRequestParams builds the base from the
     * given pairs, and the current country and area ids are set on top, each as JSON null when the
     * lookup returns null.
     */
    fun createRequestJson(vararg pairs: Pair<String, Any?>): JsonObject {

        val json = buildRequestParams(*pairs)

        json.addProperty("country_id", getSelectedCountry()?.countryId)
        json.addProperty("area_id", getSelectedArea()?.areaId)
        return json
    }

    /**
     * A null view or null text gives "", and the trimmed text is then passed through
     * toLatinDigits. Both JSON builders read the form only through this method.
     */
    fun getTrimmedText(view: TextView?): String {
        val text = view?.text?.toString()?.trim().orEmpty()
        return text.toLatinDigits()
    }

    /**
     * First sets the address-name end icon: none when hide_delete is true or no address is given,
     * otherwise a dustbin whose click clears selectedAddress and calls fillFields(null) again. It
     * then writes every field from the address, or clears them all when the address is null, and
     * sets the coordinates and delivery ids that the JSON builders read.
     */
    fun fillFields(address: Address?) {

        if (arguments?.getBoolean("hide_delete", false) == true) {
            findViewCached<TextInputLayout>(R.id.addressNameTIL)?.endIconMode =
                TextInputLayout.END_ICON_NONE
        } else if (address == null) {
            findViewCached<TextInputLayout>(R.id.addressNameTIL)?.endIconMode =
                TextInputLayout.END_ICON_NONE
        } else {
            findViewCached<TextInputLayout>(R.id.addressNameTIL)?.endIconMode =
                TextInputLayout.END_ICON_CUSTOM

            findViewCached<TextInputLayout>(R.id.addressNameTIL)?.endIconDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.dustbin)

            findViewCached<TextInputLayout>(R.id.addressNameTIL)?.setEndIconOnClickListener {
                selectedAddress = null
                fillFields(null)
            }
        }

        // An editor action on the address-name field hides the keyboard.
        findViewCached<TextInputEditText>(R.id.addressNameET)?.let { text ->
            text.setOnEditorAction { text.hideKeyboardFromView() }
        }
        findViewCached<TextInputEditText>(R.id.addressNameET)?.setText(address?.addressName)
        // Always shows the selected area's name, whether or not an address is given.
        findViewCached<TextInputEditText>(R.id.delivery_areaET)?.setText(getSelectedArea()?.name)
        findViewCached<TextInputEditText>(R.id.first_name_ET)?.setText(address?.fullname)
        findViewCached<TextInputEditText>(R.id.last_name_ET)?.setText(address?.lastname)
        findViewCached<TextInputEditText>(R.id.govNew)?.setText(address?.governate)
        findViewCached<TextInputEditText>(R.id.areaNew)?.setText(address?.town)
        findViewCached<TextInputEditText>(R.id.blockET)?.setText(address?.addressLine1)
        findViewCached<TextInputEditText>(R.id.streetET)?.setText(address?.addressLine2)
        findViewCached<TextInputEditText>(R.id.avenueET)?.setText(address?.avenue)
        findViewCached<TextInputEditText>(R.id.houseET)?.setText(address?.house)
        findViewCached<TextInputEditText>(R.id.buildingET)?.setText(address?.building)
        findViewCached<TextInputEditText>(R.id.floorET)?.setText(address?.floor)
        findViewCached<TextInputEditText>(R.id.flatET)?.setText(address?.flat)
        findViewCached<TextInputEditText>(R.id.additional_instructionsET)?.setText(address?.extraDirection)
        findViewCached<TextInputEditText>(R.id.whatsapp_numberET)?.setText(address?.whatsapp)
        findViewCached<TextInputEditText>(R.id.post_codeET)?.setText(address?.postcode)
        findViewCached<TextInputEditText>(R.id.townET)?.setText(address?.town)

        // With no address, coordinates come from the arguments only when a "latitude" entry
        // exists; otherwise the earlier values are kept. Locale.ENGLISH keeps the decimal point a
        // dot, so 29.375859 becomes "29.37586". A missing "longitude" reads as 0.0 and gives
        // "0.00000".
        if (address == null) {
            if (arguments?.get("latitude") != null) {
                this.latitude = String.format(
                    Locale.ENGLISH,
                    "%.5f",
                    arguments?.getDouble("latitude", 0.0)
                )
                this.longitude = String.format(
                    Locale.ENGLISH,
                    "%.5f",
                    arguments?.getDouble("longitude", 0.0)
                )
            }
        } else {
            this.latitude = address.latitude
            this.longitude = address.longitude
        }


        alignTextEnd(findViewCached<TextInputEditText>(R.id.whatsapp_numberET))


        // These writes run after the plain setText calls above, so they decide what areaNew and
        // govNew finally show. The UK layout has neither view, and leaves them out.
        if (address == null) {
            // A default governate and area are applied only when AppPrefs holds them; otherwise
            // the delivery ids keep whatever they held before.
            val governate = AppPrefs.deliveryGovernate
            if (governate != null) {
                findViewCached<TextInputEditText>(R.id.govNew)?.setText(governate.name)
                this.deliveryGovernateId = governate.deliveryGovernateId
            }

            val area = AppPrefs.deliveryArea
            if (area != null) {
                findViewCached<TextInputEditText>(R.id.areaNew)?.setText(area.name)
                this.deliveryAreaId = area.deliveryAreaId
            }

        } else {

            // For a given address the ids are copied as they are, nulls included, so values left
            // from a previous default do not carry over.
            this.deliveryGovernateId = address.deliveryGovernateId
            this.deliveryAreaId = address.deliveryAreaId
            findViewCached<TextInputEditText>(R.id.areaNew)?.setText(address.town)
            findViewCached<TextInputEditText>(R.id.govNew)?.setText(address.governate)
        }
    }


    /**
     * Starts the background loader unless an edit flow is open, registers the result launcher,
     * reads the preselected address from objectMap, and requires the "ui_code" argument.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            if (arguments?.get(LOADER_KEY) == null) {
                // Any of these three edit flows skips the loader: isEditForMyAddressEdit,
                // isEditForPlan or isEditForPlan_DeliveryDate.
                if (arguments?.getBoolean("isEditForMyAddressEdit", false) != true
                    && !isEditForPlan
                    && arguments?.getBoolean("isEditForPlan_DeliveryDate", false) != true
                ) {
                    run {
                        val loader = LoadMenuAndSaveSubscription()
                        arguments?.let { args ->
                            // Store the loader in the shared object map and pass its key on
                            val key = AppApplication.appState++
                            Log.d("TTT", "datatatata loader ${LoadMenuAndSaveSubscription::class.java} $key ")
                            AppApplication.objectMap[key] = loader
                            args.putInt(LOADER_KEY, key)
                        }
                        val bundle = arguments
                        // GlobalScope ties the load to no lifecycle, so it is not cancelled when
                        // this fragment is destroyed. It is given the same arguments bundle, which
                        // by now holds LOADER_KEY.
                        GlobalScope.launch {
                            loader.load(bundle)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {

            // The Activity Result API requires registration before the fragment is started, which
            // is why this happens in onCreate.
            activityResultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

                }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        Log.d("asdasdas", "onCreate() called with: savedInstanceState = $savedInstanceState")

        val args = arguments
        // getInt returns 0 when "selectedAddress" is missing, so the lookup then reads
        // objectMap[0]. The safe cast turns an entry of any other type into null.
        selectedAddress = if (args != null) {
            try {
                AppApplication.objectMap[args.getInt("selectedAddress")] as? Address
            } catch (e: Exception) {
                Log.d(
                    "TTT", "getData key datatatata selectedAddress ${
                        args.getInt(
                            "selectedAddress",
                            -1
                        )
                    }", e
                )
                null
            }
        } else {
            null
        }
        // Removing the key keeps a later onCreate with the same arguments from reading the address
        // again.
        arguments?.remove("selectedAddress")

        // A missing "ui_code" argument throws here, before any view is created.
        uiCode = arguments?.getString("ui_code")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Chooses the layout by uiCode; the rest of the class copes with ids a layout lacks
        // because findViewCached returns null for them.
        val layoutRes = when {
            uiCode == "3" -> R.layout.fragment_address_uae
            uiCode == "2" -> R.layout.fragment_address_kw
            else -> R.layout.fragment_address_uk
        }

        val rootView = inflater.inflate(layoutRes, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every layout must contain rootLL, since a missing one throws here.
        val rootLayout = findViewCached<LinearLayout>(R.id.rootLL)!!
        // Disables the floating hints of every TextInputLayout under the root.
        disableTextInputHints(rootLayout)

        // Each of these fields that exists in the current layout gets an ArabicDigitTextWatcher;
        // ids the layout lacks come back null and are skipped.
        listOf(
            findViewCached<TextInputEditText>(R.id.addressNameET),
            findViewCached<TextInputEditText>(R.id.first_name_ET),
            findViewCached<TextInputEditText>(R.id.last_name_ET),
            findViewCached<TextInputEditText>(R.id.govNew),
            findViewCached<TextInputEditText>(R.id.areaNew),
            findViewCached<TextInputEditText>(R.id.blockET),
            findViewCached<TextInputEditText>(R.id.streetET),
            findViewCached<TextInputEditText>(R.id.avenueET),
            findViewCached<TextInputEditText>(R.id.houseET),
            findViewCached<TextInputEditText>(R.id.buildingET),
            findViewCached<TextInputEditText>(R.id.floorET),
            findViewCached<TextInputEditText>(R.id.flatET),
            findViewCached<TextInputEditText>(R.id.additional_instructionsET),
            findViewCached<TextInputEditText>(R.id.whatsapp_numberET)
        ).forEach { editText ->
            if (editText != null) {
                editText.addTextChangedListener(ArabicDigitTextWatcher(editText))
            }
        }

        // Like the watchers that follow, this one clears the field's TextInputLayout error as soon
        // as the text changes, so a validation message goes away once the user edits that field.
        findViewCached<TextInputEditText>(R.id.addressNameET)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    findViewCached<TextInputLayout>(R.id.addressNameTIL)?.error = null
                }
            }
        )

        findViewCached<TextInputEditText>(R.id.first_name_ET)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    findViewCached<TextInputLayout>(R.id.first_name_TIL)?.error = null
                }
            }
        )


        findViewCached<TextInputEditText>(R.id.last_name_ET)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    findViewCached<TextInputLayout>(R.id.last_name_TIL)?.error = null
                }
            }
        )


        findViewCached<TextInputEditText>(R.id.blockET)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    findViewCached<TextInputLayout>(R.id.blockTIL)?.error = null
                }
            }
        )


        findViewCached<TextInputEditText>(R.id.streetET)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    findViewCached<TextInputLayout>(R.id.streetTIL)?.error = null
                }
            }
        )


        // houseET has more than one watcher. This one clears the error when the text changes.
        findViewCached<TextInputEditText>(R.id.houseET)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    findViewCached<TextInputLayout>(R.id.houseTIL)?.error = null
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )

        // On every change the house helper text is set to the lessThan20 string with "- " in
        // front. Nothing here clears it again, so it stays after the first edit.
        findViewCached<TextInputEditText>(R.id.houseET)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    findViewCached<TextInputLayout>(R.id.houseTIL)?.helperText =
                        "- ${getString(R.string.lessThan20)}"
                }

                override fun afterTextChanged(s: Editable?) {

                }


            }
        )


        // Post code, flat and town clear their errors in onTextChanged rather than
        // afterTextChanged; both fire on each edit.
        findViewCached<TextInputEditText>(R.id.post_codeET)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    findViewCached<TextInputLayout>(R.id.post_codeTIL)?.error = null
                }

                override fun afterTextChanged(s: Editable?) {

                }


            }
        )


        findViewCached<TextInputEditText>(R.id.flatET)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    findViewCached<TextInputLayout>(R.id.flatTIL)?.error = null
                }

                override fun afterTextChanged(s: Editable?) {

                }


            }
        )


        findViewCached<TextInputEditText>(R.id.townET)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    findViewCached<TextInputLayout>(R.id.townTIL)?.error = null
                }

                override fun afterTextChanged(s: Editable?) {

                }


            }
        )

        findViewCached<TextInputEditText>(R.id.houseET)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    findViewCached<TextInputLayout>(R.id.houseTIL)?.error = null
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        )

        // The button label depends only on the isEditForPlan argument.
        if (isEditForPlan) {
            findViewCached<AppCompatButton>(R.id.done)!!.setText(R.string.update)
        } else {
            findViewCached<AppCompatButton>(R.id.done)!!.setText(R.string.done)
        }


        // fillFields(null) runs only when nothing was preselected, so the AppPrefs defaults and
        // argument coordinates apply to a new address. A preselected address is filled later,
        // through the spinner or through the hidden-spinner path in loadAddressList.
        // loadAddressList catches its own exceptions, so the dismiss below is reached unless the
        // coroutine is cancelled.
        lifecycleScope.launch {

            progressDialog?.show()
            if (selectedAddress == null) {
                fillFields(null)
            }
            loadAddressList()
            progressDialog?.dismiss()
        }
        findViewCached<AppCompatButton>(R.id.done)!!.setOnClickListener {

            findViewCached<TextInputEditText>(R.id.addressNameET)?.let { it.hideKeyboardFromView() }

            val address = selectedAddress
            // A stored address (one with an id) is handed back under "recepient" as an objectMap
            // key, and then the screen closes. Otherwise the only check made is that blockET is
            // not empty.
            if (address?.addressId != null) {
                // The address is stored in objectMap under a fresh appState key, and only that key
                // travels in the result Bundle.
                parentFragmentManager.setFragmentResult(
                    "recepient", Bundle().apply {
                        val key = AppApplication.appState++
                        AppApplication.objectMap[key] = address
                        putInt("selectedAddress", key)
                    }
                )
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else if (getTrimmedText(findViewCached(R.id.blockET)).isEmpty()) {
                findViewCached<TextInputLayout>(R.id.blockTIL)?.error =
                    getString(R.string.requiredField)
            }
        }
        // Done checks the form and saves the address through ClickHandler 7 (AddAddressIfChangedCoroutine):
        // on the way to the order summary, as a saved address, or in a plan's edit flows for the order
        // or for one delivery date (whose callers listen for no "recepient" result).
        findViewCached<AppCompatButton>(R.id.done)!!.setOnClickListener(app.click.ClickHandler(this, 7))
    }

    /**
     * Pairs a label with the text of each field for the current layout, keeping the array order.
     * For labels, "*" is stripped; a field the layout lacks gives "". Example: a "Street*" label
     * with no streetET view yields ("Street", ""). uiCode "2" falls into the last branch together
     * with any other unmatched code.
     */
    fun collectFormFields(): List<Pair<String, String>> {

        val elements = when {
            (uiCode == "3") -> {
                arrayOf(
                    getString(R.string.address_name) to findViewCached<TextInputEditText>(R.id.addressNameET),
                    getString(R.string.first_name) to findViewCached<TextInputEditText>(R.id.first_name_ET),
                    getString(R.string.last_name) to findViewCached<TextInputEditText>(R.id.last_name_ET),
                    getString(R.string.emirates) to findViewCached<TextInputEditText>(R.id.govNew),
                    getString(R.string.delivery_area) to findViewCached<TextInputEditText>(R.id.areaNew),
                    getString(R.string.street) to findViewCached<TextInputEditText>(R.id.streetET),
                    getString(R.string.house) to findViewCached<TextInputEditText>(R.id.houseET),
                    getString(R.string.building) to findViewCached<TextInputEditText>(R.id.buildingET),
                    getString(R.string.floor) to findViewCached<TextInputEditText>(R.id.floorET),
                    getString(R.string.flat) to findViewCached<TextInputEditText>(R.id.flatET),
                    getString(R.string.additional_instructions) to findViewCached<TextInputEditText>(
                        R.id.additional_instructionsET
                    ),
                    getString(R.string.whatsapp_number) to findViewCached<TextInputEditText>(R.id.whatsapp_numberET)
                )
            }

            (uiCode == "1") -> {

                arrayOf(
                    getString(R.string.address_name) to findViewCached<TextInputEditText>(R.id.addressNameET),
                    getString(R.string.post_code) to findViewCached<TextInputEditText>(R.id.post_codeET),
                    getString(R.string.flatOrHouseNumber) to findViewCached<TextInputEditText>(R.id.flatET),
                    getString(R.string.first_name) to findViewCached<TextInputEditText>(R.id.first_name_ET),
                    getString(R.string.last_name) to findViewCached<TextInputEditText>(R.id.last_name_ET),
                    getString(R.string.address_line_1) to findViewCached<TextInputEditText>(R.id.blockET),
                    getString(R.string.address_line_2) to findViewCached<TextInputEditText>(R.id.streetET),
                    getString(R.string.town_M) to findViewCached<TextInputEditText>(R.id.townET),

                    getString(R.string.extraOrDorr) to findViewCached<TextInputEditText>(R.id.additional_instructionsET),
                    getString(R.string.whatsapp_number) to findViewCached<TextInputEditText>(R.id.whatsapp_numberET)

                )
            }

            else -> {

                arrayOf(
                    getString(R.string.address_name) to findViewCached<TextInputEditText>(R.id.addressNameET),
                    getString(R.string.first_name) to findViewCached<TextInputEditText>(R.id.first_name_ET),
                    getString(R.string.last_name) to findViewCached<TextInputEditText>(R.id.last_name_ET),
                    getString(R.string.governerate) to findViewCached<TextInputEditText>(R.id.govNew),
                    getString(R.string.delivery_area) to findViewCached<TextInputEditText>(R.id.areaNew),
                    getString(R.string.block) to findViewCached<TextInputEditText>(R.id.blockET),
                    getString(R.string.street) to findViewCached<TextInputEditText>(R.id.streetET),
                    getString(R.string.avenue) to findViewCached<TextInputEditText>(R.id.avenueET),
                    getString(R.string.house_number) to findViewCached<TextInputEditText>(R.id.houseET),
                    getString(R.string.building) to findViewCached<TextInputEditText>(R.id.buildingET),
                    getString(R.string.floor) to findViewCached<TextInputEditText>(R.id.floorET),
                    getString(R.string.flat) to findViewCached<TextInputEditText>(R.id.flatET),
                    getString(R.string.additional_instructions) to findViewCached<TextInputEditText>(
                        R.id.additional_instructionsET
                    ),
                    getString(R.string.whatsapp_number) to findViewCached<TextInputEditText>(R.id.whatsapp_numberET)
                )
            }
        }

        // Only the value goes through toLatinDigits; the label is used as it stands apart from the
        // "*" removal.
        return elements.map { (label, view) ->
            label.replace("*", "") to (when (view) {
                    is TextView -> view.text.toString()
                    else -> ""
                }).toLatinDigits()
        }
    }

    /**
     * Takes the saved-address list from objectMap when the "listAddress" argument holds a key
     * above 0, and otherwise, or when that list is empty, fetches it with getAddress. It then
     * refills addresses, sets up the spinner and restores the preselected address.
     */
    suspend fun loadAddressList() {

        try {

            val args = arguments
            val listAddress = if (args != null) {
                try {
                    // A key of 0 or a missing key counts as no list. The cast checks only that the
                    // entry is an ArrayList, not the type of its elements.
                    if (args.getInt("listAddress", -1) > 0) {
                        val key = args.getInt("listAddress")
                        Log.d(
                            "TTT", "getDataList datatatata key listAddress ${
                                Gson().toJson(
                                    AppApplication.objectMap[key]
                                )
                            }"
                        )
                        AppApplication.objectMap[key] as? ArrayList<Address>
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    Log.d(
                        "TTT",
                        "getDataList datatatata key listAddress ${args.getInt("listAddress", -1)}",
                    )

                    e.printStackTrace()
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }


            // An empty list from objectMap also falls through to the network request, which is
            // built with the current country and area ids.
            val finalListAddress = if (listAddress.isNullOrEmpty()) {
                ApiService.getInstance().getAddress(createRequestJson()).data
            } else listAddress

            addresses.clear()
            addresses.addAll(finalListAddress ?: emptyList())
            // The key is removed after the first load, so any later call always goes to the
            // network.
            arguments?.remove("listAddress")

            // The adapter shows a prompt row first, so spinner positions are one higher than list
            // indices; the listener and setSelection below both rely on that offset.
            findViewCached<Spinner>(R.id.addressSpinner)?.let { spinner ->
                spinner.adapter = PlainSpinnerAdapter(
                    finalListAddress?.let { list -> ArrayList(list.map { it.addressName.toString() }) },
                    R.layout.spinner1,
                    getString(R.string.select_saved_address)
                )
            }
            findViewCached<Spinner>(R.id.addressSpinner)?.let { spinner ->

                val shouldShow = if ((finalListAddress?.size ?: 0) > 0) {
                    val argument = arguments?.getBoolean("addressSelectionVisibility", true) == true
                    argument
                } else {
                    false
                }
                spinner.visibility = if (shouldShow) View.VISIBLE else View.GONE
            }

            findViewCached<Spinner>(R.id.addressSpinner)?.onItemSelectedListener =
                AddressSpinnerListener(this, finalListAddress)

            findViewCached<Spinner>(R.id.addressSpinner)?.post {
            }

            // Selects the preselected address by id. A matching address at index 2 gives position
            // 3; no match makes indexOfFirst return -1, which selects position 0, the prompt row.
            if ((finalListAddress?.size ?: 0) > 0 && selectedAddress != null) {
                findViewCached<Spinner>(R.id.addressSpinner)?.let { spinner ->
                    val index = finalListAddress?.indexOfFirst { it.addressId == selectedAddress?.addressId } ?: 0
                    spinner.setSelection(index + 1)
                }
            }

            // Only fill fields if the spinner is NOT visible
            findViewCached<Spinner>(R.id.addressSpinner)?.let { spinner ->
                if (spinner.visibility != View.VISIBLE && selectedAddress != null && (arguments?.getBoolean(
                        "addressSelectionVisibility",
                        true
                    ) == false)
                ) {
                    fillFields(selectedAddress)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Connects spinner positions to addresses by subtracting the prompt row: position 1 is list
     * index 0.
     */
    class AddressSpinnerListener(private val fragment: AddressFragment, private val list: List<Address>?) :
        AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Position 0, the prompt, gives getOrNull(-1), which is null. That clears
            // selectedAddress and leaves the fields as they are.
            fragment.selectedAddress = list?.getOrNull(position - 1)
            val address = fragment.selectedAddress
            if (address != null) {
                fragment.fillFields(address)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Returns the cached view for the id, or looks it up in the fragment's view and caches it.
     * With no view yet, or an id the layout lacks, it returns null without caching, so a later
     * call tries again. The cast is unchecked, so asking for the wrong type fails where the result
     * is used.
     */
    fun <T : View> findViewCached(id: Int): T? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        @Suppress("UNCHECKED_CAST")
        return cached as T
    }

    /**
     * Empties the lookup cache; onDestroyView calls it so that views from the old hierarchy are
     * not returned for the next one.
     */
    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Walks the tree depth first and turns off the hint on each TextInputLayout. A TextInputLayout
     * is itself a ViewGroup, but the first branch matches it, so its children are not visited.
     */
    fun disableTextInputHints(container: android.view.ViewGroup) {
        val count = container.childCount
        for (i in 0 until count) {
            val child = container.getChildAt(i)
            when (child) {
                is com.google.android.material.textfield.TextInputLayout -> {
                    child.isHintEnabled = false
                }

                is android.view.ViewGroup -> {
                    disableTextInputHints(child)
                }
            }
        }
    }

    /**
     * Read from the arguments on every access, so it always reflects the current "isEditForPlan"
     * value and is false when the key is missing.
     */
    val isEditForPlan: Boolean
        get() = arguments?.getBoolean("isEditForPlan", false) == true

}
