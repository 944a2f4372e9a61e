/*
 * Runs the app's launch screen. On create it reads the remove-ads flag, and when this activity is
 * the task root it loads ad timers from preferences and starts the billing connection. It then
 * either routes the launching intent's extras or goes straight to delayed navigation, both through
 * showAppOpenAd, which shows an app-open ad only when one is ready and its time limit has passed,
 * and otherwise calls the closed listener at once. The companion starts a remote config fetch with
 * a three-second timeout and schedules navigation. Ad info and the country code are cached in
 * preferences as JSON and a locale string, and refreshed by an IP lookup.
 */
package com.lorneza.dinotelites.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import bazooka.admob.AppOpenAdsUtils

import com.privoza.networklibs.core.model.Advertisement
import com.privoza.networklibs.core.model.Country
import com.privoza.networklibs.core.network.RestClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.lorneza.dinotelites.base.BaseActivity

import ads.callback.AdClosedListener
import ads.callback.AdEventAdapter

import ads.facebook.AppUtils

import app.billing.BillingIapService
import app.billing.BillingConnectionCallback as OnConnectedListener

import ads.config.AdIds
import ads.config.AdCommonConfigs

import app.splash.billing.AdClosedLongNavigator
import app.splash.billing.AdClosedStringNavigator
import app.splash.billing.AdClosedTextNavigator
import app.splash.billing.DefaultAdClosedNavigator
import app.splash.billing.OldPurchaseErrorHandler
import app.splash.billing.OldPurchaseQueryHandler
import app.splash.billing.RemoteConfigListener
import app.splash.billing.SplashNavigationCallback
import app.splash.billing.SplashTimeoutRunnable

import app.ui.Logger
import app.ui.Scheduler

import com.tracking.event.AdEvent
import lib.common.tools.TimeoutHelper
import lib.common.tools.Timing

import app.timer.AdTimer
import app.ads4.AdManager

import com.privoza.networklibs.core.network.NetworkCallback
import com.privoza.networklibs.core.network.NetworkError

import java.util.Locale

class SplashActivity : BaseActivity() {
  var timeoutHelper: TimeoutHelper? = null
  var remoteConfig: FirebaseRemoteConfig? = null
  /**
   * Both flags are reset to false at the start of each checkFirebase call.
   */
  @JvmField var firebaseReady = false
  @JvmField var firebaseFetched = false
  /**
   * Set to true by initLoadAd once ad setup has run, even when ads are removed.
   */
  @JvmField var adInitDone = false

  /**
   * Read once in onCreate from the REMOVE_ADS preference, defaulting to false. It decides whether
   * the app-open ad is tried, and it is copied into AppOpenAdsUtils.adRemoved.
   */
  var removeAdsPurchased = false
  /**
   * When true, initLoadAd finishes the activity right after setting adInitDone.
   */
  @JvmField var finishAfterAdInit = false
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    removeAdsPurchased = AppUtils.getBoolean("REMOVE_ADS", false)

    // Setup runs only when this activity is the task root. Otherwise timeoutHelper and remoteConfig
    // stay null, so checkFirebase neither fetches nor posts a timeout.
    if (isTaskRoot) {
      timeoutHelper = TimeoutHelper()

      remoteConfig = FirebaseRemoteConfig.getInstance()

      val timerConfig = AdTimer.get()
      // Preferences are initialised before the read because the next statement dereferences prefs
      // with !!. With no stored value, the full-ad reload interval becomes 20000.
      if (AppUtils.prefs == null) {
        AppUtils.initPrefs(AppUtils.context)
      }
      timerConfig.interval = AppUtils.prefs!!.getInt(
        "RELOAD_TIMER_SHOW_FULL_AD",
        20000
      )

      val appOpenAdsUtils = AppOpenAdsUtils.getInstance()
      // The current static limit is captured first so that it serves as the fallback when
      // BETWEEN_SHOW_OPEN_AD has never been stored.
      val defaultTimeLimit = AppOpenAdsUtils.timeLimitMinutes
      if (AppUtils.prefs == null) {
        AppUtils.initPrefs(AppUtils.context)
      }
      AppOpenAdsUtils.timeLimitMinutes = AppUtils.prefs!!.getInt(
        "BETWEEN_SHOW_OPEN_AD",
        defaultTimeLimit
      )
      appOpenAdsUtils.adRemoved = removeAdsPurchased

      // The error, purchases and connected listeners are assigned before startConnection, so they
      // are set before the connection is started.
      BillingIapService.getInstance().apply {
        connect(this@SplashActivity)
        debugEnabled = false
        this.errorListener = OldPurchaseErrorHandler(this@SplashActivity)
        this.purchasesListener = OldPurchaseQueryHandler(this@SplashActivity)
        this.onConnected = OnConnectedListener(this)
        startConnection()
      }
    }

