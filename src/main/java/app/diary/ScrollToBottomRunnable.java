/*
 * Scrolls the write screen's content to its bottom and the tag strip to its right end.
 */
package app.diary;

import android.view.View;

public final class ScrollToBottomRunnable implements Runnable {

    public final WriteDiaryFragment fragment;

    public ScrollToBottomRunnable(WriteDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The content height is at or past the farthest scroll position, and the scroll view
        // clamps it to the last position.
        fragment.getBinding().scrollView.smoothScrollTo(0,
                fragment.getBinding().layoutContent.getHeight());
        fragment.getBinding().scrollTagView.fullScroll(View.FOCUS_RIGHT);
    }
}
