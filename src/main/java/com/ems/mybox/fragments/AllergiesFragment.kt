/*
 * Shows a restaurant's header image and title from the fragment arguments above a list of the
 * user's allergies, and lets the user submit new allergy text. On view creation a lifecycle
 * coroutine fetches the basic profile, refills the shared allergies list in place and redraws the
 * adapter that was built over that same list. A row click opens an input dialog whose submitted
 * text is stored in allergyInput and posted through addALergies, which wraps the request in the
 * progress dialog.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.click.ClickDispatcher2
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.AllergiesAdapter
import app.listeners2.BaseScreenFragment2
import com.ems.mybox.R
import com.ems.mybox.model.AllergiesItem
import com.google.gson.Gson
import app.dialog.showInputDialog
import app.databinding.MealSelectionBaseBinding
import kotlinx.coroutines.launch
import app.network.ApiService
import app.helpers.loadImageFitXY
import app.helpers.buildRequestParams
import app.helpers.isStatusSuccess
import app.listeners2.allergiesFetchCoroutine

class AllergiesFragment : BaseScreenFragment2() {

    override fun getScreenName() = "Allergies"

    lateinit var binding: MealSelectionBaseBinding

    /**
     * Owned by this fragment and handed to AllergiesAdapter by reference, so it must be changed in
     * place (clear and add) and followed by notifyDataSetChanged for the rows to update.
     */
    val allergies = arrayListOf<AllergiesItem>()

    /**
     * Prefills the input dialog; it is reset to empty after each successful profile fetch.
     */
    var allergyInput: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseScreenFragment2>.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MealSelectionBaseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseScreenFragment2>.onViewCreated(view, savedInstanceState)

        val imageView = binding.imageView
        val image = arguments?.getString("image_1")
        // The second image is read but not shown
        arguments?.getString("image_2")
        imageView.loadImageFitXY(image, R.drawable.gp)

        binding.titleView.text = arguments?.getString("restaurant_name")

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = AllergiesAdapter(allergies) {
                // Each row click passes the last submitted text to showInputDialog; the text given to onSubmit
                // replaces it and is sent in a coroutine tied to the fragment's lifecycle.
                this@AllergiesFragment.showInputDialog(allergyInput, onSubmit = { input: String ->
                    allergyInput = input
                    lifecycleScope.launch { addALergies(input) }
                })
            }
        }

        binding.continueButton.setOnClickListener {
            ClickDispatcher2(this@AllergiesFragment, 9).onClick(it)
        }

        lifecycleScope.launch {
            try {
                val userResponse = ApiService.getInstance().getProfileBasic()
                if (isStatusSuccess(userResponse)) {
                    allergyInput = ""
                    allergies.clear()
                    userResponse.getAsJsonArray("allergies")?.forEach { jsonElement ->
                        allergies.add(Gson().fromJson(jsonElement, AllergiesItem::class.java))
                    }
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
                // Runs after a successful fetch and also when the status is not OK; it is skipped
                // only when an earlier step throws.
                allergiesFetchCoroutine(this@AllergiesFragment)
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }
    }

    /**
     * Returns the new customer_allergies_id on an OK status, and an empty string for blank input,
     * a failed status or any exception; the row-click handler that calls it does not use the
     * value.
     */
    suspend fun addALergies(allergyInput: String): String {
        try {
            // Blank input returns before the dialog is shown.
            if (allergyInput.isBlank()) return ""
            progressDialog?.show()
            val jsonResponse = ApiService.getInstance()
                .addAllergies(buildRequestParams("allergies" to allergyInput))
            if (isStatusSuccess(jsonResponse)) {
                // The dialog is dismissed whatever the outcome of the call.
                return jsonResponse.get("customer_allergies_id").asString
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        } finally {
            // The finally also runs on the blank-input return, so dismiss is called even when show
            // never was.
            progressDialog?.dismiss()
        }
        return ""
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
