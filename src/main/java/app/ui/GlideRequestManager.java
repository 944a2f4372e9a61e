package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

public class GlideRequestManager extends e.d.a.h_2 {
    public GlideRequestManager(@NonNull e.d.a.c_2 glide, @NonNull e.d.a.m.h_2 lifecycle, @NonNull e.d.a.m.m_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * The casts in this class throw ClassCastException unless the builder is an
     * ImageRequestBuilder.
     */
    @Override
    @CheckResult
    @NonNull
    public e.d.a.g_2 i(@NonNull Class cls) {
        return new ImageRequestBuilder<>(this.o, this, cls, this.p);
    }

    /**
     * Bitmap requests start from i and apply the shared h_2.z options.
     */
    @Override
    @CheckResult
    @NonNull
    public e.d.a.g_2 j() {
        return (ImageRequestBuilder) i(Bitmap.class).a(e.d.a.h_2.z);
    }

    @Override
    @CheckResult
    @NonNull
    public e.d.a.g_2 k() {
        return (ImageRequestBuilder) super.k();
    }

    /**
     * K and M configure the builder from k(), and that same builder is returned.
     */
    @Override
    @CheckResult
    @NonNull
    public e.d.a.g_2 m(@Nullable Uri uri) {
        e.d.a.g_2 builder = k();
        builder.K(uri);
        return (ImageRequestBuilder) builder;
    }

    @Override
    @CheckResult
    @NonNull
    public e.d.a.g_2 n(@DrawableRes @Nullable @RawRes Integer num) {
        return (ImageRequestBuilder) k().L(num);
    }

    @Override
    @CheckResult
    @NonNull
    public e.d.a.g_2 o(@Nullable Object obj) {
        e.d.a.g_2 builder = k();
        builder.M(obj);
        return (ImageRequestBuilder) builder;
    }

    /**
     * Plain options are wrapped first, so super.r only ever receives a GlideRequestOptions.
     */
    @Override
    public void r(@NonNull e.d.a.p.e_2 options) {
        if (options instanceof GlideRequestOptions) {
            super.r(options);
        } else {
            super.r(new GlideRequestOptions().applyOptions(options));
        }
    }
}
