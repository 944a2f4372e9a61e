// Stand-in for the SlidingRootNav library (not served): the menu behind the content view, opened and closed by slide or by call.
package com.yarolegovich.slidingrootnav;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import com.yarolegovich.slidingrootnav.transform.RootTransformation;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {
    private final SlideGravity gravity;
    private final int dragDistance;
    private final List<RootTransformation> transformations;
    private final List<DragStateListener> dragStateListeners = new ArrayList<>();
    private View menuView;
    private View rootView;
    private boolean locked;
    private boolean opened;
    private float downX;

    SlidingRootNavLayout(Context context, SlideGravity gravity, int dragDistance, List<RootTransformation> transformations) {
        super(context);
        this.gravity = gravity;
        this.dragDistance = dragDistance;
        this.transformations = transformations;
    }

    void setMenuView(View menu) {
        menuView = menu;
        addView(menu);
        menu.setVisibility(INVISIBLE);
    }

    void setRootView(View root) {
        rootView = root;
        addView(root);
    }

    public void addDragStateListener(DragStateListener listener) {
        dragStateListeners.add(listener);
    }

    @Override
    public boolean isMenuClosed() {
        return !opened;
    }

    @Override
    public boolean isMenuOpened() {
        return opened;
    }

    @Override
    public void openMenu(boolean animated) {
        // The animated flag is ignored: the menu jumps straight to its end state, while the
        // library animates the move when the flag is true.
        moveTo(true);
    }

    @Override
    public void closeMenu(boolean animated) {
        moveTo(false);
    }

    @Override
    public void setMenuLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean isMenuLocked() {
        return locked;
    }

    @Override
    public SlidingRootNavLayout getLayout() {
        return this;
    }

    private void moveTo(boolean open) {
        if (open == opened) return;
        for (DragStateListener listener : dragStateListeners) listener.onDragStart();
        opened = open;
        float progress = open ? 1f : 0f;
        menuView.setVisibility(open ? VISIBLE : INVISIBLE);
        rootView.setTranslationX((gravity == SlideGravity.LEFT ? 1 : -1) * dragDistance * progress);
        for (RootTransformation transformation : transformations) transformation.transform(progress, rootView);
        for (DragStateListener listener : dragStateListeners) listener.onDragEnd(open);
    }

    /** A horizontal swipe towards the open side opens an unlocked menu; the other way, or a tap on the content, closes it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return opened && !locked && event.getX() >= rootView.getX() && event.getX() <= rootView.getX() + rootView.getWidth();
        }
        if (locked || event.getActionMasked() != MotionEvent.ACTION_MOVE) return false;
        float dx = (event.getX() - downX) * (gravity == SlideGravity.LEFT ? 1 : -1);
        return Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = (event.getX() - downX) * (gravity == SlideGravity.LEFT ? 1 : -1);
            // On release the content snaps fully open or closed, with nothing drawn in between,
            // while the library tracks the finger during the drag and then settles.
            moveTo(Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop() ? dx > 0 : false);
        }
        return true;
    }
}
