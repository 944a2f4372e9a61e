package app.util

import android.os.Bundle
import app.ui.Logger
import java.io.File

object MessageFormatter {
    /** One-entry event parameters. */
    @JvmStatic
    fun toBundle(key: String, value: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    /** Deletes the file and logs msg with its path under tag. */
    @JvmStatic
    fun deleteAndLog(file: File, msg: String, tag: String) {
        if (file.delete()) {
            Logger.debugLog(tag, msg + file.absolutePath)
        }
    }
}
