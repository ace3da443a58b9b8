/*
 * Decides where the app goes at launch. onCreate may hand a deep link to Firebase Dynamic Links or
 * to onRetriveMyBoxLink, holds back drawing until routing starts, and plays a raw intro video on a
 * SurfaceView. navigateToNextScreen then opens the language picker, the login screen or the main
 * screen. deepLinkHandled is the shared guard: deep-link work sets it to keep other callers from
 * routing, clears it before routing itself, and navigateToNextScreen sets it so later calls return
 * early. VersionHelper flags can also block routing, and onResume retries when
 * SPLASH_RESUME_PENDING is set.
 */
package com.ems.mybox.activity

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.click.BaseActivity
import app.click.VideoCompletionListener
import app.click.VideoPreparedListener
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.VersionHelper
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import app.helpers.AppPrefs
import app.helpers.parseIntOrZero
import kotlinx.coroutines.launch
import app.network.ApiService
import app.databinding.SurfaceBinding
import kotlin.concurrent.thread

class SplashActivity : BaseActivity() {

    lateinit var mp: MediaPlayer
    /**
     * Read by the pre-draw listener in onCreate: while false, every frame is cancelled, so nothing
     * of the layout is drawn until navigateToNextScreen sets it.
     */
    var preDrawReady = false
    /**
     * True while a deep link is being resolved or once routing has begun; navigateToNextScreen
     * does nothing while it is set.
     */
    @JvmField
    var deepLinkHandled = false
    /* ---------- Screen ---------- */
    override val screenName = "Splash"

