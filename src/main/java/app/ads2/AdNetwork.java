package app.ads2;

/**
 * Network tag passed to AdListener2.onAdFailed.
 */
public enum AdNetwork {
    ADMOB, FACEBOOK;
}
