/*
 * Hosts the app's navigation container and a side drawer whose menu rows depend on the stored user
 * and on preferences. onCreate clears the saved order, builds the navigation graph from the
 * launching intent, puts the drawer on the right or left by the language flag, and fills the menu.
 * If the user is logged in, it fetches user info in a coroutine, saves it and fills the menu
 * again. Back presses run through checks on the nav host's current fragment before the default
 * handling, and a static helper caps the height of views tagged "wspace36" in a view tree.
 */
package com.ems.mybox.activity

import app.dialog.showConfirmDialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.click.ActionCallback
import app.click.BaseActivity
import app.click.CacheImagesCoroutine
import app.click.ClickDispatcher2
import app.click.DispatchRunnable
import app.click.DrawerListener
import app.click.MainMenuClickListener
import app.click.MultiClickListener
import com.ems.mybox.R
import com.ems.mybox.fragments.ContactSellerFragment
import com.ems.mybox.fragments.DeliveryAreaFragment
import com.ems.mybox.fragments.DeliveryMenuEditFragment
import com.ems.mybox.fragments.HomeFragmentMainPlan
import app.databinding.DrawerMainBinding
import app.helpers.AppPrefs
import kotlinx.coroutines.launch
import app.listeners2.ClickPlanButtonAction
import app.listeners2.DeliveryMenuBackAction
import app.network.ApiService

/**
 * Through ActionCallback, other components can ask this activity to rebuild the side menu or to
 * lock, unlock or close the drawer.
 */
class MainActivity : BaseActivity(), ActionCallback {
    lateinit var binding: DrawerMainBinding
    /**
     * Nothing in this class reassigns it, so screenName always reports "Home".
     */
    private var title = "Home"
    /**
     * Set in onCreate before the drawer is configured, and used later whenever the drawer is
     * closed.
     */
    @JvmField
    var drawerGravity = Gravity.START

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        val appPrefs = AppPrefs
        // Any stored order selection is cleared each time the activity is created.
        appPrefs.saveSelectedOrder(null)

        // This runs right after the content view is set, because the NavHostFragment it looks up
        // lives inside that layout.
        navigateFromIntent(intent)

        // Uses the absolute sides RIGHT and LEFT, not START and END: languageFlag true gives
        // RIGHT, false gives LEFT.
        drawerGravity =
            if (appPrefs.languageFlag) Gravity.RIGHT else Gravity.LEFT
        var lp: DrawerLayout.LayoutParams =
            binding.navigationView.layoutParams as DrawerLayout.LayoutParams
        lp.gravity = drawerGravity
        binding.drawerLayout.apply {

            // تسجيل إعدادات الجهة المحددة إن لم تكن مسجلة
            useCustomBehavior(drawerGravity)

            // ضبط إعدادات القائمة الجانبية للجهة المحددة
            setViewScale(drawerGravity, 0.85f)

            // لا تغيير لشريط الحالة
            setStatusBarBackground(null)
            systemUiVisibility = 0

            setViewElevation(drawerGravity, 10f)

            // عمق الظل خلف القائمة
            drawerElevation = 10f

            setContrastThreshold(1.0f)


            addDrawerListener(DrawerListener(this@MainActivity))

        }
        // The first fill uses whatever user is already cached in AppPrefs.
        refreshSideMenu()

        if (appPrefs.isLoggedIn) {
            lifecycleScope.launch {
                val api = ApiService.getInstance()

                val session = api.getUserInfo()
                // The user is saved before the refresh, because refreshSideMenu reads the user
                // from AppPrefs and not from this result.
                AppPrefs.saveUser(session)
                refreshSideMenu()
            }
        }

