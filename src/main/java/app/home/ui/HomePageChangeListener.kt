/*
 * On every page selection, manual or automatic, the pending auto-slide post is dropped and
 * reposted 3 seconds out, so the banner waits a full 3 seconds after each page change.
 */
package app.home.ui

import androidx.viewpager2.widget.ViewPager2

class HomePageChangeListener(val homeFragment: HomeFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        homeFragment.handler.removeCallbacks(homeFragment.autoSlideTask)
        homeFragment.handler.postDelayed(homeFragment.autoSlideTask, 3000)
    }
}
