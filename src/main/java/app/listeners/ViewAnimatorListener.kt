/*
 * Makes the held view GONE once its animation ends, freeing its layout space.
 */
package app.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewAnimatorListener(val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        view.visibility = View.GONE
    }
}
