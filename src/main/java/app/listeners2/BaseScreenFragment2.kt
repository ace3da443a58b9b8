/*
 * Serves as the base for the app's screens and adds shared behaviour to the fragment lifecycle.
 * onAttach stores the host as navigationListener, and onViewCreated later uses it to lock or
 * unlock the drawer. onViewCreated also wires the back and menu buttons, sets the window's
 * edge-to-edge mode and registers onApplyInsets, which sizes the optional spacer views and then
 * calls onInsetsApplied. Login gating pairs a confirm dialog with loginLauncher, whose success is
 * reported as a fragment result. The customer menu id is read and written through int indexes in
 * the arguments that point into AppApplication.objectMap.
 */
package app.listeners2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import app.helpers.AppPrefs
import app.analytics.AnalyticsProvider
import app.click.ActionCallback
import app.dialog.LoadingDialog
import app.dialog.showConfirmDialog
import com.ems.mybox.R
import com.ems.mybox.activity.LoginActivity
import com.ems.mybox.application.AppApplication
import com.ems.mybox.fragments.AllergiesFragment
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.VersionHelper
import com.ems.mybox.model.dasdasdasd.ResponseSaveSubSelectedMeals
import com.google.firebase.analytics.FirebaseAnalytics

abstract class BaseScreenFragment2 : Fragment() {

    /**
     * Holds per-view data for subclasses, with keys of any type; it is emptied in onDestroyView,
     * so nothing in it outlives the view.
     */
    private val cache = mutableMapOf<Any, Any?>()
    protected open fun clearCache() {
        cache.clear()
    }

    abstract fun getScreenName(): String

    @JvmField
    var navigationListener: ActionCallback? = null

