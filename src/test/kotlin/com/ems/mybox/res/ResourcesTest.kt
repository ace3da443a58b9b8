/*
 * Checks the app's resources under Robolectric: each layout file in the source tree must inflate
 * in an AppCompat activity, and each id pinned in public.xml must keep its declared number. Both
 * tests read source files relative to the working directory and find generated R fields by
 * reflection.
 */
package com.ems.mybox.res

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ems.mybox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun everyLayoutInflatesWithTheAppTheme() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val failures = mutableListOf<String>()
        val layouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }
        for (name in layouts) {
            try {
                val id = R.layout::class.java.getField(name).getInt(null)
                // The parent with attachToRoot false lets root layout params resolve without
                // attaching the view.
                LayoutInflater.from(activity).inflate(id, FrameLayout(activity), false)
            } catch (e: Exception) {
                // Keeps only the innermost cause, which names the actual inflation error.
                failures += "$name: ${generateSequence<Throwable>(e) { it.cause }.last()}"
            }
        }
        assertTrue(layouts.size >= 138)
        // Comparing with an empty string shows every failure at once in the assertion message.
        assertEquals("", failures.joinToString("\n"))
    }

    @Test
    fun pinnedIdsKeepTheirNumbers() {
        val pins = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(File("src/main/res/values/public.xml")).getElementsByTagName("public")
        assertEquals(67, pins.length)
        for (i in 0 until pins.length) {
            val name = pins.item(i).attributes.getNamedItem("name").nodeValue
            // Integer.decode also reads ids written in hex with a 0x prefix.
            val number = Integer.decode(pins.item(i).attributes.getNamedItem("id").nodeValue)
            assertEquals(name, number, R.id::class.java.getField(name).getInt(null))
        }
        // Used by number in the code: the list of 18 layouts and the main action button.
        assertEquals(2131362818, R.id.recyclerView)
        assertEquals(2131362163, R.id.done)
    }
}
