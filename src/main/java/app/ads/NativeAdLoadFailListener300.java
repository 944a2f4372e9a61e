/*
 * Turns a failed native ad load for the 300dp request into an error report. It logs a message
 * built from a fixed label and the error code, then passes that message to the callback when one
 * is set.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ui.Logger;

public class NativeAdLoadFailListener300 extends AdListener {


    public final NativeAdCallback listener;


    public NativeAdLoadFailListener300(NativeAdManager manager, NativeAdCallback listener) {
        this.listener = listener;
    }



    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);

        String mess = "requestAdAppInstall300dp";

        // Example: error code 3 gives "requestAdAppInstall300dp \t Failed to load native ad: 3".
        String messageError = mess + " \t Failed to load native ad: "

                + adError.getCode();
        Logger.errorLog("AdMobAdvanced", "messageError = " + messageError);
        if (listener != null) {

            listener.onError(messageError);

        }
    }
}
