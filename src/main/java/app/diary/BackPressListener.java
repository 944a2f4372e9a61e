/*
 * Click handler on the diary detail screen that acts like the system back button by forwarding to
 * the host activity's onBackPressed.
 */
package app.diary;

import android.view.MotionEvent;
import android.view.View;

import app.ads2.ClickListener;

public final class BackPressListener implements ClickListener {

    public final DiaryDetailFragment host;

    public BackPressListener(DiaryDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v, MotionEvent e) {
        this.host.requireActivity().onBackPressed();
    }
}
