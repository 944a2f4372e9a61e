/*
 * Serves ViewPager2 pages from a prebuilt list: each requested index returns the fragment stored
 * in arrTipModel at that position.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model.FragmentHolder

class TipAdapter(fa: FragmentActivity, var arrTipModel: ArrayList<FragmentHolder>) : FragmentStateAdapter(fa) {

    override fun getItemCount() = arrTipModel.size

    override fun createFragment(position: Int): Fragment {
        return arrTipModel[position].fragment
    }

}
