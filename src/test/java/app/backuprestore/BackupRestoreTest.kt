/*
 * Drives the real main screen end to end. It opens the drawer and signs in by answering the
 * sign-in activity the screen starts. It then backs up, restores, deletes and signs out, checking
 * the toasts, the stored email, the Realm diaries and the backup files. Backups land as .bin zip
 * files in a per-account folder beside the app's files directory. Drive work runs on a background
 * executor and posts its results back, so each step waits with settle before asserting.
 */
package app.backuprestore

import ads.facebook.AppUtils
import app.idle
import app.openMain
import app.tap
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.diary.query.DiaryLoader
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.MainActivity
import com.lorneza.dinotelites.model.Diary
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CountDownLatch
import net.lingala.zip4j.ZipFile

@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Result data for the sign-in activity: the email and displayName extras the screen reads for
     * the account.
     */
    private val account = Intent().putExtra("email", "ann@mail.test").putExtra("displayName", "Ann")
    private val drive get() = File(app.filesDir.parentFile, "drive/ann@mail.test")

    /** Lets the Drive executor finish, then runs what it posted back. */
    private fun settle(done: () -> Boolean) {
        // Runs up to 50 rounds of idle(1) plus a 100 ms sleep, about 5 s of real time. It returns
        // early once done() holds and never fails by itself, leaving that to the asserts after it.
        for (i in 0 until 50) { idle(1); if (done()) return; Thread.sleep(100) }
    }

    private fun drawer(): MainActivity {
        val main = openMain()
        tap(main.findViewById(R.id.iv_nav_main))
        return main
    }

    /** Opens Backup & Restore from the drawer and hands back the Google account to the sign-in it starts. */
    private fun signedIn(): Pair<MainActivity, BackupRestoreFragment> {
        val main = drawer()
        tap(main.findViewById(R.id.ll_backup_restore_nav))
        val screen = main.currentFragment as BackupRestoreFragment
        // Answers the sign-in activity the screen started for a result; driveHelper is set once
        // that result has been handled.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, account)
        settle { screen.driveHelper != null }
        return main to screen
    }

    /**
     * 1 shl 30 is MeasureSpec.EXACTLY, so the list is laid out at 800 by 1200 px and creates its
     * row views; only the rows laid out now are returned.
     */
    private fun rows(main: MainActivity) = main.findViewById<RecyclerView>(R.id.rv_list_restore).let { list ->
        list.measure(800 or (1 shl 30), 1200 or (1 shl 30)); list.layout(0, 0, 800, 1200)
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun restoreNewest(main: MainActivity, screen: BackupRestoreFragment) {
        ShadowToast.reset()
        // Moves Robolectric's clock on one second before the click.
        SystemClock.sleep(1000)
        rows(main)[0].performClick()
        // btnLeft is the dialog's confirm button; the latest toast then has to be the restore
        // success text.
        tap(screen.restoreDialog!!.findViewById(R.id.btnLeft))
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.restore_success), ShadowToast.getTextOfLatestToast())
    }

    /**
     * copyToRealmOrUpdate replaces a diary with the same id instead of adding a second one.
     */
    private fun add(id: Long, title: String) =
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(Diary(_id = id, _title = title)) }

    private fun diaries() = DiaryLoader().getDiaries().map { it.title }

    @Test
    fun signInThenBackUpRestoreAndDelete() {
        val (main, screen) = signedIn()
        assertEquals("Ann", main.findViewById<TextView>(R.id.txtUserName).text.toString())
        assertEquals("ann@mail.test", AppUtils.getString("KEY_USER_EMAIL", ""))
        assertEquals(app.getString(R.string.login_success), ShadowToast.getTextOfLatestToast())
        add(1, "Before backup")
        val before = diaries()

        main.findViewById<View>(R.id.tv_backup_now).performClick()
        settle { rows(main).size == 1 }
        // Exactly one .bin file must exist, and it must open as a zip holding DinotesLite.realm.
        val zip = drive.listFiles { f -> f.name.endsWith(".bin") }!!.single()
        assertEquals(app.getString(R.string.backup_success), ShadowToast.getTextOfLatestToast())
        assertTrue(ZipFile(zip).fileHeaders.any { it.fileName == "DinotesLite.realm" })
        val row = rows(main).single()
        // The size shows in whole kilobytes by integer division, so a 5000-byte backup reads 4 KB.
        assertEquals("${zip.length() / 1024} KB", row.findViewById<TextView>(R.id.txtSize).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.txtName).text.isNotEmpty())

        // Added after the backup, so a restore has to drop it again.
        add(999, "After backup")
        assertEquals(before + "After backup", diaries())
        restoreNewest(main, screen)
        assertEquals(before, diaries())
        // a backup of the restored database restores too
        main.findViewById<View>(R.id.tv_backup_now).performClick()
        settle { rows(main).size == 2 }
        restoreNewest(main, screen)
        assertEquals(before, diaries())

        SystemClock.sleep(1000)
        // Long-pressing a row opens a dialog whose remove option deletes that backup from both the
        // list and the folder.
        rows(main)[0].performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_container_remove).performClick()
        settle { rows(main).size == 1 }
        assertEquals(1, rows(main).size)
        assertEquals(1, drive.listFiles { f -> f.name.endsWith(".bin") }!!.size)

        tap(main.findViewById(R.id.rl_border_close))
        val home = main.findViewById<RecyclerView>(R.id.rv_diary_main)
        // Compared as sets, so only which titles the home list shows matters, not their order.
        assertEquals(before.toSet(), (0 until home.childCount).map { home.getChildAt(it).findViewById<TextView>(R.id.tv_title_diary).text.toString() }.toSet())
    }

    @Test
    fun restoreStillRestoresWhenTheScreenIsLeftBeforeTheDownloadEnds() {
        val (main, screen) = signedIn()
        add(1, "Before backup")
        val before = diaries()
        main.findViewById<View>(R.id.tv_backup_now).performClick()
        settle { rows(main).size == 1 }
        add(999, "After backup")
        // The latch task occupies an executor thread until countDown, which runs only after the
        // screen has been closed. The restore must still finish with the success toast and the
        // backed-up diaries.
        val gate = CountDownLatch(1)
        screen.driveHelper!!.executor.execute { gate.await() }
        ShadowToast.reset()
        SystemClock.sleep(1000)
        rows(main)[0].performClick()
        tap(screen.restoreDialog!!.findViewById(R.id.btnLeft))
        tap(main.findViewById(R.id.rl_border_close))
        gate.countDown()
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.restore_success), ShadowToast.getTextOfLatestToast())
        assertEquals(before, diaries())
    }

    @Test
    fun signOutAsksToDisableTheLockFirstThenClearsTheAccount() {
        val (main, screen) = signedIn()
        // With the app lock on, logout shows the lock dialog instead of signing out.
        AppUtils.putBoolean("KEY_APP_LOCKED", true)
        tap(main.findViewById(R.id.btnLogout))
        assertTrue(screen.lockDialog!!.isShowing)
        screen.lockDialog!!.dismiss()

        AppUtils.putBoolean("KEY_APP_LOCKED", false)
        tap(main.findViewById(R.id.btnLogout))
        tap(screen.logoutDialog!!.findViewById(R.id.btnRight))
        assertEquals(app.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(R.string.nav_user_account), main.findViewById<TextView>(R.id.txtUserName).text.toString())
        // The default x would come back if the key were removed, so an empty result shows the
        // email was overwritten with an empty string.
        assertEquals("", AppUtils.getString("KEY_USER_EMAIL", "x"))
        main.findViewById<View>(R.id.tv_backup_now).performClick()
        // Without an account, backup only asks the user to sign in.
        assertEquals(app.getString(R.string.toast_show_login), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun drawerSignInShowsTheAccount() {
        val main = drawer()
        tap(main.findViewById(R.id.txtNavLogin))
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, account)
        idle()
        // Signing in from the drawer fills the drawer header and hides its login text.
        assertEquals("Ann", main.findViewById<TextView>(R.id.txtNavUserName).text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.txtNavLogin).visibility)
        assertEquals("ann@mail.test", AppUtils.getString("KEY_USER_EMAIL", ""))
    }
}
