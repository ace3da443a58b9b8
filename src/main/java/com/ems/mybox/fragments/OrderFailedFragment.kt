package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.click.ClickHandler
import app.click.MultiClickListener
import app.databinding.HomeButtonsBinding
import app.dialog.showFragmentAlert
import app.listeners2.BaseScreenFragment2
import com.ems.mybox.R

/**
 * Shown when a payment did not go through. Home starts over at the home screen; "back to summary"
 * returns to the order summary to pay again. A "message1" argument is shown once as an alert.
 */
class OrderFailedFragment : BaseScreenFragment2() {

    private lateinit var binding: HomeButtonsBinding

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
    }

    override fun getScreenName(): String = "Order Failed"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_failed, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.home.setOnClickListener(MultiClickListener(this, 11))
        binding.backToSummary.setOnClickListener(ClickHandler(this, 18))
        if (savedInstanceState == null) {
            arguments?.getString("message1")?.let { showFragmentAlert(it) }
        }
    }
}
