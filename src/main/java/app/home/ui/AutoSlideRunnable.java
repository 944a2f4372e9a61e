package app.home.ui;

import ads.inflate.BaseBindingFragment;

import app.databinding.FragmentHomeBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable chuyển ViewPager sang slide tiếp theo.
 */
public final class AutoSlideRunnable implements Runnable {
    public final HomeFragment host;
    public AutoSlideRunnable(HomeFragment host) {
        this.host = host;
    }
    @Override
    public final void run() {
        // Each run moves one page forward with no wrap to the start; ViewPager2 clamps the index,
        // so at the last page the pager stays put.
        BaseBindingFragment f = host;
        int p = HomeFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(f, "this$0");
        ((FragmentHomeBinding) f.getBinding()).viewPagerSlideMain.setCurrentItem(
                ((FragmentHomeBinding) f.getBinding()).viewPagerSlideMain.getCurrentItem() + 1
        );
    }
}
