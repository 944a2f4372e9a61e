package ads.callback;

/**
 * Load lifecycle callbacks for an ad: load started, loaded, or failed.
 */
public interface AdLoadListener {
    void onAdLoaded();
    void onAdLoadStarted();
    void onAdFailed();
}
