/*
 * Runtime permission helpers for API 23 and later, plus permission-denied dialogs shown through
 * DialogManager. requestPermissionsIfNeeded collects the permissions not yet granted, asks for
 * them through the fragment with request code 10001 and returns false; it returns true when
 * nothing is missing or the device is older than API 23. The outcome arrives in the fragment's
 * onRequestPermissionsResult. requestPermission instead asks through the activity with the
 * caller's request code.
 */
package app.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.firemobile.writediary.notes.lite.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    @TargetApi(value = 23)
    public static boolean requestPermissionsIfNeeded(Activity activity, List<String> permissions, Fragment fragment) {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissionsToRequest = new ArrayList<>();
            for (int count = 0; count < permissions.size(); count++) {
                String permission = permissions.get(count);
                boolean allowed = true;
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted permission, so
                // each other result puts the permission in the request list.
                if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                    permissionsToRequest.add(permission);
                    allowed = Build.VERSION.SDK_INT >= 23 && activity.shouldShowRequestPermissionRationale(permission);
                }
                if (!allowed && !permissionsToRequest.contains(permission)) {
                    permissionsToRequest.add(permissions.get(count));
                }
            }
            // Example: with CAMERA granted and a storage permission denied, the array holds only
            // the storage permission, the request goes out and false is returned.
            if (permissionsToRequest.size() > 0) {
                String[] permissionsArray = permissionsToRequest.toArray(new String[permissionsToRequest.size()]);
                // Throws IllegalStateException when the fragment is not attached. Permission
                // request routed through the fragment's manager, request code 10001
                fragment.requestPermissions(permissionsArray, 10001);
                // false means a request is pending, so the caller has to wait for the fragment's
                // result callback.
                return false;
            }
        }
        // true also covers an empty input list and devices below API 23, where permissions are
        // granted at install time.
        return true;
    }

    @TargetApi(value = 23)
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            permissions.add(permission);
            // The result arrives in the activity's onRequestPermissionsResult with this
            // requestCode.
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), requestCode);
        }
    }

    public static void showPermissionDeniedDialog(Activity activity, DialogInterface.OnClickListener retryListener, DialogInterface.OnClickListener cancelListener) {
        // Cancelable dialog with retry and cancel buttons; what retry does is up to retryListener.
        DialogManager.getInstance().showAlertDialog(activity, R.string.message_permission_denied, R.string.text_button_retry, R.string.text_button_cancel, true, retryListener, cancelListener);
    }

    public static void showPermissionDeniedSettingsDialog(Activity activity, DialogInterface.OnClickListener settingsListener, DialogInterface.OnClickListener cancelListener) {
        // Same cancelable two-button layout, but with its own message and a settings button in
        // place of retry.
        DialogManager.getInstance().showAlertDialog(activity, R.string.message_permission_denied_remember, R.string.text_button_setting, R.string.text_button_cancel, true, settingsListener, cancelListener);
    }
}
