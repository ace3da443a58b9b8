package start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.BackendServer
import java.io.File

/**
 * The start command (see README): starts the backend stand-in, launches the app from its launcher
 * activity and follows the user steps of a script file, one per line:
 *   tap <id>          tap the view with that id name (a dialog's buttons: button1, button2), else
 *                     the view showing that text, else the link with that id in the web page shown;
 *                     a view that takes no click itself gets a finger's touch at its centre
 *   type <id> <text>  type text into a field
 *   pick <id> <text>  choose the entry showing that text in a spinner
 *   tapText <text>    tap the shown view with that text (a list row, a menu item)
 *   choose <id> <n>   pick item n of a spinner
 *   back              press back
 *   web <id> [link]   the WebView's page loads; with a link id, the user follows that link of it
 *   wait <seconds>    let the app work
 *   shot <name>       save a screenshot as target/start/<name>.png
 *   drawer [close]    pull the side menu out (the swipe from the screen's edge), or let it close
 * -Dprecondition=<class> names a class of the tests, a (BackendServer) -> Unit, run before the
 * launch to set a state the script does not start from (e.g. a logged-in user with a paid order).
 * Blank lines and lines starting with # are skipped. After each step it prints the activity and
 * fragment shown and the visible texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun run() {
        val script = File(System.getProperty("script") ?: "scripts/start.txt")
        val server = startBackend()
        try {
            @Suppress("UNCHECKED_CAST")
            System.getProperty("precondition")?.takeIf { it.isNotBlank() }?.let {
                (Class.forName(it).getDeclaredConstructor().newInstance() as (BackendServer) -> Unit)(server)
            }
            val host = AppHost().launch()
            println("== start\n${host.describe()}")
            for (line in script.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                val words = line.split(" ", limit = 3)
                when (words[0]) {
                    "tap" -> host.tap(line.substringAfter(" ").trim())
                    "type" -> host.type(words[1], words.getOrElse(2) { "" })
                    "pick" -> host.pick(words[1], words.getOrElse(2) { "" })
                    "tapText" -> host.tapText(line.substringAfter(" "))
                    "back" -> host.back()
                    "wait" -> host.settle((words[1].toDouble() * 1000).toLong())
                    "shot" -> println("screenshot: ${host.shot(words[1])}")
                    "drawer" -> host.openDrawer(words.getOrNull(1) != "close")
                    else -> error("unknown step: $line")
                }
                println("== $line\n${host.describe()}")
            }
        } finally {
            server.stop()
        }
    }
}
