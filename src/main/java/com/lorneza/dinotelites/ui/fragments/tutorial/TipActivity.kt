/*
 * Shows a four-page tutorial in a ViewPager2 with a circle indicator, then leaves for MainActivity
 * by way of an app-open ad. Touches on the start and skip views reach onClick through AppUtils.
 * tvStart pages forward, while tvSkip and btn_tvStart install an ad listener on AppOpenAdsUtils
 * and ask it to show its ad. Leaving the screen depends on that listener's callbacks.
 */
package com.lorneza.dinotelites.ui.fragments.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import bazooka.admob.AppOpenAdsUtils

import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.MainActivity

import ads.callback.AdEventAdapter
import ads.facebook.AppUtils
import app.ads2.ClickListener
import app.ui.Logger
import com.tracking.event.AdEvent
import com.tracking.event.ErrorReporter
import app.model.FragmentHolder
import app.ui.adapter.TipAdapter
import app.timer.AdTimer
import app.tip.TipPageChangeListener
import app.tip.TipPageFourFragment
import app.tip.TipPageOneFragment
import app.tip.TipPageThreeFragment
import app.tip.TipPageTwoFragment
import me.relex.circleindicator.CircleIndicator3

class TipActivity : FragmentActivity(), ClickListener {

    lateinit var adapter: TipAdapter
    /**
     * Page order follows the order of the adds in onCreate.
     */
    private val tipItems = ArrayList<FragmentHolder>()
    /**
     * These lazy lookups only work once setContentView has run in onCreate.
     */
    private val vpTip by lazy { findViewById<ViewPager2>(R.id.vpTip) }
    private val indicatorTip by lazy { findViewById<CircleIndicator3>(R.id.indicatorTip) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tip)
        tipItems.add(FragmentHolder(TipPageOneFragment()))
        tipItems.add(FragmentHolder(TipPageTwoFragment()))
        tipItems.add(FragmentHolder(TipPageThreeFragment()))
        tipItems.add(FragmentHolder(TipPageFourFragment()))

        adapter = TipAdapter(this, tipItems)
        vpTip.adapter = adapter
        indicatorTip.setViewPager(vpTip)
        vpTip.currentItem = 0
        vpTip.registerOnPageChangeCallback(TipPageChangeListener(this))

        // All three views share this activity as their ClickListener, so onClick tells them apart
        // by id.
        AppUtils.setTouchListenerL(findViewById(R.id.tvStart), this)
        AppUtils.setTouchListenerL(findViewById(R.id.tvSkip), this)
        AppUtils.setTouchListenerL(findViewById(R.id.btn_tvStart), this)
    }

    override fun onClick(v: View?, event: MotionEvent?) {
        // v is asserted non-null, so a null view throws.
        when (v!!.id) {
            R.id.tvStart -> {
                // Advances exactly one page from the current one. tvStart never goes back.
                vpTip.currentItem = vpTip.currentItem + 1
            }
            R.id.tvSkip, R.id.btn_tvStart -> {
                showOpenAdAndNextScreen()
            }
        }
    }

    private fun showOpenAdAndNextScreen() {
        Logger.taggedInfoLog("TipActivity", "showOpenAdAndNextScreen() >>>")
        // The listener is set before showAdIfAvailable so its callbacks reach this screen.
        // Dismissal and failure both clear the first-open flag, open MainActivity and finish this
        // activity, so the screen is left whether or not an ad appears.
        AppOpenAdsUtils.getInstance().showListener = object : AdEventAdapter() {
            override fun onAdDismissed() {
                Logger.debugLog("AppOpenAdsUtils", "TipActivity: OPEN AD: onAdsClosed")
                // Only the dismissal path tells AdTimer the ad closed. The failure path skips that
                // call.
                AdTimer.get().onAdClosed()
                AppUtils.putBoolean("SHARF_FIRST_OPEN_APP", false)
                val intent = Intent(this@TipActivity, MainActivity::class.java)
                this@TipActivity.startActivity(intent)
                this@TipActivity.finish()
            }

            override fun onAdShown() {
                val bundle = Bundle()
                // The bundle carries this class's simple name, so the ad-shown event records which
                // screen showed the ad.
                bundle.putString("cls_name_log", TipActivity::class.java.simpleName)
                ErrorReporter.getInstance(this@TipActivity).logEvent(AdEvent.AOA_SHOW_IN_SPLASH, bundle)
                Logger.debugLog("AppOpenAdsUtils", "TipActivity: OPEN AD: onAdsShow")
            }

            override fun onAdFailed() {
                Logger.debugLog("AppOpenAdsUtils", "TipActivity: OPEN AD: onAdsFailToShow")
                AppUtils.putBoolean("SHARF_FIRST_OPEN_APP", false)
                val intent = Intent(this@TipActivity, MainActivity::class.java)
                this@TipActivity.startActivity(intent)
                this@TipActivity.finish()
            }
        }
        // An activity already stored in resumedActivity is kept. This one is only set when none is
        // stored.
        if (AppOpenAdsUtils.getInstance().resumedActivity == null) {
            AppOpenAdsUtils.getInstance().resumedActivity = this@TipActivity
        }
        // Called after the listener is installed. If neither onAdDismissed nor onAdFailed fires,
        // this screen stays open.
        AppOpenAdsUtils.getInstance().showAdIfAvailable()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
