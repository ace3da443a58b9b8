/*
 * Stateless no-op action, usable wherever a () -> Unit is required.
 */
package app.listeners2

object SkipDialogActions : () -> Unit {
    override fun invoke() = Unit
}
