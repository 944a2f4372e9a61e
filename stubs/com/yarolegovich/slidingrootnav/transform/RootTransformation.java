// Stand-in for the SlidingRootNav library (not served): how the content view follows the menu's progress.
package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

public interface RootTransformation {
    void transform(float dragProgress, View rootView);
}
