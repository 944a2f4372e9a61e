package lib.common.tools

/** How old, in seconds, fetched remote config values may be before a fetch asks again. */
object Timing {
    var fetchIntervalSeconds: Long = 3600
}
