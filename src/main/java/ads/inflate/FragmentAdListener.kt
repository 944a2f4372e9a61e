package ads.inflate

import app.callback.ActionCallback
import app.ads2.AdListener2
import app.ads2.AdNetwork

/**
 * Closing the ad confirms and a failed load dismisses. When callback is null, neither event has
 * any effect.
 */
class FragmentAdListener(
    val fragment: BaseBindingFragment<*>?,
    val callback: ActionCallback?
) : AdListener2() {
    override fun onAdOpened() {

    }

    override fun onAdClosed() {
        callback?.onConfirm()
    }

    override fun onAdFailed(network: AdNetwork?) {
        callback?.onDismiss()
    }
}
