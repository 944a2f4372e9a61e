package app.ui.adapter

import ads.facebook.AppUtils
import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.FileExportModel
import app.model.GoogleDrive
import com.google.api.client.util.DateTime
import com.firemobile.writediary.notes.lite.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdaptersTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Default)
    private val events = ArrayList<String>()

    @Before
    fun setUp() = AppUtils.init(context)

    private fun layOut(adapter: RecyclerView.Adapter<*>): RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
        relayOut()
    }

    private fun RecyclerView.relayOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun exportRowsShowNameDateSizeAndReportTheirOwnFile() {
        val time = 1_600_000_000_000L
        val adapter = FileExportAdapter()
        adapter.addItems(arrayListOf(FileExportModel("/x/a.csv", "a.csv", 2048, time), FileExportModel("/x/b.txt", "b.txt", 5000, time)))
        adapter.listener = object : FileExportAdapter.FileActionListener {
            override fun onFileClick(data: FileExportModel, pos: Int) { events += "open ${data.name} $pos" }
            override fun onShareClick(data: FileExportModel, pos: Int) { events += "share ${data.name} $pos" }
            override fun onDeleteClick(data: FileExportModel, pos: Int) { events += "delete ${data.name} $pos" }
        }
        val list = layOut(adapter)
        val row = list.row(1)
        assertEquals("b.txt", row.text(R.id.tv_file_title))
        assertEquals(SimpleDateFormat("yyyy/MM/dd hh:mm aa").format(Date(time)) + " 4kb", row.text(R.id.tv_file_detail))
        row.findViewById<View>(R.id.lnItem).performClick()
        row.findViewById<View>(R.id.iv_share_export).performClick()
        list.row(0).findViewById<View>(R.id.iv_delete_export).performClick()
        assertEquals(listOf("open b.txt 1", "share b.txt 1", "delete a.csv 0"), events)
    }

    @Ignore("item_drive inflates through the app's DataBinderMapperImpl, which comes into the build with the start cycle")
    @Test
    fun driveRowsShowDateAndSizeAndReportTheirBackup() {
        val created = 1_600_000_000_000L
        val adapter = DriveAdapter(arrayListOf(GoogleDrive(id = "f1", size = 3 * 1024 + 5, createdTime = DateTime(created)), GoogleDrive(id = "f2", size = 100, createdTime = DateTime(created))))
        adapter.listener = object : DriveAdapter.DriveListener {
            override fun onDriveClick(position: Int, id: String) { events += "long $position $id" }
            override fun onDriveDelete(id: String) { events += "tap $id" }
        }
        val list = layOut(adapter)
        assertEquals(Date(created).toString(), list.row(0).text(R.id.txtName))
        assertEquals("3 KB", list.row(0).text(R.id.txtSize))
        list.row(1).performClick()
        list.row(1).performLongClick()
        assertEquals(listOf("tap f2", "long 1 f2"), events)
    }
}
