package ads.facebook;

/**
 * Marker for what FacebookNativeAdManager calls when a Facebook native load times out; it declares no
 * methods.
 */
public interface FallbackListener {
}
