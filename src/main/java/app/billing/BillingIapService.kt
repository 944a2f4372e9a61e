/*
 * Wraps a single Play Billing client. connect builds the client with this object as its purchase
 * listener. startConnection either runs onConnected at once or hands the client a
 * BillingSetupListener. Purchase updates go on to purchaseUpdateListener. Callers should set the
 * listener fields and onConnected before starting, since the setup listener reads them when its
 * result arrives. The shared instance is kept in the companion.
 */
package app.billing

import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails

import app.ui.Logger

/**
 * The shared object lives in the companion instance.
 */
class BillingIapService : PurchasesUpdatedListener {
    var billingClient: BillingClient? = null
    var debugEnabled: Boolean = true

    var purchaseUpdateListener: PurchaseUpdateListener? = null
    var purchasesListener: PurchasesListener? = null
    var errorListener: ErrorListener? = null

    var onConnected: Runnable? = null  // callback

    interface ErrorListener {
        fun onError(responseCode: Int)
    }

    interface PurchaseUpdateListener {
        fun onSkuDetailsResponse(responseCode: Int, skuDetails: List<SkuDetails>?)
        fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?)
    }

    interface PurchasesListener {
        fun onPurchasesLoaded(purchases: List<Purchase>?)
    }

    /**
     * Builds the client only once. Later calls, even with another context, keep the first client
     * and return the same service for chaining.
     */
    fun connect(context: Context): BillingIapService {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()
        }
        return this
    }

    /**
     * Needs connect first. With no client, isReady falls back to false and the safe call does
     * nothing, so neither onConnected nor errorListener fires.
     */
    fun startConnection() {
        val live = billingClient?.isReady ?: false
        if (live) { // ready to go
            onConnected?.run()
        }
        else {   // client not created yet or not connected
            billingClient?.startConnection(BillingSetupListener(this))
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        logd("onPurchasesUpdated > responseCode = ${billingResult.responseCode}")
        purchaseUpdateListener?.onPurchasesUpdated(billingResult.responseCode, list)
    }

    companion object {
        /**
         * The JVM names keep the property accessors from clashing with the static getInstance()
         * below.
         */
        @get:JvmName("peekInstance") @set:JvmName("putInstance")
        var instance: BillingIapService? = null

        @JvmStatic
        fun getInstance(): BillingIapService = instance ?: BillingIapService().also { instance = it }
    }
}

private fun logd(msg: String){
    Logger.debugLog("BillingIapService1", msg)
}
