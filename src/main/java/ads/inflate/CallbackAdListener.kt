package ads.inflate

import app.callback.ActionCallback
import app.ads2.AdListener2
import app.ads2.AdNetwork

/**
 * A failed load confirms and a loaded ad on any network dismisses; a null callback makes both do
 * nothing.
 */
class CallbackAdListener(val callback: ActionCallback?) : AdListener2() {
    override fun onAdFinished() {

    }

    override fun onAdLoadFailed() {
        callback?.onConfirm()
    }

    override fun onAdLoaded(network: AdNetwork?) {
        callback?.onDismiss()
    }
}
