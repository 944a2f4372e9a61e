/*
 * Shows a non-cancelable transparent dialog, built from the dialog_backup layout, with an optional
 * title and body. The texts are applied once in init, so assigning title or body later leaves the
 * views unchanged. Empty strings keep the layout's own text.
 */
package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.DialogBackupBinding
import ads.inflate.TransparentDialog
import com.firemobile.writediary.notes.lite.R

class BackupDialog(
    context: Context, textTitle: String = "", textBody: String = ""
) : TransparentDialog(context) {

    var title: String = textTitle

    var body: String = textBody

    lateinit var mBinding: DialogBackupBinding

    init {
        mBinding = DataBindingUtil.inflate<DialogBackupBinding>(
            LayoutInflater.from(this.context),
            R.layout.dialog_backup, null, false, null
        )
        setContentView(mBinding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        if (title.isNotEmpty()) mBinding.txtTitle.text = title
        if (body.isNotEmpty()) mBinding.txtBody.text = body
    }
}
