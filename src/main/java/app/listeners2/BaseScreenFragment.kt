/*
 * Bottom-sheet base class that tags analytics with the current screen and resets per-view state.
 * On start, a non-blank getScreenName() and the concrete class's simple name become default event
 * parameters. onStart is final, so subclasses cannot skip this step. When the view is destroyed,
 * clearCache() empties the private map.
 */
package app.listeners2

import android.os.Bundle
import app.analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import app.dialog.LoadingDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics

abstract class BaseScreenFragment : BottomSheetDialogFragment() {
    /**
     * Created on first read through requireContext(), which throws if the fragment is not attached
     * at that moment.
     */
    val progressDialog by lazy { LoadingDialog(requireContext()) }
    private val cache = LinkedHashMap<Any, Any?>()
    abstract fun getScreenName(): String

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    //To Track Screens
    final override fun onStart() {
        super.onStart()
        if (!getScreenName().isBlank()) AnalyticsProvider.getAnalytics().setDefaultEventParameters(
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to getScreenName(),
                FirebaseAnalytics.Param.SCREEN_CLASS to javaClass.simpleName
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    open fun clearCache(){
        cache.clear()
    }

}
