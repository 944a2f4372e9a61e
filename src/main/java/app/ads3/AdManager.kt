/*
 * Decides whether an interstitial ad may be shown and reports the result through shared static
 * state. showInterstitial answers false at once when the stored REMOVE_ADS flag is set or when the
 * AdTimer interval has not yet passed. Otherwise it clears adShown and hands an
 * InterstitialCallback on, either to a delayed AdDismissHandler behind a transparent dialog or
 * straight to the ads4 manager. That callback drives adShown and adListener while the ad runs.
 */
package app.ads3

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.appcompat.app.AlertDialog
import app.ads4.AdManager as InterstitialManager
import app.ads2.AdListener2
import app.ads2.AdNetwork
import com.tracking.event.AdEvent
import com.tracking.event.ErrorReporter
import app.callback.BooleanCallback
import app.callback.ToggleCallback
import ads.facebook.AppUtils as CommonUtils
import app.timer.AdTimer
import app.ui.DialogRegistry
import app.ui.DialogShower
import app.ui.Logger
import app.ui.Scheduler
import app.util.MessageFormatter
import com.firemobile.writediary.notes.lite.R
import java.util.Date

class AdManager {
    /**
     * onAdFinished hands the caller the adShown value as it stood before opening, then resets it;
     * only onAdShown sets it true.
     */
    private class InterstitialCallback(private val callback: ToggleCallback?, private val activity: Activity) : AdListener2() {
        override fun onAdFinished() {
            callback?.onToggled(adShown)
            adShown = false
            adListener?.onChanged(false)
        }

        override fun onAdLoaded(adNetwork: AdNetwork) {

        }

        override fun onAdShown() {
            adShown = true
            adListener?.onChanged(true)
            // Tags the logged interstitial event with the showing activity's simple class name.
            val params = MessageFormatter.toBundle("cls_name_log", activity::class.simpleName)
            ErrorReporter.getInstance(activity).logEvent(AdEvent.INTERSTITIAL_ADS, params)
        }

        override fun onAdLoadFailed() {

        }
    }

    companion object AdLauncher {
        @JvmField
        var adShown = false

        /**
         * A single optional observer: assigning a new one replaces the old, and null leaves
         * changes unreported.
         */
        @JvmField
        var adListener: BooleanCallback? = null

        /**
         * Keeps adShown and the observer in step, so the skip paths and the reset before a show
         * report through one place.
         */
        fun notifyAdResult(shown: Boolean) {
            adShown = shown
            adListener?.onChanged(shown)
        }


        fun showInterstitial(activity: Activity, callback: ToggleCallback) {

            // With ads removed, the caller still receives its callback with false, so its flow
            // goes on without an ad.
            if(CommonUtils.getBoolean("REMOVE_ADS", false))
            {
                notifyAdResult(false)
                callback.onToggled(false)
                return
            }

            val timer = AdTimer.get()

            // A lastShown of 0 means no show is recorded, so the ad is allowed. Otherwise the
            // elapsed milliseconds must reach interval: with interval 60000 and a last show 45000
            // ms ago, 45000 >= 60000 fails and the ad is skipped.
            val show = if (timer.lastShown == 0L) {
                true
            } else {

                val interval = timer.interval
                val dateDifference:Long = Date().time - timer.lastShown

                Logger.debugLog("FbAdTimer1", "dateDifference= $dateDifference")
                dateDifference >= interval
            }

            if (show) {

                // Cleared before the attempt, so observers see false until onAdShown fires.
                notifyAdResult(false)

                val interstitialCallback = InterstitialCallback(callback, activity)

                if (InterstitialManager.getInstance().showFacebookInterstitial) {

                    val dialogs = DialogRegistry.dialogs

                    // A finishing activity gets no dialog, and AdDismissHandler is then scheduled
                    // with null.
                    val dialog = if (activity.isFinishing) {
                        null
                    } else {

                        // The shared registry list is created if absent before any dialog is
                        // built.
                        if (dialogs == null) {
                            DialogRegistry.dialogs = ArrayList()
                        }

                        AlertDialog.Builder(activity,R.style.AppThemeDialog)
                                .setCancelable(false)
                                .setView(R.layout.lib_show_ad_dialog)
                                .create()
                                .let {
                                    // Window features must be requested before the dialog's
                                    // content is installed, so this runs before the dialog goes to
                                    // DialogShower.
                                    it.window!!.requestFeature(Window.FEATURE_NO_TITLE)

                                    val drawable = ColorDrawable(Color.TRANSPARENT)

                                    it.window!!.setBackgroundDrawable(drawable)
                                    Scheduler.getInstance().sendCallbackNow(DialogShower(activity, it))
                                    it
                                }
                    }

                    // Runs after 800 ms whether or not a dialog was created, and takes over both
                    // the dialog and the ad callback.
                    Scheduler.getInstance().sendCallbackDelayed(AdDismissHandler(activity, dialog, interstitialCallback), 800L)
                } else {
                    // Without the waiting dialog, the ad manager gets the callback directly and no
                    // delay is added.
                    InterstitialManager.getInstance().showInterstitial(activity, interstitialCallback)
                }
            } else {

                // Too soon since the last show: report false and let the caller continue at once.
                notifyAdResult(false)

                callback.onToggled(false)
            }
        }
    }
}
