package app.home.ui;

import android.view.View;

import ads.inflate.BaseBindingFragment;

import app.diary.WriteDiaryFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * [View.OnClickListener] mở màn viết nhật ký mới.
 */
public final class OpenAddClickListener implements View.OnClickListener {
    public final HomeFragment host;
    public OpenAddClickListener(HomeFragment host) {
        this.host = host;
    }
    @Override
    public final void onClick(View v){
        BaseBindingFragment f = host;
        int p = HomeFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(f, "this$0");
        // A new WriteDiaryFragment is built on every click, so two opens of the editor never share
        // one instance.
        f.addFragmentToBackStack(new WriteDiaryFragment());
    }
}
