package app.diary.create;

import e.b.a.a.g_2;
import e.b.a.a.i_2;

import ads.facebook.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveAdsListener implements i_2
{
	public static final RemoveAdsListener instance = new RemoveAdsListener();
	
	public RemoveAdsListener()
	{
	}
	
	@Override
	public final void a(g_2 result, String token)
	{
		Intrinsics.checkNotNullParameter(result, "$noName_0");
		Intrinsics.checkNotNullParameter(token, "$noName_1");
		// Stores false under REMOVE_ADS whatever the result or token; both are only checked for
		// null.
		AppUtils.putBoolean("REMOVE_ADS", false);
	}
}
