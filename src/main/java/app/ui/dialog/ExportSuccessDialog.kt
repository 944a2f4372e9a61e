/*
 * Tells the user that an export succeeded, using the dialog_export_success layout, and offers one
 * OK control. Tapping it runs onClickSuccess and then dismisses, so the callback executes while
 * the dialog is still showing. Any other view id that reaches onClick is ignored.
 */
package app.ui.dialog

import ads.facebook.onClick
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.DialogExportSuccessBinding
import ads.inflate.TransparentDialog
import com.firemobile.writediary.notes.lite.R
import app.ads2.ClickListener

class ExportSuccessDialog(context: Context, private val onClickSuccess: () -> Unit) :
    TransparentDialog(context), ClickListener {

    private lateinit var mBinding: DialogExportSuccessBinding

    init {
        mBinding = DataBindingUtil.inflate<DialogExportSuccessBinding>(
            LayoutInflater.from(this.context),
            R.layout.dialog_export_success,
            null,
            false,
            null
        )
        setContentView(mBinding.root)
        mBinding.tvOk.onClick(this)
    }

    override fun onClick(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.tv_ok -> {
                onClickSuccess()
                dismiss()
            }
        }
    }
}
