/*
 * Checks the shared request and response helpers and ApiService under Robolectric:
 * buildRequestParams merging defaults from AppPrefs with caller pairs, the status and message
 * readers following the saved language, and two calls against a stub backend. Only the last test
 * starts a server, and the @After hook stops it only when one was started.
 */
package app.network

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.helpers.AppPrefs
import app.helpers.buildRequestParams
import app.helpers.extractMessage
import app.helpers.isStatusSuccess
import com.ems.mybox.model.AreasGov
import com.ems.mybox.model.GovernatesItem
import com.ems.mybox.model.ResponseLogin
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.BackendServer

@RunWith(RobolectricTestRunner::class)
class SharedLayerTest {

    private var server: BackendServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    @Test
    fun requestCarriesTheDefaultsAndTheCallersValues() {
        // Each saved value is read back by buildRequestParams as a default: the user's customerId
        // fills both customer_id and user_id, and the governate and area go in as JSON under the
        // keys ending in an underscore.
        AppPrefs.saveUser(ResponseLogin(customerId = "1001"))
        AppPrefs.saveToken("tok")
        AppPrefs.saveString("delivery_governate_id_", Gson().toJson(GovernatesItem(deliveryGovernateId = "7")))
        AppPrefs.saveString("delivery_area_id_", Gson().toJson(AreasGov(deliveryAreaId = "70")))
        // A TextView value is sent as its trimmed text, so the spaces around it must not reach
        // mobile_number.
        val field = TextView(ApplicationProvider.getApplicationContext()).apply { text = "  typed  " }

        val json = buildRequestParams("mobile_number" to field, "country_id" to "1", "area_id" to null)

        assertEquals("1", json["language_id"].asString)
        assertEquals("1", json["country_id"].asString) // a caller's value replaces the default
        assertEquals("1718", json["area_id"].asString) // a null leaves the default
        assertEquals("tok", json["token"].asString)
        assertEquals("1001", json["customer_id"].asString)
        assertEquals("1001", json["user_id"].asString)
        assertEquals("7", json["delivery_governate_id"].asString)
        assertEquals("70", json["delivery_area_id"].asString)
        assertEquals("Android", json["device_type"].asString)
        assertEquals("typed", json["mobile_number"].asString)

        // saveLanguage(true) turns language_id into 2 and makes extractMessage read message_ar
        // instead of message.
        AppPrefs.saveLanguage(true)
        assertEquals("2", buildRequestParams()["language_id"].asString)
    }

    @Test
    fun statusCheckAndMessageFollowTheLanguage() {
        val json = JsonParser.parseString("""{"status":"200","message":"Saved","message_ar":"تم"}""").asJsonObject
        assertTrue(isStatusSuccess(json))
        // Only a status of "200" counts as success; "201" and a missing status are both plain
        // failures, not exceptions.
        assertFalse(isStatusSuccess(JsonParser.parseString("""{"status":"201"}""").asJsonObject))
        assertFalse(isStatusSuccess(JsonObject()))
        assertEquals("Saved", extractMessage(json))
        AppPrefs.saveLanguage(true)
        assertEquals("تم", extractMessage(json))
        assertEquals("", extractMessage(null))
    }

    @Test
    fun apiServiceTalksToTheConfiguredBackend() {
        server = start.startBackend()
        // runBlocking because the ApiService calls are suspend functions; the expected values are
        // the ones the stub backend serves.
        val version = runBlocking { ApiService.getInstance().getVersionDetails("2") }
        assertEquals("1.8.3", version.versionDetails?.version)
        assertEquals("0", version.maintenance?.status)

        val login = runBlocking {
            // The same number and password the flow tests log in with, so 1001 is that account's
            // customer id in both places.
            ApiService.getInstance().login(buildRequestParams("phonecode" to "965", "mobile_number" to "55512345", "password" to "secret1"))
        }
        assertEquals("200", login.status)
        assertEquals("1001", login.customerId)
    }
}
