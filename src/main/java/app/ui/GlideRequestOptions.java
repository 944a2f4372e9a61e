/*
 * RequestOptions subclass in which each override calls the matching RequestOptions method and
 * casts the result back to GlideRequestOptions, so chained calls keep this type. The casts hold
 * because the superclass methods hand back either this object or a clone of it, and clone goes
 * through super.clone, which keeps the runtime class. GlideRequestManager.setRequestOptions relies
 * on applyOptions to turn plain options into this type.
 */
package app.ui;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    public GlideRequestOptions() {
    }

    /**
     * Typed entry point used by GlideRequestManager.setRequestOptions to convert plain options.
     */
    @CheckResult
    @NonNull
    public GlideRequestOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
        // When called on a fresh instance, as GlideRequestManager does, the result carries only
        // the settings taken from options.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions apply(@NonNull BaseRequestOptions options) {
        // Settings that options has set replace the ones here, and settings it leaves unset are
        // kept.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    public GlideRequestOptions autoClone() {
        // After this, each later setter changes a clone rather than this object.
        return (GlideRequestOptions) super.autoClone();
    }

    /**
     * clone goes through super.clone, so the copy is a GlideRequestOptions too.
     */
    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions decode(@NonNull Class resourceClass) {
        // Sets the resource class that the request decodes to, for example Bitmap.class.
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Chooses what is cached on disk, such as the source data, the transformed result, both or
        // neither.
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        // Sets how a source larger than the target is scaled down while decoding.
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions error(@DrawableRes int i) {
        // Drawable resource shown when the load fails.
        return (GlideRequestOptions) super.error(i);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions fallback(@DrawableRes int i) {
        // Drawable resource shown when the model to load is null.
        return (GlideRequestOptions) super.fallback(i);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions fitCenter() {
        // Required transform that scales the image to fit inside the target while keeping its
        // aspect ratio.
        return (GlideRequestOptions) super.fitCenter();
    }

    /**
     * Locks these options against further changes and returns this same object.
     */
    @Override
    @NonNull
    public GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions optionalCenterCrop() {
        // Optional transforms are skipped for resource types that cannot be transformed, instead
        // of making the load fail.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions override(int i, int i2) {
        // Target width and height in pixels. For example, override(200, 100) decodes at 200 by 100
        // instead of the view's size.
        return (GlideRequestOptions) super.override(i, i2);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions placeholder(@DrawableRes int i) {
        // Drawable resource shown while the load is in progress.
        return (GlideRequestOptions) super.placeholder(i);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions priority(@NonNull Priority priority) {
        // Orders this load against other pending loads.
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions set(@NonNull Option option, @NonNull Object obj) {
        // Stores a typed decode or encode setting under its Option key.
        return (GlideRequestOptions) super.set(option, obj);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions signature(@NonNull Key signature) {
        // Key mixed into cache keys, so changing it stops cached results for the same model from
        // being reused.
        return (GlideRequestOptions) super.signature(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions skipMemoryCache(boolean z) {
        // true makes this load bypass the in-memory cache.
        return (GlideRequestOptions) super.skipMemoryCache(z);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions useAnimationPool(boolean z) {
        // Decides whether the load runs on Glide's animation executor.
        return (GlideRequestOptions) super.useAnimationPool(z);
    }

    /**
     * super.transform marks the transformation as required.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions transform(@NonNull Transformation transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }
}
