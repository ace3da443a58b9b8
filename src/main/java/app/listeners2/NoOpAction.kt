package app.listeners2

/**
 *  A simple no-op function that implements the Function0<Unit> interface.
 *  Equivalent to {}.
 */
object NoOpAction : () -> Unit {
    /**
     * Use where a callback is required but no action should follow.
     */
    override fun invoke() {
        // Intentionally empty
    }
}
