/*
 * Shows a one-button notice: the title always replaces the layout's text, while the second message
 * and OK label replace it only when non-empty.
 */
package app.ui.dialog

import ads.facebook.setTouchListenerL
import ads.inflate.TransparentDialog
import android.content.Context
import android.view.LayoutInflater
import app.databinding.DialogNotifyBinding

class NotifyDialog(context: Context, var title : String, var secondMessage : String? = "", var textOk : String = ""):TransparentDialog(context){

    private lateinit var mBinding : DialogNotifyBinding

    init {

        mBinding = DialogNotifyBinding.inflate(LayoutInflater.from(this.context))

        val view = mBinding.root
        setContentView(view)

        mBinding.txtTitle.text = title

        // A null or empty value, including the default, leaves the layout's own text in place.
        if (!secondMessage.isNullOrEmpty()){
            mBinding.txtSecondMessage.text = secondMessage
        }

        if (textOk.isNotEmpty()){
            mBinding.txtOk.text = textOk
        }

        // Touches on the OK row go to a DialogTouchDismisser that holds this dialog.
        mBinding.lnOk.setTouchListenerL(DialogTouchDismisser(this))

    }

}
