package app.iap

import app.security.lock.LockAppFragment
import com.lorneza.dinotelites.MainActivity

class ViewModeListener(private val activity: MainActivity) : LockAppFragment.CloseListener {
    /**
     * isView is passed through unchanged to refreshLockState.
     */
    override fun onCloseRequested(isView: Boolean) {
        activity.refreshLockState(isView)
    }
}
