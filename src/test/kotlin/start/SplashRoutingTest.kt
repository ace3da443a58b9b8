/*
 * Checks which screen the app opens on launch from what the test has saved in AppPrefs: with
 * nothing saved it is LanguageActivity, with a language LoginActivity, and with a language and a
 * user MainActivity.
 */
package start

import app.helpers.AppPrefs
import com.ems.mybox.model.ResponseLogin
import org.junit.Assert.assertEquals
import org.junit.Test

class SplashRoutingTest : FlowTest() {

    @Test
    fun firstStartGoesToTheLanguageScreen() {
        // The app runs for 3000 ms after launch before the shown activity is read.
        host.launch().settle(3000)
        assertEquals("LanguageActivity", screen())
    }

    @Test
    fun chosenLanguageWithoutUserGoesToLogin() {
        AppPrefs.saveLanguage(false)
        host.launch().settle(3000)
        assertEquals("LoginActivity", screen())
    }

    @Test
    fun signedInUserGoesToMain() {
        AppPrefs.saveLanguage(false)
        AppPrefs.saveUser(ResponseLogin(customerId = "1001", token = "t"))
        host.launch().settle(3000)
        assertEquals("MainActivity", screen())
    }
}
