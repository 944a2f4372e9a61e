package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import ads.internal.ap;

/**
 * Chainable builder: every method returns this. Field a gathers extras and b holds the query.
 */
public final class zzc {
    public final ap a = new ap();
    public String b;

    public final zzc zza(NetworkExtras networkExtras) {
        a.a(networkExtras);
        return this;
    }

    public final zzc zzb(Class<? extends MediationAdapter> adapterClass, Bundle networkExtras) {
        // The bundle is keyed by the adapter's fully qualified class name.
        a.b.putBundle(adapterClass.getName(), networkExtras);
        return this;
    }

    public final zzc zzc(Class<? extends CustomEvent> adapterClass, Bundle customEventExtras) {
        a.b(adapterClass, customEventExtras);
        return this;
    }

    /**
     * Each call overwrites the query, so the last one wins.
     */
    public final zzc zzd(String query) {
        this.b = query;
        return this;
    }
}
