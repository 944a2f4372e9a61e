/*
 * Memberless type that NativeAdManager's fill and request methods take as an optional argument.
 */
package app.ads;

public class AdOptions {
}
