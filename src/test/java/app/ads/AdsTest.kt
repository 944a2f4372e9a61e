/*
 * Exercises the ad layer under Robolectric: banner and native loads, interstitial gating, a
 * content ad behind a fragment, the email and Base64 image helpers, and the wait-dialog registry.
 * setUp builds a fresh activity, clears the ad manager singletons, resets the timer's last-shown
 * time to 0 and gives the manager fixed keys for both networks. Each test therefore starts with no
 * loaded ads and no earlier close on record. Loads are posted to the main looper, which each test
 * drains with idle() before asserting.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import ads.inflate.BaseBindingFragment
import ads.facebook.AppUtils
import ads.facebook.FacebookAdManager
import app.ads2.AdListener2
import app.ads2.AdNetwork
import app.ads3.AdManager.AdLauncher
import app.ads4.AdKeyParameters
import app.ads4.AdLoadFallback
import app.ads4.AdManager
import app.ads4.AdMobKeys
import app.ads4.CreateBannerTask
import app.ads4.FacebookKeys
import app.banner.AdHeight
import app.ads3.ImageBindingAdapter
import app.banner.BannerSize
import app.callback.ActionCallback
import app.callback.ToggleCallback
import app.timer.AdTimer
import app.ui.DialogManager
import app.ui.DialogRegistry
import app.ui.DialogShower
import app.ui.DismissDialogTask
import app.ui.Scheduler
import app.ui.ShowProgressTask
import androidx.appcompat.app.AlertDialog
import com.firemobile.writediary.notes.lite.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A plain Application runs in place of the app's own, so setUp initialises AppUtils itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsTest {
    private lateinit var activity: Activity
    private lateinit var manager: AdManager

    /** Counts the AdListener2 events (onAdLoaded = shown, onAdLoadFailed = no ad, onAdFinished = finished). */
    private class Events : AdListener2() {
        var shown = 0; var failed = 0; var finished = 0
        override fun onAdFinished() { finished++ }
        override fun onAdLoadFailed() { failed++ }
        override fun onAdLoaded(network: AdNetwork?) { shown++ }
    }

    /**
     * Runs only what is already due on the paused main looper; unlike the shared idle helper, it
     * does not move the clock on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppUtils.init(activity.applicationContext)
        // getInstance below builds new managers only because these were nulled first, so state
        // from another test cannot leak in.
        AdManager.instance = null
        FacebookAdManager.instance = null
        FullAdManager.instance = null
        AdTimer.get().lastShown = 0L
        manager = AdManager.getInstance()
        // No server config: Facebook first, AdMob as the fallback.
        manager.keyParams = AdKeyParameters(AdMobKeys().apply { admobFullKey = "full"; admobBannerKey = "banner"; admobAdvancedKey = "native" },
                FacebookKeys().apply { facebookFullKey = "full"; facebookBannerKey = "banner"; facebookAdvancedKey = "native" })
    }

    @Test
    fun bannerAndNativeLoadsEndInTheFailurePathOnBothNetworks() {
        val container = LinearLayout(activity)
        val banner = Events()
        Scheduler.getInstance().execute(CreateBannerTask(manager, activity, container, BannerSize.HEIGHT_50DP, banner, "key"))
        idle()
        // The load ends in the failure path: one onAdLoadFailed, no onAdLoaded, and no view added
        // to the container.
        assertEquals(1, banner.failed)
        assertEquals(0, banner.shown)
        assertEquals(0, container.childCount)
        // The banner view stays registered under its key even after the failure, so
        // destroyNativeAd has something to clear.
        assertNotNull(BannerAdManager.getInstance().adViews["key"])

        val native = Events()
        manager.loadNativeAd(activity, container, null, null, AdHeight.HEIGHT_300DP, native, "key")
        idle()
        assertEquals(1, native.failed)
        assertEquals(0, native.shown)
        assertEquals(0, container.childCount)

        // One call removes the key from both the banner map and the Facebook banner map.
        manager.destroyNativeAd("key")
        assertNull(BannerAdManager.getInstance().adViews["key"])
        assertNull(FacebookAdManager.getInstance().banners["key"])
    }

    @Test
    fun interstitialLauncherAnswersFalseWithNoAdLoadedAndInsideTheInterval() {
        manager.callLoadAd(AdLoadFallback(manager, activity))
        idle()
        assertFalse(manager.showAdMobInterstitial || manager.showFacebookInterstitial)
        assertNull(FullAdManager.getInstance().interstitialAd)

        val answers = mutableListOf<Boolean>()
        val callback = object : ToggleCallback { override fun onToggled(value: Boolean) { answers.add(value) } }
        // Outside the interval and with no ad ready, the callback hears false at once, while the
        // manager keeps it as closeCallback, which shows the request reached the manager.
        AdLauncher.showInterstitial(activity, callback)
        assertEquals(listOf(false), answers)
        assertNotNull(manager.closeCallback)

        // A shown ad has just closed: the next request is inside the interval and never reaches the manager.
        manager.closeCallback = null
        // closeCallback was cleared just above, so the checks below can tell from it whether a
        // request reached the manager.
        AdTimer.get().onAdClosed()
        AdLauncher.showInterstitial(activity, callback)
        assertEquals(listOf(false, false), answers)
        assertNull(manager.closeCallback)

        // Past the interval it goes through again; with ads removed it never does.
        AdTimer.get().lastShown -= AdTimer.get().interval
        AppUtils.putBoolean("REMOVE_ADS", true)
        AdLauncher.showInterstitial(activity, callback)
        assertEquals(listOf(false, false, false), answers)
        assertNull(manager.closeCallback)
        AppUtils.putBoolean("REMOVE_ADS", false)
        // With ads back on, the request reaches the manager again; only the count of answers is
        // checked, not the value.
        AdLauncher.showInterstitial(activity, callback)
        assertEquals(4, answers.size)
        assertNotNull(manager.closeCallback)
    }

    /**
     * A fragment with no layout and no view, so it can be attached without a container and still
     * run loadContentAd.
     */
    class NoViewFragment : BaseBindingFragment<ViewDataBinding>() {
        override fun getLayoutId() = 0
        override fun setupViews(view: View) {}
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null
    }

    @Test
    fun contentAdTellsTheCallersCallback() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NoViewFragment()
        // commitNow attaches the fragment before loadContentAd runs.
        host.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        val answers = mutableListOf<String>()
        fragment.loadContentAd(LinearLayout(host), "key", object : ActionCallback {
            override fun onConfirm() { answers.add("confirm") }
            override fun onDismiss() { answers.add("dismiss") }
        })
        idle()
        // With no ad shown, the caller is answered once through onConfirm and never through
        // onDismiss.
        assertEquals(listOf("confirm"), answers)
    }

    /**
     * For the image half, Base64.DEFAULT breaks lines every 76 characters, so 100 bytes give 136
     * characters with a line break inside; that part passes when the adapter does not throw.
     */
    @Test
    fun encodedEmailAndImagesWithLineBreaks() {
        AppUtils.putString("KEY_USER_EMAIL", "jo~@mail.test")
        // Compares encodeEmail, which reads KEY_USER_EMAIL, with a fixed expected string.
        assertEquals("am9-@bWFpbC50ZXN0", app.ads3.AppUtils.encodeEmail())
        // An image encoded on an older device carries line breaks.
        ImageBindingAdapter.setImageFromBase64(ImageView(activity), android.util.Base64.encodeToString(ByteArray(100), android.util.Base64.DEFAULT))
    }

    @Test
    fun waitDialogsLeaveTheRegistryWhenDismissedAndNoneShowsOnAFinishingActivity() {
        val dialog = AlertDialog.Builder(activity, R.style.AppThemeDialog).create()
        // Only removal is asserted: after dismiss and DismissDialogTask, the dialog is no longer
        // listed in the registry.
        DialogShower(activity, dialog).onComplete()
        dialog.dismiss()
        DismissDialogTask(dialog).run()
        assertFalse(DialogRegistry.dialogs.contains(dialog))

        activity.finish()
        val dialogs = DialogManager()
        // With the activity finishing, the task leaves progressDialog null instead of showing a
        // dialog.
        ShowProgressTask(dialogs, activity, null).run()
        assertNull(dialogs.progressDialog)
    }
}
