package app.home.ui;

import android.view.View;

import ads.inflate.BaseBindingFragment;

import app.databinding.AbstractMainBinding;

import h.i.b.Intrinsics;

/**
 * [q.a.a.a.f_2.b] hiện bố cục chính khi position bằng 0 và được phép click.
 */
public final class ShowOnPageListener implements q.a.a.a.f_2.b {
    public final HomeFragment host;
    public ShowOnPageListener(HomeFragment host) {
        this.host = host;
    }
    @Override
    public final void a(q.a.a.a.g_2 tab, int position){
        BaseBindingFragment f = host;
        int p = HomeFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(f, "this$0");
        // Both conditions must hold; otherwise visibility is left as it was, and this listener
        // never hides mainLayout.
        if (f.isClickAllowed() && position == 0) {
            ((AbstractMainBinding) f.getBinding()).mainLayout.setVisibility(View.VISIBLE);
        }
    }
}
