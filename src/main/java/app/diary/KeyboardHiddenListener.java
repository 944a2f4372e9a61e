/*
 * Scheduler callback for the write screen. When it fires and the body editor no longer has focus,
 * it hides the formatting tool frame and the tool group.
 */
package app.diary;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.ui.Scheduler;

public final class KeyboardHiddenListener implements Scheduler.Callback {

    public final WriteDiaryFragment fragment;

    public KeyboardHiddenListener(WriteDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        // While the body is focused, both stay visible.
        if (!fragment.getBinding().edtBody.isFocused()) {
            FrameLayout layout = fragment.getBinding().frTool;
            fragment.hideView(layout);
            RelativeLayout viewGroupTool = fragment.getBinding().viewGroupTool;
            fragment.hideView(viewGroupTool);
        }
    }
}
