/*
 * Lists consultations in a vertical RecyclerView and opens the details screen for a tapped item.
 * onViewCreated attaches an adapter over the consultations list and shows infoText. It then starts
 * loadConsultations in the fragment's lifecycleScope. That loader works on this fragment through
 * the two accessors at the bottom.
 */
package com.ems.mybox.fragments

import app.ui.adapter.ConsultationAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bundle.BundleUtils
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners2.BaseScreenFragment2
import app.listeners2.loadConsultations
import com.ems.mybox.model.ConsultationsItem
import app.databinding.TextListBinding
import kotlinx.coroutines.launch

class ConsultationFragment : BaseScreenFragment2() {
    private var infoText: String? = null
    lateinit var binding: TextListBinding

    private var title = "Consultation List"

    override fun getScreenName(): String = title

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = TextListBinding.inflate(layoutInflater, container, false)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        // The bundle key "consultation" must match the key ConsultationDetailsFragment reads with
        // getInt in onCreate.
        val onConsultationClick = { consultation: ConsultationsItem ->
            findNavController().navigate(
                com.ems.mybox.R.id.consultationDetailsFragment,
                BundleUtils.createBundle("consultation" to consultation)
            )
        }

        binding.recyclerView.adapter =
            ConsultationAdapter(consultations, onConsultationClick)

        binding.infoTextView.text = infoText
        // The view is hidden with GONE, taking no space, when infoText is null, empty or only
        // whitespace; the value is read once here, before loading starts.
        binding.infoTextView.visibility =
            if (infoText.isNullOrBlank()) View.GONE else View.VISIBLE


        // The coroutine captures this local binding, so it works on the views created in this
        // call.
        val listBinding = binding
        lifecycleScope.launch {
            loadConsultations(listBinding)
        }
    }

    /**
     * Created along with the fragment, so it already exists when onViewCreated passes it to the
     * adapter, even though it is declared below.
     */
    val consultations = arrayListOf<ConsultationsItem>()

    /** The list the adapter shows; loadConsultations refills it. */
    val consultationList: ArrayList<ConsultationsItem>
        get() = consultations

    /** The info text above the list; loadConsultations sets it from the response. */
    var consultationDescription: String?
        get() = infoText
        set(value) {
            infoText = value
        }

}
