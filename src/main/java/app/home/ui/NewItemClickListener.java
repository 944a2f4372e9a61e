package app.home.ui;

import android.view.View;

import ads.inflate.BaseBindingFragment;

import app.diary.create.DebugDataFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * [View.OnClickListener] mở màn tạo dữ liệu debug.
 */
public final class NewItemClickListener implements View.OnClickListener {
    public final HomeFragment host;
    public NewItemClickListener(HomeFragment host) {
        this.host = host;
    }
    @Override
    public final void onClick(View v){
        BaseBindingFragment f = host;
        int p = HomeFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(f, "this$0");
        // A new DebugDataFragment is built on every click, so no instance is shared between two
        // opens of the screen.
        f.addFragmentToBackStack(new DebugDataFragment());
    }
}
