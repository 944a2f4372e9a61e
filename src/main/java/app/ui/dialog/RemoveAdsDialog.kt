/*
 * Offers ad removal: tapping the price label runs the onClickBuyAds callback supplied at
 * construction, and the close icon dismisses. The dialog stays open after a buy tap. setPrice
 * replaces the label text with whatever the caller passes.
 */
package app.ui.dialog

import ads.facebook.getSystemDisplayMetrics
import ads.facebook.setTouchListenerL
import ads.inflate.TransparentDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.ads2.ClickListener
import app.databinding.DialogRemoveAdsBinding
import com.firemobile.writediary.notes.lite.R

class RemoveAdsDialog(context: Context, private var onClickBuyAds: () -> Unit) : TransparentDialog(context), ClickListener {

    private lateinit var mBinding: DialogRemoveAdsBinding

    init {
        mBinding = DialogRemoveAdsBinding.inflate(LayoutInflater.from(this.context))

        val view = mBinding.root
        setContentView(view)

        mBinding.ivCloseDialog.setTouchListenerL(this)
        mBinding.tvRemoveAds.setTouchListenerL(this)
        mBinding.ivRemoveAds.apply {
            // Sized to 1000/1080 of screen width at 10:6, so a 1080-px screen gives 1000×600.
            val imageWidth = getSystemDisplayMetrics().widthPixels * 1000 / 1080
            val imageHeight = imageWidth * 600 / 1000
            val params = layoutParams
            params.width = imageWidth
            params.height = imageHeight
        }
    }

    /**
     * The label is also the buy button, so the price text becomes the touch target.
     */
    fun setPrice(price: String) {
        mBinding.tvRemoveAds.text = price
    }

    override fun onClick(view: View?, event: MotionEvent?) {
        when(view?.id){
            R.id.tv_remove_ads ->{
                onClickBuyAds()
            }

            R.id.iv_close_dialog ->{
                dismiss()
            }
        }
    }

}
