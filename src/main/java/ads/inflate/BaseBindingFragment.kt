/*
 * Abstract fragment base that inflates a data-binding layout, hands its root to the subclass's
 * setupViews, and offers shared helpers for click debouncing, hiding the keyboard, progress
 * dialogs, view visibility, screen-scaled sizing, theme and ad-removal settings, and back-stack
 * navigation. Banner loading and native-ad cleanup in onDestroy both check the stored ad-removal
 * flag first. Native-ad loading is handed to ContentAdTask with this fragment as its first
 * argument. mBinding is set only in onCreateView, so binding and anything that reads it must not
 * be used before that runs.
 */
package ads.inflate

import app.ads4.AdManager
import app.ads4.CreateBannerTask
import app.timer.AdTimer
import app.callback.ActionCallback
import app.callback.ToggleCallback
import app.ads3.AdManager.AdLauncher
import app.model.type.ActionType
import app.model.type.Theme
import com.tracking.event.ErrorReporter
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.banner.BannerSize
import app.ads2.AdListener2
import app.ads2.AdNetwork
import app.ui.DialogManager
import app.ui.DismissProgressTask
import app.ui.Logger
import app.ui.Scheduler
import app.ui.ShowProgressTask
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.MainActivity
import com.lorneza.dinotelites.base.GlobalApp
import ads.facebook.AppUtils
import kotlin.random.Random

abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {
    /**
     * Elapsed-realtime stamp of the last click isClickAllowed accepted; it starts at 0, so the
     * first click passes once the device has been up longer than 500 ms.
     */
    var lastClickTime: Long = 0;

    /**
     * Assigned only in onCreateView; reading it or binding before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: T;

    val binding: T
        get() = mBinding

    abstract fun getLayoutId(): Int

    abstract fun setupViews(view: View)

    /**
     * Both keys are fixed when the fragment is constructed; onDestroy uses them to destroy the native ads
     * created under them.
     */
    val keyFirst = "" + System.currentTimeMillis() + Random.nextInt();
    /**
     * Each key joins the current time in milliseconds with a random Int, so a time of 123 and a
     * draw of 45 give "12345". The random part keeps two keys made in the same millisecond apart.
     */
    val keySecond = "" + System.currentTimeMillis() + Random.nextInt();

    /** Keys for a banner and a native ad slot. */
    val bannerId get() = keyFirst
    val nativeAdId get() = keySecond

    /**
     * Null until the first onCreateView, which replaces it with a fresh empty Bundle each time the
     * view is created.
     */
    var bundle: Bundle? = null;

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }

    /**
     * Logs the event under the enum constant's name, with the optional bundle as its parameters.
     */
    fun trackAction(action: ActionType, bundle: Bundle? = null) {
        ErrorReporter.getInstance(context).logEvent(action.name, bundle)
    }

    /**
     * Refuses any call within 500 ms of the last accepted one and does not update the stamp when
     * it refuses, so rapid taps do not stretch the window. For example, if a click is accepted at
     * 10000, a call at 10300 is refused and one at 10500 is accepted.
     */
    fun isClickAllowed(): Boolean {
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return false
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    /**
     * Returns the host only when both the app-wide current activity and this fragment's own
     * activity are MainActivity instances; it returns null while the fragment is detached or when
     * another activity is in front.
     */
    fun getMainActivity(): MainActivity? {
        if (GlobalApp.getInstance().currentActivity == null || !(GlobalApp.getInstance().currentActivity is MainActivity)) {
            return null
        }
        val hostActivity = activity
        return if (hostActivity is MainActivity) {
            hostActivity
        } else null
    }

    val mainActivity2: MainActivity?
        @JvmName("mainActivity2") get() = getMainActivity()

    open fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    /**
     * Posts the dismissal to the UI thread unless the activity is finishing; requireActivity
     * throws if the fragment is not attached.
     */
    fun dismissProgress() {
        val dialogManager = DialogManager.getInstance()
        val hostActivity = requireActivity()
        if (!hostActivity.isFinishing) {
            hostActivity.runOnUiThread(DismissProgressTask(dialogManager))
        }
    }

    /**
     * Only a VISIBLE view becomes GONE; an INVISIBLE view is left as it is.
     */
    fun hideView(view: View) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE)
        }
    }

    /**
     * Without the JvmName, this extension would compile to the same JVM signature as
     * hideView(View) and clash with it.
     */
    @JvmName("hideSelf")
    fun View.hideView() = hideView(this)

    /**
     * True only when the stored theme string equals NIGHT's name; a missing value falls back to
     * DEFAULT's name.
     */
    fun isNightTheme(): Boolean {
        return AppUtils.getString(
            "theme",
            Theme.DEFAULT.name
        ) == Theme.NIGHT.name
    }

    fun isAdsRemoved(): Boolean {
        return AppUtils.getBoolean(
            "REMOVE_ADS",
            false
        )
    }

    /**
     * Scales sizes designed for a 1080-px-wide screen to the real width, with integer truncation.
     * The height keeps the given ratio, or equals the width when standardHeight is 0. On a 720-px
     * screen, 540 by 270 becomes 360 by 180. Only the view's existing layoutParams object is
     * modified.
     */
    open fun resizeView(view: View, standardWidth: Int, standardHeight: Int = 0) {
        val screenWidth = AppUtils.getSystemDisplayMetrics().widthPixels
        val finalWidth = standardWidth * screenWidth / 1080 //px
        val finalHeight = if (standardHeight == 0) finalWidth else finalWidth * standardHeight / standardWidth //px

        val layoutParams = view.layoutParams
        layoutParams.width = finalWidth
        layoutParams.height = finalHeight
    }

    /**
     * Renamed on the JVM for the same signature clash as hideSelf.
     */
    @JvmName("resizeSelf")
    fun View.resizeView(standardWidth: Int, standardHeight: Int = 0) = resizeView(this, standardWidth, standardHeight)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the framework attaches the returned root.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // setupViews runs before bundle is assigned, so on first creation it still sees bundle as
        // null.
        setupViews(mBinding.root)

        bundle = Bundle()

        return mBinding.root
    }

    /**
     * Returns at once when ads are removed. Otherwise it schedules CreateBannerTask under the
     * given key, with a listener that only restyles the container once a banner loads; load
     * failures and the finished event are ignored.
     */
    fun loadBanner(view: LinearLayout, mKeyBanner: String) {
        if(isAdsRemoved()) {
            return
        }

        val adManager = AdManager.getInstance()
        val hostActivity = activity
        val bannerSize = BannerSize.HEIGHT_ADAPTIVE_BANNER
        val listener = object : AdListener2() {
            override fun onAdFinished() {

            }

            override fun onAdLoadFailed() {

            }

            override fun onAdLoaded(network: AdNetwork?) {
                if (view == null) {
                    return
                }

                // onAdLoaded(network) reports the banner shown: a Facebook one gets the bordered
                // drawable; any other network gets a black background.
                if (network == AdNetwork.FACEBOOK) {
                    view.setBackgroundResource(R.drawable.border_facebook_ad_banner)
                } else {
                    view.setBackgroundColor(Color.BLACK)
                }
            }
        }

        Logger.debugLog("AdManager", "Start create banner")
        // Banners are only created when enabled and a network connection is available
        if (adManager.adEnabled && adManager.bannerEnabled && AppUtils.isNetworkConnected(hostActivity)) {
            Scheduler.getInstance().execute(CreateBannerTask(adManager, hostActivity, view, bannerSize, listener, mKeyBanner))
        } else {
            Logger.debugLog("AdManager", "isShowBanner = false or network not connect. Stop create banner")
        }
    }

    /**
     * Hands a ContentAdTask carrying this fragment, the container, the key and the optional
     * callback to the scheduler; no ad-removal check is made here.
     */
    fun loadContentAd(view: LinearLayout, mKeyNative: String, callback: ActionCallback? = null) {
        Scheduler.getInstance().sendCallbackNow(ContentAdTask(this, view, mKeyNative, callback))
    }

    /**
     * Destroys native ads registered under both keys unless ads are removed, and only then calls
     * super.onDestroy.
     */
    override fun onDestroy() {
        if(!isAdsRemoved()) {
            AdManager.getInstance().destroyNativeAd(keyFirst)
        }

        if(!isAdsRemoved()) {
            AdManager.getInstance().destroyNativeAd(keySecond)
        }

        super.onDestroy()

    }

    /**
     * On a losing draw the listener gets false immediately; on a winning draw it is passed on to
     * showInterstitial.
     */
    fun maybeShowInterstitial(oneIn: Int, listener: ToggleCallback) {
        val randomValue = AppUtils.randomInt(0, oneIn)

        // The interstitial is shown only when the draw is 0; any other value reports false to the
        // listener straight away.
        if (randomValue == 0) {
            showInterstitial(listener)
        } else {
            listener.onToggled(false)
        }
    }

    fun showInterstitial(listener: ToggleCallback) {
        AdLauncher.showInterstitial(requireActivity(), listener)
    }

    /**
     * Mirrors dismissProgress: it shows the dialog on the UI thread unless the activity is
     * finishing, and throws if the fragment is detached.
     */
    fun showProgress() {
        val dialogManager = DialogManager.getInstance()
        val hostActivity = requireActivity()
        if (!hostActivity.isFinishing) {
            hostActivity.runOnUiThread(ShowProgressTask(dialogManager, hostActivity, null))
        }
    }

    /**
     * Only a GONE view becomes VISIBLE; an INVISIBLE view stays hidden.
     */
    fun showView(view: View) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE)
        }
    }

    @JvmName("showSelf")
    fun View.showView() = showView(this)

    fun restartAdTimer() {
        AdTimer.get().onAdClosed()
    }

    /**
     * Does nothing unless getMainActivity returns non-null. Otherwise it adds the fragment on top
     * of R.id.frRoot, keeping the current one beneath it, and uses the class simple name as both
     * the fragment tag and the back-stack name.
     */
    fun addFragmentToBackStack(fragment: Fragment) {
        if (getMainActivity() != null) {
            val manager = getMainActivity()!!.supportFragmentManager
            val transaction = manager.beginTransaction()

            val simpleName = fragment::class.simpleName

            transaction.add(R.id.frRoot, fragment, simpleName)
            Logger.taggedInfoLog("jdoe", "tag = $simpleName")
            transaction.addToBackStack(simpleName)
            // commit is asynchronous, so the fragment is added on a later pass of the main thread.
            transaction.commit()
        }
    }
}
