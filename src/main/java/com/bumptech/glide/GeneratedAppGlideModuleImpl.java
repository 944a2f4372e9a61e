/*
 * Fills Glide's generated-module hook by delegation. Options, component registration and the
 * manifest-parsing choice all come from one CustomGlide instance created with this object. Request
 * managers come from the factory at the end.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import app.ui.GlideRequestManager;
import lansatix.util.CustomGlide;

/**
 * The app module that Glide loads by this name: it wraps the app's CustomGlide and has every
 * Glide.with(...) return a GlideRequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final CustomGlide appGlideModule = new CustomGlide();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set, so no other Glide module is excluded.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Each call of this factory builds a new GlideRequestManager from the arguments Glide
        // passes in.
        return GlideRequestManager::new;
    }
}
