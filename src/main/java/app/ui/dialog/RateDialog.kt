/*
 * Shows a rating prompt whose banner and close icon are sized from the screen width. It is not
 * cancelable, so the user leaves it through its two touch targets. Rate notifies the listener and
 * then dismisses, while the close icon only dismisses.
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
import app.databinding.DialogRateBinding
import com.firemobile.writediary.notes.lite.R

class RateDialog(context: Context):TransparentDialog(context), ClickListener {

    /**
     * Optional; when it is null, Rate still dismisses the dialog.
     */
    var listener : OnRateListener? = null

    private lateinit var mBinding : DialogRateBinding

    init {

        mBinding = DialogRateBinding.inflate(LayoutInflater.from(this.context))

        val view = mBinding.root
        setContentView(view)

        mBinding.ivCloseDialogRate.setTouchListenerL(this)
        mBinding.tvBtnRate.setTouchListenerL(this)

        mBinding.ivImgRate.apply {
            // Scales a 1000-wide design on a 1080-px base to the real width, keeping 10:6. On a
            // 720-px screen the width is 720*1000/1080 = 666 and the height is 666*600/1000 = 399.
            val imageWidth = getSystemDisplayMetrics().widthPixels * 1000 / 1080
            val imageHeight = imageWidth * 600 / 1000
            val params = layoutParams
            params.width = imageWidth
            params.height = imageHeight
        }

        mBinding.ivCloseDialogRate.apply {
            // A square icon, 64/1080 of screen width, so 720 px gives 42.
            val size = getSystemDisplayMetrics().widthPixels * 64 / 1080
            val params = layoutParams
            params.width = size
            params.height = size
        }

        // The back key and outside touches do not close it.
        setCancelable(false)
    }

    interface OnRateListener{
        fun onRateConfirm()
    }

    override fun onClick(view: View?, event: MotionEvent?) {
        when(view?.id){
            R.id.tv_btn_rate ->{
                listener?.onRateConfirm()
                dismiss()
            }
            R.id.iv_close_dialog_rate -> dismiss()
        }
    }

}
