package ads.facebook;

/**
 * Outcome of a stack prefetch in loadAds2. Neither method is called when loadAds2 returns early.
 */
public interface AdResultCallback {
    public void onSuccess();

    public void onFailure();
}
