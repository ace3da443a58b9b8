package start

import app.helpers.AppPrefs
import com.ems.mybox.model.AreasGov
import com.ems.mybox.model.ResponseLogin
import com.google.gson.Gson
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.BackendServer

/** A job run from the program's start: the backend stand-in is up, the app is launched by [host]. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class FlowTest {
    lateinit var server: BackendServer
    val host by lazy { AppHost() }

    @Before
    fun startServer() {
        server = startBackend()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    fun screen(): String = host.activity.javaClass.simpleName

    /** Sara, the seeded customer. */
    protected val sara get() = server.accounts.getValue("1001")

    /** Precondition: Sara signed in (as the login screen leaves it) with her delivery area chosen; the app is launched. */
    protected fun startSignedIn() {
        AppPrefs.saveLanguage(false)
        sara.token = "token-1001"
        AppPrefs.saveUser(ResponseLogin(customerId = "1001", token = "token-1001", customerName = "Sara", lastname = "Ali",
            email = "sara@example.com", phonecode = "965", mobileNumber = "55512345"))
        AppPrefs.saveToken("token-1001")
        AppPrefs.saveString("delivery_area_id_", Gson().toJson(AreasGov("1", null, "501", "Sharq", "2001")))
        host.launch().settle(3000)
    }
}

/** Starts the backend stand-in, waiting while another build on this machine holds its port. */
fun startBackend(): BackendServer {
    val until = System.currentTimeMillis() + 600_000
    while (true) {
        try {
            return BackendServer().start()
        } catch (e: java.net.BindException) {
            if (System.currentTimeMillis() > until) throw e
            Thread.sleep(500)
        }
    }
}
