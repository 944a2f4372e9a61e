/*
 * Callback that reports whether a reloadAds ad load succeeded or failed, with the SDK's message on
 * failure.
 */
package ads.facebook;

public interface AdLoadCallback {
    void onAdLoaded();

    void onError(String errorMsg);
}
