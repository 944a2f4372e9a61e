package ads.inflate

import app.callback.ActionCallback
import app.ads2.AdListener2
import app.ads2.AdNetwork

/**
 * Closing the ad confirms and a failure on any network dismisses; a null callback makes both do
 * nothing.
 */
class CallbackAdListener(val callback: ActionCallback?) : AdListener2() {
    override fun onAdOpened() {

    }

    override fun onAdClosed() {
        callback?.onConfirm()
    }

    override fun onAdFailed(network: AdNetwork?) {
        callback?.onDismiss()
    }
}
