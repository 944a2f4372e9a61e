/*
 * Callback contract with a single notification for when an ad is closed.
 */
package ads.callback;

public interface AdClosedListener {
    public void onAdClosed();
}
