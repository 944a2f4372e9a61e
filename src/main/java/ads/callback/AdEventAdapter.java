/*
 * Subclasses must handle dismissal and failure; the shown event defaults to a no-op.
 */
package ads.callback;

public abstract class AdEventAdapter {

    public abstract void onAdDismissed();

    public void onAdShown() {
    }

    public abstract void onAdFailed();
}
