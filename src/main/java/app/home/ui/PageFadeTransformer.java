package app.home.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * PageTransformer cho ViewPager2; hiện không thay đổi trang.
 */
public final class PageFadeTransformer implements ViewPager2.PageTransformer {
    /**
     * The class holds no state, so this one shared instance can serve every ViewPager2 that uses
     * it.
     */
    public static final PageFadeTransformer INSTANCE = new PageFadeTransformer();
    @Override
    public final void transformPage(View view, float position) {
    }
}
