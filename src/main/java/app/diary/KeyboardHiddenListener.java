package app.diary;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.databinding.FragmentWriteDiaryBinding;
import app.ui.Scheduler;

/**
 * Hides the tool panels once the keyboard closes.
 */
public final class KeyboardHiddenListener implements Scheduler.Callback {

    public final WriteDiaryFragment fragment;

    public KeyboardHiddenListener(WriteDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        WriteDiaryFragment fragment = this.fragment;
        // While the content field keeps focus, both tool panels stay visible.
        if (!((FragmentWriteDiaryBinding) fragment.getBinding()).edtBody.isFocused()) {
            FrameLayout layout = ((FragmentWriteDiaryBinding) fragment.getBinding()).frTool;
            fragment.hideView(layout);
            RelativeLayout viewGroupTool = ((FragmentWriteDiaryBinding) fragment.getBinding()).viewGroupTool;
            fragment.hideView(viewGroupTool);
        }
    }
}
