/*
 * Loads the customer's notifications from the server once per fragment instance and lists them, or
 * shows the empty-state views. onViewCreated attaches an adapter over the shared notifications
 * list, whose item taps open the message in an alert. It then loads on the view's lifecycle scope
 * unless an earlier load succeeded. The empty state is set before the load and again after it,
 * whatever the outcome.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.NotificationsBinding
import app.dialog.showFragmentAlert
import app.listeners2.BaseScreenFragment2
import app.network.ApiService
import app.ui.adapter.NotificationsAdapter
import com.ems.mybox.R
import com.ems.mybox.model.NotificationsItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The customer's notifications, newest as the server orders them. With none, the empty-state
 * image and text show instead of the list.
 */
class NotificationsFragment : BaseScreenFragment2() {

    private lateinit var binding: NotificationsBinding

    /** Kept on the fragment, so a recreated view shows them without asking again. */
    private val notifications = ArrayList<NotificationsItem>()
    private var loaded = false

    override fun getScreenName(): String = "Notifications"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter wraps the same list the load fills, so notifyDataSetChanged after addAll is
        // enough to show new items.
        binding.recyclerView.adapter = NotificationsAdapter(notifications) { message ->
            showFragmentAlert(message)
        }
        showEmptyState()
        // loaded becomes true only after a successful response, so a failed load is retried the
        // next time a view is created.
        if (loaded) return
        viewLifecycleOwner.lifecycleScope.launch {
            progressDialog?.show()
            try {
                val response = ApiService.getInstance().getNotifications()
                // Clearing first replaces the contents rather than appending, so items are never
                // listed twice.
                notifications.clear()
                notifications.addAll(response.notifications)
                loaded = true
                binding.recyclerView.adapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
                // Cancellation, which comes when the view is destroyed mid-load, is not reported
                // as an error; any other failure is.
                if (e !is CancellationException) showFragmentAlert("Could not load notifications. Please try again.")
            }
            // Runs after both success and failure, so the empty-state views always match the
            // list's final contents.
            showEmptyState()
            progressDialog?.dismiss()
        }
    }

    private fun showEmptyState() {
        val empty = notifications.isEmpty()
        binding.noNotiImage.isVisible = empty
        binding.noNotiText.isVisible = empty
        binding.recyclerView.isVisible = !empty
    }
}
