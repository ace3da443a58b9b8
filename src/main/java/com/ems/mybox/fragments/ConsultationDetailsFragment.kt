/*
 * Shows one consultation's details. onCreate resolves the fragment argument to a ConsultationsItem
 * in AppApplication.objectMap and stores it in consultation. onCreateView inflates the layout.
 * onViewCreated then copies the item's image URLs, texts and formatted price into the views and
 * attaches click handlers to the close and action views. consultation must be set before
 * onViewCreated runs, and the lifecycle order onCreate, onCreateView, onViewCreated guarantees
 * this.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.listeners2.BaseScreenFragment2
import app.click.ClickHandler
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.ConsultationsItem
import app.databinding.ConsultantBinding
import app.helpers.formatCurrencyText
import app.helpers.loadImageWithPlaceholder
import app.helpers.loadImageWithTransform

class ConsultationDetailsFragment : BaseScreenFragment2() {

    lateinit var consultation: ConsultationsItem

    private lateinit var binding: ConsultantBinding


    private var title = "Consultation Details"

    override fun getScreenName(): String = title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The argument holds an index into the application's shared data
        val args = arguments
        // Stays null when there are no arguments, when the lookup throws, or when the entry is not
        // a ConsultationsItem, since as? yields null for any other type.
        var item: ConsultationsItem? = null
        if (args != null) {
            try {
                // getInt returns 0 when the key is absent, so a missing value looks up key 0.
                item = AppApplication.objectMap[args.getInt(CONSULTATION_DETAILS)] as? ConsultationsItem
            } catch (e: Exception) {
                Log.e(
                    "TTT",
                    "getData key datatatata " + CONSULTATION_DETAILS + " " + args.getInt(CONSULTATION_DETAILS, -1),
                    e
                )
            }
        }
        // Throws a NullPointerException when no item was found, so the fragment cannot be created
        // without a usable argument.
        consultation = item!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConsultantBinding.inflate(layoutInflater, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageView.loadImageWithPlaceholder(consultation.image)
        binding.photoImage.loadImageWithTransform(imageUrl = consultation.consultantImage, placeholderRes = com.ems.mybox.R.drawable.group_9654, errorRes = com.ems.mybox.R.drawable.group_9654)
        binding.headerText.text = consultation.fldName
        binding.titleView.text = consultation.fldDescription
        binding.nameView.text = consultation.consultantName
        binding.bioView.text = consultation.designation
        binding.descriptionView.text = consultation.fldBio
        binding.footerText.text = consultation.price.formatCurrencyText()

        binding.closeView.setOnClickListener(ClickHandler(this, 9))
        binding.actionButton.setOnClickListener(ClickHandler(this, 10))
    }

    companion object {
        const val DEFAULT_CODE = 0
        const val DEFAULT_INDEX = 0
        private const val CONSULTATION_DETAILS = "consultation"
        const val DEFAULT_VALUE5 = 0
    }

}
