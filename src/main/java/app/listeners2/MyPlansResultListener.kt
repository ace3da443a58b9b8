package app.listeners2

import android.os.Bundle
import com.ems.mybox.fragments.MyPlansFragment

/** Reloads the plan list when a fragment result arrives. */
class MyPlansResultListener(
    val fragment: MyPlansFragment
) : Function2<String, Bundle, Unit> {
    /**
     * The key and bundle are ignored; any result triggers a reload.
     */
    override fun invoke(key: String, bundle: Bundle) {
        fragment.loadPlans()
    }
}
