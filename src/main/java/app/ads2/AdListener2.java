package app.ads2;

/**
 * Only onAdClicked is optional; it has an empty default.
 */
public abstract class AdListener2 {

    public abstract void onAdOpened();

    public void onAdClicked() {}

    public abstract void onAdClosed();

    public abstract void onAdFailed(AdNetwork loser);
}
