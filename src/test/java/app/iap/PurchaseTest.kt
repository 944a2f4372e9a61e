/*
 * Tests the remove-ads purchase under Robolectric. buy walks the drawer to the remove-ads dialog
 * and taps Buy. report then hands a purchase result straight to the shared billing service's
 * update callback, as the store would. adsRemoved reads the stored flag and whether the drawer
 * entry and home icon are hidden, so each check covers storage and screen together. Each test
 * calls buy before any report.
 */
package app.iap

import ads.facebook.AppUtils
import app.idle
import app.openMain
import app.tap
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.billing.BillingIapService
import app.ui.dialog.RemoveAdsDialog
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    private fun main(): MainActivity {
        AppUtils.putBoolean("SHARF_FIRST_OPEN_APP", false)
        return Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get().also { idle() }
    }

    /** What Play reports for the remove-ads item; raw purchaseState 4 is pending. */
    private fun report(code: Int, state: Int = 1, acknowledged: Boolean = true) = BillingIapService.instance!!.onPurchasesUpdated(
        BillingResult.newBuilder().setResponseCode(code).build(),
        mutableListOf(Purchase("""{"productId":"com.notes.lite.test.remove.ad","purchaseToken":"t1","purchaseState":$state,"acknowledged":$acknowledged}""", ""))
    ).also { idle() }

    /**
     * Three booleans in order: the stored flag, whether the drawer entry is hidden and whether the
     * home icon is hidden; all false while ads show, all true once removed.
     */
    private fun adsRemoved(main: MainActivity) =
        listOf(AppUtils.getBoolean("REMOVE_ADS", false)) + listOf(R.id.ll_remove_ads_nav, R.id.imgRemoveAds).map { main.findViewById<View>(it).visibility == View.GONE }

    /** Drawer "remove ads", then Buy in its dialog; returns the price the dialog showed. */
    private fun buy(main: MainActivity): String {
        tap(main.findViewById(R.id.iv_nav_main))
        tap(main.findViewById(R.id.ll_remove_ads_nav))
        val dialog = ShadowDialog.getLatestDialog() as RemoveAdsDialog
        // The price text is read before the tap, because the tap starts the purchase.
        val price = dialog.findViewById<TextView>(R.id.tv_remove_ads).text.toString()
        tap(dialog.findViewById(R.id.tv_remove_ads))
        return price
    }

    @Test
    fun buyingFromTheDrawerIsCancelledByTheUnpaidStoreAndAnOwnedItemTurnsAdsOff() {
        val main = openMain()
        // The buy attempt ends with the error toast and leaves ads on.
        assertEquals("$0.99", buy(main))
        assertEquals(app.getString(R.string.iap_purchase_error), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(false, false, false), adsRemoved(main))

        // Response code 0 with the default purchased, acknowledged state turns ads off and shows
        // the success toast.
        report(0)
        assertEquals(listOf(true, true, true), adsRemoved(main))
        assertEquals(app.getString(R.string.iap_purchase_successfully), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPendingPurchaseKeepsAdsAndAnUnacknowledgedOneIsAcknowledgedFirst() {
        val main = openMain()
        buy(main)
        // A pending state shows the pending toast and keeps ads on.
        report(0, state = 4)
        assertEquals(app.getString(R.string.iap_purchase_pending), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(false, false, false), adsRemoved(main))
        // A purchased item that is not yet acknowledged still ends with ads removed.
        report(0, acknowledged = false)
        assertEquals(listOf(true, true, true), adsRemoved(main))
    }
}
