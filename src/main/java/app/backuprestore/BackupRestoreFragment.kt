/*
 * Lets the user sign in with Google for Drive access, back up the local picture folder and
 * database to Drive as one zip, and pick a Drive backup to restore. setupViews runs the sign-in
 * flow when a network is present, wires the list adapter, LiveData observers and dialogs, and
 * onActivityResult handles the sign-in reply. A backup zips on the IO dispatcher and then uploads
 * through driveHelper, reporting on the main thread through listener objects that receive this
 * fragment. listDriveBackups and handleUpdateFile both do nothing useful until driveHelper has
 * been set.
 */
package app.backuprestore

import ads.facebook.AppUtils
import ads.inflate.BaseBindingFragment
import app.ads2.ClickListener
import app.ads3.FileUtils
import app.databinding.FragmentBackupRestoreNewBinding
import app.diary.task.MainViewModel
import app.drive.DriveFileListTask
import app.drive.DriveServiceHolder
import app.drive.DriveUploadTask
import app.model.GoogleDrive
import app.model.User
import app.model.ValueHolder
import app.ui.Logger
import app.ui.adapter.DriveAdapter
import app.ui.dialog.BackupDialog
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.MessageDialog
import app.ui.dialog.RemoveDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.firemobile.writediary.notes.lite.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.lorneza.dinotelites.base.GlobalApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File

class BackupRestoreFragment : BaseBindingFragment<FragmentBackupRestoreNewBinding>(), ClickListener {
    override fun getLayoutId(): Int = R.layout.fragment_backup_restore_new

    @JvmField val logTag = "BACKUP"
    lateinit var viewModel: MainViewModel
    @JvmField var driveHelper: DriveServiceHolder? = null
    @JvmField var googleAccount : GoogleSignInAccount? = null
    @JvmField var signInClient: GoogleSignInClient? = null
    @JvmField var backupAdapter: DriveAdapter? = null
    /**
     * The adapter is built on this same list instance, so filling or clearing it changes what the
     * list shows once the adapter is notified.
     */
    @JvmField var backupItems: ArrayList<GoogleDrive> = arrayListOf()
    var logoutDialog: ConfirmDialog? = null
    var lockDialog: ConfirmDialog? = null
    @JvmField var backupDialog: BackupDialog? = null
    var removeDialog: RemoveDialog? = null
    var restoreDialog: MessageDialog? = null
    @JvmField val picturePath = FileUtils.getExternalStoragePath(GlobalApp.getAppContext()) + "/picture/"
    @JvmField val picTempPath = FileUtils.getExternalStoragePath(GlobalApp.getAppContext()) + "/picture_temp/"
    /**
     * Same path as the zipPath built in handleUpdateFile, so onBackupFailed deletes exactly the
     * zip that the backup writes.
     */
    @JvmField val backupFile = File(picturePath, "DinotesLiteBackupLocale.zip")

    /**
     * The sign-in intent is launched before the cached account is read, so the profile shown here
     * comes from an earlier sign-in while the new one is still pending. Offline, only the
     * no-internet view is shown, but the list, observers and dialogs are still set up.
     */
    override fun setupViews(view: View) {
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        binding.setViewModel(viewModel)

        if (AppUtils.isNetworkAvailable(requireContext())) {
            requestDriveSignIn()
            googleAccount = GoogleSignIn.getLastSignedInAccount(requireContext())
            googleAccount?.also { account ->
                Logger.taggedInfoLog(logTag, "set account ${account.displayName}  || ${account.photoUrl}")
                viewModel.profile.value = User(account.displayName, account.email, account.photoUrl)
                if (activity != null) {
                    Glide.with(requireContext())
                        .load(account.photoUrl)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_profile)
                        .into(binding.ivAvatarNav)
                }
            }
        } else {
            showView(binding.frNoInternet)
            hideView(binding.groupMain)
        }

        // Loaded synchronously from the repository on the calling thread, before the list is
        // bound.
        viewModel.diaries.value = viewModel.repository.getDiaries()
        backupAdapter = DriveAdapter(backupItems)
        LinearLayoutManager(activity).also { layoutManager ->
            binding.rvListRestore.apply {
                this.layoutManager = layoutManager
                setHasFixedSize(true)
                setNestedScrollingEnabled(true)
                adapter = backupAdapter
            }
        }

        // Set after the adapter exists, since the listener lives on the adapter instance created
        // just above.
        backupAdapter?.listener = RestoreEventListener(this)
        // The observers are tied to the view's lifecycle, so a recreated view does not add more.
        viewModel.syncing.observe(viewLifecycleOwner, ProgressDialogObserver(this))
        viewModel.signedIn.observe(viewLifecycleOwner, LoginAlphaObserver(this))
        viewModel.profile.observe(viewLifecycleOwner, UserInfoObserver(this))

