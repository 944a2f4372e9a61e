package ads.callback;

/**
 * Load lifecycle callbacks for an ad: loaded, shown, or failed.
 */
public interface AdLoadListener {
    void onAdLoaded();
    void onAdShown();
    void onAdFailed();
}
