// Stand-in for the SlidingRootNav library (not served): puts the menu layout beside the activity's content.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yarolegovich.slidingrootnav.transform.RootTransformation;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavBuilder {
    private final Activity activity;
    private int menuLayoutRes;
    /**
     * Zero unless withDragDistancePx is called, so the content view does not move when the menu
     * opens, while the library defaults to 180dp.
     */
    private int dragDistance;
    /**
     * With none added, no transformation runs here, while the library applies its default scale
     * and elevation.
     */
    private final List<RootTransformation> transformations = new ArrayList<>();
    private SlideGravity gravity = SlideGravity.LEFT;
    private boolean menuLocked;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        menuLayoutRes = layoutRes;
        return this;
    }

    public SlidingRootNavBuilder withDragDistancePx(int px) {
        dragDistance = px;
        return this;
    }

    public SlidingRootNavBuilder addRootTransformation(RootTransformation transformation) {
        transformations.add(transformation);
        return this;
    }

    public SlidingRootNavBuilder withGravity(SlideGravity gravity) {
        this.gravity = gravity;
        return this;
    }

    /** The menu starts closed after a re-creation too, as it does on a first start. */
    public SlidingRootNavBuilder withSavedState(Bundle state) {
        return this;
    }

    public SlidingRootNavBuilder withMenuLocked(boolean locked) {
        menuLocked = locked;
        return this;
    }

    /** Moves the content view into a new SlidingRootNavLayout, over the inflated menu. */
    public SlidingRootNav inject() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        SlidingRootNavLayout layout = new SlidingRootNavLayout(activity, gravity, dragDistance, transformations);
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false);
        layout.setMenuView(menu);
        layout.setRootView(content);
        contentParent.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setMenuLocked(menuLocked);
        return layout;
    }
}
