package app.support

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData whose value reaches an observer registered with [observe] once per set: a screen
 * that comes back does not see the last value again. [pending] is set by every new value and
 * cleared by the observer that takes it (see DelegatingCallback).
 */
open class LiveDataHolder<T> : MutableLiveData<T>() {

    @JvmField
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, DelegatingCallback(this, observer) as Observer<in T>)
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
