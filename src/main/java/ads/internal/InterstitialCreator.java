package ads.internal;

import android.content.Context;

import ads.remote.ValueWrapper;

/**
 * Each override gets an interstitial manager by a different route: the local factory, the remote
 * API, or a fallback.
 */
public final class InterstitialCreator extends AdCreator {
    public final AdManagerFactory manager;
    public final Context context;
    public final RequestInfo request;
    public final String adUnitId;
    public final AdOptions options;

    @Override
    public final Object createAdState() {
        // The fallback is recorded against this context before the placeholder manager is
        // returned.
        AdManagerFactory.recordFallback(context, "interstitial");
        return new FallbackAdManager();
    }

    @Override
    public final Object loadAd() {
        return manager.localFactory.createAdManager(context, request, adUnitId, options, 2);
    }

    @Override
    public final Object createRemote(RemoteAdApi remoteApi) {
        Context context = this.context;
        return remoteApi.createInterstitialManager(new ValueWrapper<>(context), request, adUnitId, options, 211512000);
    }

    public InterstitialCreator(AdManagerFactory manager, Context context, RequestInfo request, String adUnitId, AdOptions options) {
        super();
        this.manager = manager;
        this.context = context;
        this.request = request;
        this.adUnitId = adUnitId;
        this.options = options;
    }
}
