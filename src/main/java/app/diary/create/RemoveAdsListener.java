/*
 * Billing consume callback that sets the stored REMOVE_ADS flag to false once a consume request
 * answers. The result's response code is not inspected.
 */
package app.diary.create;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import ads.facebook.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveAdsListener implements ConsumeResponseListener
{
	/**
	 * One shared instance serves every consume call, since the listener holds no state.
	 */
	public static final RemoveAdsListener instance = new RemoveAdsListener();
	
	public RemoveAdsListener()
	{
	}
	
	@Override
	public final void onConsumeResponse(BillingResult result, String token)
	{
		Intrinsics.checkNotNullParameter(result, "$noName_0");
		Intrinsics.checkNotNullParameter(token, "$noName_1");
		AppUtils.putBoolean("REMOVE_ADS", false);
	}
}
