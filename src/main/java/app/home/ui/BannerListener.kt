/*
 * Turns a tap on a home banner slide into an action chosen by the slide's position, closing the
 * side menu first if it is open. Positions 0, 1 and any position other than 2 and 3 push a screen
 * from inside an interstitial callback, and restart the ad timer when the callback reports true.
 * Position 2 opens a store page. Position 3 shows a premium toast or the remove-ads dialog.
 */
package app.home.ui

import com.firemobile.writediary.notes.lite.R
import app.callback.ToggleCallback
import app.ui.adapter.SlideAdapter
import app.backuprestore.BackupRestoreFragment
import app.diary.WriteDiaryFragment
import app.reminder.ui.ReminderFragment
import com.lorneza.dinotelites.MainActivity
import ads.facebook.AppUtils

class BannerListener(val homeFragment: HomeFragment) : SlideAdapter.SlideListener {
    override fun onSlideClick(position: Int) {
        (homeFragment.activity as MainActivity).rootNav?.apply {
            // Runs before any slide action, and only while the menu is open.
            if (!isMenuClosed) closeMenu(true)
        }

        when (position) {
            0 -> {
                // Slide 0 uses showInterstitial, while slide 1 and the fallback use
                // maybeShowInterstitial with 2. Either way the screen is pushed inside onToggled,
                // so nothing opens until the callback runs.
                homeFragment.showInterstitial(object : ToggleCallback {
                    override fun onToggled(isOn: Boolean) {
                        if (isOn) homeFragment.restartAdTimer()
                        homeFragment.addFragmentToBackStack(WriteDiaryFragment())
                    }
                })
            }

            1 -> {
                homeFragment.maybeShowInterstitial(2, object : ToggleCallback {
                    override fun onToggled(isOn: Boolean) {
                        if (isOn) homeFragment.restartAdTimer()
                        homeFragment.addFragmentToBackStack(ReminderFragment())
                    }
                })
            }

            2 -> AppUtils.openMarketPage(homeFragment.requireContext(), "com.example.otherapp")
            // Users for whom isAdsRemoved is true get the premium toast instead of the dialog.
            3 -> if (homeFragment.isAdsRemoved()) {
                AppUtils.showToastRes(R.string.text_is_premium)
            } else {
                homeFragment.mainActivity2?.closeMenuAndShowDialog()
            }

            else -> {
                homeFragment.maybeShowInterstitial(2, object : ToggleCallback {
                    override fun onToggled(isOn: Boolean) {
                        if (isOn) homeFragment.restartAdTimer()
                        homeFragment.addFragmentToBackStack(BackupRestoreFragment())
                    }
                })

            }
        }
    }

}
