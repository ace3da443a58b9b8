/*
 * Adapts animator start and end events to two optional lambdas. A null lambda makes that event a
 * no-op.
 */
package app.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorCallbacks(
    val endAction: ((Animator) -> Unit)?
    , val startAction: ((Animator) -> Unit)?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        endAction?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        startAction?.invoke(animation)

    }
}
