package app.home.ui;

import android.view.View;

import ads.inflate.BaseBindingFragment;

import app.databinding.AbstractMainBinding;

import h.i.b.Intrinsics;

/**
 * [q.a.a.a.f_2.a] ẩn layout chính khi nhận trạng thái 3.
 */
public final class HideOnTabListener implements q.a.a.a.f_2.a {
    public final HomeFragment host;
    public HideOnTabListener(HomeFragment host) {
        this.host = host;
    }
    @Override
    public final void a(q.a.a.a.g_2 source, int state){
        BaseBindingFragment f = host;
        int p = HomeFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(f, "this$0");
        // Only state 3 changes anything, and it only hides mainLayout; this listener never makes
        // it visible again.
        if (state == 3) {
            ((AbstractMainBinding) f.getBinding()).mainLayout.setVisibility(View.GONE);
        }
    }
}
