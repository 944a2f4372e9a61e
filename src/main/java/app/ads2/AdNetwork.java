package app.ads2;

/**
 * Network tag passed to AdListener2.onAdLoaded.
 */
public enum AdNetwork {
    ADMOB, FACEBOOK;
}
