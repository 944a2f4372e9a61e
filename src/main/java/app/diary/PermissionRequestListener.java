/*
 * Dialog button handler that asks for permission to read external storage through the write diary
 * fragment's activity, using request code 10001.
 */
package app.diary;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import app.ui.PermissionHelper;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {

    public final WriteDiaryFragment fragment;

    public PermissionRequestListener(WriteDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity = this.fragment.getActivity();
        // Throws NullPointerException if the fragment has been detached, so no request is made.
        Objects.requireNonNull(activity);
        PermissionHelper.requestPermission(activity, "android.permission.READ_EXTERNAL_STORAGE", 10001);
    }

}
