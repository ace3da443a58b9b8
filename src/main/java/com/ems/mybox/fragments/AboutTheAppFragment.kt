/*
 * Shows the About screen as a vertical list of information rows from the server, each opening a
 * detail screen when tapped. onViewCreated first draws whatever items the fragment already holds.
 * It then loads the list from ApiService only when that list is empty, replacing the items and
 * redrawing. populateItems rebuilds the container from informationItems each time, and each row's
 * click fetches that item's detail before opening InformationDetailFragment.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.listeners2.BaseScreenFragment2
import com.bumptech.glide.Glide
import com.ems.mybox.R
import com.ems.mybox.model.InformationListItem
import app.databinding.MenuContainerBinding
import app.databinding.ImageTextBaseBinding
import app.helpers.AppPrefs
import helpers.Common
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.ApiService

class AboutTheAppFragment : BaseScreenFragment2() {

    private lateinit var binding: MenuContainerBinding
    /**
     * Lives as long as the fragment instance, so a re-created view redraws from it without another
     * request.
     */
    private val informationItems = arrayListOf<InformationListItem>()

    private var title = "About the App"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MenuContainerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateItems()

        lifecycleScope.launch {
            try {
                // The list is only fetched while empty, so a filled list skips both the network
                // call and the progress dialog.
                if(informationItems.isEmpty()) {
                    progressDialog?.show()
                    val results = ApiService.getInstance().getMoreInformation()
                    results?.let {
                        it.informationList?.let {
                            this@AboutTheAppFragment.informationItems.clear()
                            this@AboutTheAppFragment.informationItems.addAll(it)
                            populateItems()
                        }
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Cancellation, as when lifecycleScope is cancelled on destroy, is logged but
                // shows no error message.
                if (exception !is CancellationException) Common.showErrorMsg(cTag, getString(R.string.unknown_error))
            }
            // Runs after both a successful load and a caught failure, so the dialog does not stay
            // open.
            progressDialog?.dismiss()
        }
    }

    val firstInfoId = "12"
    val hiddenInfoId = "13"

    fun populateItems(){

        // Clear views
        binding.containerLayout.removeAllViews()

        // Add server information items
        informationItems.forEach {

            // Rows are inflated without attaching and then added explicitly, so the container's
            // layout params apply and each row is added once.
            val layoutInflater = LayoutInflater.from(binding.containerLayout.context)
            val itemBinding = ImageTextBaseBinding.inflate(
                layoutInflater,
                binding.containerLayout,
                false
            )
            binding.containerLayout.addView(itemBinding.root)

            itemBinding.txtTotal.text = it.title
            Glide.with(requireContext()).load("https://cdn.example/image/" + it.image)
                .dontAnimate()
                .centerInside()
                .into(itemBinding.ivIcon)

            // The row for hiddenInfoId stays in the layout but is GONE for signed-out users, so it
            // takes no space and cannot be tapped.
            if(it.informationId == hiddenInfoId && AppPrefs.isLoggedIn.not())
                itemBinding.root.visibility = View.GONE

            // Rows without an informationId ignore taps. The detail content goes to the next
            // screen under the key infoRes; a null response shows the generic error instead.
            itemBinding.root.setOnClickListener { _ ->
                it.informationId?.let { id ->
                    lifecycleScope.launch(Dispatchers.Main){
                        progressDialog?.show()
                        val infoRes = ApiService.getInstance().getInformationDetail(id)
                        if(infoRes == null) {
                            Common.showErrorMsg(cTag, getString(R.string.unknown_error))
                        } else {
                            val bundle = bundleOf(
                                "infoRes" to infoRes.content,
                            )
                            Common.openScreen(
                                requireActivity(),
                                InformationDetailFragment::class.java, bundle
                            )
                        }
                        progressDialog?.dismiss()
                    }
                }
            }

        }
    }

    override fun getScreenName(): String = title

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
