/*
 * ViewModel holding two untyped LiveDataHolder instances, kept across configuration changes.
 */
package app.listeners2

import androidx.lifecycle.ViewModel
import app.support.LiveDataHolder

class LiveDataViewModel() : ViewModel() {
    val liveDataHolder = LiveDataHolder<Any>()
    val liveDataHolder2 = LiveDataHolder<Any>()
}
