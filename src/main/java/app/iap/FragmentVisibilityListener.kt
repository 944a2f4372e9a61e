/*
 * Shows or hides the home screen's container view when a sliding menu drag ends. The HomeFragment
 * is looked up using its class simple name as the tag, and it is changed only while its activity
 * exists and isn't finishing.
 */
package app.iap

import android.view.View
import app.databinding.FragmentHomeBinding
import app.home.ui.HomeFragment
import com.lorneza.dinotelites.MainActivity
import com.yarolegovich.slidingrootnav.callback.DragStateListener

class FragmentVisibilityListener(private val activity: MainActivity) : DragStateListener {
    override fun onDragEnd(visible: Boolean) {
        val tag: String?
        tag = HomeFragment::class.simpleName
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
        // A missing fragment, or one of another type, is ignored.
        if (fragment is HomeFragment) {
            if (fragment.getActivity() != null && !fragment.getActivity()!!.isFinishing()) {
                if (visible) (fragment.binding as FragmentHomeBinding).rlContainerView.visibility = View.VISIBLE else (fragment.binding as FragmentHomeBinding).rlContainerView.visibility = View.GONE
            }
        }
    }

    /**
     * The start of a drag needs no handling here.
     */
    override fun onDragStart() {}
}
