/*
 * Runs the main screen of the diary app. It applies the light or night theme from a stored
 * setting, puts a root fragment in place for each feature, and drives a left-side sliding menu
 * whose rows route their taps through onClick. Intents reach handleIntent both at creation and
 * through onNewIntent, and it can open the editor or search screen with passed-in text. onCreate
 * also connects billing, links the Google sign-in result to the view model through
 * onActivityResult, and subscribes to EventBus messages that go back, recreate for a theme change
 * or refresh the profile. onResume and refreshLockState reset the lock-switch flags together and
 * resync the switch from the stored lock setting.
 */
package com.lorneza.dinotelites

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import bazooka.admob.AppOpenAdsUtils

import ads.facebook.AppUtils
import ads.facebook.FacebookAdManager
import app.ads4.AdManager

import app.ads2.ClickListener
import app.databinding.ActivityMainBinding
import app.model.ValueHolder
import app.model.type.ItemType
import app.model.type.Theme
import app.ui.CallbackRunnable
import app.ui.DialogManager
import app.ui.Logger
import app.ui.Scheduler
import app.ui.ShowProgressTask
import app.ui.dialog.ExitAppDialog
import app.ui.dialog.RateDialog
import app.ui.dialog.RemoveAdsDialog
import app.ui.dialog.SaveSuccessDialog
import app.backuprestore.BackupRestoreFragment
import app.diary.WriteDiaryFragment
import app.diary.DiaryDetailFragment
import app.diary.dialog.ExportFilesFragment
import app.diary.list.HashtagFragment
import app.home.ui.HomeFragment
import app.reminder.ui.ReminderFragment
import app.ui.search.SearchFragment
import app.security.lock.LockAppFragment
import app.ui.diary.owners.ThemeFragment
import app.diary.task.IgnoreFailureListener
import app.diary.task.ProfileViewModel
import app.diary.task.SignInSuccessListener
import app.iap.AccountNameObserver
import app.iap.ActivityLifecycleOwner
import app.iap.AvatarObserver
import app.iap.BackStackListener
import app.iap.BillingSetupTask
import app.iap.CheckedChangeListener
import app.iap.FragmentVisibilityListener
import app.iap.IapErrorListener
import app.iap.LayoutSizeListener
import app.iap.ManageTagListener
import app.iap.RateAppListener
import app.iap.RateConfirmListener
import app.iap.RateDialogListener
import app.iap.SkuDetailsListener
import app.iap.TagListObserver
import app.iap.TagSelectListener
import app.iap.ToggleRefreshListener
import app.ads3.AppUtils as ViewUtils

import app.billing.BillingIapService
import app.billing.BillingConnectedCallback as SuccessRunnable
import com.firemobile.writediary.notes.lite.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lorneza.dinotelites.base.BaseActivity
import com.lorneza.dinotelites.base.GlobalApp
import com.lorneza.dinotelites.ui.custom_view.FlowLayout
import com.lorneza.dinotelites.ui.custom_view.ManageTagCustom
import com.yarolegovich.slidingrootnav.SlideGravity
import com.yarolegovich.slidingrootnav.SlidingRootNav
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout
import com.yarolegovich.slidingrootnav.transform.ScaleTransformation

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * onActivityResult matches this request code, so it only handles the result of the activity
 * started by signIn.
 */
private const val RC_SIGN_IN = 200

/**
 * It implements ClickListener so that the menu rows registered with setTouchListenerL in onCreate
 * deliver their taps to onClick.
 */
