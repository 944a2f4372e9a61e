/*
 * Asks the user to confirm deleting an exported file, using the dialog_delete_file_export layout.
 * The delete control notifies the optional listener and then dismisses. The cancel control only
 * dismisses, with no callback, so the caller hears only about confirmed deletions.
 */
package app.ui.dialog

import ads.facebook.onClick
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.DialogDeleteFileExportBinding
import ads.inflate.TransparentDialog
import com.firemobile.writediary.notes.lite.R
import app.ads2.ClickListener

class DeleteFileDialog(context: Context) : TransparentDialog(context), ClickListener {
    private lateinit var mBinding: DialogDeleteFileExportBinding
    var listener: DeleteFileListener? = null

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.dialog_delete_file_export,
            null,
            false,
            null
        )
        setContentView(mBinding.root)
        mBinding.tvCancelDelete.onClick(this)
        mBinding.tvDeleteFile.onClick(this)
    }

    override fun onClick(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.tv_cancel_delete -> dismiss()
            R.id.tv_delete_file -> {
                // The listener is called before dismiss. With a null listener, delete simply
                // closes the dialog as cancel does.
                listener?.onDeleteConfirmed()
                dismiss()
            }
        }
    }

    interface DeleteFileListener {
        fun onDeleteConfirmed()
    }
}
