/*
 * Builds a two-button message dialog from layout_dialog_app, like the confirm dialog but with a
 * visible close icon and with clicks delivered through a MessageListener. Constructor values are
 * written to the views once in init, so later changes to the text properties or canCancel are
 * stored but not shown. listener and inputText are read at click time, so they can be set after
 * construction.
 */
package app.ui.dialog

import ads.facebook.onClick
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.LayoutDialogAppBinding
import ads.inflate.TransparentDialog
import com.firemobile.writediary.notes.lite.R
import app.ads2.ClickListener

class MessageDialog(
    context: Context,
    textTitle: String = "",
    textMessage: String = "",
    textBtnLeft: String = "",
    textBtnRight: String = "",
    cancelable: Boolean = false,
) : TransparentDialog(context), ClickListener {

    var title: String = textTitle
        set(value) {
            field = value
        }

    var message: String = textMessage
        set(value) {
            field = value
        }

    var leftButtonText: String = textBtnLeft
        set(value) {
            field = value
        }

    var rightButtonText: String = textBtnRight
        set(value) {
            field = value
        }

    var canCancel = cancelable
        set(value) {
            field = value
        }

    private lateinit var mBinding: LayoutDialogAppBinding

    init {
        mBinding = DataBindingUtil.inflate<LayoutDialogAppBinding>(
            LayoutInflater.from(this.context),
            R.layout.layout_dialog_app, null, false, null
        )
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
        mBinding.txtTitle.text = title
        mBinding.btnLeft.text = leftButtonText
        mBinding.btnRight.text = rightButtonText
        // The close icon is made visible here, and in onClick it is the only control that
        // dismisses the dialog.
        mBinding.imgClose.visibility = View.VISIBLE
        if (message.isEmpty()) {
            mBinding.txtMessage.visibility = View.GONE
        } else {
            mBinding.txtMessage.text = message
        }
        mBinding.btnLeft.onClick(this)
        mBinding.btnRight.onClick(this)
        mBinding.imgClose.onClick(this)
    }

    /**
     * Handed unchanged to onLeftClick. Nothing in this class writes it, so it stays empty unless
     * the caller assigns it.
     */
    var inputText = ""

    var listener: MessageListener? = null

    override fun onClick(view: View?, event: MotionEvent?) {
        when (view?.id) {
            // With a null listener the buttons do nothing.
            R.id.btnLeft -> listener?.onLeftClick(inputText)
            R.id.btnRight -> listener?.onRightClick()
            R.id.imgClose -> {
                dismiss()
            }
        }
    }

    interface MessageListener {
        fun onRightClick()
        fun onLeftClick(text: String)
    }
}
