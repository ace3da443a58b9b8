@file:JvmName("MainThreadHandler")

package app.core

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Volatile so a value written on one thread is seen by others.
 */
@Volatile
private var choreographer: Choreographer? = null

/**
 * Host view bound to an asynchronous handler of the main looper, or null when it cannot be created.
 */
private val mainDispatcher: BaseHostView? = runCatching {
    // Any failure while building the handler leaves mainDispatcher null instead of failing
    // initialisation.
    HandlerHostView(createAsyncHandler(Looper.getMainLooper()), null, false)
}.getOrNull()

fun createAsyncHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // Android 9+ exposes `Handler.createAsync`, which creates an asynchronous handler that
        // is not affected by synchronization barriers.
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    }
    // Older platforms (API < 28) do not have `createAsync`.
    // We attempt to create a reflective async handler via the 3-arg constructor:
    //   (Looper, Handler.Callback, boolean async)
    // If that constructor is missing, we fall back to a normal Handler(looper).
    val ctor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
    } catch (e: NoSuchMethodException) {
        return Handler(looper)
    }
    // True marks messages asynchronous; the null callback means no Handler.Callback is set.
    return ctor.newInstance(looper, null, true)
}
