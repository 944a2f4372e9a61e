package app.diary;

import android.view.View;

import app.databinding.FragmentWriteDiaryBinding;

/**
 * Scrolls the editor to its end and moves the tag strip to its far right.
 */
public final class ScrollToBottomRunnable implements Runnable {

    public final WriteDiaryFragment fragment;

    public ScrollToBottomRunnable(WriteDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The content height is read when this runs, so it must run after layout has measured the
        // content.
        WriteDiaryFragment fragment = this.fragment;
        ((FragmentWriteDiaryBinding) fragment.getBinding()).scrollView.smoothScrollTo(0,
                ((FragmentWriteDiaryBinding) fragment.getBinding()).layoutContent.getHeight());
        ((FragmentWriteDiaryBinding) fragment.getBinding()).scrollTagView.fullScroll(View.FOCUS_RIGHT);
    }
}
