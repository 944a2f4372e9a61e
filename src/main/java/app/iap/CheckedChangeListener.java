/*
 * Reacts to a switch in the main activity. A toggle with neither activity flag set and no theme
 * change pending opens a LockAppFragment as a root fragment and gives it a close listener. A
 * toggle while either flag is set only clears both flags, so the next toggle counts as the user's.
 */
package app.iap;

import android.widget.CompoundButton;

import com.lorneza.dinotelites.MainActivity;

import app.security.lock.LockAppFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public CheckedChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MainActivity mainActivity = this.activity;
        // a change made by code only resets the flags
        if (!mainActivity.getSwitchUpdating() && !mainActivity.getSwitchChecked()) {
            // While themeChanged is set, a user toggle opens nothing.
            if (!mainActivity.getThemeChanged()) {
                LockAppFragment fragment = new LockAppFragment();
                mainActivity.addRootFragment(fragment);
                fragment.setCloseListener(new LockCloseListener(mainActivity));
            }
        } else {
            mainActivity.setSwitchUpdating(false);
            mainActivity.setSwitchChecked(false);
        }
    }
}
