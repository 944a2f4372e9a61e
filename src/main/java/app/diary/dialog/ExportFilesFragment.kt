/*
 * Shows a screen where the user picks TXT or CSV, writes every Diary from the Realm store into a
 * file under the view model's export folder, and lists the export files already on disk. Taps
 * reach onClick, which records the choice in selectedFormat and starts the matching export once
 * the storage permission helper returns true; a grant that arrives later resumes the same export
 * from onRequestPermissionsResult. Each export does its reading and writing on the IO dispatcher
 * and posts one ValueHolder per diary over EventBus. onMessageEvent adds these shares into
 * progressTotal to drive the selected format's bar, which only works while the EventBus
 * registration made in setupViews is still active. After writing, the bar is cleared on the main
 * thread and a success dialog or a failure toast follows.
 */
package app.diary.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.ClickListener
import app.ui.Logger
import app.ui.PermissionHelper
import com.firemobile.writediary.notes.lite.R
import ads.inflate.BaseBindingFragment
import app.callback.ToggleCallback
import app.databinding.FragmentExportBinding
import com.lorneza.dinotelites.model.Diary
import app.model.FileExportModel
import app.model.ValueHolder
import app.model.type.ActionType
import app.ui.adapter.FileExportAdapter
import app.ui.dialog.ExportSuccessDialog
import app.ads3.StoragePermissions
import app.data.seed.MoodSeeder
import app.diary.task.ExportViewModel
import ads.facebook.AppUtils.setOnTouchClick
import ads.facebook.AppUtils.showToast
import ads.facebook.AppUtils.showToastRes
import io.realm.Sort
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements ClickListener so the touch handlers set up in setupViews send each tap, with its view
 * and MotionEvent, to onClick.
 */
