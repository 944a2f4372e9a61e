/*
 * Click handler that asks the host fragment to push a new DebugDataFragment onto its back stack,
 * making a fresh instance on every click.
 */
package app.home.ui;

import android.view.View;

import app.diary.create.DebugDataFragment;

/**
 * [View.OnClickListener] mở màn tạo dữ liệu debug.
 */
public final class DebugClickListener implements View.OnClickListener {
    public final HomeFragment host;
    public DebugClickListener(HomeFragment host) {
        this.host = host;
    }
    @Override
    public final void onClick(View v){
        host.addFragmentToBackStack(new DebugDataFragment());
    }
}
