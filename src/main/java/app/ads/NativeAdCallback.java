/*
 * Receives the outcome of a native ad request: ready, or failed with a message.
 */
package app.ads;

public interface NativeAdCallback {

    void onAdReady();

    void onError(String errorMessage);
}
