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
    override fun onAdOpened() {}

    override fun onAdClosed() {
        exitDialog.findViewById<ImageView>(R.id.ivLogo).setVisibility(View.VISIBLE)
        exitDialog.findViewById<LinearLayout>(R.id.lnAdsExit).setVisibility(View.GONE)
        adListener?.onConfirm()
    }

    /**
     * On failure the ad area is shown and the logo hidden, the opposite of onAdClosed. onDismiss
     * is reported instead of onConfirm.
     */
    override fun onAdFailed(adNetwork: AdNetwork) {
        exitDialog.findViewById<ImageView>(R.id.ivLogo).setVisibility(View.GONE)
        exitDialog.findViewById<LinearLayout>(R.id.lnAdsExit).setVisibility(View.VISIBLE)
        adListener?.onDismiss()
    }
}
