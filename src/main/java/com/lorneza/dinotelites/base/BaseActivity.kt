/*
 * Base activity that ties ad setup and the remove-ads state to each screen's lifecycle. On
 * creation it reads the persisted remove-ads flag, initializes ad configuration when keys are
 * missing, and starts an interstitial load. Screens other than the splash also register an
 * app-open ad listener, which onDestroy unregisters. setAdsRemoved writes that same flag and turns
 * off the ad manager's switches, so later onCreate calls skip ad loading. addRootFragment and
 * currentFragment share one naming rule: a fragment's simple class name is both its tag and its
 * back-stack entry name.
 */
package com.lorneza.dinotelites.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ads.BannerAdManager
import ads.callback.AdEventAdapter
import ads.facebook.AppUtils
import ads.facebook.FacebookAdManager
import app.timer.AdTimer
import app.ads4.AdLoadFallback
import app.ads4.AdManager
import bazooka.admob.AppOpenAdsUtils
import com.firemobile.writediary.notes.lite.R
import ads.config.AdCommonConfigs
import app.callback.ToggleCallback
import app.ads3.AdManager.AdLauncher
import com.tracking.event.AdEvent
import com.tracking.event.ErrorReporter
import app.ui.DismissProgressTask
import app.ui.DialogManager
import app.ui.Logger

open class BaseActivity : AppCompatActivity() {

    val isAdsRemoved: Boolean
        get() = isAdsRemoved(false)

    /**
     * Returns the fragment on top of the back stack, or null when the stack is empty or no
     * fragment carries that entry's name as its tag.
     */
    val currentFragment: Fragment?
        get() {
            val fm = supportFragmentManager
            var fragment: Fragment? = null
            val count = fm.backStackEntryCount
            if (count > 0) {
                // The lookup depends on addRootFragment using the same string for the back-stack
                // name and the tag; a HomeFragment added there is found by "HomeFragment".
                val backEntry = fm.getBackStackEntryAt(count - 1)
                val tag = backEntry.name
                fragment = fm.findFragmentByTag(tag)
            }
            return fragment
        }

    /**
     * Reads the persisted "REMOVE_ADS" flag, which setAdsRemoved writes.
     */
    private fun isAdsRemoved(default: Boolean): Boolean {
        return AppUtils.getBoolean("REMOVE_ADS", default)
    }

    fun dismissProgress() {
        val manager = DialogManager.getInstance()
        // No dismissal is posted once the activity is finishing; otherwise the work is moved to
        // the UI thread so callers on any thread can use it.
        if (!isFinishing) {
            runOnUiThread(DismissProgressTask(manager))
        }
    }

    open fun logEvent(event: AdEvent?) {
        val bundle = Bundle()
        // Tags every event with the concrete subclass's name, so events from different screens can
        // be told apart.
        bundle.putString("cls_name_log", javaClass.simpleName)
        ErrorReporter.getInstance(this).logEvent(event, bundle)
    }

    fun setAdsRemoved(isAdsRemoved: Boolean) {
        AppUtils.putBoolean("REMOVE_ADS", isAdsRemoved)
        AppOpenAdsUtils.getInstance().setAdRemoved(isAdsRemoved)
        // Passing false only stores the flag and tells the app-open utility; none of the
        // ad-manager switches below are turned back on here.
        if (isAdsRemoved) {
            with(AdManager.getInstance()) {
                adEnabled = false
                // Copies adEnabled after it has just been set to false, so the banner and Facebook
                // managers are disabled together with the main manager.
                BannerAdManager.getInstance().enabled = adEnabled
                FacebookAdManager.getInstance().enabled = adEnabled
                fullScreenEnabled = false
                nativeEnabled = false
                bannerEnabled = false
                showAdMobInterstitial = false
                showFacebookInterstitial = false
            }
        }
    }

    fun maybeShowInterstitial(oneIn: Int, listener: ToggleCallback) {
        // Shows an interstitial only when randomInt returns 0; otherwise the listener is answered
        // at once with false, so the caller can go on without waiting for an ad.
        if (AppUtils.randomInt(0, oneIn) == 0) {
            AdLauncher.showInterstitial(this, listener)
        } else {
            listener.onToggled(false)
        }
    }

    fun restartAdTimer() {
        AdTimer.get().onAdClosed()
    }

    fun addRootFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // The simple class name serves as both tag and back-stack name, which is what
        // currentFragment relies on.
        val tag = fragment::class.simpleName
        transaction.add(R.id.frRoot, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isAdsRemoved) {
            val keyParams = AdManager.getInstance().keyParams
            // Ad configuration is rebuilt when any of the three key objects is missing.
            if (keyParams == null || keyParams.admobKeys == null || keyParams.facebookKeys == null) {
                AdCommonConfigs.getInstance().initAds(this)
                AdCommonConfigs.getInstance().setAdInfo(null)
                AdCommonConfigs.getInstance().initNetwork(this, null)
            }
            with(AdManager.getInstance()) {
                if (adEnabled) {
                    Logger.log("AdManager", "Start load initInterstitialAd")
                    // An interstitial load starts only when ads are enabled overall, full-screen
                    // ads are enabled, and a network is available.
                    if (fullScreenEnabled && AppUtils.isNetworkAvailable(this@BaseActivity)) {
                        Logger.log("AdManager", "Start callLoadAd()")
                        callLoadAd(AdLoadFallback(this, this@BaseActivity))
                    } else {
                        Logger.log("AdManager", "isShowFull = false or network not connect : Stop load initInterstitialAd")
                    }
                }
            }
        }
        val className = javaClass.simpleName
        // The splash screen is recognized by its class name, so renaming that activity changes
        // this check.
        val isSplash = className.contains("SplashActivity")
        if (!isSplash) {
            // The listener logs AOA_SHOW_FROM_START each time an app-open ad is dismissed while
            // this activity's listener is registered; load failures are ignored.
            showListener = object : AdEventAdapter() {
                override fun onAdFailed() {
                }

                override fun onAdDismissed() {
                    Logger.debugLog("AppOpenAdsUtils", "BaseActivity: > Show from Background")
                    logEvent(AdEvent.AOA_SHOW_FROM_START)
                }
            }
            AppOpenAdsUtils.getInstance().setShowListener(showListener)
            AdLauncher.adListener = AdVisibilityListener()
        }
    }

    /**
     * Kept so onDestroy can compare by identity with the listener currently registered on the
     * singleton.
     */
    private var showListener: AdEventAdapter? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only while still this activity's, so a newer activity's listener stays.
        if (AppOpenAdsUtils.getInstance().showListener === showListener) {
            AppOpenAdsUtils.getInstance().setShowListener(null)
        }
    }
}