        resizeView(binding.ivCloseBackup, 64, 64)
        resizeView(binding.rlBorderClose, 80, 80)
        resizeView(binding.imgNoInternet, 400, 300)

        // Both views send their touches to onClick below rather than to separate click handlers.
        AppUtils.setTouchListenerL(binding.rlBorderClose, this)
        AppUtils.setTouchListenerL(binding.btnLogout, this)
        binding.tvBackupNow.setOnClickListener(BackupNowClickListener(this))

        // Cancel only closes the dialog, and confirm signs out through SignOutAction.
        logoutDialog = ConfirmDialog(
            requireContext(), getString(R.string.dialog_log_out_title), getString(R.string.dialog_log_out_message),
            getString(R.string.dialog_cancel), getString(R.string.log_out),
            DismissLogoutDialogAction(this), SignOutAction(this),
        )
        backupDialog = BackupDialog(requireContext(), getString(R.string.dialog_backup_title))
        removeDialog = RemoveDialog(requireContext())
        restoreDialog = MessageDialog(
            requireContext(), getString(R.string.dialog_restore_drive), getString(R.string.dialog_restore_drive_body),
            getString(R.string.dialog_restore), getString(R.string.dialog_backup),
        ).apply { listener = RestoreDialogListener(this@BackupRestoreFragment) }
        // Used in place of logoutDialog when the app lock preference is on. Its confirm button
        // closes the dialog and navigates away instead of signing out.
        lockDialog = ConfirmDialog(
            requireContext(), getString(R.string.dialog_backup_txt_logout), getString(R.string.dialog_logout_title_when_lock),
            getString(R.string.dialog_cancel), getString(R.string.log_Disable),
            DismissLockDialogAction(this), DismissDialogAndNavigateAction(this),
        )
        loadContentAd(binding.layoutNative, keyFirst)
    }

    /**
     * Both events are posted before super.onDestroyView, while the binding still exists.
     */
    override fun onDestroyView() {
        EventBus.getDefault().post(ValueHolder(5))
        EventBus.getDefault().post(ValueHolder(2))
        val hostActivity = getMainActivity()
        // The activity's purchase dialog is dismissed here so it does not outlive this view.
        if (hostActivity != null) hostActivity.removeAdsDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * The logout button acts on sign-in state. An empty profile name means no one is signed in,
     * and a login coroutine starts only if no cached account exists either. Otherwise it asks for
     * logout confirmation, through the lock dialog when the app is locked.
     */
    override fun onClick(v: View?, e: MotionEvent?) {
        when (v?.id) {
            R.id.rl_border_close -> activity?.supportFragmentManager?.popBackStack()
            R.id.btnLogout -> {
                if (viewModel.profile.value!!.name!!.isEmpty()) {
                    if (googleAccount == null) {
                        CoroutineScope(Dispatchers.Main).launch {  logInCoroutine(this@BackupRestoreFragment) }
                    }
                } else {
                    if(AppUtils.getBoolean("KEY_APP_LOCKED", false)) {
                        lockDialog?.show()
                    } else logoutDialog?.show()
                }
            }
        }
    }

    /**
     * The progress indicator shown here is dismissed in onActivityResult for every result code.
     * The options ask for the drive.file scope plus the email address. The request code 0x0190
     * equals 400, the value onActivityResult checks, so the two must change together.
     */
    fun requestDriveSignIn() {
        showProgress()
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
            .requestEmail()
            .build()
        signInClient = GoogleSignIn.getClient(requireContext(), signInOptions)
        startActivityForResult(signInClient!!.signInIntent, 0x0190)
    }

    /**
     * Only replies to request 400 are handled. A cancel and any other non-OK code take the same
     * path, and signedIn is set to false only when there is no network, so a cancel while online
     * leaves it unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 400) {
            when(resultCode) {
                Activity.RESULT_CANCELED -> {
                    Logger.taggedInfoLog(logTag, "RESULT_CANCELED")
                    dismissProgress()
                    if (!AppUtils.isNetworkAvailable(context)) {
                        viewModel.signedIn.value = false
                    }
                }
                Activity.RESULT_OK -> {
                    Logger.taggedInfoLog(logTag, "RESULT_OK")
                    googleAccount = GoogleSignIn.getLastSignedInAccount(requireContext())
                    dismissProgress()
                    // The result task is read from the intent, and its outcome goes to the
                    // listeners on the main thread. The success listener also gets the raw intent.
                    GoogleSignIn.getSignedInAccountFromIntent(intent).also { task ->
                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, SignInSuccessListener(this, intent))
                        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, SignInErrorHandler(this))
                    }
                }
                else -> {
                    Logger.taggedInfoLog(logTag, "RESULT ELSE")
                    dismissProgress()
                    if (!AppUtils.isNetworkAvailable(context)) {
                        viewModel.signedIn.value = false
                    }
                }
            }
        }
    }

    /**
     * Does nothing when driveHelper is null. The listing runs on the helper's executor and its
     * result comes back on the main thread to DriveFileListListener, while failures are only
     * logged.
     */
    fun listDriveBackups() {
        driveHelper?.also { helper ->
            val task = Tasks.call(helper.executor, DriveFileListTask(helper))
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, DriveFileListListener(this))
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, FailureLogger.INSTANCE)
        }
    }

    /**
     * The backup dialog stays open until a listener or onBackupFailed closes it. The coroutine
     * runs on the main dispatcher, so only the zipping is moved to IO. The limit is 60 * 1000 =
     * 60000 ms and covers the zipping and starting the upload, not the upload itself, which runs
     * as a Tasks call outside the coroutine.
     */
    fun handleUpdateFile() {
        backupDialog?.show()
        viewModel.scope.launch(viewModel.mainDispatcher) {
            withTimeout(60 * 1000) {
                try {
                    val zipPath = picturePath + "DinotesLiteBackupLocale.zip"
                    // The folder must exist before the zip can be written into it.
                    AppUtils.ensureDirectory(picturePath)
                    withContext(viewModel.ioDispatcher) { createBackupZip(picturePath, zipPath) }
                    // With no driveHelper, no upload is started and the backup ends as failed.
                    driveHelper?.let { helper -> Tasks.call(helper.executor, DriveUploadTask(helper, backupFile.path)) }?.also { task ->
                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, BackupSuccessListener(this@BackupRestoreFragment))
                        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, BackupFailureListener(this@BackupRestoreFragment))
                    } ?: onBackupFailed()

                } catch (ex: Exception) {
                    // A timeout or a failed zip ends the same way.
                    onBackupFailed()
                }
            }
        }
    }

    /**
     * Builds the zip from every entry directly in inputPath plus the database file. Any failure
     * comes out as an exception to the caller's catch, because the method itself returns true on
     * every path that gets to the end.
     */
    private fun createBackupZip(inputPath: String, zipName: String): Boolean {
        val orgBackup = File(inputPath, "DinotesLiteBackupLocale.zip")
        // The previous zip is deleted before the folder is listed, so it is not packed into the
        // new one.
        if (orgBackup.exists()) orgBackup.delete()
        val files = File(inputPath).listFiles()!!.toList()
        val inputFiles = ArrayList<File>().apply { addAll(files) }
        // The database file name comes from preferences, falling back to the default when nothing
        // is stored there.
        var nameRealm = AppUtils.getString("APP_NAME_REALM_SHARE_PRE", "")
        if (nameRealm.isEmpty()) nameRealm = "DinotesLite.realm"
        val file = File(GlobalApp.getAppContext().filesDir.toString() + "/" + nameRealm)
        val zipFile = ZipFile(zipName)
        val parameters = ZipParameters()
        // addFiles is called only when the folder has entries. An empty folder still produces a
        // zip that holds just the database.
        if (inputFiles.isNotEmpty()) zipFile.addFiles(inputFiles, parameters)
        // The database goes in under the fixed name that the restore looks for, whatever its name here.
        zipFile.addFile(file, ZipParameters(parameters).apply { fileNameInZip = "DinotesLite.realm" })
        return true
    }

    /**
     * Cleans up after any failed backup step by closing the dialog and deleting a partial zip if
     * one exists. The toast then tells a lost connection apart from other failures.
     */
    fun onBackupFailed() {
        backupDialog?.dismiss()
        val file = backupFile
        if (file.exists()) {
            Logger.taggedInfoLog("REMOVE", "remove file ok " + file.delete())
        }
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToastRes(R.string.error_disconnected)
        } else {
            AppUtils.showToastRes(R.string.backup_fail)
        }
    }

    /**
     * Removes the database file named realmName and its companion files in filesDir. For
     * "DinotesLite.realm" these are DinotesLite.realm.note, DinotesLite.realm.lock and the
     * DinotesLite.realm.management folder. A file that does not exist is skipped, and delete
     * results are ignored.
     */
    fun deleteOldDatabaseFiles(context: Context, realmName: String) {
        File(context.applicationContext?.filesDir, realmName).also { file ->
            if (file.exists()) file.delete()
        }
        File(context.applicationContext?.filesDir, realmName + ".note").also {
            if (it.exists()) it.delete()
        }
        File(context.applicationContext?.filesDir, realmName + ".lock").also {
            if (it.exists()) it.delete()
        }
        File(context.applicationContext?.filesDir, realmName + ".management").also {
            if (it.exists()) {
                // File.delete does not remove a non-empty directory, so the direct children are
                // deleted first. This clears one level only.
                if (it.isDirectory) {
                    it.list()?.also { strings ->
                        for (element: String in strings) {
                            File(it, element).delete()
                        }
                    }
                }
                it.delete()
            }
        }
    }
}
