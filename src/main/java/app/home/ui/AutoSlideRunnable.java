/*
 * Runnable that moves the host's slide ViewPager one page past its current item, reading the
 * binding again each time it runs.
 */
package app.home.ui;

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
        host.getBinding().viewPagerSlideMain.setCurrentItem(
                host.getBinding().viewPagerSlideMain.getCurrentItem() + 1
        );
    }
}
