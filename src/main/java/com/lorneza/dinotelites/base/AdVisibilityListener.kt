package com.lorneza.dinotelites.base

import bazooka.admob.AppOpenAdsUtils
import app.callback.BooleanCallback

/**
 * Tells app-open ads whether an interstitial is on screen.
 */
class AdVisibilityListener : BooleanCallback {
    override fun onChanged(boolean: Boolean) {
        AppOpenAdsUtils.getInstance().setFullScreenShown(boolean)
    }
}
