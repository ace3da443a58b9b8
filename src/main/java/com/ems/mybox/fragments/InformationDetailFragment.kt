package com.ems.mybox.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.WebPageBinding2
import app.listeners2.BaseScreenFragment2

/**
 * Shows one information page of "About the app": the HTML in the "infoRes" argument, under the
 * title in "pageTitleString". Back closes it.
 */
class InformationDetailFragment : BaseScreenFragment2() {

    private lateinit var binding: WebPageBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebPageBinding2.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opened over the current screen, so it must hide what lies below.
        view.setBackgroundColor(Color.WHITE)
        binding.menuButton.visibility = View.GONE
        binding.backButton.visibility = View.VISIBLE
        binding.pageTitleText.text = arguments?.getString("pageTitleString") ?: ""
        binding.webView.loadDataWithBaseURL(
            null,
            arguments?.getString("infoRes") ?: "",
            null,
            "text/html; charset=UTF-8",
            null
        )
    }

    override fun getScreenName(): String = "Information Detail"
}