    // The extra must be present and true. An EXTRA_GOTO_MAIN of false takes the else branch, the
    // same as a missing one.
    if (intent.hasExtra("EXTRA_GOTO_MAIN")
      && intent.getBooleanExtra("EXTRA_GOTO_MAIN", false)
    ) {
      // Each key is checked separately, so an intent carrying several of these extras calls
      // showAppOpenAd once for each key present.
      handleIntentExtra("EXTRA_ID")
      handleIntentExtra("EXTRA_TEXT_SHARE")
      handleIntentExtra("EXTRA_TEXT_SEARCH")
    } else {
      // Users who bought remove-ads skip the ad and go straight to delayed navigation with id 0
      // and empty texts.
      if (!removeAdsPurchased) {
        showAppOpenAd(DefaultAdClosedNavigator(this))
      } else {
        postNavigate(this)
      }
    }
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    intent?.apply {
      if (hasExtra("EXTRA_ID")) {
        val id = getLongExtra("EXTRA_ID", 0)
      }
      if (hasExtra("EXTRA_TEXT_SHARE")) {
        val share = getStringExtra("EXTRA_TEXT_SHARE")!!
      }
      if (hasExtra("EXTRA_TEXT_SEARCH")) {
        val search = getStringExtra("EXTRA_TEXT_SEARCH")!!
      }
    }
  }

  /**
   * When no ad is shown, the listener runs synchronously. Otherwise AdCloseCallback calls it when
   * the ad is shown or fails.
   */
  fun showAppOpenAd(listener: AdClosedListener) {
    val appOpenAd = AppOpenAdsUtils.getInstance()
    if (appOpenAd.isAdAvailable &&
      appOpenAd.isOverTimeLimit
    ) {

      logEvent(AdEvent.AOA_LOAD_IN_SPLASH)
      appOpenAd.showListener = AdCloseCallback(listener, this)
      appOpenAd.showAdIfAvailable()
    } else {
      listener.onAdClosed()
    }
  }

  /**
   * Only the three known keys act, each with a navigator matching the extra's type. Any other key,
   * or a known key missing from the intent, does nothing.
   */
  fun handleIntentExtra(key: String) {
    when (key) {
      "EXTRA_ID" -> {
        if (intent.hasExtra(key)) {
          showAppOpenAd(AdClosedLongNavigator(this, key))
        }
      }
      "EXTRA_TEXT_SHARE" -> {
        if (intent.hasExtra(key)) {
          showAppOpenAd(AdClosedStringNavigator(this, key))
        }
      }
      "EXTRA_TEXT_SEARCH" -> {
        if (intent.hasExtra(key)) {
          showAppOpenAd(AdClosedTextNavigator(this, key))
        }
      }
    }
  }

  companion object {
    @JvmStatic
    fun checkFirebase(activity: SplashActivity) {
      Logger.info("SplashActivity", ">> start checkFirebase")
      // Flags are cleared before the fetch, so they describe only this run.
      activity.firebaseFetched = false
      activity.firebaseReady = false
      val remoteConfig = activity.remoteConfig
      // Defaults give the three keys values before a fetch succeeds, or if it never does. With a
      // fetch interval of 3600 seconds, a cached config younger than an hour is used without a
      // network call.
      val remoteConfigLoader = remoteConfig?.let {
        val defaults = HashMap<String, Any>()
        defaults["DINOTES_LITE_TIMER_SHOW_FULL"] = 20000
        defaults["DINOTES_LITE_NAVIGATE_APP"] = ""
        defaults["DINOTES_LITE_CHECK_UPDATE_APP"] = 7
        val remoteConfigManager = it
        Timing.fetchIntervalSeconds = 3600
        remoteConfigManager.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
        remoteConfigManager.setDefaultsAsync(defaults)
        return@let remoteConfigManager
      }
      // When remoteConfig is null, no fetch starts and no listener is attached.
      remoteConfigLoader?.fetch(Timing.fetchIntervalSeconds)
        ?.addOnCompleteListener(activity, RemoteConfigListener(activity, remoteConfigLoader))

      // Replaces any pending timeout with a new one of 3 seconds
      val helper = activity.timeoutHelper
      if (helper != null) {
        val timeoutRunnable = SplashTimeoutRunnable(activity)
        if (helper.handler != null || helper.runnable != null) {
          Logger.debug("TimeoutUtils", "Remove CallBack")
          val oldHandler = helper.handler
          if (oldHandler != null) {
            val oldRunnable = helper.runnable
            if (oldRunnable != null) {
              // removeCallbacks needs the same runnable instance that was posted, which is why
              // helper keeps it.
              oldHandler.removeCallbacks(oldRunnable)
            }
          }
          helper.handler = null
          helper.runnable = null
        }
        helper.runnable = timeoutRunnable
        // Handler() with no argument binds to the calling thread's looper, so checkFirebase must
        // run on a looper thread such as the main thread.
        val handler = Handler()
        helper.handler = handler
        handler.postDelayed(timeoutRunnable, 3000L)
      }
    }

    @JvmStatic
    fun postNavigate(
      activity: SplashActivity,
      id: Long = 0,
      textShare: String? = "",
      textSearch: String? = ""
    ) {
      // Navigation runs 2000 ms later rather than at once. id 0 and empty strings are the defaults
      // when no extra is passed.
      Scheduler.getInstance().sendCallbackDelayed(
        SplashNavigationCallback(activity, id, textShare, textSearch),
        2000
      )
    }
  }
  /**
   * The caller continues on onAdShown rather than on dismissal, so the next screen is triggered
   * while the ad is displayed. onAdFailed also continues, and dismissal only logs the show event.
   */
  class AdCloseCallback(
    private val listener: AdClosedListener?,
    private val splashActivity: SplashActivity
  ) : AdEventAdapter() {

    override fun onAdShown() {
      listener?.onAdClosed()
    }

    override fun onAdFailed() {
      listener?.onAdClosed()
    }

    override fun onAdDismissed() {
      splashActivity.logEvent(AdEvent.AOA_SHOW_IN_SPLASH)
    }

  }
  /**
   * Empty when no country has been cached. loadAdInfoFromCache uses this to decide whether a
   * country lookup is needed.
   */
  val cachedLocale: String
    get() = AppUtils.getString("CACHE_LOCALE_APP", "")

  /**
   * Reads the same preference but falls back to the device locale's country, so a device set to
   * en_US yields US.
   */
  val defaultLocale: String
    get() = AppUtils.getString("CACHE_LOCALE_APP", Locale.getDefault().country)

  /**
   * The current best-guess locale is checked and cached first. The IP lookup then refines it
   * asynchronously through CountryLookupCallback.
   */
  fun loadLocaleAd(advertisement: Advertisement?) {
    if (isAdsRemoved) return

    val currentLocale = defaultLocale
    checkCountryAllowed(currentLocale, advertisement)
    cacheAdInfo(currentLocale, advertisement)

    Logger.info("SplashActivity", "Start get locale ...")
    RestClient.getInstance().service
      .getIpApiLocale("http://ip-api.com/json")
      .enqueue(CountryLookupCallback(advertisement, this))
  }

  class CountryLookupCallback(
    private val advertisement: Advertisement?,
    private val activity: SplashActivity
  ) : NetworkCallback() {
    /**
     * A result that is not a Country is ignored. Only a non-blank country code is written to
     * CACHE_LOCALE_APP. A blank one falls back to defaultLocale without being cached.
     */
    override fun onSuccess(result: Any?) {
      (result as? Country)?.apply {
        Logger.debug("SplashActivity", "COUNTRY CODE: $countryCode")
        advertisement?.let {
          var locale: String = countryCode
          if (AppUtils.isBlank(locale)) {
            locale = activity.defaultLocale
          } else {
            AppUtils.putString("CACHE_LOCALE_APP", locale)
          }
          Logger.debug("SplashActivity", "start getCurrentCountryISO > LOCALE = $locale")
          activity.checkCountryAllowed(locale, it)
          activity.cacheAdInfo(locale, it)
        }
      }
    }

    /**
     * On failure the fallback locale is cached with the ad, and CACHE_LOCALE_APP is left
     * unchanged.
     */
    override fun onFailed(error: NetworkError?) {
      Logger.error("SplashActivity", "start getCurrentCountryISO > onFailure: ")
      advertisement?.let {
        val defaultLocale: String = activity.defaultLocale
        activity.cacheAdInfo(defaultLocale, it)
        activity.checkCountryAllowed(defaultLocale, it)
      }
    }
  }

  /**
   * Ad setup runs in the order initAds, setAdInfo, initNetwork. adInitDone is set afterwards
   * whether or not ads are removed.
   */
  fun initLoadAd(advertisement: Advertisement) {
    Logger.info("SplashActivity", "initLoadAd()")
    if (!isAdsRemoved) {
      AdCommonConfigs.getInstance().initAds(this)
      AdCommonConfigs.getInstance().setAdInfo(advertisement)
      AdCommonConfigs.getInstance().initNetwork(this, null)
    }
    adInitDone = true
    if (finishAfterAdInit) {
      Logger.info("SplashActivity", "Finish when init Ad()")
      finish()
    }
  }

  /**
   * With no cached JSON, a built-in default advertisement is used, and a locale lookup runs only
   * when no locale is cached and the network is available. With cached JSON, the ad's own local
   * field takes precedence over the cached locale.
   */
  fun loadAdInfoFromCache() {
    Logger.info("SplashActivity", "loadAdInfoFromCache")
    val navJson = AppUtils.getString("CACHE_NAVIGATE_APP", "")
    if (AppUtils.isBlank(navJson)) {
      val defaultAd: Advertisement = AdIds.createDefaultAdvertisement()
      var locale: String? = cachedLocale
      if (AppUtils.isBlank(locale)) {
        locale = defaultAd.local
      }
      checkCountryAllowed(locale, defaultAd)
      initLoadAd(advertisement = defaultAd)
      if (AppUtils.isBlank(cachedLocale)) {
        if (AppUtils.isNetworkAvailable(this)) {
          loadLocaleAd(defaultAd)
        }
      }
    } else {
      Logger.debug("SplashActivity", "LOAD [NAVIGATE AD] FROM CACHED")
      // If parsing yields null, nothing further happens on this path.
      val cachedAd = AppUtils.parseAdvertisement(navJson)
      cachedAd?.let {
        initLoadAd(advertisement = it)

        // For example, an ad with local "PK" uses PK. A blank local falls back to the cached
        // locale, and if that is also blank a network lookup or defaultLocale is used.
        val locale = if (AppUtils.isBlank(it.local)) {
          cachedLocale
        } else it.local
        if (AppUtils.isBlank(locale)) {
          if (AppUtils.isNetworkAvailable(this)) {
            loadLocaleAd(it)
          } else checkCountryAllowed(defaultLocale, it)
        } else {
          Logger.debug("SplashActivity", "LOCALE ISO CACHED: $locale")
          checkCountryAllowed(locale, it)
        }
      }
    }
  }

  fun checkCountryAllowed(currentCountry: String?, advertisement: Advertisement?) {
    // An advertisement carries an empty country list, which falls back to "IN,PK"
    val listCountry = if (advertisement != null) {
      if (AppUtils.isBlank("")) "IN,PK" else ""
    } else "IN,PK"

    AdCommonConfigs.getInstance()
    Logger.info(
      "AdCommonConfigs",
      "Current Country: $currentCountry; listCountry: $listCountry"
    )
    // A blank list returns early, before any comparison.
    if (AppUtils.isBlank(listCountry)) {
      return
    }
    val countryArr =
      if (!TextUtils.isEmpty(listCountry)) listCountry.split(",".toRegex()).toTypedArray() else null
    // The loop returns at the first entry equal to currentCountry. For example, IN matches the
    // first entry of IN,PK.
    if (!AppUtils.isBlank(currentCountry) && countryArr != null && countryArr.size > 0) {
      for (c in countryArr) {
        if (c == currentCountry) {
          return
        }
      }
    }
  }

  /**
   * The advertisement already held by AdManager takes priority over the argument. The chosen ad
   * gets its local set, is stored back in AdManager, and is serialised with Gson into
   * CACHE_NAVIGATE_APP, which loadAdInfoFromCache reads on a later start.
   */
  fun cacheAdInfo(currentLocale: String, advertisement: Advertisement?) {
    if (isAdsRemoved) return
    var ad: Advertisement? = AdManager.getInstance().advertisement
    if (ad == null) {
      ad = advertisement
    }
    ad?.apply {
      local = currentLocale
      AdManager.getInstance().advertisement = ad
      val jsonCurrentAd = Gson().toJson(ad)
      AppUtils.putString("CACHE_NAVIGATE_APP", jsonCurrentAd)
    }
  }
}
