package app.iap

import app.callback.ToggleCallback
import com.lorneza.dinotelites.MainActivity

class ToggleRefreshListener(private val activity: MainActivity) : ToggleCallback {
    /**
     * The ad cache is cleared only when enabled; popBackStack() runs either way.
     */
    override fun onToggled(enabled: Boolean) {
        if (enabled) activity.clearAdCache()
        activity.supportFragmentManager.popBackStack()
    }
}
