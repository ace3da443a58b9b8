package app.click

/** What the hosting activity does for the screens it shows. */
interface ActionCallback {
    fun onSessionRefreshed()
    fun onUserRefreshed()
    fun lockDrawer()
    fun unlockDrawer()
    fun closeDrawer()
}
