/*
 * Holds the two external-storage permission names in a mutable list for callers to use.
 */
package app.ads3

import android.os.Environment
import java.io.File

internal object StoragePermissions {

    @JvmField
    val permissions: ArrayList<String>

    init {
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "DinotesLite")
        val PERMISSIONS_STORAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        // The spread copies the array into a new ArrayList, so the list can be changed without
        // touching the array.
        permissions = ArrayList(listOf(*PERMISSIONS_STORAGE))
    }
}
