package app.listeners2

/** Holds the constant that MultiClickListener reads before it dismisses its dialog (kind 6). */
object DialogScreen {
    const val DEFAULT_INDEX = 0
}
