// Stand-in for the SlidingRootNav library (com.yarolegovich:sliding-root-nav, not served): the side the menu opens from.
package com.yarolegovich.slidingrootnav;

public enum SlideGravity {
    LEFT, RIGHT
}
