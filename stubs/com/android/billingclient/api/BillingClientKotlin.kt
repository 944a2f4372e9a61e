// Stand-in for billing-ktx 4.x (not served): the suspend form of queryPurchasesAsync.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult = suspendCoroutine { cont ->
    queryPurchasesAsync(skuType) { result, purchases -> cont.resume(PurchasesResult(result, purchases)) }
}
