package app.ui;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

/**
 * Each override returns the superclass result cast to GlideRequestOptions, so a result of any
 * other type throws ClassCastException.
 */
public final class GlideRequestOptions extends e.d.a.p.e_2 implements Cloneable {

    public GlideRequestOptions() {
    }

    /**
     * Typed entry point used by GlideRequestManager.r to convert plain options.
     */
    @CheckResult
    @NonNull
    public GlideRequestOptions applyOptions(@NonNull e.d.a.p.a<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    @CheckResult
    @NonNull
    public e.d.a.p.a a(@NonNull e.d.a.p.a options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    @NonNull
    public e.d.a.p.a c() {
        return (GlideRequestOptions) super.c();
    }

    /**
     * clone goes through the same super.f_5 call as f_5, so both return the same kind of copy.
     */
    @Override
    @CheckResult
    public Object clone() {
        return (GlideRequestOptions) super.f_5();
    }

    @Override
    @CheckResult
    public e.d.a.p.a f_5() {
        return (GlideRequestOptions) super.f_5();
    }

    @Override
    @CheckResult
    @NonNull
    public e.d.a.p.a g(@NonNull Class resourceClass) {
        return (GlideRequestOptions) super.g(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public e.d.a.p.a h(@NonNull e.d.a.l.m.k_2 strategy) {
        return (GlideRequestOptions) super.h(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public e.d.a.p.a i(@NonNull e.d.a.l.o.c.m_2 downsampleStrategy) {
        return (GlideRequestOptions) super.i(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public e.d.a.p.a j(@DrawableRes int i) {
        return (GlideRequestOptions) super.j(i);
    }

    @Override
    @CheckResult
    @NonNull
    public e.d.a.p.a k(@DrawableRes int i) {
        return (GlideRequestOptions) super.k(i);
    }

    @Override
    @CheckResult
    @NonNull
    public e.d.a.p.a l() {
        return (GlideRequestOptions) super.l();
    }

    /**
     * Unlike the other overrides, this one sets H directly and returns this without calling
     * super.n().
     */
    @Override
    @NonNull
    public e.d.a.p.a n() {
        super.H = true;
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public e.d.a.p.a o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    @NonNull
    @CheckResult
    public e.d.a.p.a p() {
        return (GlideRequestOptions) super.p();
    }

    @Override
    @NonNull
    @CheckResult
    public e.d.a.p.a q() {
        return (GlideRequestOptions) super.q();
    }

    @Override
    @CheckResult
    @NonNull
    public e.d.a.p.a s(int i, int i2) {
        return (GlideRequestOptions) super.s(i, i2);
    }

    @Override
    @CheckResult
    @NonNull
    public e.d.a.p.a t(@DrawableRes int i) {
        return (GlideRequestOptions) super.t(i);
    }

    @Override
    @CheckResult
    @NonNull
    public e.d.a.p.a u(@NonNull e.d.a.f_2 priority) {
        return (GlideRequestOptions) super.u(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public e.d.a.p.a w(@NonNull e.d.a.l.f_2 option, @NonNull Object obj) {
        return (GlideRequestOptions) super.w(option, obj);
    }

    @Override
    @CheckResult
    @NonNull
    public e.d.a.p.a x(@NonNull e.d.a.l.e_2 signature) {
        return (GlideRequestOptions) super.x(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public e.d.a.p.a y(boolean z) {
        return (GlideRequestOptions) super.y(z);
    }

    @Override
    @CheckResult
    @NonNull
    public e.d.a.p.a D(boolean z) {
        return (GlideRequestOptions) super.D(z);
    }

    /**
     * Delegates to A with true rather than to super.z.
     */
    @Override
    @NonNull
    @CheckResult
    public e.d.a.p.a z(@NonNull e.d.a.l.k_2 transformation) {
        return (GlideRequestOptions) A(transformation, true);
    }
}
