/*
 * Passes each boolean visibility change to the app-open ad singleton's full-screen-shown flag.
 */
package com.lorneza.dinotelites.base

import bazooka.admob.AppOpenAdsUtils
import app.callback.BooleanCallback

class AdVisibilityListener : BooleanCallback {
    override fun onChanged(shown: Boolean) {
        AppOpenAdsUtils.getInstance().setFullScreenShown(shown)
    }
}
