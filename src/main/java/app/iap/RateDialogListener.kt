/*
 * After a save is confirmed, may show the activity's rate dialog. It is skipped once the user has
 * chosen to rate; otherwise it is gated by a random roll and a two-minute gap since SHARED_TIME.
 */
package app.iap

import ads.facebook.AppUtils
import app.ui.dialog.SaveSuccessDialog
import com.lorneza.dinotelites.MainActivity

class RateDialogListener(private val activity: MainActivity) : SaveSuccessDialog.OnSaveListener {
    override fun onSaveConfirm() {
        val isRateDisable =
            AppUtils.getBoolean("SHARED_SAVE_RATE", false)
        if (isRateDisable) return
        val isBigger2Count = AppUtils.randomInt(0, 1) == 0
        val lastSavedTime =
            AppUtils.getLong("SHARED_TIME", 0L)
        val is2MinsAfter = System.currentTimeMillis() - lastSavedTime > 2 * 60 * 1000
        if (is2MinsAfter && isBigger2Count) {
            if (activity.rateDialog != null) {
                activity.rateDialog!!.show()
            }

            // remember when the dialog was last shown
            AppUtils.putLong("SHARED_TIME", System.currentTimeMillis())
        }
    }
}
