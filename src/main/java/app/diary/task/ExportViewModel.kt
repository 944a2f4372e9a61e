/*
 * Manages export files in a DinotesLite folder under the public Downloads directory. At
 * construction it lists existing exports into LiveData. It also builds timestamped export names
 * and escapes values for CSV.
 */
package app.diary.task

import android.annotation.SuppressLint
import android.os.Environment

import androidx.lifecycle.MutableLiveData

import ads.inflate.ScopedViewModel

import java.io.File
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.TimeZone
import java.util.regex.Pattern

class ExportViewModel : ScopedViewModel() {
    val exportDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DinotesLite")
    var exportFiles: MutableLiveData<Array<File>?> = MutableLiveData()

    init {
        exportFiles.postValue(listExports())
    }

    fun escapeCsv(value: String): String {
        // Line breaks become spaces only in the unquoted branch. A value with commas or quotes
        // keeps its newlines inside the quoted field; for example a,"b becomes "a,""b".
        val noLines = Pattern.compile("\\R").matcher(value).replaceAll(" ")
        return if (value.contains(",")
                || value.contains("\"")
                || value.contains("'")) {
            val escaped = value.replace("\"", "\"\"")
            "\"$escaped\""
        } else {
            noLines
        }
    }

    fun listExports(): Array<File>? {
        exportDir.mkdirs()
        val list = exportDir.listFiles()
        if (!list.isNullOrEmpty()) Arrays.sort(list, FileDateComparator.INSTANCE)
        // An empty folder, or a null result from listFiles, yields null rather than an empty
        // array.
        return if (list.isNullOrEmpty()) null else list
    }

    @SuppressLint("SimpleDateFormat")
    fun createExportFileName(): String {
        val date = Date()
        date.time = System.currentTimeMillis()
        // hh is the 12-hour clock, so the aa marker is what tells morning and afternoon names
        // apart.
        val sdf = SimpleDateFormat("yyyyMMdd_hh_mm_ss_aa")
        sdf.timeZone = TimeZone.getDefault()

        return "dinotes_lite_export_${sdf.format(date)}"
    }
}
