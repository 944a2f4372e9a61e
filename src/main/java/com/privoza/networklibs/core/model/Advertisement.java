/*
 * A plain bean: each getter and setter only reads or stores its field, with no checks or parsing.
 * The public no-argument constructor leaves the flags false and the strings null until a setter
 * runs. Serializable lets a whole instance be written out and read back with Java serialization.
 */
package com.privoza.networklibs.core.model;

import java.io.Serializable;

/**
 * Server ad setup (remote DINOTES_LITE_NAVIGATE_APP, cached as CACHE_NAVIGATE_APP): which networks
 * are on, which goes first, the Facebook placement ids and the countries that target Facebook.
 */
public class Advertisement implements Serializable {
    private boolean adMob;
    private boolean facebook;
    private boolean typeAdFirst;
    /**
     * The placement ids stay null on a fresh instance and come back exactly as they were set.
     */
    private String fbAdsBanner;
    private String fbAdsNative;
    private String fbAdsFull;
    private String fbAdsRewarded;
    private String fbAdsNativeBanner;
    /**
     * Held as one string rather than a list; nothing here splits it, so its format is whatever the
     * setter was given.
     */
    private String listCountryFacebookTarget;
    private String local;

    public Advertisement() {
    }

    public boolean isAdMob() { return adMob; }

    public void setAdMob(boolean adMob) { this.adMob = adMob; }

    public boolean isFacebook() { return facebook; }

    public void setFacebook(boolean facebook) { this.facebook = facebook; }

    public boolean isTypeAdFirst() { return typeAdFirst; }

    public void setTypeAdFirst(boolean typeAdFirst) { this.typeAdFirst = typeAdFirst; }

    public String getFbAdsBanner() { return fbAdsBanner; }

    public void setFbAdsBanner(String fbAdsBanner) { this.fbAdsBanner = fbAdsBanner; }

    public String getFbAdsNative() { return fbAdsNative; }

    public void setFbAdsNative(String fbAdsNative) { this.fbAdsNative = fbAdsNative; }

    public String getFbAdsFull() { return fbAdsFull; }

    public void setFbAdsFull(String fbAdsFull) { this.fbAdsFull = fbAdsFull; }

    public String getFbAdsRewarded() { return fbAdsRewarded; }

    public void setFbAdsRewarded(String fbAdsRewarded) { this.fbAdsRewarded = fbAdsRewarded; }

    public String getFbAdsNativeBanner() { return fbAdsNativeBanner; }

    public void setFbAdsNativeBanner(String fbAdsNativeBanner) { this.fbAdsNativeBanner = fbAdsNativeBanner; }

    public String getListCountryFacebookTarget() { return listCountryFacebookTarget; }

    public void setListCountryFacebookTarget(String listCountryFacebookTarget) { this.listCountryFacebookTarget = listCountryFacebookTarget; }

    public String getLocal() { return local; }

    public void setLocal(String local) { this.local = local; }
}
