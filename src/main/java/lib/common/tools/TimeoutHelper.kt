package lib.common.tools

import android.os.Handler

/** The splash's pending timeout: where it was posted and what runs, so a new one can replace it. */
class TimeoutHelper {
    var handler: Handler? = null
    var runnable: Runnable? = null
}
