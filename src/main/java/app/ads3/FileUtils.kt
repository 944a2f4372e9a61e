/*
 * File-system helpers for copying, deleting, renaming and locating app storage. copyFile creates
 * the destination and its parent folders, then copies through file channels closed in a finally
 * block even when the transfer throws. deleteRecursively walks depth first, and the remaining
 * methods wrap single File calls.
 */
package app.ads3

import android.content.Context
import app.util.MessageFormatter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

object FileUtils {

    @JvmStatic
    @Throws(IOException::class)
    fun copyFile(sourceFile: File, destFile: File) {
        if (!destFile.parentFile!!.exists()) destFile.parentFile!!.mkdirs()
        if (!destFile.exists()) {
            destFile.createNewFile()
        }
        var source: FileChannel? = null
        var destination: FileChannel? = null
        try {
            source = FileInputStream(sourceFile).channel
            destination = FileOutputStream(destFile).channel
            // Copies from position 0 for the whole source size. Opening FileOutputStream has
            // already truncated any existing destination content.
            destination.transferFrom(source, 0, source.size())
        } finally {
            source?.close()
            destination?.close()
        }
    }

    @JvmStatic
    fun deleteRecursively(dir: File): Boolean {
        if (dir.isDirectory) {
            for (child in dir.list())
                if (!deleteRecursively(File(dir, child))) return false
        }

        return dir.delete()
    }

    /**
     * Returns the first external files directory, or the second entry when the first path is
     * empty, or null when the array is empty.
     */
    fun getExternalStoragePath(context: Context): String? {

        val results = context.getExternalFilesDirs(null)

        return if (results.isNotEmpty()) {
            if (results[0]?.absolutePath!!.isNotEmpty()) results[0]?.absolutePath!!
            else results[1].absolutePath
        } else null
    }

    @JvmStatic
    fun fileExists(file: File): Boolean {
        return file.exists()
    }

    // Deletes an existing file and logs it; a missing file is left alone.
    @JvmStatic
    fun deleteFileQuietly(file: File) {
        if (fileExists(file)) {
            MessageFormatter.deleteAndLog(file, "remove file ok ", "REMOVE")
        }
    }

    @JvmStatic
    fun renameFile(toBeRenamed: File, newName: String): Boolean {
        val to = File(toBeRenamed.parent, newName)

        return toBeRenamed.renameTo(to)
    }
}
