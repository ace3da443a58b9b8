/*
 * Abstract base that is both a MainCoroutineDispatcher and a coroutine Delay.
 */
package app.core

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
abstract class BaseHostView : MainCoroutineDispatcher(), Delay
