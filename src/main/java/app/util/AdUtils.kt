package app.util

import android.app.Activity
import app.ads4.AdManager

/** Drops the shared ad manager, with the ads it holds, when the write screen saves or goes away. */
fun destroyAds(activity: Activity) = AdManager.getInstance().destroy()
