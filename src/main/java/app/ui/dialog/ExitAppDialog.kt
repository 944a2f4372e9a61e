/*
 * Shows a non-cancelable exit confirmation with an ad area, and hands a BannerAdLoader for that
 * area to the Scheduler as soon as the dialog is built. Both buttons end in exitApp, which
 * dismisses the dialog. Unless the REMOVE_ADS preference is true, exitApp also destroys the native
 * ad kept under adTag. Only the exit button runs onClickExitApp first.
 */
package app.ui.dialog

import ads.facebook.onClick
import ads.facebook.preferenceGet
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ads.inflate.TransparentDialog
import com.firemobile.writediary.notes.lite.R
import app.ads2.ClickListener
import app.ui.Scheduler
import kotlin.random.Random
import app.ads4.AdManager

class ExitAppDialog(
    @JvmField val activity: Activity,
    private val onClickExitApp: () -> Unit
) : TransparentDialog(activity), ClickListener {

    /**
     * Joins the current time with a random int so each dialog instance gets its own key for its
     * native ad.
     */
    private val adTag = "${System.currentTimeMillis()}${Random.nextInt()}"

    init {
        setContentView(R.layout.dialog_exit_app)
        setCancelable(false)
        findViewById<TextView>(R.id.tvExitApp).onClick(this)
        findViewById<TextView>(R.id.tvContinue).onClick(this)
        val adsLayout = findViewById<LinearLayout>(R.id.lnAdsExit)
        Scheduler.getInstance().sendCallbackNow(BannerAdLoader(this, adsLayout, adTag, null))
    }

    fun exitApp() {
        if (!"REMOVE_ADS".preferenceGet(false)) {
            AdManager.getInstance().destroyNativeAd(adTag)
        }
        dismiss()
    }

    override fun onClick(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.tvExitApp -> {
                onClickExitApp()
                exitApp()
            }

            R.id.tvContinue -> exitApp()
        }
    }

    override fun show() {
        // With ads removed, the logo replaces the ad area before the dialog appears.
        if ("REMOVE_ADS".preferenceGet<Boolean>(false)) {
            findViewById<LinearLayout>(R.id.lnAdsExit).visibility = View.GONE
            findViewById<ImageView>(R.id.ivLogo).visibility = View.VISIBLE
            if (!"REMOVE_ADS".preferenceGet(false)) {
                AdManager.getInstance().destroyNativeAd(adTag)
            }
        }
        super.show()
    }
}