class ExportFilesFragment : BaseBindingFragment<FragmentExportBinding>(),
    ClickListener {
    private val TAG = "ExportFilesFragment"
    /**
     * Only onActivityResult compares against this value; the permission result handler checks
     * 10001.
     */
    private val REQUEST_CODE = 1002
    lateinit var viewModel: ExportViewModel
    /**
     * The adapter shares this list: loadFiles refills it and passes it to addItems, and
     * onActivityResult removes from it through the adapter, so both sides see the same entries.
     */
    var fileItems = ArrayList<FileExportModel>()
    var adapter: FileExportAdapter? = null
    /**
     * Stays null until the user taps TXT or CSV. The export button, resuming after a permission
     * grant and progress routing all branch on it.
     */
    var selectedFormat: ExportFormat? = null
    /**
     * -1 means no row is pending. onActivityResult removes the row at this index only when it is
     * not -1, then resets it.
     */
    var pendingIndex = -1

    /**
     * Acts only on an OK result for REQUEST_CODE with a pending row. It removes that row and shows
     * the empty state once the list runs out; for example, removing the only file leaves size 0,
     * which makes it visible. pendingIndex is then cleared so a later result cannot remove a
     * second row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && pendingIndex != -1) {
            adapter!!.removeItem(fileItems, pendingIndex)
            mBinding.llNoFileExport.visibility = if (fileItems.size <= 0) View.VISIBLE else View.GONE
            pendingIndex = -1
        }
    }

    public override fun setupViews(view: View) {
        // Scoped to this fragment through ViewModelProvider(this), so the same instance serves
        // loadFiles and every export.
        viewModel = ViewModelProvider(this).get(
            ExportViewModel::class.java
        )
        mBinding.setLifecycleOwner(ExportLifecycleOwner(this))
        // Paired with the unregister in onDestroy. Without it, the progress events posted by the
        // exports never reach onMessageEvent.
        EventBus.getDefault().register(this)

        val mTitle: TextView = mBinding.layoutToolbar.findViewById(R.id.txtToolbarTitle)
        mTitle.text = resources.getString(R.string.export_file_title)
        val mSave = mBinding.layoutToolbar.findViewById<LinearLayout>(R.id.lnSave)
        hideView(mSave)
        // The empty state starts visible; loadFiles hides it once listExports returns a result.
        mBinding.llNoFileExport.visibility = View.VISIBLE
        // Set Linear Layout Manager for the recycler view
        val layoutManager = LinearLayoutManager(activity)
        //// Set Adapter for recyclerView
        adapter = FileExportAdapter()
        mBinding.rvListExport.layoutManager = layoutManager
        mBinding.rvListExport.setHasFixedSize(true)
        mBinding.rvListExport.isNestedScrollingEnabled = false
        mBinding.rvListExport.adapter = adapter
        //// Request Permission storage
        PermissionHelper.requestPermissionsIfNeeded(
            activity!!, StoragePermissions.permissions,
            this
        )
        //// Set Listener for the file adapter
        adapter?.listener = FileExportHandler(this)
        resizeView(mBinding.ivFilePdf, 64, 0)
        resizeView(mBinding.ivFileTxt, 64, 0)
        resizeView(mBinding.ivFileCsv, 64, 0)
        resizeView(mBinding.imgListExport, 64, 0)
        resizeView(mBinding.ivCheckPdf, 40, 40)
        resizeView(mBinding.ivCheckTxt, 40, 40)
        resizeView(mBinding.ivCheckCsv, 40, 40)
        resizeView(mBinding.layoutToolbar.findViewById(R.id.imgClose), 64, 0)
        // The close icon, the three format rows and the export button all report taps to onClick
        // through this fragment.
        setOnTouchClick(mBinding.layoutToolbar.findViewById<ImageView>(R.id.imgClose), this)
        setOnTouchClick(mBinding.rlExportPdf, this)
        setOnTouchClick(mBinding.rlExportTxt, this)
        setOnTouchClick(mBinding.rlExportCsv, this)
        setOnTouchClick(mBinding.tvExportFile, this)
        mBinding.tvExportFile.setOnClickListener(NoOpClickListener.instance)
        //// Native Ad
        loadContentAd(mBinding.layoutNative, keySecond)
    }

    public override fun getLayoutId(): Int {
        return R.layout.fragment_export
    }

    /**
     * Dispatches on the tapped view id; a null view matches no branch and does nothing.
     */
    override fun onClick(v: View?, event: MotionEvent?) {
        when (v?.id) {
            R.id.imgClose -> activity?.let { it1 ->
                it1.supportFragmentManager.popBackStack()
            }

            // A PDF tap only leads to the coming-soon toast in selectFormat and leaves
            // selectedFormat unchanged.
            R.id.rl_export_pdf -> {
                selectFormat(ExportFormat.PDF)
            }

            R.id.rl_export_txt -> {
                selectFormat(ExportFormat.TXT)
            }

            R.id.rl_export_csv -> {
                selectFormat(ExportFormat.CSV)
            }

            R.id.tv_export_file -> {
                // The export runs here only when the helper returns true. Otherwise
                // onRequestPermissionsResult can start the same export once the grant arrives.
                if (PermissionHelper.requestPermissionsIfNeeded(
                        activity!!,
                        StoragePermissions.permissions,
                        this
                    )
                ) {
                    when (selectedFormat) {
                        ExportFormat.PDF -> {
                            // Each export is tracked under its action type before any file work
                            // starts.
                            trackAction(ActionType.EXPORT_PDF)
                            exportPdf()
                        }

                        ExportFormat.TXT -> {
                            trackAction(ActionType.EXPORT_TXT)
                            exportTxt()
                        }

                        ExportFormat.CSV -> {
                            trackAction(ActionType.EXPORT_CSV)
                            exportCsv()
                        }

                        // Tapping export before picking a format only shows this toast.
                        null -> showToast("Choose Export Files")
                    }
                }
            }
        }
    }

    /**
     * Balances the register call in setupViews so a destroyed fragment stops receiving progress
     * events.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    fun selectFormat(format: ExportFormat) {
        // Returns before touching resources when the fragment is detached or its activity is
        // finishing, because the branches below dereference activity with !!.
        if (activity == null || activity!!.isFinishing) return

        when (format) {
            ExportFormat.PDF -> {
                showToastRes(R.string.text_coming_soon)
            }

            ExportFormat.TXT -> {
                // Selecting TXT checks only the TXT icon and appends a fixed sample file name to
                // the save-path text; the CSV branch does the same for CSV.
                selectedFormat = ExportFormat.TXT
                mBinding.ivCheckPdf.background = activity!!
                    .resources.getDrawable(R.drawable.ic_uncheck, null)
                mBinding.ivCheckTxt.background = activity!!
                    .resources.getDrawable(R.drawable.ic_check, null)
                mBinding.ivCheckCsv.background = activity!!
                    .resources.getDrawable(R.drawable.ic_uncheck, null)

                mBinding.tvSavePathExport.text =
                    resources.getString(R.string.export_file_save_path) + "dinotes_lite_export_date.txt"
            }

            ExportFormat.CSV -> {
                selectedFormat = ExportFormat.CSV
                mBinding.ivCheckPdf.background = activity!!
                    .resources.getDrawable(R.drawable.ic_uncheck, null)
                mBinding.ivCheckTxt.background = activity!!
                    .resources.getDrawable(R.drawable.ic_uncheck, null)
                mBinding.ivCheckCsv.background = activity!!
                    .resources.getDrawable(R.drawable.ic_check, null)

                mBinding.tvSavePathExport.text =
                    resources.getString(R.string.export_file_save_path) + "dinotes_lite_export_date.csv"
            }
        }
    }

    /**
     * Rebuilds fileItems from viewModel.listExports(). A null result shows the empty state and
     * passes the empty list to the adapter. Otherwise each File becomes a FileExportModel of path,
     * name, size and last-modified time.
     */
    fun loadFiles() {
        // Cleared first so repeated calls, such as one on every onResume, do not duplicate rows.
        fileItems.clear()
        if (viewModel.listExports() == null) {
            mBinding.llNoFileExport.visibility = View.VISIBLE
            adapter?.addItems(fileItems)
        } else {
            // listExports is called a second time here, so the null check above and this loop look
            // at separate results.
            val files = viewModel.listExports()
            if (files != null) {
                for (f in files) {
                    val fileName = f.name
                    val timeCreated = f.lastModified()
                    val fileSize = f.length()
                    val filePath = f.absolutePath
                    val fileExport = FileExportModel(filePath, fileName, fileSize, timeCreated)
                    // Each entry is inserted at index 0, which reverses the order listExports
                    // returned; for example, a, b, c becomes c, b, a.
                    fileItems.add(0, fileExport)
                }
                mBinding.llNoFileExport.visibility = View.GONE
                adapter?.addItems(fileItems)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (permissions.isEmpty()) {
            //if request is cancelled, the result arrays are empty.
            return
        }
        // The branch follows the current state of the first permission, read again through
        // ContextCompat, not grantResults alone.
        if (ContextCompat.checkSelfPermission(
                activity!!,
                permissions[0]
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (requestCode == 10001 && grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                // On a grant, refreshes the list and resumes the export for the format chosen
                // before the prompt; with none chosen, nothing is exported.
                loadFiles()
                when (selectedFormat) {
                    ExportFormat.PDF -> exportPdf()
                    ExportFormat.TXT -> exportTxt()
                    ExportFormat.CSV -> exportCsv()
                    null -> {}
                }
            }
        } else {
            if (requestCode == 10001) {
                // This holds the negation, so it is true when the system says no rationale should
                // be shown. That case opens the settings dialog; otherwise the plain denied dialog
                // with a retry listener appears.
                val shouldProvideRationale: Boolean =
                    !shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")
                if (shouldProvideRationale) {
                    PermissionHelper.showPermissionDeniedSettingsDialog(activity, OpenSettingsClickListener(this),
                        CloseClickListener.instance
                    )
                    // The return keeps both dialogs from appearing at once.
                    return
                }
                PermissionHelper.showPermissionDeniedDialog(activity, StoragePermissionClickListener(this), DismissClickListener.instance)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes files written or removed while away show up in the list.
        loadFiles()
    }

    enum class ExportFormat {
        PDF, TXT, CSV
    }

    /**
     * Writes a CSV header and then one row per diary: id, formatted creation time, favorite flag,
     * mood, title and plain-text body.
     */
    fun exportCsv() {
        val fileName = viewModel.createExportFileName() + ".csv"
        // Reset before launching so this run's shares start from zero, even if an earlier run
        // stopped short of 100.
        progressTotal = 0f
        lifecycleScope.launch(Dispatchers.Main) {
            // The block yields true after writing and false on any exception in the try; the
            // main-thread code below branches on that value.
            val exported = withContext(Dispatchers.IO) {
                // the export needs the fragment to still be attached
                activity!!
                val realm = MoodSeeder().realm
                val query = realm.where(Diary::class.java)
                query.sort("createdTime", Sort.DESCENDING)
                val diaries: List<Diary> = query.findAll()

                try {
                    viewModel.exportDir.mkdirs()
                    val file = File(viewModel.exportDir, fileName)

                    // Opened in append mode, so writing to a name that already exists adds to the
                    // end of that file rather than replacing it.
                    val fos = FileOutputStream(file, true)
                    val osw = OutputStreamWriter(fos, "UTF-8")
                    val bw = BufferedWriter(osw)
                    // use closes the writer, and with it the underlying streams, when the block
                    // ends, including when an exception escapes.
                    bw.use {

                        // The header names the six columns in the same order each row writes them.
                        bw.write("id,time,favorite,mood,title,content")
                        bw.write("\n")
                        Logger.errorLog("tavrin", "exportToCsv: " + diaries.size)
                        val max = diaries.size
                        for (diary in diaries) {
                            bw.write(diary.id.toString() + "")
                            Logger.errorLog("tavrin", "exportToCsv: " + diary.id)
                            bw.write(",")
                            val date = Date()
                            val time = diary.createdTime
                            // A createdTime of 0 leaves the Date at the current time, so such a
                            // diary is stamped with the moment of export.
                            if (time != 0L) {
                                date.time = time
                            }
                            // hh with aa gives a 12-hour clock plus an AM/PM marker; for example,
                            // 14:05 is written as 02:05 followed by PM, in the device's default
                            // time zone.
                            val fmt = SimpleDateFormat("yyyy/MM/dd hh:mm aa")
                            fmt.timeZone = TimeZone.getDefault()
                            val dstr = fmt.format(date)
                            bw.write(dstr)
                            bw.write(",")
                            bw.write(if (diary.favorite) "true" else "false")
                            bw.write(",")
                            // Every diary must have a mood here; a null mood throws, the catch below
                            // takes it, the file keeps only the rows written so far and the export
                            // is reported as failed.
                            bw.write(viewModel.escapeCsv(diary.mood!!.name))
                            bw.write(",")
                            bw.write(viewModel.escapeCsv(diary.title))
                            bw.write(",")
                            // The body is HTML. Html.fromHtml turns it into plain text, using the
                            // legacy-mode overload from API 24 (N) and the one-argument form below
                            // that, before it is escaped like the other text columns.
                            bw.write(
                                viewModel.escapeCsv(
                                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) Html.fromHtml(
                                        diary.body,
                                        Html.FROM_HTML_MODE_LEGACY
                                    ).toString() else Html.fromHtml(
                                        diary.body
                                    ).toString()
                                )
                            )
                            bw.write("\n")
                            // Each row posts an equal share of 100. With 4 diaries, each post
                            // carries 25f and the total reaches 100 after the fourth row. An empty
                            // store enters the loop zero times, so the division never runs with
                            // max of 0.
                            val progress = (100.0f / max)
                            EventBus.getDefault().post(ValueHolder(3, progress))
                        }
                        bw.flush()
                        bw.close()
                    }
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                } finally {
                    // Logged whether the write succeeded or failed.
                    Logger.infoLog("done")
                }
            }

            // Waits on the main thread before clearing the bar, so the final progress stays
            // visible for a second.
            delay(1000)

            // The bar is cleared before the branch, so it returns to 0 on success and on failure
            // alike.
            mBinding.pbExportCsv.progress = 0
            if (!exported) {
                showToast("Export Files CSV Failed")
                return@launch
            }
            // The success dialog is shown whether or not the interstitial is shown. The ad timer
            // restarts only when it is shown.
            showInterstitial(object : ToggleCallback {
                override fun onToggled(shown: Boolean) {
                    if (shown) {
                        restartAdTimer()
                    }
                    showSuccessDialog()
                }
            })
        }
    }

    /**
     * Waits a second, clears the PDF bar, then shows the success toast and dialog. It posts no
     * progress events.
     */
    fun exportPdf() {
        val fileName = viewModel.createExportFileName() + ".pdf"
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // PDF export writes nothing yet; only the fragment state is checked
                viewModel
                activity!!
            }
            delay(1000)

            mBinding.pbExportPdf.progress = 0

            showToast("Export Files PDF Success")
            showSuccessDialog()
        }
    }

    fun exportTxt() {
        val fileName = viewModel.createExportFileName() + ".txt"
        // Same reset as in exportCsv; both exports feed the one running total.
        progressTotal = 0f
        lifecycleScope.launch(Dispatchers.Main) {
            val exported = withContext(Dispatchers.IO) {
                // the export needs the fragment to still be attached
                activity!!
                val realm = MoodSeeder().realm
                val query = realm.where(Diary::class.java)
                query.sort("createdTime", Sort.DESCENDING)
                val diaries: List<Diary> = query.findAll()
                // max is read before the try and used for the same 100/max share per diary as in
                // exportCsv.
                val max = diaries.size

                try {
                    viewModel.exportDir.mkdirs()
                    val file = File(viewModel.exportDir, fileName)

                    val fos = FileOutputStream(file, true)
                    val osw = OutputStreamWriter(fos, "UTF-8")
                    val bw = BufferedWriter(osw)
                    bw.use {

                        val date = Date()
                        // The header time is the moment of export, not any diary's time.
                        date.time = System.currentTimeMillis()
                        val fmt = SimpleDateFormat("yyyy/MM/dd hh:mm aa")
                        fmt.timeZone = TimeZone.getDefault()
                        val dstr = fmt.format(date)
                        bw.write("DinotesLite")
                        bw.write("\n")
                        bw.write("File Created Time: $dstr")
                        bw.write("\n")
                        // The record count is the number of diaries queried, so it matches the
                        // number of blocks written when no exception interrupts the loop.
                        bw.write("Total: " + diaries.size + " Records")
                        bw.write("\n")
                        bw.write("================================")
                        bw.write("\n")
                        bw.write("\n")
                        for (diary in diaries) {
                            bw.write("Id: " + diary.id)
                            bw.write("\n")
                            val cdate = Date()
                            val time = diary.createdTime
                            if (time != 0L) {
                                cdate.time = time
                            }
                            val cfmt = SimpleDateFormat("yyyy/MM/dd hh:mm aa")
                            cfmt.timeZone = TimeZone.getDefault()
                            val cdstr = cfmt.format(cdate)
                            bw.write("Created Time: $cdstr")
                            bw.write("\n")
                            val udate = Date()
                            val utime = diary.updatedTime
                            // An updatedTime of 0 falls back to the current time, just as
                            // createdTime does above.
                            if (utime != 0L) {
                                udate.time = utime
                            }
                            val ufmt = SimpleDateFormat("yyyy/MM/dd hh:mm aa")
                            ufmt.timeZone = TimeZone.getDefault()
                            val udstr = ufmt.format(udate)
                            bw.write("Updated Time: $udstr")
                            bw.write("\n")
                            bw.write("Is Favorite: " + (if (diary.favorite) "true" else "false"))
                            bw.write("\n")
                            // Mood and title pass through escapeCsv here too. A null mood ends
                            // this export the same way as in the CSV path, with the failure toast.
                            bw.write("Mood: " + viewModel.escapeCsv(diary.mood!!.name))
                            bw.write("\n")
                            bw.write("Title: " + viewModel.escapeCsv(diary.title))
                            bw.write("\n")
                            bw.write("Body: ")
                            bw.write("\n")
                            bw.write(
                                viewModel.escapeCsv(
                                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) Html.fromHtml(
                                        diary.body,
                                        Html.FROM_HTML_MODE_LEGACY
                                    ).toString() else Html.fromHtml(
                                        diary.body
                                    ).toString()
                                )
                            )
                            bw.write("\n")
                            bw.write("----------------------------")
                            bw.write("\n")
                            val progress = (100.0f / max)
                            EventBus.getDefault().post(ValueHolder(3, progress))
                        }
                        bw.flush()
                        bw.close()
                    }
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                } finally {
                    Logger.infoLog("done")
                }
            }

            delay(1000)
            mBinding.pbExportTxt.progress = 0
            if (!exported) {
                showToast("Export Files TXT Failed")
                return@launch
            }
            // Unlike CSV, TXT success goes straight to its toast and the dialog, with no
            // interstitial step.
            showToast("Export Files TXT Success")
            showSuccessDialog()
        }
    }

    /**
     * Dereferences activity with !!, so the fragment must still be attached. Callers reach it on
     * the main thread after the IO work and the one-second delay.
     */
    private fun showSuccessDialog() {
        ExportSuccessDialog(
            activity!!,
            RefreshAction(this)
        ).show()
    }

    /**
     * Running sum of the shares from the current export. It is reset when exportCsv or exportTxt
     * starts, and again on reaching 100.
     */
    private var progressTotal = 0f

    /**
     * ThreadMode.MAIN delivers on the main thread, so this handler can set progress bars even
     * though the events are posted from the IO dispatcher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(valueHolder: ValueHolder) {
        // Only code 3 events carry progress; the value is cast to Float, matching what both
        // exports post.
        if (valueHolder.code == 3) {
            progressTotal += (valueHolder.value as Float)
            Logger.errorLog(TAG, "onMessageEvent: $progressTotal")
            // The bar to update is chosen by selectedFormat at delivery time, not by which export
            // posted the event.
            when (selectedFormat) {
                ExportFormat.PDF -> mBinding.pbExportPdf.progress = progressTotal.toInt()
                ExportFormat.TXT -> mBinding.pbExportTxt.progress = progressTotal.toInt()
                ExportFormat.CSV -> mBinding.pbExportCsv.progress = progressTotal.toInt()
                null -> {}
            }

            // The running total is reset once it reaches 100, and again when an export starts.
            if (progressTotal >= 100) {
                // With 4 diaries the total runs 25, 50, 75, 100. The bar shows 100, then the total
                // drops to 0 while the bar keeps 100 until the export clears it.
                progressTotal = 0f
            }
        }
    }

}