    /**
     * True only for AllergiesFragment instances; onViewCreated uses it to choose edge-to-edge
     * drawing and a transparent status bar.
     */
    open fun isAllergiesScreen(): Boolean {
        return (this as? AllergiesFragment) != null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept only when the host implements ActionCallback. Otherwise menu
        // callbacks are never delivered.
        if (context is ActionCallback) {
            navigationListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host here means later drawer lock calls become no-ops instead of reaching a
        // detached activity.
        navigationListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Created on first access; if requireContext throws because the fragment is not attached, lazy
     * keeps the null for good, so callers must use ?. on it.
     */
    val progressDialog: LoadingDialog? by lazy {
        try {
            LoadingDialog(requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created; on RESULT_OK the callback posts a fragment result so a listener can
     * react to the login.
     */
    private val loginLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // ✅ User logged in successfully
                setFragmentResult(
                    "joke_key",
                    bundleOf("joke" to "HaHa")
                )
            }
        }

    /**
     * Returns the login state as it is at the call, so a login done from the dialog does not
     * change this return value. When logged in it returns true without a dialog; when not attached
     * it returns false without a dialog.
     */
    fun requireLogin(): Boolean {
        AppPrefs.run {
            if (!isLoggedIn) {
                val activity = activity ?: return isLoggedIn
                activity.showConfirmDialog(
                    getString(R.string.login),
                    getString(R.string.plsLoginToUseTheFeture) ,
                    getString(R.string.login),
                    {
                        val intent = Intent(requireActivity(), LoginActivity::class.java).apply {
                            putExtra("isForResult", true)
                        }

                        // Launching through loginLauncher routes LoginActivity's result back to
                        // the callback registered above.
                        loginLauncher.launch(intent)
                    },
                    getString(R.string.cancel)
                )
            }
            return isLoggedIn
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var softKeyboardHeight: Int = 0
    /**
     * Hook run at the end of every inset pass, after bottomInset and softKeyboardHeight are
     * updated.
     */
    var onInsetsApplied: (() -> Unit)? = null

    @JvmField
    var bottomInset : Int = 0

    // Sizes the status bar, navigation bar and keyboard spacer views from the window insets
    private fun onApplyInsets(
        view: View,
        insets: WindowInsets
    ): WindowInsets {
        // API 30+ reads typed status bar insets, and older versions fall back to the deprecated
        // system window top inset; for example, a 24px top inset makes the status spacer 24px
        // tall.
        val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insets.getInsets(WindowInsets.Type.statusBars()).top
        } else {
            @Suppress("DEPRECATION")
            insets.systemWindowInsetTop
        }
        bottomInset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insets.getInsets(WindowInsets.Type.navigationBars()).bottom
            insets.getInsets(WindowInsets.Type.navigationBars()).bottom
        } else {
            @Suppress("DEPRECATION")
            insets.systemWindowInsetBottom
        }

        val statusBarDummySpacing = view.findViewById<View>(R.id.status_bar_dummy_spacing)
        val statusBarDummySpacing2 = view.findViewById<View>(R.id.status_bar_dummy_spacing2)
        val softKeyBoardSpacing = view.findViewById<View>(R.id.softKeyBoardSpacing)
        // Each spacer is optional, so a layout without it is skipped; assigning layoutParams back
        // is what triggers a new layout pass.
        statusBarDummySpacing?.layoutParams = statusBarDummySpacing?.layoutParams
            ?.apply { height = statusBarHeight }
        statusBarDummySpacing2?.layoutParams = statusBarDummySpacing2?.layoutParams
            ?.apply { height = bottomInset }
        // The keyboard spacer tracks the IME only on API 30+; on older versions it keeps its
        // layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val keyboardVisible = insets.isVisible(WindowInsets.Type.ime())
            softKeyboardHeight = insets.getInsets(WindowInsets.Type.ime()).bottom

            // For example, an 800px IME bottom inset with the keyboard shown gives an 800px
            // spacer; hiding the keyboard resets it to 0 so no gap is left.
            if (keyboardVisible) {
                softKeyBoardSpacing?.run {
                    layoutParams =
                        softKeyBoardSpacing.layoutParams.apply { height = softKeyboardHeight }
                }
            } else {
                // Keyboard is hidden
                softKeyBoardSpacing?.run {
                    layoutParams =
                        softKeyBoardSpacing.layoutParams.apply { height = 0 }
                }
            }
        } else {
            view.setOnSystemUiVisibilityChangeListener { _ -> }
        }
        println("asjdjasjdahsjdjs 1111")
        onInsetsApplied?.invoke()

        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }

    /**
     * The plan object takes precedence over the subscription; if neither argument resolves to an
     * object with an id, the result is an empty string.
     */
    fun getCustomerMenuId(): String {
        val extra = (arguments?.getData<PlanDetailsItem?>(
            "plan",
        )?.customerMenuId)
        if (extra != null) return extra
        val extra2 = (arguments?.getData<ResponseSaveSubSelectedMeals?>(
            "subscription",
        )?.customerMenuId)
        if (extra2 != null) return extra2

        return ""
    }

    /**
     * Mutates the shared objects in objectMap, so every holder sees the new id. The plan lookup
     * tolerates missing arguments, but requireArguments throws IllegalStateException when there
     * are none.
     */
    fun setCustomerMenuId(menu: String) {
        arguments?.getData<PlanDetailsItem?>(
            "plan",
        )?.apply {
            this.customerMenuId = menu
        }
        requireArguments().getData<ResponseSaveSubSelectedMeals?>(
            "subscription",
        )?.apply {
            this.customerMenuId = menu
        }

    }

    // Looks up the object stored in the application under the id kept in this bundle
    private inline fun <reified T> Bundle?.getData(key: String): T? =
        try {
            // The bundle holds an int index into AppApplication.objectMap. A missing bundle or key
            // gives index 0, and a value of another type gives null.
            AppApplication.objectMap[this?.getInt(key) ?: 0] as? T
        } catch (e: Exception) {
            // Any exception from the lookup is logged with the stored int, or -1 when the key is
            // absent, and the lookup then yields null.
            Log.d("TTT", "getData key datatatata $key ${this?.getInt(key, -1)}", e)
            null
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(requireActivity())[LiveDataViewModel::class.java]
        view.findViewById<View?>(R.id.back)?.setOnClickListener {
            requireActivity().onBackPressed()
        }
        view.findViewById<View?>(R.id.menu)?.setOnClickListener {
            openHostDrawer(view)
        }
        // Checked once at view creation: a missing or non-VISIBLE menu button locks the drawer,
        // and a visible one unlocks it.
        view.findViewById<View?>(R.id.menu).let {
            if (it?.isVisible == true) {
                navigationListener?.unlockDrawer()
            } else {
                navigationListener?.lockDrawer()
            }
        }
        (activity?.window)?.apply {
            // The window belongs to the activity, so each screen resets these: the allergies
            // screen draws behind the system bars with a transparent status bar, and the others
            // fit the system windows under a white bar.
            WindowCompat.setDecorFitsSystemWindows(this, !isAllergiesScreen())
            statusBarColor = if (!isAllergiesScreen()) Color.WHITE else Color.TRANSPARENT
            view.setOnApplyWindowInsetsListener { _, insets -> onApplyInsets(view, insets) }
        }
    }

    private fun openHostDrawer(view: View) {
        var parent = view.parent
        // Walks up the view tree to the nearest DrawerLayout; if none is found, the tap does
        // nothing.
        while (parent != null && parent !is DrawerLayout) parent = parent.parent
        (parent as? DrawerLayout)?.openDrawer(GravityCompat.START)
    }

    override fun onStart() {
        super.onStart()
        // A blank name skips analytics; otherwise the screen parameters become defaults attached
        // to events logged afterwards.
        if (!getScreenName().isBlank()) {
            val analytics: FirebaseAnalytics = AnalyticsProvider.getAnalytics()
            analytics.setDefaultEventParameters(
                bundleOf(
                    "screen_name" to getScreenName(),
                    "screen_class" to javaClass.simpleName
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen repeats the version check.
        VersionHelper.check(requireActivity())
    }
}
