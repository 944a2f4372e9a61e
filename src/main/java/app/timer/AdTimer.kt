package app.timer

import java.util.Date

/**
 * The least time between two interstitials: the launcher shows one only when interval ms have
 * passed since lastShown. The interval is the remote DINOTES_LITE_TIMER_SHOW_FULL, kept in the
 * RELOAD_TIMER_SHOW_FULL_AD pref.
 */
class AdTimer private constructor() {
    /** When the last interstitial was shown, in ms; 0 means none yet. */
    @JvmField
    var lastShown = 0L

    /** In ms. */
    @JvmField
    var interval = 20000

    /** A shown interstitial has closed: the next one waits a full interval from now. */
    fun onAdClosed() {
        lastShown = Date().time
    }

    companion object {
        private val instance = AdTimer()

        @JvmStatic
        fun get() = instance
    }
}
