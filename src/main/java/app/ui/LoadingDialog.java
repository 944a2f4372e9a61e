/*
 * Progress dialog that ShowProgressTask creates and that runs the optional AdCallback after each
 * back press.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;

import app.ads2.AdCallback;

public class LoadingDialog extends ProgressDialog {

    public final AdCallback callback;

    public LoadingDialog(DialogManager dialogManager, Context context, AdCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onBackPressed() {
        // The super call cancels only a cancelable dialog. ShowProgressTask makes this one
        // non-cancelable, so back leaves it open but still runs the callback.
        super.onBackPressed();
        if (callback != null) {
            callback.onComplete();
        }
    }
}
