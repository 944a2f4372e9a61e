/*
 * Tapping the tip overlay toggles the side menu and sets the overlay to GONE, so it no longer
 * takes space or touches.
 */
package app.home.ui

import android.view.View
import com.lorneza.dinotelites.MainActivity

class HideTipClickListener(val homeFragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        (homeFragment.activity as MainActivity).toggleMenu()
        homeFragment.mBinding.rlContainerView.visibility = View.GONE
    }
}
