/*
 * Builds a two-button confirmation dialog from layout_dialog_app and sends each button's click to
 * a lambda the caller supplies. The constructor values are copied into the mutable properties, and
 * init writes them to the views once. Later assignments to the text properties or canCancel are
 * stored but never reach the views or the dialog's cancel state. onClickLeft and onClickRight are
 * read at click time, so replacing them does take effect. Both buttons are registered with this
 * ClickListener at the end of init.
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

class ConfirmDialog(
    context: Context,
    title: String = "",
    body: String = "",
    textCancel: String = "",
    textOk: String = "",
    listenerCancel: () -> Unit,
    listenerOk: () -> Unit,
    cancelable: Boolean = false,
) : TransparentDialog(context), ClickListener {

    var title: String = title
        set(value) {
            field = value
        }

    var message: String = body
        set(value) {
            field = value
        }

    var leftButtonText: String = textCancel
        set(value) {
            field = value
        }

    var rightButtonText: String = textOk
        set(value) {
            field = value
        }

    var onClickLeft: () -> Unit = listenerCancel
        set(value) {
            field = value
        }

    var onClickRight: () -> Unit = listenerOk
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
            LayoutInflater.from(this.context), R.layout.layout_dialog_app, null, false, null
        )
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
        mBinding.txtTitle.text = title
        mBinding.btnLeft.text = leftButtonText
        mBinding.btnRight.text = rightButtonText
        // An empty message hides the message view entirely rather than leaving a blank line.
        if (message.isEmpty()) {
            mBinding.txtMessage.visibility = View.GONE
        } else {
            mBinding.txtMessage.text = message
        }
        mBinding.btnLeft.onClick(this)
        mBinding.btnRight.onClick(this)
    }

    /**
     * Neither branch dismisses the dialog, so the lambdas must call dismiss themselves if it
     * should close. Views with other ids are ignored.
     */
    override fun onClick(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.btnLeft -> onClickLeft()
            R.id.btnRight -> onClickRight()
        }
    }
}
