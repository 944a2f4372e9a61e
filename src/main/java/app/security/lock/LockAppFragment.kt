/*
 * Shows a passcode screen that checks the stored passcode when the lock is on, or sets a new one
 * when it is off, and hosts the forgot-passcode and sign-in dialogs. setupViews reads the lock
 * flag, the passcodes, the user name and the last forgot-call time from AppUtils storage. It wires
 * the passcode view to PasscodeListener or PasscodeSetListener and builds all four dialogs up
 * front. The small action and callback classes in this package then reach back into the fragment's
 * public fields to show, dismiss or update them. While started, the fragment is registered on the
 * default EventBus, so a ValueHolder with code 5 can rebuild the email-sent dialog or offer
 * sign-in again.
 */
package app.security.lock

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ads2.ClickListener
import app.databinding.FragmentSecurityPasswordBinding
import app.diary.task.BlankViewModel
import app.model.ValueHolder
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.ConfirmEditDialog
import app.ui.dialog.NotifyDialog
import app.ads3.AppUtils as Utils
import ads.facebook.AppUtils
import ads.inflate.BaseBindingFragment
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.MainActivity
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements ClickListener so touches on the toolbar close icon arrive in onClick.
 */
class LockAppFragment : BaseBindingFragment<FragmentSecurityPasswordBinding>(), ClickListener {

    /**
     * Notified when the close icon is tapped, before the back stack is popped; onClick passes
     * true.
     */
    interface CloseListener {
        fun onCloseRequested(isCheckAction: Boolean)
    }

    var closeListener: LockAppFragment.CloseListener? = null
    /**
     * Copy of the stored KEY_APP_LOCKED flag taken in setupViews and not re-read, so
     * showLoginDialogIfNeeded uses the value from view creation.
     */
    var isAppLocked = false
    /**
     * New security passcode awaiting the forgot-password result; LockForgotPasswordCallback stores
     * it only when the response code is 100.
     */
    var pendingSecurityPass = ""

    /**
     * All four dialogs stay null until setupViews builds them; callers use safe calls, so earlier
     * calls do nothing.
     */
    var forgotDialog: ConfirmEditDialog? = null
    var loginDialog: ConfirmDialog? = null
    var networkErrorDialog: NotifyDialog? = null
    var emailSentDialog: NotifyDialog? = null

    // ================= LIFECYCLE =================

    override fun getLayoutId() = R.layout.fragment_security_password

    override fun setupViews(view: View) {
        val viewModel = ViewModelProvider(this)[BlankViewModel::class.java]
        binding.lifecycleOwner = LockAppLifecycleOwner(this)
        binding.passcodeView.setCountNumberClearPW(15)
        // Seeds the view with the saved time of the last forgot-password call, or 0 when none is
        // saved, which is the same key saveLastForgotCallTime writes.
        binding.passcodeView.setTimeLasCallApi(AppUtils.getLong("LAST_TIME_CALL_FORGOT",ZERO_VALUE.toLong()))
        isAppLocked = AppUtils.getBoolean("KEY_APP_LOCKED", false)
        // When locked, input is checked against KEY_PASS_ORIGINAL with length 4 and type 1, and
        // the forgot link is shown; when unlocked, the close icon appears and the entered code
        // becomes the new passcode through PasscodeSetListener.
        if (isAppLocked) {
            val originalPass = AppUtils.getString("KEY_PASS_ORIGINAL", "")
            val securityPass = AppUtils.getString("KEY_PASS_SECURITY", "")
            binding.passcodeView.setSecurityPass(securityPass)
            // lấy giá trị mật khẩu cũ
            binding.passcodeView.apply {
                forgotView.visibility = View.VISIBLE
                passcodeLength = 4
                localPasscode = originalPass
                passcodeType = 1
                listener = PasscodeListener(this@LockAppFragment)
            }
        } else {
            showView(binding.toolbar.findViewById<ImageView>(R.id.imgClose))

            binding.passcodeView.listener = PasscodeSetListener(this@LockAppFragment)
        }
        hideView(binding.toolbar.findViewById<LinearLayout>(R.id.lnSave))
        binding.toolbar.findViewById<TextView>(R.id.txtToolbarTitle).text =
            resources.getString(R.string.nav_set_LockApp)
        resizeView(binding.toolbar.findViewById<ImageView>(R.id.imgClose), 64, 64)
        AppUtils.setTouchListenerL(binding.toolbar.findViewById<ImageView>(R.id.imgClose), this)

        binding.rootLayout.setOnClickListener (NoOpExitClickListener.INSTANCE)
        // dialog
        val userName = AppUtils.getString("KEY_USER_NAME", "")
        // A non-blank stored user name is treated as signed in; this picks the forgot-dialog texts
        // and the emailMode flag.
        val isLoggedIn = !userName.isNullOrBlank()
        // The four-element list is destructured by position, so reordering it would swap the
        // dialog texts.
        val (title, body, ok, cancel) = if (isLoggedIn) {
            listOf(
                getString(R.string.dialog_forgot_title),
                getString(R.string.dialog_forgot_body_login),
                getString(R.string.dialog_forgot_ok_login),
                getString(R.string.dialog_cancel)
            )
        } else {
            listOf(
                getString(R.string.dialog_forgot_title),
                getString(R.string.dialog_forgot_body, "feedback@mail.example"),
                getString(R.string.dialog_forgot_body_ok),
                getString(R.string.dialog_cancel)
            )
        }
        // The confirm action goes to ForgotPasswordAction, which gets emailMode matching the
        // wording chosen above.
        forgotDialog = ConfirmEditDialog(
            requireContext(),
            title,
            body,
            ok,
            cancel,
            true
        ). apply {
            listener = ForgotPasswordAction(
                emailMode = isLoggedIn,
                fragment = this@LockAppFragment
            )
        }

        // Exit leaves the screen and OK opens BackupRestoreFragment; each handler dismisses this
        // dialog itself.
        loginDialog = ConfirmDialog(
            context = requireContext(),
            title = getString(R.string.dialog_txt_sign_gmail),
            body = getString(R.string.dialog_to_login_title),
            textCancel = requireActivity().getString(R.string.text_title_exit),
            textOk = requireActivity().getString(R.string.dialog_to_login_ok),
            listenerCancel = ExitLoginAction(this@LockAppFragment),
            listenerOk = OpenLoginAction(this@LockAppFragment)
        ) .apply {
            setOnKeyListener (BackKeyListener.INSTANCE)
        }
        val strNetworkError = this@LockAppFragment.getString(R.string.message_network_not_available)
        networkErrorDialog = NotifyDialog(requireContext(), strNetworkError, "", "OK")
        // Built through prepareEmailSentDialog so that onMessageEvent can rebuild it the same way.
        prepareEmailSentDialog()

        // Runs only after every dialog exists, because it may show loginDialog.
        showLoginDialogIfNeeded()

    }

