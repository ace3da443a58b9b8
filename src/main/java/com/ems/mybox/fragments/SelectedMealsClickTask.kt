/*
 * Shows a loading overlay and asks the server once whether the subscription's menu is complete.
 * When it is, the fragment is marked complete and the selected-meals screen opens. Otherwise,
 * after one second, it calls viewSelectedMealsClick, which starts a fresh task, so polling is a
 * chain of coroutines. The overlay's visibility is the shared stop signal: hiding it ends the
 * chain at the next check.
 */
package com.ems.mybox.fragments

import android.view.View
import com.bumptech.glide.Glide
import com.ems.mybox.R
import app.databinding.IconFrameBinding
import app.helpers.AppPrefs
import app.click.MultiClickListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import app.network.ApiService

class SelectedMealsClickTask(private val binding: IconFrameBinding, private val fragment: SummaryFragment) {
    suspend fun run() {

        try {

            binding.frame?.visibility = View.VISIBLE
            Glide.with(fragment.requireContext())
                .asGif()
                .load(
                    if (AppPrefs.isLoggedIn) R.drawable.pw_b_ar else R.drawable.pw_b,
                ).fitCenter().into(binding.icon)

            binding.closeButton.setOnClickListener(MultiClickListener(binding, 16))
            fragment.apply {
                val data = ApiService.getInstance().getMenuComplete(requireSubscription().order_id)

                if (data.get("menu_complete").asString != "0") {
                    menuComplete = true

                    // Navigates only if the overlay is still up, so a loader that was already
                    // closed leads nowhere.
                    if (this@SelectedMealsClickTask.binding.frame.visibility == View.VISIBLE) {
                        this@SelectedMealsClickTask.binding.frame?.visibility = View.GONE
                        openSelectedMealsPublic()
                    }
                    return

                }

                // Polls again after a second while the loader is still shown.
                if (this@SelectedMealsClickTask.binding.frame?.visibility == View.VISIBLE) {
                    delay(1000L)
                } else return
                // Checked again after the wait, because the overlay may have been hidden during
                // it.
                if (this@SelectedMealsClickTask.binding.frame?.visibility != View.VISIBLE) return

                viewSelectedMealsClick()
            }

        } catch (e: CancellationException) {
            // Rethrown so that lifecycle cancellation stops the coroutine instead of being treated
            // as a failure.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other failure, including a missing menu_complete field, hides the overlay and so
            // ends polling.
            binding.frame?.visibility = View.GONE

        }

    }

}
