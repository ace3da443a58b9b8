package app.click

/**
 * Lazy no-op action used by dialog callbacks.
 */
internal object NoOpAction : () -> Unit {

    override fun invoke() = Unit
}
