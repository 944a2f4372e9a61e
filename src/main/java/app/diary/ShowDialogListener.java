/*
 * Click handler on the diary detail screen that shows the host's delete dialog. When that dialog
 * has not been created yet, the click does nothing.
 */
package app.diary;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import app.ads2.ClickListener;

public final class ShowDialogListener implements ClickListener {

    public final DiaryDetailFragment host;

    public ShowDialogListener(DiaryDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v, MotionEvent e) {
        Dialog dialog = this.host.deleteDialog;
        if (dialog != null) {
            dialog.show();
        }
    }
}
