/*
 * Receives editor callbacks and, on an image upload, writes the bitmap as a PNG into a picture
 * folder under the app's external files directory. The write runs in an IO coroutine, and the
 * result is then passed to uploadTag on the main thread. uploadTag rebuilds the same path, tags
 * the ImageView with it, reports it to the editor body and records it in the view model's unsaved
 * image list. When the write fails, the editor gets a null path for the same uuid. The click and
 * text-change callbacks only log.
 */
package app.diary

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import ads.facebook.AppUtils
import app.ui.Logger
import com.github.irshulx.EditorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class ImageUploadCallback(private val fragment: WriteDiaryFragment) : EditorListener {
    override fun onUpload(bitmap: Bitmap?, uuid: String?, imageView: ImageView) {
        // Moves the disk work off the main thread; the coroutine switches back to Main only for
        // the final editor update.
        CoroutineScope(Dispatchers.IO).launch {
            var fileName = "Draw_"
            // Names the file Draw_ plus the local date and time to the second; hh gives a 12-hour
            // hour with no AM/PM field.
            val time = SimpleDateFormat("yyyyMMdd_hhmmss", Locale.ENGLISH).format(Date())
            fileName += time
            val context: Context = fragment.requireContext()
            val image: Bitmap = bitmap!!
            Logger.taggedInfoLog("save_image", "start save file")
            val path: String
            val folder: File
            var file: File? = null
            val externalFiles: Array<File> = context.getExternalFilesDirs(null)
            // Takes the first external files directory, or the second one when the first has an
            // empty path.
            path = if (externalFiles.isNotEmpty()) {
                val firstPath = externalFiles[0].getAbsolutePath()
                if (firstPath.isNotEmpty()) {
                    externalFiles[0].absolutePath
                } else {
                    externalFiles[1].absolutePath
                }
            } else {
                null.toString()
            }
            val folderPath = "$path/picture/"
            AppUtils.checkFolder(folderPath)
            val resolver = context.contentResolver
            val values = ContentValues()
            folder = File(folderPath)
            // mkdirs also creates any missing parent directories.
            if (!folder.exists()) {
                folder.mkdirs()
            }
            file = File(folder, "$fileName.png")
            println("----------------------$file")
            val out: OutputStream = FileOutputStream(file)
            // A failed compress is printed and reported to the editor as a failed upload; the file
            // is then not registered with MediaStore.
            var saved = false
            try {
                // PNG is lossless, so the quality value of 100 does not change the output;
                // compress returns false when the bitmap could not be written.
                saved = image.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Registers the file path with MediaStore so the image is indexed. From Android 11 on,
            // MediaStore refuses a _data value; the file is kept all the same.
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            // runCatching catches and drops any error from the insert, so a rejected MediaStore
            // row still lets the editor callback below run.
            if (saved) runCatching { resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) }
            // Switches to Main because uploadTag touches views.
            withContext(Dispatchers.Main) {
                uploadTag(saved, fileName, uuid, imageView)
            }
        }
    }

    /**
     * Rebuilds the path from fileName with the same directory rule as onUpload. Both must stay in step,
     * or the recorded path will not match the written file.
     */
    private fun uploadTag(saved: Boolean, fileName: String, uuid: String?, imageView: ImageView) {
        if (saved) {
            val context: Context = fragment.requireContext()
            val externalFilesDirs: Array<File> = context.getExternalFilesDirs(null)
            var externalFileDir: File? = null
            var path = ""
            externalFileDir = if (externalFilesDirs.isNotEmpty()) {
                val absolutePath = externalFilesDirs[0].getAbsolutePath()
                if (absolutePath.isNotEmpty()) {
                    externalFilesDirs[0]
                } else {
                    externalFilesDirs[1]
                }
            } else {
                null
            }
            // File's toString gives its path, so the result is <dir>/picture/<fileName>.png, the
            // same file onUpload wrote.
            path = path.plus("$externalFileDir/picture/")
            path = path.plus(fileName).plus(".png")
            Logger.taggedInfoLog("jdoe", "uuid = $uuid")
            imageView.tag = path
            // Hands the path and uuid to the editor and records the path in viewModel.unsavedImagePaths.
            fragment.mBinding.edtBody.onImageUploadComplete(path, uuid)
            fragment.viewModel.unsavedImagePaths.add(path)
        } else {
            // Passes null as the path with the same uuid, and adds nothing to unsavedImagePaths.
            fragment.mBinding.edtBody.onImageUploadComplete(null, uuid)
        }
    }

    /**
     * Only logs under the fragment's log tag.
     */
    override fun onEditorClick() {
        Logger.taggedInfoLog(fragment.logTag, "click here")
    }

    override fun onTextChanged(editText: EditText?, text: Editable?) {
        Logger.taggedInfoLog(fragment.logTag, "onTextChanged  $text")
    }

    override fun onRenderMacro(text: String?, params: Map<String, Any>?,
                                       index: Int): View {
        TODO("Not yet implemented")
    }
}
