// Stand-in for the SlidingRootNav library (not served): the drawer as its users see it.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {
    boolean isMenuClosed();

    boolean isMenuOpened();

    void openMenu(boolean animated);

    void closeMenu(boolean animated);

    void setMenuLocked(boolean locked);

    boolean isMenuLocked();

    SlidingRootNavLayout getLayout();
}