        // Image caching starts only while this preference is false or absent.
        if (!AppPrefs.preferences.getBoolean(
                "isMoreSettingsImagesCachedFirstTime",
                false
            )
        ) {
            lifecycleScope.launch {
                CacheImagesCoroutine(this@MainActivity).run()
            }
        }

    }

    /**
     * Rebuilds row visibility, icons, labels and click listeners from the current AppPrefs state.
     * It is called from onCreate, after the user fetch and from both refresh callbacks, so it sets
     * every listener anew rather than adding to existing ones.
     */
    fun refreshSideMenu() {
        val appPrefs = AppPrefs
        val menuBinding = binding.contentBinding
        val currentUser = appPrefs.user

        menuBinding.actionRow.profileName.text = currentUser?.customerName

        menuBinding.actionRow.root.apply {
            // INVISIBLE keeps the profile row's space when there is no user, whereas the plan and
            // notification rows below use GONE and collapse.
            visibility = if (currentUser != null) View.VISIBLE else View.INVISIBLE
            setOnClickListener(ClickDispatcher2(this@MainActivity, 3))
        }

        val myPlan = menuBinding.fourthItem.root.apply {
            visibility = if (currentUser != null) View.VISIBLE else View.GONE
        }
        menuBinding.firstDivider.visibility =
            if (currentUser != null) View.VISIBLE else View.GONE
        val notifications = menuBinding.fifthItem.root.apply {
            visibility = if (currentUser != null) View.VISIBLE else View.GONE
        }
        menuBinding.secondDivider.visibility =
            if (currentUser != null) View.VISIBLE else View.GONE
        val consultation = menuBinding.sixthItem.root.apply {
            // Shown only when the stored value is exactly "1"; a missing value gives null, which
            // is not "1", so the item is hidden.
            visibility =
                if (AppPrefs.preferences
                        .getString("consultation_status", null)
                        != "1"
                ) View.GONE else View.VISIBLE
        }

        // Depends on the consultation row's visibility having been set just above, so these two
        // statements must keep their order.
        menuBinding.thirdDivider.visibility =
            if (consultation.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        menuBinding.action.rootLayout.setOnClickListener(MultiClickListener(this, 1))

        // The icon variant follows the same language flag that chose the drawer side.
        if (AppPrefs.languageFlag) {
            menuBinding.action.imageView.setImageResource(R.drawable.group_9710)
        } else {
            menuBinding.action.imageView.setImageResource(R.drawable.group_4910)
        }

        // Each entry ties a row view to a navigation destination, icon, label and optional
        // arguments. The share row and the login/logout row have a null destination, and the last
        // row's label switches between login and logout by whether a user exists.
        val sideMenuItems = arrayOf(
            SideMenuItems(
                menuBinding.thirdItem.root,
                R.id.homeFragment,
                R.drawable.image_4ofeaz,
                R.string.homeInHome
            ),
            SideMenuItems(myPlan, R.id.myPlansFragment, R.drawable.path_764, R.string.myOrders),
            SideMenuItems(
                notifications,
                R.id.notificationsFragment,
                R.drawable.new_icon_ionic_ios_notifications,
                R.string.notification
            ),
            SideMenuItems(
                menuBinding.secondItem.root,
                R.id.WebViewCommonFragment1,
                R.drawable.path_765,
                R.string.faq,
                bundleOf("pageTitle" to R.string.faq, "isFromSideMenu" to true)
            ),

            SideMenuItems(
                consultation,
                R.id.consultationFragment,
                R.drawable.aeahuv_1,
                R.string.consultation
            ),


            SideMenuItems(
                menuBinding.firstItem.root,
                R.id.BMIWebView2Fragment,
                R.drawable.xinqec_1,
                R.string.calories_calculator,
                bundleOf(
                    "pageTitleString" to getString(R.string.calories_calculator),
                    "isFromSideMenu" to false,
                    "url" to "https://assets.nhs.uk/tools/bmi/index.html?syn_id=SYNDICATION_ID_PLACEHOLDER"
                )
            ),

            SideMenuItems(
                menuBinding.seventhItem.root,
                R.id.settingsAndInfoFragment,
                R.drawable.path_766,
                R.string.settingsAndInfo
            ),

            SideMenuItems(
                menuBinding.ninthItem.root,
                R.id.userGuideMain,
                R.drawable.settings_ug_ug,
                R.string.userGuide
            ),
            SideMenuItems(
                menuBinding.eighthItem.root,
                null,
                R.drawable.collaboration,
                R.string.share_the_app

            ),
            SideMenuItems(
                menuBinding.info.root,
                null,
                R.drawable.icon_feather_share,
                if (currentUser == null) R.string.login else R.string.logout
            )
        )
        // Every row is expected to contain views with ids imageView and textView. Each listener
        // receives the user as it was at this refresh, so a later change to the user needs another
        // refreshSideMenu call.
        sideMenuItems.forEach { sideMenuItem ->
            sideMenuItem.view.apply {
                findViewById<ImageView>(R.id.imageView).setImageResource(sideMenuItem.imageResId)
                findViewById<TextView>(R.id.textView).setText(sideMenuItem.textResId)
                setOnClickListener(MainMenuClickListener(sideMenuItem, this@MainActivity, menuBinding, currentUser))
            }
        }

        // With no user, the runnable is queued on the container's UI thread and runs after the
        // current work, not at once.
        if (currentUser == null) {
            menuBinding.listContainer.post(DispatchRunnable(menuBinding, this, 0))
        }
    }

    override val screenName: String get() = title

    /**
     * Checks run in this order: an open drawer is closed; an edited delivery menu asks about
     * saving; then, only with an empty back stack, the current fragment picks a redirect or
     * finishes the app; otherwise the default back handling runs.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val drawerLayout = binding.drawerLayout
        // Openness is checked at START while closing uses drawerGravity.
        val startDrawerOpen = drawerLayout.isDrawerOpen(Gravity.START)
        if (startDrawerOpen) {
            drawerLayout.closeDrawer(drawerGravity)

        } else {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.navContainer) as NavHostFragment
            val fragmentManager = navHostFragment.childFragmentManager
            val backStackEntryCount = fragmentManager.backStackEntryCount
            println("bsc $backStackEntryCount")
            // The prompt appears only when the top fragment is a DeliveryMenuEditFragment that has
            // selected sub-dates and is still on its first load. The dialog's save and back
            // actions both act on that fragment.
            if (fragmentManager.getFragments()
                    .lastOrNull() is DeliveryMenuEditFragment? && (fragmentManager.getFragments()
                    .lastOrNull() as DeliveryMenuEditFragment).hasSelectedSubDates() && (fragmentManager.getFragments()
                    .lastOrNull() as DeliveryMenuEditFragment).isFirstLoad
            ) {
                var deliveryMenuEditFragment = (fragmentManager.getFragments().lastOrNull() as DeliveryMenuEditFragment)
                deliveryMenuEditFragment.context?.let { context ->
                    context.showConfirmDialog(
                        deliveryMenuEditFragment.getString(R.string.app_name),
                        deliveryMenuEditFragment.getString(R.string.do_you_want_to_save_changes),
                        deliveryMenuEditFragment.getString(R.string.save),
                        ClickPlanButtonAction(deliveryMenuEditFragment),
                        deliveryMenuEditFragment.getString(R.string.cancel),
                        DeliveryMenuBackAction(deliveryMenuEditFragment)
                    )
                }
                return
            }
            // With no back stack entries, fragment 0 is the destination currently shown. For
            // example, back on ContactSellerFragment goes to myPlansFragment with this activity's
            // intent extras rather than leaving.
            if (backStackEntryCount == 0 && fragmentManager.getFragments().get(0) is ContactSellerFragment) {
                findNavController(R.id.navContainer).navigate(R.id.myPlansFragment, intent.extras)
            } else if (backStackEntryCount == 0 && fragmentManager.getFragments().get(
                    0
                ) !is HomeFragmentMainPlan && fragmentManager.getFragments()
                    .get(0) !is DeliveryAreaFragment
            ) {
                // Any other root screen besides the home plan and delivery area screens is sent to
                // the home screen instead of closing.
                findNavController(R.id.navContainer)
                    .navigate(R.id.homeFragment, null)
            } else if (backStackEntryCount == 0 && (fragmentManager.getFragments()
                    .get(0) is HomeFragmentMainPlan && !((fragmentManager.getFragments()
                    .get(0)) as HomeFragmentMainPlan).isPlanSelected)
            ) {
                // On the home plan screen with no plan selected, finishAffinity closes this
                // activity and every activity below it in the task.
                finishAffinity()
            } else
                super.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onSessionRefreshed() {
        refreshSideMenu()
    }

    override fun onUserRefreshed() {
        refreshSideMenu()
    }

    /**
     * LOCKED_CLOSED keeps the drawer shut and blocks opening it by swipe until unlockDrawer is
     * called.
     */
    override fun lockDrawer() {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun unlockDrawer() {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun closeDrawer() {
        val drawerLayout = binding.drawerLayout
        drawerLayout.closeDrawer(drawerGravity)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Walks the tree depth first: child ViewGroups are recursed into but not checked
         * themselves, and only leaf views tagged "wspace36" are compared. It reads the laid-out
         * height, so before layout the height is 0 and nothing is clamped. For example, with maxPx
         * 40, a spacer 60 px high gets layout height 40, while one 30 px high is left unchanged.
         */
        @JvmStatic
        fun clampSpacerHeights(primaryFragmentContainer: MainActivity, container: ViewGroup) {
            // الحد الأقصى بالبكسل لارتفاع المسافة
            val maxPx = primaryFragmentContainer.resources.getDimension(R.dimen.w_36_space_max_height).toInt()
            // إن كان وسم الـ View هو wspace36 وارتفاعها أعلى من الحد، اضبط ارتفاع LayoutParams على الحد الأقصى

            val count = container.childCount
            // The guard keeps getChildAt(0) from running on an empty container; the loop stops
            // once index reaches count.
            if (count > 0) {
                var index = 0
                while (true) {
                    val child = container.getChildAt(index)
                    if (child is ViewGroup) {
                        clampSpacerHeights(primaryFragmentContainer, child)
                    } else {
                        if (child.tag == "wspace36") {
                            if (child.height > maxPx) {
                                val lp = child.layoutParams
                                lp.height = maxPx
                                child.layoutParams = lp
                            }
                        }
                    }
                    index++
                    if (index >= count) {
                        break
                    }
                }
            }
        }
    }

    /**
     * A null frgmentID marks a row that performs an action instead of navigating to a destination.
     */
    data class SideMenuItems(
        val view: View,
        val frgmentID: Int?,
        val imageResId: Int,
        val textResId: Int,
        val bundle: Bundle? = null
    )

    /**
     * The activity's own intent is not replaced here, so onBackPressed still reads the extras of
     * the launching intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        navigateFromIntent(intent)
    }

    // دالة للتنقل بناءً على الـ Intent
    fun navigateFromIntent(intent: Intent?) {
        // Only Error is caught, so exceptions such as a failed cast of the nav host fragment still
        // propagate.
        try {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.navContainer) as NavHostFragment
            val controller = navHostFragment.navController
            checkNotNull(controller) { "NavController is not available before onCreate()" }
            // تهيئة الـ graph وتحديد نقطة البداية
            val graph = controller.navInflater.inflate(R.xml.nav_home)
            // A null or blank stored delivery area id forces DeliveryAreaFragment whatever the
            // intent says. Otherwise the intent's "navigateTo" extra chooses the start, and
            // homeFragment is used if there is no intent or no such extra.
            graph.setStartDestination(
                if (AppPrefs.deliveryArea?.areaId
                        .isNullOrBlank()
                )
                    R.id.DeliveryAreaFragment
                else if (intent == null) R.id.homeFragment else intent.getIntExtra(
                    "navigateTo",
                    R.id.homeFragment
                )
            )

            // أعد استخدام نفس الـ extras لتمريرها إلى الوجهة مع العلامة finishOnBack
            val extras = intent?.extras
            // When the intent carries no extras, this is null, so no finishOnBack flag is passed
            // and the graph starts without arguments.
            extras?.putBoolean(
                "finishOnBack",
                true
            )

            controller.setGraph(graph, extras)
        } catch (e: Error) {
            e.printStackTrace()
        }
    }
}
