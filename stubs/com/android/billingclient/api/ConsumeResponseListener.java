// Stand-in for Play Billing 4.x (not served; answers unpaid): receives the outcome of a consume.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
