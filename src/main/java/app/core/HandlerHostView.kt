package app.core

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * The host view MainThreadHandler builds on a handler (kotlinx.coroutines' HandlerContext, which is
 * internal to that library): blocks are posted to the handler, delays resume through postDelayed.
 * With invokeImmediately, a block already on the handler's looper runs without a post.
 */
@OptIn(InternalCoroutinesApi::class)
class HandlerHostView(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : BaseHostView() {

    override val immediate: HandlerHostView =
        if (invokeImmediately) this else HandlerHostView(handler, name, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = Runnable { continuation.resume(Unit) }
        handler.postDelayed(block, timeMillis)
        continuation.invokeOnCancellation { handler.removeCallbacks(block) }
    }
}
