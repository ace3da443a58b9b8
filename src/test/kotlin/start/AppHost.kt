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
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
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

    /** The dialog on top: the latest one showing, if it belongs to the activity on top (as on a device). */
    private fun topDialog(): Dialog? = (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing && (it.ownerActivity == null || it.ownerActivity === activity) }

    private fun dialogRoot(): View? = topDialog()?.window?.decorView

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

    /** Picks the item at [position] of the spinner [name], as choosing it from its drop-down does. */
    fun choose(name: String, position: Int): AppHost {
        (find(name) as android.widget.AdapterView<*>).setSelection(position)
        return settle()
    }

    fun type(name: String, text: String): AppHost {
        (find(name) as EditText).setText(text)
        return settle(100)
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
