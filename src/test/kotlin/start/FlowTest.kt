package start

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
