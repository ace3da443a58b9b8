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
 *   tap <id>          tap the view with that id name (a dialog's buttons: button1, button2)
 *   type <id> <text>  type text into a field
 *   back              press back
 *   wait <seconds>    let the app work
 *   shot <name>       save a screenshot as target/start/<name>.png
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
            val host = AppHost().launch()
            println("== start\n${host.describe()}")
            for (line in script.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                val words = line.split(" ", limit = 3)
                when (words[0]) {
                    "tap" -> host.tap(words[1])
                    "type" -> host.type(words[1], words.getOrElse(2) { "" })
                    "back" -> host.back()
                    "wait" -> host.settle((words[1].toDouble() * 1000).toLong())
                    "shot" -> println("screenshot: ${host.shot(words[1])}")
                    else -> error("unknown step: $line")
                }
                println("== $line\n${host.describe()}")
            }
        } finally {
            server.stop()
        }
    }
}
