/*
 * Shows a confirm/cancel dialog from dialog_confirm_has_edt with a title, an optional second
 * message and optional button texts, and can reveal an edit field. Texts are applied once in init,
 * so later assignments to the public properties do not update the views. listener is read only
 * when OK is clicked, so it can be set after construction.
 */
package app.ui.dialog

import ads.facebook.onClick
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.databinding.DialogConfirmHasEdtBinding
import ads.inflate.TransparentDialog
import com.firemobile.writediary.notes.lite.R
import app.ads2.ClickListener

class ConfirmEditDialog(
    context: Context,
    title: String,
    secondMessage: String,
    textOk: String,
    textCancel: String,
    showEditText: Boolean,
) : TransparentDialog(context), ClickListener {

    var title: String = title

    var textOk: String = textOk

    var textCancel: String = textCancel

    var secondMessage: String = secondMessage

    var showEditText = showEditText

    private lateinit var mBinding: DialogConfirmHasEdtBinding

    var listener: ConfirmListener? = null

    init {
        mBinding = DataBindingUtil.inflate<DialogConfirmHasEdtBinding>(
            LayoutInflater.from(this.context),
            R.layout.dialog_confirm_has_edt, null, false, null
        )
        setContentView(mBinding.root)
        mBinding.txtTitle.text = title
        // Empty strings leave the layout's default text in place instead of blanking the view.
        if (secondMessage.isNotEmpty()) mBinding.txtSecondMessage.text = secondMessage
        if (textOk.isNotEmpty()) mBinding.txtOk.text = textOk
        if (textCancel.isNotEmpty()) mBinding.txtCancel.text = textCancel
        if (showEditText) {
            findViewById<EditText>(R.id.edtOne).visibility = View.VISIBLE
        }
        mBinding.lnOk.onClick(this)
        mBinding.lnCancel.onClick(this)
    }

    override fun onClick(view: View?, event: MotionEvent?) {
        when (view!!.id) {
            // OK only notifies the listener and leaves the dialog open, while cancel dismisses
            // without any callback.
            R.id.ln_ok -> listener?.onConfirm()
            R.id.ln_cancel -> dismiss()
        }
    }

    abstract class ConfirmListener {
        abstract fun onConfirm()
    }
}
