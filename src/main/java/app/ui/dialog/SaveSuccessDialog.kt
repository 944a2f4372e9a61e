/*
 * Confirms a save with a square icon and a single button. It is not cancelable and only that
 * button listens, so the button is how the user closes it. A tap calls onSaveConfirm when a
 * listener is set, then dismisses.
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
import app.databinding.DialogSaveSuccessBinding
import com.firemobile.writediary.notes.lite.R

class SaveSuccessDialog(context: Context) : TransparentDialog(context), ClickListener {

    private lateinit var mBinding: DialogSaveSuccessBinding

    var listener: OnSaveListener? = null

    init {
        mBinding = DialogSaveSuccessBinding.inflate(LayoutInflater.from(this.context))

        val view = mBinding.root
        setContentView(view)

        mBinding.tvBtnSave.setTouchListenerL(this)

        mBinding.ivImgSave.apply {
            // 160/1080 of screen width; multiplying by 160/160 keeps it square, so 720 px gives
            // 106×106.
            val imageWidth = getSystemDisplayMetrics().widthPixels * 160 / 1080
            val imageHeight = imageWidth * 160 / 160
            val params = layoutParams
            params.width = imageWidth
            params.height = imageHeight
        }

        setCancelable(false)
    }

    interface OnSaveListener {
        fun onSaveConfirm()
    }

    override fun onClick(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.tv_btn_save -> {
                listener?.onSaveConfirm()
                dismiss()
            }
        }
    }
}
