/*
 * Process-wide holder for one shared wake lock, null until assigned.
 */
package app.power.wakelock

import android.os.PowerManager

object WakeLockHolder {
    var wakeLock: PowerManager.WakeLock? = null
}
