package ads.facebook;

/**
 * Outcome of a stack prefetch in preloadAds. Neither method is called when preloadAds returns early.
 */
public interface AdResultCallback {
    public void onSuccess();

    public void onFailure();
}
