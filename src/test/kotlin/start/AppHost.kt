package start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.GsonBuilder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.time.Duration

/**
 * The host's part of running the app under Robolectric: it launches the launcher activity, starts
 * the activities the app asks for, creates the surfaces the app draws on, pumps the main looper
 * while the app's background work (network) finishes, and passes the user's taps, typing and back
 * presses on. It also reads the screen back: the activity and fragment shown and the visible texts.
 */
class AppHost {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val surfaced = HashSet<SurfaceView>()

    init {
        // Frames come with the display's vsync, every 16 ms of app time, as on a device.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    val activity: Activity get() = stack.last().get()

    /** Starts the launcher activity as the manifest declares it, optionally with a link. */
    fun launch(data: android.net.Uri? = null): AppHost {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        if (data != null) intent.setAction(Intent.ACTION_VIEW).setData(data).categories?.clear()
        start(intent)
        return settle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        stack += Robolectric.buildActivity(type, intent).setup().visible()
    }

    /** Runs the main looper for [millis] of app time, letting background threads answer meanwhile. */
    fun settle(millis: Long = 400): AppHost {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            followActivities()
            Thread.sleep(5)
        } while (System.currentTimeMillis() < end)
        return this
    }

    private fun followActivities() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component?.packageName == app.packageName) start(next)
        }
        while (stack.size > 1 && stack.last().get().isFinishing) stack.removeAt(stack.size - 1).pause().stop().destroy()
        for (i in stack.size - 2 downTo 0) {
            if (stack[i].get().isFinishing) stack.removeAt(i).destroy()
        }
        createSurfaces(activity.window.decorView)
    }

    /** What a device's window manager does for a SurfaceView once it is laid out. */
    private fun createSurfaces(view: View) {
        if (view is SurfaceView && surfaced.add(view)) {
            val holder = shadowOf(view).fakeSurfaceHolder
            holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) createSurfaces(view.getChildAt(i))
    }

    private fun dialogRoot(): View? = (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView

    private fun find(name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName).takeIf { it != 0 }
            ?: app.resources.getIdentifier(name, "id", "android")
        require(id != 0) { "no id named $name" }
        return listOfNotNull(dialogRoot(), activity.window.decorView)
            .firstNotNullOfOrNull { root -> root.findViewById<View>(id)?.takeIf { it.isShown } }
            ?: error("no view $name on the screen")
    }

    fun tap(name: String): AppHost {
        find(name).performClick()
        return settle()
    }

    /** Taps the shown view whose text is [text] (a list row or menu item without an id of its own). */
    fun tapText(text: String): AppHost {
        val roots = listOfNotNull(dialogRoot(), activity.window.decorView)
        fun search(view: View): View? {
            if (!view.isShown) return null
            if (view is TextView && view.text.toString().trim() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) search(view.getChildAt(i))?.let { return it }
            return null
        }
        var target: View? = roots.firstNotNullOfOrNull { search(it) } ?: error("no text $text on the screen")
        while (target != null && !target.isClickable) target = target.parent as? View
        target!!.performClick()
        return settle()
    }

    /** Picks entry [position] of the drop-down (Spinner) [name], as the user does in its pop-up list. */
    fun choose(name: String, position: Int): AppHost {
        (find(name) as android.widget.AdapterView<*>).setSelection(position)
        return settle()
    }

    fun type(name: String, text: String): AppHost {
        (find(name) as EditText).setText(text)
        return settle(100)
    }

    /**
     * A web page's part for the WebView [name] (a WebView loads no pages under Robolectric): the
     * page the app loaded, read from its server, finishes loading; with [linkId], the user then
     * follows that link of the page, and the WebView goes where it leads as a device's does: its
     * client is asked, told the page started and finished, and a script the app then evaluates on
     * the page gets the page's body.
     */
    fun web(name: String, linkId: String? = null): AppHost {
        val web = find(name) as WebView
        val page = shadowOf(web)
        val url = page.lastLoadedUrl
        page.webViewClient.onPageFinished(web, url)
        settle()
        if (linkId != null) {
            val href = Regex("<a id=\"$linkId\" href=\"([^\"]*)\"").find(URL(url).readText())!!.groupValues[1]
            val next = URL(URL(url), href.replace("&amp;", "&")).toString()
            if (!page.webViewClient.shouldOverrideUrlLoading(web, next)) {
                web.loadUrl(next)
                page.webViewClient.onPageStarted(web, next, null)
                val body = URL(next).readText().substringAfter("<body>").substringBefore("</body>")
                page.webViewClient.onPageFinished(web, next)
                page.lastEvaluatedJavascriptCallback?.onReceiveValue(GsonBuilder().disableHtmlEscaping().create().toJson(body))
            }
        }
        return settle()
    }

    fun back(): AppHost {
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) dialog.onBackPressed() else (activity as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity.onBackPressed()
        return settle()
    }

    /** The fragment shown: the innermost visible fragment of the activity. */
    fun fragment(): Fragment? {
        var fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments ?: return null
        var shown: Fragment? = null
        while (true) {
            val inner = fragments.lastOrNull { it.isVisible } ?: return shown
            shown = inner
            fragments = inner.childFragmentManager.fragments
        }
    }

    /** The texts the user sees, in screen order: the dialog's first, if one is up. */
    fun texts(): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString().trim()
            else if (view is EditText && !view.hint.isNullOrBlank()) out += "[${view.hint}]"
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        dialogRoot()?.let { walk(it) }
        walk(activity.window.decorView)
        return out
    }

    fun describe(): String =
        "screen: ${activity.javaClass.simpleName}" + (fragment()?.let { " / ${it.javaClass.simpleName}" } ?: "") +
            "\ntexts: " + texts().joinToString(" | ")

    /** Draws the screen (and a dialog on top, if one is up) into target/start/<name>.png. */
    fun shot(name: String): File {
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in listOfNotNull(activity.window.decorView, dialogRoot())) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                // The activity fills the screen (a DrawerLayout must be measured exactly); a dialog wraps.
                View.MeasureSpec.makeMeasureSpec(1280, if (root === activity.window.decorView) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST))
            root.layout(0, 0, 720, root.measuredHeight)
            root.draw(canvas)
        }
        val file = File("target/start/$name.png")
        file.parentFile!!.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
