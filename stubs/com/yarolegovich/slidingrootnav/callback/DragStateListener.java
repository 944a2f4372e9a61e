// Stand-in for the SlidingRootNav library (not served): told when the menu starts and ends moving.
package com.yarolegovich.slidingrootnav.callback;

public interface DragStateListener {
    void onDragStart();

    void onDragEnd(boolean isMenuOpened);
}
