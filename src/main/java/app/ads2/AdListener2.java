package app.ads2;

/**
 * Only onAdShown is optional; it has an empty default.
 */
public abstract class AdListener2 {

    public abstract void onAdFinished();

    public void onAdShown() {}

    public abstract void onAdLoadFailed();

    public abstract void onAdLoaded(AdNetwork network);
}
