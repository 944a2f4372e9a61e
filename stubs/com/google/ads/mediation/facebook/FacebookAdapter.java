// Stand-in for the AdMob Facebook mediation adapter (used only as the key of network extras).
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
