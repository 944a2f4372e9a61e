/*
 * Adapts the main activity into a LifecycleOwner by returning the activity's own Lifecycle on
 * every call, so observers registered through this object follow the activity's lifecycle.
 */
package app.iap;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lorneza.dinotelites.MainActivity;

public final class ActivityLifecycleOwner implements LifecycleOwner {
    public final MainActivity activity;

    public ActivityLifecycleOwner(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Lifecycle getLifecycle() {
        ComponentActivity componentActivity = this.activity;
        return componentActivity.getLifecycle();
    }
}
