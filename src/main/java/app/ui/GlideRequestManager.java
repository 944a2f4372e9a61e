/*
 * Glide RequestManager subclass whose typed builders are ImageRequestBuilder instances and whose
 * request options are kept as GlideRequestOptions. Builder creation is funnelled through the
 * overridden as, so the builders that super's asBitmap and asDrawable produce already have that
 * type when they are cast. Each load overload starts from asDrawable, so loads default to drawable
 * results. setRequestOptions wraps any plain options before handing them to the superclass.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder as(@NonNull Class cls) {
        // Builders are created here, so the ones that come from super.asBitmap and
        // super.asDrawable are ImageRequestBuilder instances.
        return new ImageRequestBuilder<>(this.glide, this, cls, this.context);
    }

    /**
     * Bitmap requests start from as and apply Glide's shared bitmap decode options.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder asBitmap() {
        return (ImageRequestBuilder) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder asDrawable() {
        return (ImageRequestBuilder) super.asDrawable();
    }

    /**
     * load(Uri) and load(Object) configure the builder from asDrawable(), and that same builder is returned.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Uri uri) {
        RequestBuilder builder = asDrawable();
        builder.load(uri);
        return (ImageRequestBuilder) builder;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer num) {
        // Unlike the Uri and Object overloads, this returns the result of load itself rather than
        // the builder taken from asDrawable.
        return (ImageRequestBuilder) asDrawable().load(num);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Object obj) {
        RequestBuilder builder = asDrawable();
        builder.load(obj);
        return (ImageRequestBuilder) builder;
    }

    /**
     * Plain options are wrapped first, so super.setRequestOptions only ever receives a GlideRequestOptions.
     */
    @Override
    public void setRequestOptions(@NonNull RequestOptions options) {
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // applyOptions copies the given settings onto a new GlideRequestOptions. For example,
            // a plain RequestOptions with a placeholder becomes a GlideRequestOptions with that
            // same placeholder.
            super.setRequestOptions(new GlideRequestOptions().applyOptions(options));
        }
    }
}
