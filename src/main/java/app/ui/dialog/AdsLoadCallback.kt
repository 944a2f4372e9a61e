package app.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.callback.ActionCallback
import com.firemobile.writediary.notes.lite.R
import app.ads2.AdListener2
import app.ads2.AdNetwork

/**
 * Toggles the exit dialog between its logo and its ad area depending on the ad outcome, then
 * reports to adListener if one was given.
 */
class AdsLoadCallback(
    private val exitDialog: ExitAppDialog,
    private val adListener: ActionCallback?
) : AdListener2() {
    override fun onAdFinished() {}

    override fun onAdLoadFailed() {
        exitDialog.findViewById<ImageView>(R.id.ivLogo).setVisibility(View.VISIBLE)
        exitDialog.findViewById<LinearLayout>(R.id.lnAdsExit).setVisibility(View.GONE)
        adListener?.onConfirm()
    }

    /**
     * On a loaded ad the ad area is shown and the logo hidden, the opposite of onAdLoadFailed. onDismiss
     * is reported instead of onConfirm.
     */
    override fun onAdLoaded(adNetwork: AdNetwork) {
        exitDialog.findViewById<ImageView>(R.id.ivLogo).setVisibility(View.GONE)
        exitDialog.findViewById<LinearLayout>(R.id.lnAdsExit).setVisibility(View.VISIBLE)
        adListener?.onDismiss()
    }
}
