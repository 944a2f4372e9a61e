package ads.inflate

import app.callback.ActionCallback
import app.ads2.AdListener2
import app.ads2.AdNetwork

/**
 * A failed load confirms and a loaded ad dismisses. When callback is null, neither event has
 * any effect.
 */
class FragmentAdListener(
    val fragment: BaseBindingFragment<*>?,
    val callback: ActionCallback?
) : AdListener2() {
    override fun onAdFinished() {

    }

    override fun onAdLoadFailed() {
        callback?.onConfirm()
    }

    override fun onAdLoaded(network: AdNetwork?) {
        callback?.onDismiss()
    }
}
