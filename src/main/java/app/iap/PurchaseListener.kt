package app.iap

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import ads.facebook.AppUtils
import app.analytics.ErrorReporter
import app.billing.BillingIapService
import app.model.type.ActionType
import app.ui.Logger
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.MainActivity
import e.b.a.a.f0
import e.b.a.a.y
import e.b.a.a.f_2
import e.b.a.a.c_2
import e.b.a.a.r
import e.b.a.a.g_2
import e.b.a.a.w
import e.b.a.a.v
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class PurchaseListener(private val mainActivity: MainActivity): BillingIapService.PurchaseUpdateListener {
    // Implement PurchaseUpdateListener interface
    override fun onSkuDetailsResponse(
            responseCode: Int, skuDetailsList: List<SkuDetails?>?) {

        // SKU details response Callback
        if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {

            // Loop through response and log key values of SKU
            for (skuDetails: SkuDetails? in skuDetailsList) {
                val sku = skuDetails!!.b()
                val price = skuDetails.a()

                Logger.debugLog(mainActivity.TAG, "SKU = $sku")
                Logger.debugLog(mainActivity.TAG, "Price = $price")
                if (sku == "com.notes.lite.test.remove.ad") {
                    Logger.debugLog(mainActivity.TAG, "Show Purchase Item flow")
                    if (mainActivity.progressDialog != null) mainActivity.progressDialog!!.setPrice(price)

                    if (BillingIapService.instance == null) {
                        BillingIapService.instance = BillingIapService()
                    }
                    val billingService = BillingIapService.instance as BillingIapService
                    Logger.debugLog("BillingIapService1", "purchaseItem")

                    // Build the billing flow params for the selected SKU
                    val skuList = ArrayList<SkuDetails>()
                    skuList.add(skuDetails)
                    if (skuList.isEmpty()) {
                        throw IllegalArgumentException("SkuDetails must be provided.")
                    }
                    for (index in 0 until skuList.size) {
                        if (skuList[index] == null) {
                            throw IllegalArgumentException("SKU cannot be null.")
                        }
                    }
                    if (skuList.size > 1) {
                        val firstSku = skuList[0]
                        val firstType = firstSku.c()
                        for (index in 0 until skuList.size) {
                            val otherSku = skuList[index]
                            if (firstType != "play_pass_subs" && otherSku.c() != "play_pass_subs"
                                    && firstType != otherSku.c()) {
                                throw IllegalArgumentException("SKUs should have the same type.")
                            }
                        }
                        val firstPackage = firstSku.d()
                        for (index in 0 until skuList.size) {
                            val otherSku = skuList[index]
                            if (firstType != "play_pass_subs" && otherSku.c() != "play_pass_subs"
                                    && firstPackage != otherSku.d()) {
                                throw IllegalArgumentException("All SKUs must have the same package name.")
                            }
                        }
                    }
                    val flowParams = f_2()
                    flowParams.a = !skuList[0].d().isEmpty()
                    flowParams.b = null
                    flowParams.d = null
                    flowParams.c = null
                    flowParams.e = 0
                    flowParams.f = skuList
                    flowParams.g = false

                    // Launch the billing flow
                    val billingClient = billingService.billingClient ?: return
                    val clientImpl = billingClient as c_2
                    if (!clientImpl.a()) {
                        clientImpl.c(r.l)
                        return
                    }
                    val itemList = ArrayList<SkuDetails>()
                    itemList.addAll(flowParams.f)
                    val firstDetails = itemList[0]
                    val itemType = firstDetails.c()
                    if (itemType == "subs" && !clientImpl.h) {
                        e.i.b.d.g.i.a.f("BillingClient", "Current client doesn't support subscriptions.")
                        clientImpl.c(r.n)
                        return
                    }
                    val hasExtraParams = flowParams.g || flowParams.b != null || flowParams.d != null
                            || flowParams.e != 0 || flowParams.a
                    if (hasExtraParams && !clientImpl.j) {
                        e.i.b.d.g.i.a.f("BillingClient", "Current client doesn't support extra params for buy intent.")
                        clientImpl.c(r.g)
                        return
                    }
                    if (itemList.size > 1 && !clientImpl.o) {
                        e.i.b.d.g.i.a.f("BillingClient", "Current client doesn't support multi-item purchases.")
                        clientImpl.c(r.o)
                        return
                    }
                    var skuText = ""
                    for (index in 0 until itemList.size) {
                        skuText = skuText + itemList[index].toString()
                        if (index < itemList.size - 1) {
                            skuText = "$skuText, "
                        }
                    }
                    e.i.b.d.g.i.a.e("BillingClient", "Constructing buy intent for $skuText, item type: $itemType")
                    val future: Future<*>?
                    if (clientImpl.j) {
                        val bundle = Bundle()
                        bundle.putString("playBillingLibraryVersion", clientImpl.b)
                        val prorationMode = flowParams.e
                        if (prorationMode != 0) {
                            bundle.putInt("prorationMode", prorationMode)
                        }
                        if (!TextUtils.isEmpty(flowParams.b)) {
                            bundle.putString("accountId", flowParams.b)
                        }
                        if (!TextUtils.isEmpty(flowParams.d)) {
                            bundle.putString("obfuscatedProfileId", flowParams.d)
                        }
                        if (flowParams.g) {
                            bundle.putBoolean("vr", true)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList<String?>(null)))
                        }
                        if (!TextUtils.isEmpty(flowParams.c)) {
                            bundle.putString("oldSkuPurchaseToken", flowParams.c)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null)
                        }
                        if (clientImpl.k && clientImpl.p) {
                            bundle.putBoolean("enablePendingPurchases", true)
                        }
                        val detailsTokens = ArrayList<String>()
                        val offerIdTokens = ArrayList<String>()
                        val offerIds = ArrayList<String>()
                        val offerTypes = ArrayList<Int>()
                        val serializedDocIds = ArrayList<String>()
                        var hasOfferIdToken = false
                        var hasOfferId = false
                        var hasOfferType = false
                        var hasSerializedDocId = false
                        for (index in 0 until itemList.size) {
                            val details = itemList[index]
                            if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                detailsTokens.add(details.b.optString("skuDetailsToken"))
                            }
                            val originalJson = details.a
                            var offerIdToken = ""
                            try {
                                offerIdToken = JSONObject(originalJson).optString("offer_id_token")
                            } catch (ex: JSONException) {
                                // an unparsable JSON leaves the token empty
                            }
                            val offerId = details.b.optString("offer_id")
                            val offerType = details.b.optInt("offer_type")
                            val serializedDocId = details.b.optString("serializedDocid")
                            offerIdTokens.add(offerIdToken)
                            hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                            offerIds.add(offerId)
                            hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                            offerTypes.add(offerType)
                            hasOfferType = hasOfferType or (offerType != 0)
                            hasSerializedDocId = hasSerializedDocId or !TextUtils.isEmpty(serializedDocId)
                            serializedDocIds.add(serializedDocId)
                        }
                        if (!detailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", detailsTokens)
                        }
                        if (hasOfferIdToken) {
                            if (!clientImpl.m) {
                                clientImpl.c(r.h)
                                return
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                        }
                        if (hasOfferId) {
                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                        }
                        if (hasOfferType) {
                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                        }
                        if (hasSerializedDocId) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                        }
                        var hasPackageName = false
                        if (!TextUtils.isEmpty(firstDetails.d())) {
                            bundle.putString("skuPackageName", firstDetails.d())
                            hasPackageName = true
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null)
                        }
                        if (itemList.size > 1) {
                            val additionalSkus = ArrayList<String>(itemList.size - 1)
                            val additionalSkuTypes = ArrayList<String>(itemList.size - 1)
                            for (index in 1 until itemList.size) {
                                additionalSkus.add(itemList[index].b())
                                additionalSkuTypes.add(itemList[index].c())
                            }
                            bundle.putStringArrayList("additionalSkus", additionalSkus)
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                        }
                        if (!TextUtils.isEmpty(mainActivity.intent.getStringExtra("PROXY_PACKAGE"))) {
                            val proxyPackage = mainActivity.intent.getStringExtra("PROXY_PACKAGE")
                            bundle.putString("proxyPackage", proxyPackage)
                            try {
                                bundle.putString("proxyPackageVersion",
                                        clientImpl.e_4.packageManager.getPackageInfo(proxyPackage!!, 0).versionName)
                            } catch (ex: PackageManager.NameNotFoundException) {
                                bundle.putString("proxyPackageVersion", "package not found")
                            }
                        }
                        val apiVersion = if (clientImpl.n && hasPackageName) {
                            15
                        } else if (clientImpl.k) {
                            9
                        } else if (flowParams.g) {
                            7
                        } else {
                            6
                        }
                        future = clientImpl.e(f0(clientImpl, apiVersion, firstDetails, itemType, flowParams, bundle),
                                5000L, null, clientImpl.c)
                    } else {
                        future = clientImpl.e(y(clientImpl, firstDetails, itemType), 5000L, null, clientImpl.c)
                    }
                    try {
                        val bundle = future!!.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                        val buyResponseCode = e.i.b.d.g.i.a.a(bundle, "BillingClient")
                        e.i.b.d.g.i.a.d(bundle, "BillingClient")
                        if (buyResponseCode != 0) {
                            e.i.b.d.g.i.a.f("BillingClient",
                                    "Unable to buy item, Error response code: $buyResponseCode")
                            val billingResult = g_2()
                            billingResult.a = buyResponseCode
                            clientImpl.c(billingResult)
                            return
                        }
                        val intent = Intent(mainActivity, ProxyBillingActivity::class.java)
                        intent.putExtra("BUY_INTENT", bundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                        mainActivity.startActivity(intent)
                    } catch (ex: TimeoutException) {
                        e.i.b.d.g.i.a.f("BillingClient",
                                "Time out while launching billing flow: ; for sku: $skuText; try to reconnect")
                        clientImpl.c(r.m)
                        return
                    } catch (ex: CancellationException) {
                        e.i.b.d.g.i.a.f("BillingClient",
                                "Time out while launching billing flow: ; for sku: $skuText; try to reconnect")
                        clientImpl.c(r.m)
                        return
                    } catch (ex: Exception) {
                        e.i.b.d.g.i.a.f("BillingClient",
                                "Exception while launching billing flow: ; for sku: $skuText; try to reconnect")
                        clientImpl.c(r.l)
                        return
                    }
                    break
                }
            } // loop end
        } else { // else for SKU available or not

            Logger.debugLog(mainActivity.TAG, "Item not available on store! Close App and Retry")
            AppUtils.showToastRes(R.string.iap_purchase_error)
        }
    }

    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        // Implement PurchaseUpdateListener.onPurchasesUpdated()
        // Response codes: 0 = OK, 1 = user canceled, 7 = item already owned
        if (responseCode == 0
                && purchases != null) {
            val purchase = purchases[0]
            // A raw purchase state of 4 means the purchase is pending
            if (purchase.c.optInt("purchaseState", 1) != 4) {
                if (purchase.c.optBoolean("acknowledged", true)) {
                    Logger.debugLog(mainActivity.TAG, "BUY DONE ")
                    MainActivity.onPurchaseSuccess(mainActivity)
                    ErrorReporter.getInstance(mainActivity).logEvent(
                            ActionType.USER_PURCHASED.name,null)
                } else {
                    //Ack.
                    if (BillingIapService.instance == null) {
                        BillingIapService.instance = BillingIapService()
                    }
                    val billingService = BillingIapService.instance as BillingIapService
                    val purchaseToken = purchase.a()
                    val acknowledgeListener = FallbackListener(mainActivity)
                    val acknowledgeParams = e.b.a.a.a()
                    acknowledgeParams.a = purchaseToken
                    val billingClient = billingService.billingClient
                    if (billingClient != null) {
                        val clientImpl = billingClient as c_2
                        if (!clientImpl.a()) {
                            acknowledgeListener.a(r.l)
                        } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                            e.i.b.d.g.i.a.f("BillingClient", "Please provide a valid purchase token.")
                            acknowledgeListener.a(r.i)
                        } else if (!clientImpl.k) {
                            acknowledgeListener.a(r.b)
                        } else if (clientImpl.e(w(clientImpl, acknowledgeParams, acknowledgeListener), 30000L,
                                        v(acknowledgeListener), clientImpl.b()) == null) {
                            acknowledgeListener.a(clientImpl.d())
                        }
                    }
                }
            } else if (purchase.c.optInt("purchaseState", 1) == 4) {
                Logger.debugLog(mainActivity.TAG, "BUY NOT DONE. PENDING")
                AppUtils.showToastRes(R.string.iap_purchase_pending)
            }
        } else if (responseCode == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
            Logger.debugLog(mainActivity.TAG, "BUY CANCEL")
            AppUtils.showToastRes(R.string.iap_purchase_error)
        } else if (responseCode == 7) {
            // The item is already owned.
            Logger.debugLog(mainActivity.TAG, "BUY ALREADY DONE")
            MainActivity.onPurchaseSuccess(mainActivity)
        } else {
            Logger.debugLog(mainActivity.TAG, "BUY OTHERS ERROR")
            AppUtils.showToastRes(R.string.iap_purchase_error)
        }
    }

}
