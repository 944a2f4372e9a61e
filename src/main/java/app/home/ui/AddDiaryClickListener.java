/*
 * Click handler that asks the host fragment to push a new WriteDiaryFragment onto its back stack,
 * making a fresh instance on every click.
 */
package app.home.ui;

import android.view.View;

import app.diary.WriteDiaryFragment;

/**
 * [View.OnClickListener] mở màn viết nhật ký mới.
 */
public final class AddDiaryClickListener implements View.OnClickListener {
    public final HomeFragment host;
    public AddDiaryClickListener(HomeFragment host) {
        this.host = host;
    }
    @Override
    public final void onClick(View v){
        host.addFragmentToBackStack(new WriteDiaryFragment());
    }
}
