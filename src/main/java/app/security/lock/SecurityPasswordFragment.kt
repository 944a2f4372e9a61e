/*
 * Shows the lock screen, which checks an entered passcode against the stored original one.
 * setupViews reads both passcodes and the last forgot-call time from AppUtils storage, hands
 * checking to PasscodeCallback, and builds the forgot, network-error and email-sent dialogs.
 * ForgotPasswordSubmitTask and the callbacks then use this fragment's public fields and helpers.
 * MainActivity.lockScreenShown is set to true during setup and cleared only in
 * goBackIfMainActivity, so leaving through that method is what resets it.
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
import app.ui.dialog.ConfirmEditDialog
import app.ui.dialog.NotifyDialog
import app.ads3.AppUtils as Utils
import ads.facebook.AppUtils
import ads.inflate.BaseBindingFragment
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.MainActivity
import java.util.Calendar

class SecurityPasswordFragment: BaseBindingFragment<FragmentSecurityPasswordBinding>(), ClickListener {
    var forgotDialog: ConfirmEditDialog? = null
    var networkErrorDialog: NotifyDialog? = null
    var emailSentDialog: NotifyDialog? = null
    var pendingPassword = ""

    override fun getLayoutId() = R.layout.fragment_security_password

    /**
     * The body runs inside with(binding), so this@SecurityPasswordFragment is needed wherever the
     * fragment itself is meant.
     */
    override fun setupViews(view: View) = with(binding) {
        val viewModel = ViewModelProvider(this@SecurityPasswordFragment)[BlankViewModel::class.java]
        binding.lifecycleOwner = SecurityPasswordLifecycleOwner(this@SecurityPasswordFragment)
        binding.passcodeView.setCountNumberClearPW(15)
        // Starts the view with the stored last forgot-call time, or 0 when none is saved.
        binding.passcodeView.setTimeLasCallApi(AppUtils.getLong("LAST_TIME_CALL_FORGOT",ZERO_VALUE.toLong()))
        val imgClose = binding.toolbar.findViewById<ImageView>(R.id.imgClose)
        hideView(imgClose)

        val originalPass = AppUtils.getString("KEY_PASS_ORIGINAL", "")
        val securityPass = AppUtils.getString("KEY_PASS_SECURITY", "")
        // The security passcode is read separately from the original one, and
        // LockForgotPasswordCallback can later replace it.
        binding.passcodeView.setSecurityPass(securityPass)

        // configure the passcode view to check against the stored password
        with(binding.passcodeView) {
            forgotView.visibility = View.VISIBLE
            passcodeLength = 4
            localPasscode = originalPass
            passcodeType = 1
            listener = PasscodeCallback(this@SecurityPasswordFragment)
        }
        // toolbar
        (activity as? MainActivity)?.lockScreenShown = true
        hideView(binding.toolbar.findViewById<LinearLayout>(R.id.lnSave))
        hideView(binding.toolbar.findViewById<TextView>(R.id.txtToolbarTitle))
        hideView(binding.toolbar.findViewById<ImageView>(R.id.imgClose))
        resizeView(binding.toolbar.findViewById<ImageView>(R.id.imgClose), 64, 64)
        AppUtils.setTouchListenerL(binding.toolbar.findViewById<ImageView>(R.id.imgClose), this@SecurityPasswordFragment)
        binding.rootLayout.setOnClickListener (NoOpBackClickListener.INSTANCE)

        val userName = AppUtils.getString("KEY_USER_NAME", "")

        // Any non-blank saved user name counts as signed in. This picks the dialog wording and the
        // useEmail flag given to ForgotPasswordSubmitTask.
        val isLoggedIn = !userName.isNullOrBlank()

        // The strings are destructured by position, so the list must stay in the order title,
        // body, ok, cancel.
        val (title, body, ok, cancel) = if (isLoggedIn) {
            // 1) Có đăng nhập Google
            listOf(
                getString(R.string.dialog_forgot_title),
                getString(R.string.dialog_forgot_body_login),
                getString(R.string.dialog_forgot_ok_login),
                getString(R.string.dialog_cancel),
            )
        } else {
            listOf(
                getString(R.string.dialog_forgot_title),
                getString(R.string.dialog_forgot_body, "feedback@mail.example"),
                getString(R.string.dialog_forgot_body_ok),
                getString(R.string.dialog_cancel),
            )
        }

        // ForgotPasswordSubmitTask receives the confirm action along with the signed-in flag.
        forgotDialog = ConfirmEditDialog(
            requireContext(),
            title,
            body,
            ok,
            cancel,
            true,
        ) .apply {
            listener = ForgotPasswordSubmitTask(
                useEmail = isLoggedIn,
                fragment = this@SecurityPasswordFragment
            )
        }
        val strNetworkError = this@SecurityPasswordFragment.getString(R.string.message_network_not_available)
        networkErrorDialog = NotifyDialog(requireContext(), strNetworkError, "", "OK")

        // The message uses Utils.maskEmail() when the view is created, so later changes to that
        // value are not reflected.
        val strSendEmailSuccess = this@SecurityPasswordFragment.getString(R.string.dialog_send_mail_success, Utils.maskEmail())
        emailSentDialog = NotifyDialog(requireContext(), strSendEmailSuccess, "", "OK")
    }

    /**
     * Dismisses only the dialogs that are showing; lockScreenShown is left unchanged here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        forgotDialog?.takeIf { it.isShowing }?.dismiss()
        emailSentDialog?.takeIf { it.isShowing }?.dismiss()
        networkErrorDialog?.takeIf { it.isShowing }?.dismiss()
        dismissProgress()
    }

    override fun onClick(v: View?, event: MotionEvent?) {
        when (v?.id) {
            R.id.imgClose -> {
                // Pops the back stack without changing lockScreenShown.
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    /**
     * lockScreenShown is cleared before back is pressed, so MainActivity sees the lock as gone
     * while handling it; under any other host nothing happens.
     */
    fun goBackIfMainActivity() {
        (activity as? MainActivity)?.let {
            it.lockScreenShown = false
            it.onBackPressed()
        }
    }

    /**
     * Clears the whole bundle first, so the failure status is its only entry afterwards.
     */
    fun markCallApiFailed() {
        bundle?.clear()
        bundle?.putString("KEY_CALL_API_STATUS", "fail")
    }

    companion object {
        /**
         * Default used when no last forgot-call time is stored.
         */
        const val ZERO_VALUE = 0
    }

    fun saveLastForgotCallTime() {
        // Drops milliseconds before saving, so 09:30:12.480 becomes 09:30:12.000. It then re-reads
        // the stored value so the passcode view and storage hold the same number.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MILLISECOND, 0)
        AppUtils.putLong("LAST_TIME_CALL_FORGOT", calendar.timeInMillis)
        binding.passcodeView.setTimeLasCallApi(AppUtils.getLong("LAST_TIME_CALL_FORGOT", 0L))
    }

}
