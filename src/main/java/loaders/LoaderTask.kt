package loaders

import android.os.Bundle
import app.network.LoadMenuAndSaveSubscription
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs the order loader on the screen's arguments. */
class LoaderTask(
    private val loader: LoadMenuAndSaveSubscription,
    private val arguments: Bundle?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.load(arguments)
    }
}