    companion object {
        @JvmField
        val navigator = Navigator()

        /**
         * finishAffinity closes this activity and those below it in the task with the same
         * affinity, so they aren't left in the back stack under MainActivity.
         */
        fun openMainAndFinish(context: Activity) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
            context.finishAffinity()
        }
    }

    /** Where a finished login or sign-up goes: the main screen, as openMainAndFinish opens it. */
    class Navigator {
        fun navigate(context: Activity) = openMainAndFinish(context)
    }

    /** The splash layout (activity_splash): the surface the intro video plays on. */
    var binding: SurfaceBinding? = null

    /** The optional-update dialog was declined: startup routing carries on. */
    fun continueAfterVersionCheck() = navigateToNextScreen()

    /**
     * Routing order: a missing LANGUAGE key goes to LanguageActivity; then a missing user, unless
     * login was skipped, goes to LoginActivity; otherwise MainActivity opens with this intent's
     * extras copied over. Each branch finishes the splash.
     */
    fun navigateToNextScreen() {
        // Blocked while a forced update applies, while the version dialog is showing, or after
        // routing has already started.
        if(VersionHelper.VERSION_FORCE_LOCK || VersionHelper.VERSION_DIALOG_SHOWING || deepLinkHandled) return
        // Releases the held drawing before the next screen starts.
        preDrawReady = true
        deepLinkHandled = true
        val prefs: SharedPreferences = AppPrefs.preferences
        if (!prefs.contains("LANGUAGE")) {
            startActivity(Intent(this@SplashActivity, LanguageActivity::class.java))
            finish()
            return
        } else if (AppPrefs.user == null && !prefs.getBoolean("isLoginSkipped", false)) {
            startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
            finish()
            return
        }

        startActivity(Intent(this@SplashActivity, MainActivity::class.java).putExtras(intent))
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Relaunched from the launcher while a task is already running: just close
        if (
            !isTaskRoot &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            intent.action != null &&
            intent.action.equals(Intent.ACTION_MAIN, false)
        ) {
            finish()
            return
        }

        val action = intent?.action
        val data: Uri? = intent?.data
        println("intent?.data $data")
        // The guard is set at once so nothing else routes while Firebase resolves the link. The
        // resolved link isn't used: success and failure both clear the guard and route normally.
        if (data?.toString()?.startsWith("https://links.example/", ignoreCase = true) == true) {
            deepLinkHandled = true
            Firebase.dynamicLinks.getDynamicLink(intent)
                .addOnSuccessListener { pendingIntent ->
                    deepLinkHandled = false
                    navigateToNextScreen()
                }
                .addOnFailureListener {
                    deepLinkHandled = false
                    navigateToNextScreen()
                }
        } else if (data?.toString()?.startsWith("https://shop.example", ignoreCase = true) == true) {
            // Links on the shop host are parsed and resolved in onRetriveMyBoxLink, which does its
            // own routing.
            deepLinkHandled = true
            onRetriveMyBoxLink(data)
        }


        // Defer drawing until we know where to navigate
        val content: View = findViewById(android.R.id.content)
        // Returning false from onPreDraw cancels that frame. The listener removes itself on the
        // first frame after preDrawReady turns true, so later frames are not intercepted.
        content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                return if (preDrawReady) {
                    // Remove listener and draw!
                    content.viewTreeObserver.removeOnPreDrawListener(this)
                    true
                } else {
                    false
                }
            }
        });

        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = ContextCompat.getColor(this, R.color.splashColor)
        // Resets the saved order, the shared object map and the version-dialog flags before the
        // notification shortcut, so notification launches get the reset too.
        AppPrefs.saveSelectedOrder(null)
        AppApplication.objectMap.clear()
        VersionHelper.SPLASH_RESUME_PENDING = false
        VersionHelper.VERSION_DIALOG_SHOWING = false
        VersionHelper.VERSION_DIALOG_SHOWN_FOR_THIS_LAUNCH = false

        // Notification launches route at once, skipping the layout and the video, so mp is never
        // created on this path.
        if(intent.getBooleanExtra("isNotification", false))  {
            navigateToNextScreen()
            return
        }
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_splash,
        )
        mp = MediaPlayer()

        try { mp.release() } catch (_: Exception) { }
        // recreate player
        mp = MediaPlayer()

        // Puts the video surface above the activity window; its pixel format is made translucent
        // once the surface exists.
        binding!!.surfaceView.setZOrderOnTop(true)
        binding!!.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // Make the surface translucent
                holder.setFormat(PixelFormat.TRANSLUCENT)
                try {
                    val afd = resources.openRawResourceFd(R.raw.splashvid)
                    try {
                        // setDataSource(AssetFileDescriptor) exists only from API 24. Below that,
                        // or if it throws, the descriptor, offset and length are passed separately
                        // so only the video's slice of the resource file is read.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            try {
                                mp.setDataSource(afd)
                            } catch (e: Exception) {
                                mp.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                            }
                        } else {
                            mp.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                        }
                    } finally {
                        // Closed whether or not setDataSource succeeded; the player does not need
                        // the descriptor once that call returns.
                        try { afd.close() } catch (e: Exception) { e.printStackTrace() }
                    }
                    mp.prepare()
                    mp.setDisplay(holder)
                    mp.setOnPreparedListener(VideoPreparedListener(this@SplashActivity))
                    mp.setOnCompletionListener(VideoCompletionListener(this@SplashActivity))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Fallback: wait 2s then navigate
                    thread {
                        Thread.sleep(2000)
                        runOnUiThread { navigateToNextScreen() }
                    }
                }
            }
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Detaches the player from the departing surface; the player itself is released in
                // onDestroy.
                try { mp.setDisplay(null) } catch (e: Exception) { e.printStackTrace() }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Cleared before routing so that a later resume does not route again.
        if (VersionHelper.SPLASH_RESUME_PENDING) {
            VersionHelper.SPLASH_RESUME_PENDING = false
            navigateToNextScreen()
        }
    }

    fun onRetriveMyBoxLink(data: Uri) {
        lifecycleScope.launch {
            try {
                // Strips the shop host prefix, slashes, question marks, "id=" and "=", so a link
                // ending "/?id=42" leaves "42". If that yields 0, the text after the first "=" is
                // parsed instead.
                var id = (data.toString().replace("https://shop.example", "")
                    .replace("/", "").replace("?", "").replace("id=", "").replace("=", "")).parseIntOrZero()
                if(id == 0) {
                    id = data.toString().split("=").getOrNull(1).parseIntOrZero()
                }
                val deliveryGovernate = AppPrefs.deliveryGovernate
                // With no saved delivery-area id, MainActivity opens the delivery-area screen with
                // the raw id as a string, and no server lookup is made.
                if(deliveryGovernate?.deliveryGovernateId.parseIntOrZero() == 0) {
                    val intent = Intent(this@SplashActivity, MainActivity::class.java)
                    intent.putExtra("deep_link_restaurant_id", id.toString())
                    intent.putExtra("navigateTo", R.id.DeliveryAreaFragment)
                    startActivity(intent)
                    finish()
                } else {
                    // Otherwise the id is looked up on the server; a missing or non-positive
                    // restaurant id falls back to normal routing.
                    val response = ApiService.getInstance().getRestaurantDeepLink(id.toString())
                    val item = response.homeList
                    if(item?.restaurantId.parseIntOrZero() <= 0) {
                        deepLinkHandled = false
                        navigateToNextScreen()
                        return@launch
                    }
                    // The guard stays set so that no other caller routes while MainActivity opens
                    // on the home screen with this restaurant item.
                    deepLinkHandled = true
                    val intent = Intent(this@SplashActivity, MainActivity::class.java)
                    intent.putExtra("restaurant_deep_link", item)
                    intent.putExtra("navigateTo", R.id.homeFragment)
                    startActivity(intent)
                    finish()
                }

            } catch (e: Exception) {
                // Any failure in parsing or in the request falls back to normal routing; a failure
                // during that fallback is only printed.
                try {
                    deepLinkHandled = false
                    navigateToNextScreen()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        // This check is needed because the notification path returns before mp is created.
        if (::mp.isInitialized) {
            try { mp.release() } catch (e: Exception) { e.printStackTrace() }
        }
        super.onDestroy()
    }
}