class MainActivity : BaseActivity(), ClickListener {
    val TAG = MainActivity::class.java.simpleName
    lateinit var mViewModel: ProfileViewModel
    /**
     * This stays null until onCreate injects the sliding menu. Each menu helper checks for null
     * and casts to SlidingRootNavLayout before it closes, opens or locks the menu.
     */
    var rootNav: SlidingRootNav? = null
    private var pendingShareText: String = ""
    private var pendingSearchText: String = ""
    var removeAdsDialog: RemoveAdsDialog? = null
    /**
     * This is raised only while onResume writes the stored lock state into the switch, and it is
     * cleared again right after.
     */
    var switchUpdating = false
    var switchChecked = false
    /**
     * handleIntent sets this when the is_change_theme extra is present, and onResume and
     * refreshLockState clear it.
     */
    var themeChanged = false
    /**
     * While this is true, onBackPressed skips all navigation. Each call to handleIntent sets it
     * back to false.
     */
    var lockScreenShown = false

    var saveSuccessDialog: SaveSuccessDialog? = null
    var rateDialog: RateDialog? = null
    private var binding: ActivityMainBinding? = null

    /**
     * The menu closes with animation and then locks so it cannot be dragged open over the feature
     * screen that the caller adds next.
     */
    fun closeMenuAndLock() {
        if (rootNav != null) {
            val menu = rootNav as SlidingRootNavLayout
            menu.closeMenu(true)
            menu.setMenuLocked(true)
        }
    }

    /**
     * onCreate passes recreateHome as false because it has just added HomeFragment. onNewIntent
     * passes true so that the share or search screen is again stacked on a fresh home screen.
     */
    fun handleIntent(intent: Intent?, recreateHome: Boolean) {
        if (intent == null) return

        lockScreenShown = false

        if (intent.hasExtra("EXTRA_GOTO_MAIN") && intent.getBooleanExtra("EXTRA_GOTO_MAIN", false)) {

            // These removals act on the activity's stored intent. The branches below remove extras
            // from the parameter instead, and the two are the same object only when the call comes
            // from onCreate.
            if (intent.hasExtra("EXTRA_ID")) {
                addRootFragment(HomeFragment())
                this.intent.removeExtra("EXTRA_ID")
                this.intent.removeExtra("EXTRA_GOTO_MAIN")
            }

            if (intent.hasExtra("EXTRA_TEXT_SHARE")) {
                if (recreateHome) {
                    addRootFragment(HomeFragment())
                }
                pendingShareText = "${intent.getStringExtra("EXTRA_TEXT_SHARE")}"
                Logger.errorLog(TAG, "onCheckShareText: $pendingShareText")
                // Only text that is not empty opens the editor, with the text passed under
                // KEY_TEXT_SHARE.
                if (!TextUtils.equals(pendingShareText, "")) {
                    val fragment = WriteDiaryFragment()
                    val bundle = Bundle()
                    bundle.putString("KEY_TEXT_SHARE", pendingShareText)
                    fragment.arguments = bundle
                    addRootFragment(fragment)
                }
                // The extras are removed because recreate reuses the same intent. Otherwise, after
                // a theme-change recreate, onCreate would see them again and reopen this screen.
                intent.removeExtra("EXTRA_GOTO_MAIN")
                intent.removeExtra("EXTRA_TEXT_SHARE")
            }

            if (intent.hasExtra("EXTRA_TEXT_SEARCH")) {

                if (recreateHome) {
                    addRootFragment(HomeFragment())
                }

                pendingSearchText = "${intent.getStringExtra("EXTRA_TEXT_SEARCH")}"
                Logger.errorLog(TAG, "initViews textSearch: $pendingSearchText")
                if (!TextUtils.equals(pendingSearchText, "")) {
                    val fragment = SearchFragment()
                    val bundle = Bundle()
                    bundle.putString("KEY_TEXT_SEARCH", pendingSearchText)
                    fragment.arguments = bundle
                    addRootFragment(fragment)
                }
                intent.removeExtra("EXTRA_GOTO_MAIN")
                intent.removeExtra("EXTRA_TEXT_SEARCH")
            }

            // The theme flag is checked in both branches, so it is recognized whether or not
            // EXTRA_GOTO_MAIN is set.
            if (intent.hasExtra("is_change_theme")) {
                themeChanged = true
                intent.removeExtra("is_change_theme")
            }
        } else if (intent.hasExtra("is_change_theme")) {
            themeChanged = true
            intent.removeExtra("is_change_theme")
        }
    }

