package app.listeners2

/** Holds the constant that ClickDispatcher2 reads before it dismisses its dialog (kind 12). */
object DialogHost {
    const val DEFAULT_CODE = 0
}
