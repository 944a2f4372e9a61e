// Stand-in for the maker's event tracking library: the ad events the app logs.
package com.tracking.event;

public enum AdEvent {
    AOA_START_LOAD, AOA_LOADED_SUCCESS, AOA_LOADED_FAILED, AOA_LOAD_IN_SPLASH, AOA_SHOW_IN_SPLASH, AOA_SHOW_FROM_START,
    INTERSTITIAL_ADS
}
