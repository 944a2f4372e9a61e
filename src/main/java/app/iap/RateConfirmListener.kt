/*
 * On rate confirmation, sets SHARED_SAVE_RATE so that RateDialogListener stops offering the rate
 * dialog, then opens this app's store page.
 */
package app.iap

import ads.facebook.AppUtils
import app.ui.dialog.RateDialog
import com.lorneza.dinotelites.MainActivity

class RateConfirmListener(private val activity: MainActivity) : RateDialog.OnRateListener {
    override fun onRateConfirm() {
        AppUtils.putBoolean("SHARED_SAVE_RATE", true)
        AppUtils.openMarketPage(activity, activity.packageName)
    }
}
