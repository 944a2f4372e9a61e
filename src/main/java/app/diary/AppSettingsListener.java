/*
 * Dialog button handler that opens the system settings page for this app, passing the host
 * activity and its package name to AppUtils.openAppSettings.
 */
package app.diary;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import ads.facebook.AppUtils;

public final class AppSettingsListener implements DialogInterface.OnClickListener {

    public final WriteDiaryFragment fragment;

    public AppSettingsListener(WriteDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity = this.fragment.getActivity();
        Activity currentActivity = this.fragment.getActivity();
        // Throws NullPointerException if the fragment is detached, so settings are not opened.
        Objects.requireNonNull(currentActivity);
        AppUtils.openAppSettings(activity, currentActivity.getPackageName());
    }
}
