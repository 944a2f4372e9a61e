/*
 * Records in a static flag whether Audience Network SDK initialization succeeded.
 */
package ads.facebook;

import com.facebook.ads.AudienceNetworkAds;

import app.ui.Logger;

public class SdkInitListener implements AudienceNetworkAds.InitListener {

    /**
     * Stays false until a non-null result arrives; a null result leaves it unchanged.
     */
    public static boolean sdkInitialized = false;

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        if (initResult != null) {
            sdkInitialized = initResult.isSuccess();
            Logger.debugLog("FacebookAdConfig", "onInitialized: " + sdkInitialized);
        }
    }
}
