/*
 * Action that does nothing, for callers that require a callback.
 */
package app.listeners2

object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
