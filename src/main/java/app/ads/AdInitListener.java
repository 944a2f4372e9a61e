/*
 * Logs the outcome of Mobile Ads SDK start-up. Each time initialization completes it writes one
 * debug line. When the shared AdMobHelper.logAdapterStatus flag is set, it also writes the
 * description and latency of each mediation adapter.
 */
package app.ads;

import android.annotation.SuppressLint;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.ui.Logger;

import java.util.Map;

public class AdInitListener implements OnInitializationCompleteListener {

    @Override
    @SuppressLint("DefaultLocale")
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Logger.debugLog("AppOpenAdsUtils", "Admob initialize SUCCESSFULLY");
        // The flag is read when this callback runs, so setLogAdapterStatus takes effect only if it
        // is called before initialization finishes.
        if (AdMobHelper.logAdapterStatus && initializationStatus != null) {
            Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
            for (String  adapterClass: statusMap.keySet()) {
                AdapterStatus status = statusMap.get(adapterClass);
                // A null status entry is skipped rather than logged.
                if(status!=null){
                    Logger.debugLog("AdMobAdConfig", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        }
    }
}
