package ads.facebook;

/**
 * Marker for what FacebookAdManager2 calls when a Facebook native load times out; it declares no
 * methods.
 */
public interface FallbackListener {
}