    /**
     * Dismisses only the dialogs that are showing, so none outlives the view; the references stay
     * set until the next setupViews replaces them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loginDialog?.takeIf { it.isShowing }?.dismiss()
        forgotDialog?.takeIf { it.isShowing }?.dismiss()
        emailSentDialog?.takeIf { it.isShowing }?.dismiss()
        networkErrorDialog?.takeIf { it.isShowing }?.dismiss()
        dismissProgress()
    }

    override fun onClick(v: View?, event: MotionEvent?) {
        when(v?.id) {
            R.id.imgClose -> {
                // The listener is told before popBackStack, while the fragment is still attached.
                closeListener?.onCloseRequested(true)
                activity?.supportFragmentManager?.popBackStack()
            }

        }
    }

    /**
     * Acts only when hosted by MainActivity; under any other host nothing happens.
     */
    fun goBackIfMainActivity() {
        (activity as? MainActivity)?.onBackPressed()
    }

    /**
     * Clears the bundle before writing, so the failure status is its only entry afterwards.
     */
    fun markCallApiFailed() {
        bundle?.clear()
        bundle?.putString("KEY_CALL_API_STATUS", "fail")
    }

    fun saveLastForgotCallTime() {
        // Milliseconds are zeroed, so 12:00:05.734 is saved as 12:00:05.000. The view then gets
        // the value read back from storage, which keeps the two in step.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MILLISECOND, 0)
        AppUtils.putLong("LAST_TIME_CALL_FORGOT", calendar.timeInMillis)
        binding.passcodeView.setTimeLasCallApi(AppUtils.getLong("LAST_TIME_CALL_FORGOT", 0L))
    }

    /**
     * The message is fixed at build time, so call this again to pick up a changed maskEmail()
     * value.
     */
    private fun prepareEmailSentDialog() {
        val strSendEmailSuccess = getString(R.string.dialog_send_mail_success, Utils.maskEmail())

        emailSentDialog = NotifyDialog(
            requireContext(),
            strSendEmailSuccess,
            "",
            "OK"
        )
    }

    /**
     * Offers sign-in only when no user name is stored and the lock is off, that is, while a new
     * passcode is being set.
     */
    fun showLoginDialogIfNeeded() {
        val userName = AppUtils.getString("KEY_USER_NAME", "")
        val isLoggedIn = !userName.isNullOrBlank()

        if (!isLoggedIn && !isAppLocked) {
            loginDialog?.show()
        }
    }

    override fun onStart() {
        // The fragment receives events only between this register and the matching unregister in
        // onStop.
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the handler can work with dialogs directly. Only code 5 is
     * handled: a signed-in user gets an email-sent dialog rebuilt with the current masked email,
     * and otherwise sign-in is offered if the lock is off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ValueHolder) {

        if (event.code == 5) {
            val userName = AppUtils.getString("KEY_USER_NAME", "")

            if (!userName.isNullOrBlank()) {
                prepareEmailSentDialog()
            } else {
                // vẫn chưa login
                showLoginDialogIfNeeded()
            }
        }
    }

    companion object {
        /**
         * Default for the stored last-call time when none exists.
         */
        const val ZERO_VALUE = 0
    }
}
