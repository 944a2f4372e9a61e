/*
 * Application class that sets up process-wide services once at startup and exposes the instance
 * and context statically. The instance is stored during construction, while the context and every
 * SDK are set up in onCreate. The app-open ad utility is registered for both activity and process
 * lifecycle events, and its load results are logged as events. After that, networking, logging,
 * crash reporting and the local Realm database are configured, and a default Realm instance is
 * opened and kept in mRealm.
 */
package com.lorneza.dinotelites.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import app.ads.AdMobHelper
import ads.callback.AdLoadListener
import ads.facebook.AppUtils
import ads.facebook.SdkInitListener
import bazooka.admob.AppOpenAdsUtils
import com.facebook.ads.AudienceNetworkAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ads.config.AdIds
import ads.config.CoroutineUtils
import app.notification.NotificationHelper
import app.data.seed.DinotesMigration
import com.tracking.api.ApiConfig
import com.tracking.event.AdEvent
import com.tracking.event.ErrorReporter
import app.ui.Logger
import io.realm.Realm
import io.realm.RealmConfiguration

class GlobalApp : MultiDexApplication() {

    var editorCanClose = false
    var mRealm: Realm? = null
    var mRealmConfiguration: RealmConfiguration? = null


    var currentActivity: Activity? = null

    companion object {

        /**
         * Set in init during construction, so getInstance works even before onCreate runs.
         */
        @SuppressLint("StaticFieldLeak")
        @get:JvmName("instance")
        lateinit var instance : GlobalApp
        @JvmStatic
        fun getInstance() = instance
        /**
         * Assigned only in onCreate; reading it earlier throws because it is lateinit.
         */
        @SuppressLint("StaticFieldLeak")
            lateinit var context: Context
            @JvmStatic
            fun getAppContext(): Context {
                return GlobalApp.context
            }

    }

    init {
        instance = this
    }

    fun logAdEvent(event: AdEvent?) {
        ErrorReporter.getInstance(this).logEvent(event, null)
    }

    override fun onCreate() {
        super.onCreate()
        // Set first because the ad IDs, AppUtils, ErrorReporter and Realm calls below all use this
        // context.
        GlobalApp.context = applicationContext
        AdIds.loadIds(GlobalApp.context)
        CoroutineUtils.setLayoutInflater(getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater?)

        // Initialize the Audience Network SDK
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds
                    .buildInitSettings(this)
                    .withInitListener(SdkInitListener())
                    .initialize()
            Logger.debugLog("FacebookAdConfig", "Facebook SDK initializing...")
        } else {
            Logger.debugLog("FacebookAdConfig", "Facebook SDK Initialized")
        }

        AdMobHelper.setLogAdapterStatus(false)
        AdMobHelper.initialize(applicationContext)
        AppOpenAdsUtils.getInstance().setApplication(this)
        // The same singleton receives activity callbacks and process lifecycle events, which lets
        // it see both individual screens and app foreground changes.
        registerActivityLifecycleCallbacks(AppOpenAdsUtils.getInstance())
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppOpenAdsUtils.getInstance())
        // The ad unit ID is read from the IDs loaded at the start of onCreate.
        AppOpenAdsUtils.getInstance().setAdUnitId(AdIds.admobOpenAds)

        // Maps each stage of an app-open ad load to its own logged event.
        AppOpenAdsUtils.getInstance().setLoadListener(object : AdLoadListener {
            override fun onAdLoadStarted() {
                logAdEvent(AdEvent.AOA_START_LOAD)
            }

            override fun onAdLoaded() {
                logAdEvent(AdEvent.AOA_LOADED_SUCCESS)
            }

            override fun onAdFailed() {
                logAdEvent(AdEvent.AOA_LOADED_FAILED)
            }
        })


        ApiConfig.setDebug(false)
        ApiConfig.setBaseUrl("http://203.0.113.10:3000/")


        Logger.setEnable(false)
        AppUtils.init(GlobalApp.context)
        AppUtils.setToastContext(GlobalApp.context)
        ErrorReporter.getInstance(GlobalApp.context)


        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Realm must be initialized before the configuration is built and the default instance is
        // opened.
        Realm.init(GlobalApp.context)

        // The database file name comes from a stored preference; when it is empty,
        // "DinotesLite.realm" is used.
        var name = AppUtils.getString("APP_NAME_REALM_SHARE_PRE", "")
        if (name.isEmpty())
            name = "DinotesLite.realm"
        // Schema version 0, with DinotesMigration for stored data and compaction at each launch;
        // UI-thread writes are explicitly allowed.
        mRealmConfiguration = RealmConfiguration.Builder()
                .name(name)
                .schemaVersion(0)
                .allowWritesOnUiThread(true)
                .migration(DinotesMigration())
                .compactOnLaunch()
                .build()
        // The default configuration must be set before getDefaultInstance, which opens the Realm
        // on the thread running onCreate.
        Realm.setDefaultConfiguration(mRealmConfiguration!!)
        mRealm = Realm.getDefaultInstance()
        Logger.debugLog("notification", "on create global app")
        NotificationHelper.init()

    }
}
