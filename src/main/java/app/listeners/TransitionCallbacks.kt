/*
 * Forwards each of the five transition lifecycle events to its own optional lambda. A null lambda
 * silently ignores that event.
 */
package app.listeners

import androidx.transition.Transition

/**
 * The constructor takes resume, pause, cancel, end, start, the reverse of the callback order
 * below, so positional arguments must follow it.
 */
class TransitionCallbacks(
    val resumeAction: ((Transition) -> Unit)?
    , val pauseAction: ((Transition) -> Unit)?
    , val cancelAction: ((Transition) -> Unit)?
    , val endAction: ((Transition) -> Unit)?
    , val startAction: ((Transition) -> Unit)?
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        startAction?.invoke(transition)
    }

    override fun onTransitionEnd(transition: Transition) {
        endAction?.invoke(transition)
    }

    override fun onTransitionCancel(transition: Transition) {
        cancelAction?.invoke(transition)
    }

    override fun onTransitionPause(transition: Transition) {
        pauseAction?.invoke(transition)
    }

    override fun onTransitionResume(transition: Transition) {
        resumeAction?.invoke(transition)
    }
}
