package app.iap

import app.callback.ToggleCallback
import com.lorneza.dinotelites.MainActivity

class ToggleRefreshListener(private val activity: MainActivity) : ToggleCallback {
    /**
     * The ad timer is restarted only when enabled; popBackStack() runs either way.
     */
    override fun onToggled(enabled: Boolean) {
        if (enabled) activity.restartAdTimer()
        activity.supportFragmentManager.popBackStack()
    }
}
