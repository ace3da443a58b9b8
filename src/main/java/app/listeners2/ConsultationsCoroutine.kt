/*
 * Fetches consultations, replaces the fragment's list and refreshes the given binding's adapter,
 * then shows the description or hides its view when blank. Errors are only printed, and the dialog
 * is dismissed either way.
 */
package app.listeners2

import android.view.View
import app.databinding.TextListBinding
import app.network.ApiService
import com.ems.mybox.fragments.ConsultationFragment

suspend fun ConsultationFragment.loadConsultations(
    binding: TextListBinding
) {
    try {
        progressDialog?.show()
        val apiService = ApiService.getInstance()
        val response = apiService.listConsultations()
        // A null list leaves the current items untouched.
        response.consultations?.let {
            consultations.clear()
            consultations.addAll(it)
            binding.recyclerView?.adapter?.notifyDataSetChanged()
        }
        val consultationDescription = response.consultationDescription
        binding.infoTextView.text = consultationDescription
        binding.infoTextView.visibility =
            if (consultationDescription.isNullOrBlank()) View.GONE else View.VISIBLE
    } catch (e: Exception) {
        e.printStackTrace()
    }
    progressDialog?.dismiss()
}
