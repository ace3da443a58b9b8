package start

import android.app.Activity
import android.app.Dialog
import android.app.Instrumentation
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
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
    /** Activities started for a result: the caller and the intent it started them with. */
    private val callers = HashMap<Activity, Pair<Activity, Intent>>()

    /**
     * Screens of other apps or services the host plays, by the class name of the component the
     * app starts (e.g. Google's sign-in screen): the result that screen would give back.
     */
    val answers = HashMap<String, (Intent) -> Instrumentation.ActivityResult>()

    /** Intents for other apps (a browser, a share sheet) that the host does not run, in order. */
    val outside = ArrayList<Intent>()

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
    private fun start(intent: Intent, caller: Activity? = null) {
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        stack += Robolectric.buildActivity(type, intent).also { if (caller != null) callers[it.get()] = caller to intent }.setup().visible()
    }

    /** Turns the device: the top activity is recreated with its saved state. */
    fun rotate(): AppHost {
        val config = android.content.res.Configuration(activity.resources.configuration)
        config.orientation = if (config.orientation == 2) 1 else 2
        stack.last().configurationChange(config)
        return settle()
    }

    /** Runs the main looper for [millis] of app time, letting background threads answer meanwhile. */
    fun settle(millis: Long = 400): AppHost {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            followActivities()
            drawFrame()
            Thread.sleep(5)
        } while (System.currentTimeMillis() < end)
        return this
    }

    /** The window's frame buffer, as large as the window (views draw insets and scrims across it). */
    private var frame: Bitmap? = null

    /** Draws the window as a device does each frame, which drives scrollers (a drawer sliding open). */
    private fun drawFrame() {
        val decor = activity.window.decorView
        if (!decor.isAttachedToWindow || decor.width <= 0 || decor.height <= 0) return
        if (frame?.width != decor.width || frame?.height != decor.height) frame = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(frame!!))
    }

    private fun followActivities() {
        while (true) {
            val started = shadowOf(activity).nextStartedActivityForResult ?: break
            shadowOf(app).nextStartedActivity // the same start, in the list of plain starts
            val next = started.intent
            val caller = activity.takeIf { started.requestCode >= 0 }
            val answer = answers[next.component?.className]
            when {
                answer != null -> answer(next).let { caller?.let { c -> shadowOf(c).receiveResult(next, it.resultCode, it.resultData) } }
                next.component?.packageName == app.packageName -> start(next, caller)
                else -> outside += next
            }
        }
        while (stack.size > 1 && stack.last().get().isFinishing) finished(stack.removeAt(stack.size - 1).pause()).stop().destroy()
        for (i in stack.size - 2 downTo 0) {
            if (stack[i].get().isFinishing) finished(stack.removeAt(i)).destroy()
        }
        createSurfaces(activity.window.decorView)
    }

    /** A finished activity that was started for a result hands it to its caller, as on a device. */
    private fun <T : ActivityController<out Activity>> finished(controller: T): T {
        val (caller, intent) = callers.remove(controller.get()) ?: return controller
        val child = shadowOf(controller.get())
        if (!caller.isDestroyed) shadowOf(caller).receiveResult(intent, child.resultCode, child.resultIntent)
        return controller
    }

    /** What a device's window manager does for a SurfaceView once it is laid out. */
    private fun createSurfaces(view: View) {
        if (view is SurfaceView && surfaced.add(view)) {
            val holder = shadowOf(view).fakeSurfaceHolder
            holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) createSurfaces(view.getChildAt(i))
    }

    /** The dialog on top: the last shown one still showing (a later one may have come and gone, e.g. a progress dialog), if it belongs to the activity on top. */
    private fun topDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.takeIf { it.ownerActivity == null || it.ownerActivity === activity }

    private fun dialogRoot(): View? = topDialog()?.window?.decorView

    private fun find(name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName).takeIf { it != 0 }
            ?: app.resources.getIdentifier(name, "id", "android")
        if (id == 0) return findText(name) ?: error("no id or text $name on the screen")
        return listOfNotNull(dialogRoot(), activity.window.decorView)
            .firstNotNullOfOrNull { root -> root.findViewById<View>(id)?.takeIf { it.isShown } }
            ?: error("no view $name on the screen")
    }

    /** Where a user taps to hit the text [text]: the clickable view that shows it. */
    private fun findText(text: String): View? {
        fun walk(view: View): View? {
            if (!view.isShown) return null
            if (view is TextView && view.text.toString().trim() == text) {
                var hit: View? = view
                while (hit != null && !hit.isClickable) hit = hit.parent as? View
                return hit
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))?.let { return it }
            return null
        }
        return listOfNotNull(dialogRoot(), activity.window.decorView).firstNotNullOfOrNull { walk(it) }
    }

    /**
     * Taps the view with the id name [name], else the view showing the text [name], else the link with that id in the web page shown.
     * A view that takes no click itself (a map's container) gets a finger's touch at its centre, which reaches what lies there.
     */
    fun tap(name: String): AppHost {
        val view = runCatching { find(name) }
        val link = if (view.isFailure) runCatching { webLink(name) }.getOrNull() else null
        if (link != null) follow(webView()!!, link)
        else view.getOrThrow().let { if (it.isClickable || it.hasOnClickListeners()) it.performClick() else touchCentre(it) }
        return settle()
    }

    /** A finger down and up at the centre of [view]. */
    private fun touchCentre(view: View) {
        val down = android.os.SystemClock.uptimeMillis()
        for ((action, time) in listOf(android.view.MotionEvent.ACTION_DOWN to down, android.view.MotionEvent.ACTION_UP to down + 50)) {
            val event = android.view.MotionEvent.obtain(down, time, action, view.width / 2f, view.height / 2f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** Taps the [index]th link (clickable span) in the text of the view [name], as a finger on it would. */
    fun tapLink(name: String, index: Int = 0): AppHost {
        val view = find(name) as TextView
        val spans = (view.text as android.text.Spanned).getSpans(0, view.text.length, android.text.style.ClickableSpan::class.java)
        spans[index].onClick(view)
        return settle()
    }

    /** Starts an activity of the app as another screen or the system would (a precondition). */
    fun open(intent: Intent): AppHost {
        start(intent)
        return settle()
    }

    /** The system hands a new intent to the activity on top (a singleTask or singleTop screen opened again). */
    fun newIntent(intent: Intent): AppHost {
        stack.last().newIntent(intent)
        return settle()
    }

    /** Taps the visible text [text] (a menu item, a row): the view that shows it, or the nearest clickable one around it. */
    fun tapText(text: String): AppHost {
        fun match(view: View): View? {
            if (!view.isShown) return null
            if (view is TextView && view.text.toString().trim() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) match(view.getChildAt(i))?.let { return it }
            return null
        }
        var view = listOfNotNull(dialogRoot(), activity.window.decorView).firstNotNullOfOrNull { match(it) } ?: error("no text $text on the screen")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        return settle()
    }

    private fun webView(): WebView? {
        fun walk(view: View): WebView? = if (!view.isShown) null else view as? WebView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        return walk(activity.window.decorView)
    }

    /** The address the link with [id] of the page in the WebView on screen leads to; the host fetches the page, as the WebView would. */
    private fun webLink(id: String): String? {
        val url = webView()?.let { shadowOf(it).lastLoadedUrl }?.takeIf { it.startsWith("http") } ?: return null
        val href = Regex("<a[^>]*\\bid=\"$id\"[^>]*\\bhref=\"([^\"]*)\"").find(URL(url).readText())?.groupValues?.get(1) ?: return null
        return URL(URL(url), href.replace("&amp;", "&")).toString()
    }

    /**
     * The page's part, which Robolectric's WebView doesn't play: going to [url] as a browser does,
     * through the app's WebViewClient. The client may take the address over; else the page starts,
     * loads and finishes, and a script the app then runs on it that reads the page's body gets it.
     */
    private fun follow(web: WebView, url: String) {
        val shadow = shadowOf(web)
        val client = shadow.webViewClient
        val request = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        if (client.shouldOverrideUrlLoading(web, request)) return
        client.onPageStarted(web, url, null)
        web.loadUrl(url)
        val body = Regex("(?s)<body>(.*)</body>").find(URL(url).readText())?.groupValues?.get(1).orEmpty()
        val before = shadow.lastEvaluatedJavascriptCallback
        client.onPageFinished(web, url)
        val callback = shadow.lastEvaluatedJavascriptCallback
        if (callback != null && callback !== before && shadow.lastEvaluatedJavascript?.contains("document.body.innerHTML") == true) {
            callback.onReceiveValue(GsonBuilder().disableHtmlEscaping().create().toJson(body))
        }
    }

    /**
     * The swipe from the screen's edge that pulls the side menu out, or its closing. A drawer
     * moves in computeScroll, which runs only when frames are drawn, so the host sets its end state.
     */
    fun openDrawer(open: Boolean = true): AppHost {
        fun drawer(v: View): androidx.drawerlayout.widget.DrawerLayout? = v as? androidx.drawerlayout.widget.DrawerLayout
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { drawer(g.getChildAt(it)) } }
        val layout = drawer(activity.window.decorView) ?: error("no side menu on the screen")
        if (open) layout.openDrawer(androidx.core.view.GravityCompat.START, false) else layout.closeDrawer(androidx.core.view.GravityCompat.START, false)
        return settle()
    }

    fun type(name: String, text: String): AppHost {
        (find(name) as EditText).setText(text)
        return settle(100)
    }

    /** Chooses the entry showing [text] in the spinner [name], as a user does in its drop-down list. */
    fun pick(name: String, text: String): AppHost {
        val spinner = find(name) as android.widget.Spinner
        val entries = (0 until spinner.adapter.count).map { spinner.adapter.getDropDownView(it, null, spinner) }
        fun shows(view: View): Boolean = (view is TextView && view.text.toString().trim() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it)) })
        spinner.setSelection(entries.indexOfFirst { shows(it) }.also { require(it >= 0) { "no entry $text in $name" } })
        return settle()
    }

    fun back(): AppHost {
        val dialog = topDialog()
        // A device's back key reaches Activity.onBackPressed, which an activity may override before its dispatcher.
        if (dialog != null) dialog.onBackPressed() else activity.onBackPressed()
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