    fun closeMenu() {
        if (rootNav != null) {
            val menu = rootNav as SlidingRootNavLayout
            menu.closeMenu(true)
        }
    }

    fun closeMenuAndShowDialog() {
        if (rootNav != null) {
            val menu = rootNav as SlidingRootNavLayout
            menu.closeMenu(true)
        }
        removeAdsDialog?.show()
    }

    /**
     * onBackPressed calls this after every back press. It reads KEY_APP_LOCKED, false when unset,
     * into the switch and clears the three flags.
     */
    fun refreshLockState(forceOff: Boolean) {
        switchChecked = forceOff
        val isLockOn = AppUtils.getBoolean("KEY_APP_LOCKED", false)
        // Setting isChecked notifies the CheckedChangeListener from onCreate when the state
        // actually changes.
        findViewById<SwitchMaterial>(R.id.Switch).isChecked = isLockOn

        switchUpdating = false
        switchChecked = false
        themeChanged = false
    }

    /**
     * isAdsRemoved comes from the base activity. onCreate runs this at its end, and onPurchased
     * runs it again after a purchase.
     */
    fun updateRemoveAdsVisibility() {
        if (isAdsRemoved) {
            findViewById<LinearLayout>(R.id.ll_remove_ads_nav).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_remove_ads_nav).visibility = View.VISIBLE
        }
    }

    /**
     * An open menu closes and a closed menu opens, both with animation. Nothing happens before
     * onCreate has built the menu.
     */
    fun toggleMenu() {
        if (rootNav != null) {
            val menu = rootNav as SlidingRootNavLayout
            if (!menu.isMenuClosed) {
                menu.closeMenu(true)
            } else if (menu.isMenuClosed) {
                menu.openMenu(true)
            }
        }
    }

    /**
     * Taps with a null view, or with an id that is not listed, are ignored.
     */
    override fun onClick(view: View?, event: MotionEvent?) {
        if (view?.id != null) when (view.id) {

            //Navigation
            R.id.txtNavLogin -> {
                signIn()
            }
            R.id.ll_theme_nav -> {
                // The ad timer is restarted only when the callback receives true. The navigation
                // below runs either way.
                maybeShowInterstitial(2) {
                    if (it) restartAdTimer()
                    closeMenuAndLock()
                    val fragment = ThemeFragment()
                    addRootFragment(fragment)
                }
            }
            R.id.ll_favorite_nav -> {
                // The favorites screen reuses HashtagFragment with the FAVORITE item type and the
                // localized nav title.
                maybeShowInterstitial(2) {
                    if (it) restartAdTimer()
                    closeMenuAndLock()
                    val title = getString(R.string.nav_favorite)
                    val fragment = HashtagFragment.newInstance(title, ItemType.FAVORITE)
                    addRootFragment(fragment)
                }
            }
            // The banner tap locks the menu and then posts RateAppListener through the shared
            // Scheduler after 200 ms. The Handler is bound to the main thread's looper because
            // onClick runs there.
            R.id.iv_remove_ads_nav_1 -> {
                closeMenuAndLock()
                val scheduler = Scheduler.getInstance()
                val callback = RateAppListener(this)
                Handler().postDelayed(CallbackRunnable(scheduler, callback), 200)
            }
            // The remove-ads row closes the menu without locking it and then shows the dialog
            // built in onCreate.
            R.id.ll_remove_ads_nav ->
                closeMenuAndShowDialog()
            // The security screen opens at once, with no interstitial step, unlike the theme,
            // favorite, backup, reminder and export rows.
            R.id.ll_security_password_nav -> {
                closeMenuAndLock()
                val fragment = LockAppFragment()
                addRootFragment(fragment)
            }
            R.id.ll_backup_restore_nav -> {
                maybeShowInterstitial(2) {
                    if (it) restartAdTimer()
                    closeMenuAndLock()
                    val fragment = BackupRestoreFragment()
                    addRootFragment(fragment)
                }
            }
            R.id.ll_reminder_nav -> {
                maybeShowInterstitial(2) {
                    if (it) restartAdTimer()
                    closeMenuAndLock()
                    val fragment = ReminderFragment()
                    addRootFragment(fragment)
                }
            }
            R.id.ll_export_nav -> {
                maybeShowInterstitial(2) {
                    if (it) restartAdTimer()
                    closeMenuAndLock()
                    val fragment = ExportFilesFragment()
                    addRootFragment(fragment)
                }
            }
            // This row only closes the menu, without locking it, and opens the store page for this
            // app's own package name.
            R.id.ll_like_app_nav -> {
                closeMenu()
                AppUtils.openMarketPage(this, packageName)
            }
            R.id.ll_manage_tag_nav -> {
                closeMenuAndLock()
                val fragment = SearchFragment()
                addRootFragment(fragment)
            }
        }
    }

    /**
     * The client is stored on the view model before the sign-in screen starts. A progress dialog
     * is then shown unless the activity is finishing, and every result branch in onActivityResult
     * dismisses it.
     */
    private fun signIn() {

        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
                .build()
        val client = GoogleSignIn.getClient(this, googleSignInOptions)
        mViewModel.signInClient = client

        val signInIntent: Intent = client.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
        val dialogManager = DialogManager.getInstance()
        if (!isFinishing) {
            runOnUiThread(ShowProgressTask(dialogManager, this, null))
        }
    }

    /**
     * Any result that carries another request code falls through to the base class only.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            when (resultCode) {
                RESULT_OK -> {
                    // On success the account goes to SignInSuccessListener together with the view
                    // model, and failures are dropped. The progress dialog is dismissed at once,
                    // without waiting for this task.
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    task.addOnSuccessListener(SignInSuccessListener(mViewModel, this))
                            .addOnFailureListener(IgnoreFailureListener.INSTANCE)
                    dismissProgress()
                }
                RESULT_CANCELED -> dismissProgress()
                else -> {
                    dismissProgress()
                    // For error results, a toast is shown only when there is no network. Otherwise
                    // the error passes silently.
                    if (!AppUtils.isNetworkAvailable(this)) {
                        AppUtils.showToastRes(R.string.error_disconnected)
                    }
                }
            }
        }
    }

    /**
     * The order of checks is: lock screen, then an open menu, which just closes, then the current
     * fragment type.
     */
    override fun onBackPressed() {
        if (!lockScreenShown) {
            if (rootNav != null) {
                if (!(rootNav as SlidingRootNavLayout).isMenuClosed) {
                    (rootNav as SlidingRootNavLayout).closeMenu(true)
                } else {
                    when (val fragment = currentFragment) {
                        is HomeFragment ->
                            ExitAppDialog(this) {
                                // Release the ads before leaving the app
                                val interstitialAd = FacebookAdManager.getInstance().interstitialAd
                                // The exit path releases the interstitial and banner ad managers
                                // and clears the app-open ad load time and listeners. It then
                                // sends the task to the back and finishes.
                                interstitialAd?.destroy()
                                AdManager.getInstance().destroy()
                                val appOpenAdsUtils = AppOpenAdsUtils.getInstance()
                                Logger.infoLog("AppOpenAdsUtils", "Destroy > Clear cache time & listener")
                                appOpenAdsUtils.loadTimeMillis = 0L
                                appOpenAdsUtils.showListener = null
                                appOpenAdsUtils.loadListener = null
                                moveTaskToBack(true)
                                finish()
                            }.show()
                        is WriteDiaryFragment ->
                            if (GlobalApp.instance.editorCanClose) {
                                // The global editorCanClose flag decides whether back pops the
                                // editor or shows the editor's own exit dialog.
                                super.onBackPressed()
                            } else {
                                fragment.exitDialog?.show()
                            }
                        is DiaryDetailFragment -> maybeShowInterstitial(2, ToggleRefreshListener(this))
                        else -> super.onBackPressed()
                    }
                }
            }
        }
        // This runs after every back press, even when the lock screen blocked navigation.
        refreshLockState(true)
    }

    /**
     * setTheme has to run before super.onCreate and the content view so that the inflated views
     * pick up the theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        var theme = AppUtils.getString("theme", Theme.DEFAULT.name)
        // Only a stored value of NIGHT picks AppTheme_Dark. DEFAULT, an unset key or any other
        // string gives AppTheme_Default.
        if (theme != Theme.DEFAULT.name && theme == Theme.NIGHT.name) {
            setTheme(R.style.AppTheme_Dark)
        } else
            setTheme(R.style.AppTheme_Default)

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // The view model belongs to this activity, so its observers below and the sign-in path
        // share one instance.
        mViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        binding?.lifecycleOwner = ActivityLifecycleOwner(this)

        // Registration is paired with the unregister in onDestroy, and onMessageEvent receives the
        // posted ValueHolder messages.
        EventBus.getDefault().register(this)

        GlobalApp.instance.currentActivity = this

        // Home is added before handleIntent runs, so a share or search screen is stacked on top of
        // it.
        addRootFragment(HomeFragment())

        supportFragmentManager.addOnBackStackChangedListener(BackStackListener(this))

        handleIntent(intent, false)

        removeAdsDialog = RemoveAdsDialog(this, BillingSetupTask(this))
        val billingClient = BillingIapService.getInstance().billingClient
        // connect runs only when there is no billing client yet or it is not ready.
        val isBillingReady = billingClient != null && billingClient.isReady
        if (!isBillingReady) {
            Logger.debugLog(TAG, "IAB NOT READY > INIT...")
            BillingIapService.getInstance().run {
                connect(this@MainActivity)
                debugEnabled = false
            }
        }

        val skuList: MutableList<String> = ArrayList()
        skuList.add("com.notes.lite.test.remove.ad")
        skuList.add("com.notes.lite.test.purchased")


        // The listeners are assigned before startConnection so the callbacks have targets.
        // onConnected receives the product ID list built above.
        BillingIapService.getInstance().run {
            errorListener = IapErrorListener()
            purchaseUpdateListener = SkuDetailsListener(this@MainActivity)
            onConnected = SuccessRunnable(skuList, this)
            startConnection()
        }

        val navigationBuilder = SlidingRootNavBuilder(this)
        navigationBuilder.withMenuLayout(R.layout.layout_navigation)
        // The drag distance is two thirds of the screen width, with the integer division done
        // first. For example, 1080 px gives 1080 / 3 * 2 = 720, and 1081 px also gives 720.
        rootNav = navigationBuilder.withDragDistancePx(Resources.getSystem().displayMetrics.widthPixels / 3 * 2)
                .addRootTransformation(ScaleTransformation(1f))
                .withGravity(SlideGravity.LEFT)
                .withSavedState(savedInstanceState)
                .withMenuLocked(true)
                .inject()

        if (rootNav != null) {
            // Everything below looks up views in the menu layout or the activity. If the menu was
            // not injected, none of the listeners or observers are attached.
            val view = rootNav!!.getLayout()

            if (view != null) {

                val manageTagCompose = view.findViewById<ManageTagCustom>(R.id.manage_tag)
                val layoutCompose = view.findViewById<FlowLayout>(R.id.manage_tag_layout)

                // =========== Navigation ========= //

                // ----------- Navigation - Image View -------------
                val ivThemeNav = findViewById<ImageView>(R.id.iv_theme_nav)
                // Every menu icon is resized to 64 by 64 through the same helper.
                ViewUtils.resizeView(ivThemeNav, 64, 64)

                val ivFavoriteNav = findViewById<ImageView>(R.id.iv_favorite_nav)
                ViewUtils.resizeView(ivFavoriteNav, 64, 64)

                val ivRemoveAdsNav2 = findViewById<ImageView>(R.id.iv_remove_ads_nav_2)
                ViewUtils.resizeView(ivRemoveAdsNav2, 64, 64)

                val ivSecurityPasswordNav = findViewById<ImageView>(R.id.iv_security_password_nav)
                ViewUtils.resizeView(ivSecurityPasswordNav, 64, 64)

                val ivBackupRestoreNav = findViewById<ImageView>(R.id.iv_backup_restore_nav)
                ViewUtils.resizeView(ivBackupRestoreNav, 64, 64)

                val ivReminderNav = findViewById<ImageView>(R.id.iv_reminder_nav)
                ViewUtils.resizeView(ivReminderNav, 64, 64)

                val ivExportNav = findViewById<ImageView>(R.id.iv_export_nav)
                ViewUtils.resizeView(ivExportNav, 64, 64)

                val ivLikeNav = findViewById<ImageView>(R.id.iv_like_app_nav)
                ViewUtils.resizeView(ivLikeNav, 64, 64)

                val ivManageTagNav = findViewById<ImageView>(R.id.iv_manage_tag_nav)
                ViewUtils.resizeView(ivManageTagNav, 64, 64)

                // =========== Compose ============= //
                mViewModel.tags.observe(this, TagListObserver(layoutCompose, this))

                // Tag taps in the menu's tag flow layout go to TagSelectListener, while manage-tag
                // taps go to ManageTagListener further down.
                layoutCompose.setOnClickTag(TagSelectListener(this))

                // FragmentVisibilityListener receives the menu's drag-state changes.
                view.addDragStateListener(FragmentVisibilityListener(this))

                val llRootNav = view.findViewById<LinearLayout>(R.id.ll_root_nav)
                val vto = llRootNav?.viewTreeObserver
                // The global layout listener fires after the menu root has been laid out, and it
                // receives the menu root view.
                vto?.addOnGlobalLayoutListener(LayoutSizeListener(llRootNav))

                manageTagCompose.callbackClickTag = ManageTagListener(this)

                val txtNavName = view.findViewById<TextView>(R.id.txtNavUserName)
                val txtNavMail = view.findViewById<TextView>(R.id.txtNavMail)
                val txtNavLogin = view.findViewById<TextView>(R.id.txtNavLogin)
                val ivAvatar = view.findViewById<ImageView>(R.id.iv_avatar_nav)

                // The avatar, the name, the email and the login label follow the view model's
                // LiveData for as long as this activity is alive.
                mViewModel.avatarUri.observe(this, AvatarObserver(this, ivAvatar))

                mViewModel.profile.observe(this, AccountNameObserver(txtNavName, this, txtNavMail, txtNavLogin))

                // A tap on the login label reaches onClick, which starts signIn.
                AppUtils.setTouchListenerL(txtNavLogin, this)

                val swLockLayout = findViewById(R.id.Switch) as SwitchMaterial
                // CheckedChangeListener reacts to the lock switch, including the programmatic
                // changes made in onResume and refreshLockState.
                swLockLayout.setOnCheckedChangeListener(CheckedChangeListener(this))

                AppUtils.loadImageWithFade(this, findViewById(R.id.iv_remove_ads_nav_1), R.drawable.img_banner_nav)
                AppUtils.setTouchListenerL(findViewById(R.id.ll_theme_nav), this)
                AppUtils.setTouchListenerL(findViewById(R.id.ll_favorite_nav), this)
                AppUtils.setTouchListenerL(findViewById(R.id.iv_remove_ads_nav_1), this)
                AppUtils.setTouchListenerL(findViewById(R.id.ll_remove_ads_nav), this)
                AppUtils.setTouchListenerL(findViewById(R.id.ll_security_password_nav), this)
                AppUtils.setTouchListenerL(findViewById(R.id.ll_backup_restore_nav), this)
                AppUtils.setTouchListenerL(findViewById(R.id.ll_reminder_nav), this)
                AppUtils.setTouchListenerL(findViewById(R.id.ll_export_nav), this)
                AppUtils.setTouchListenerL(findViewById(R.id.ll_like_app_nav), this)
                AppUtils.setTouchListenerL(findViewById(R.id.ll_manage_tag_nav), this)

                // Scale the remove-ads banner to the screen width, keeping its 630x212 ratio
                val ivRemoveAds1 = findViewById<ImageView>(R.id.iv_remove_ads_nav_1)
                val imgRemLayoutParam = ivRemoveAds1.layoutParams
                // For example, a 1080 px wide screen gives a 630 by 212 banner. A 720 px screen
                // gives 720 * 630 / 1080 = 420 wide and 420 * 212 / 630 = 141 high, because
                // integer division truncates 141.33.
                val param1Width = AppUtils.getDisplayMetrics().widthPixels * 630 / 1080
                val param1Height = param1Width * 212 / 630
                imgRemLayoutParam.width = param1Width
                imgRemLayoutParam.height = param1Height
            }
        }

        if (AppUtils.isNetworkAvailable(this)) {
            // The rate dialog is only built if the network is up during onCreate. Otherwise
            // rateDialog stays null for this activity's lifetime.
            rateDialog = RateDialog(this).apply {
                listener = RateConfirmListener(this@MainActivity)
            }
        }

        // Unlike the rate dialog, this dialog is always built, and its listener is
        // RateDialogListener.
        saveSuccessDialog = SaveSuccessDialog(this).apply {
            listener = RateDialogListener(this@MainActivity)
        }

        updateRemoveAdsVisibility()
    }

    /**
     * The billing connection is ended and its listeners are dropped. purchaseUpdateListener holds
     * this activity, and the shared instance field is cleared.
     */
    override fun onDestroy() {

        EventBus.getDefault().unregister(this)

        val billingIapService = BillingIapService.getInstance()
        Logger.debugLog("BillingIapService1", "closeConnection")
        billingIapService.billingClient?.endConnection()
        billingIapService.onConnected = null
        billingIapService.purchaseUpdateListener = null
        billingIapService.errorListener = null
        BillingIapService.instance = null
        super.onDestroy()
    }

    /**
     * Messages are delivered on the main thread. Code 1 goes back, code 8 recreates for a theme
     * change, code 5 refreshes the profile, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: ValueHolder) {
        when (message.code) {
            1 -> onBackPressed()
            8 -> {
                // The flag is put into the current intent, which recreate reuses. The new
                // instance's onCreate then passes it to handleIntent and sets themeChanged.
                intent.putExtra("is_change_theme", true)
                recreate()
            }
            5 ->
                mViewModel.refreshProfile()
        }
    }

    /**
     * super.onNewIntent does not replace the stored intent, so the new intent is passed directly
     * to handleIntent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent, true)
    }

    override fun onResume() {
        // switchUpdating stays true only while the stored lock state is written into the switch,
        // so the change listener can tell this update apart from user input.
        switchUpdating = true

        val isLockOn = AppUtils.getBoolean("KEY_APP_LOCKED", false)

        findViewById<SwitchMaterial>(R.id.Switch).isChecked = isLockOn

        switchUpdating = false
        switchChecked = false
        themeChanged = false

        super.onResume()
    }

    companion object {
        @JvmField
        val NONE = 0

        /**
         * This marks ads as removed, dismisses the remove-ads dialog and posts ValueHolder(12) to
         * subscribers. It then hides the remove-ads menu row and shows a success toast.
         */
        fun onPurchased(activity: MainActivity) {
            activity.setAdsRemoved(true)
            activity.removeAdsDialog?.dismiss()
            EventBus.getDefault().post(ValueHolder(12))
            activity.updateRemoveAdsVisibility()
            AppUtils.showToastRes(R.string.iap_purchase_successfully)
        }
    }


}
