/*
 * Shared OnFailureListener whose onFailure does nothing, so task failures are dropped without
 * logging.
 */
package app.diary.task;

import com.google.android.gms.tasks.OnFailureListener;

public final class IgnoreFailureListener implements OnFailureListener {


    public static final IgnoreFailureListener INSTANCE = new IgnoreFailureListener();

    @Override
    public final void onFailure(Exception it) {

    }
}
