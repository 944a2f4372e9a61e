package app.iap

import app.callback.ToggleCallback
import com.lorneza.dinotelites.MainActivity

class ToggleRefreshListener(private val activity: MainActivity) : ToggleCallback {
    /**
     * The search bar is hidden only when enabled; Z() runs either way.
     */
    override fun onToggled(enabled: Boolean) {
        if (enabled) activity.hideSearchBar()
        activity.supportFragmentManager.Z()
    }
}
