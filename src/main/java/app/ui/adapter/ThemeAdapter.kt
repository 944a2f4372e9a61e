/*
 * Backs a ViewPager2 with fragments built in advance: the page count is the list size and each
 * page returns the fragment held at that index.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.diary.owners.FragmentHolder

class ThemeAdapter(fa: FragmentActivity, var arrThemeModel: ArrayList<FragmentHolder>) :
    FragmentStateAdapter(fa) {
    override fun getItemCount() = arrThemeModel.size

    override fun createFragment(position: Int): Fragment = arrThemeModel[position].fragment

}
