/*
 * Confirms the forgot-password dialog. With email chosen, it checks the typed address against the
 * stored one, builds a fresh four-digit code and sends its per-digit hashes to the forgot-password
 * endpoint, handing the reply to ForgotPasswordCallback. The md5Hash result of the code is parked
 * in fragment.pendingPassword before the request, so the callback can install it once the server
 * accepts. Without email, it opens a feedback email instead.
 */
package app.security.lock

import android.widget.EditText
import ads.facebook.AppUtils
import app.ads3.AppUtils as SecurityUtils
import app.ui.dialog.ConfirmEditDialog
import com.privoza.networklibs.core.network.RestClientTimeout
import com.firemobile.writediary.notes.lite.R
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

internal class ForgotPasswordSubmitTask(
    val useEmail: Boolean,
    val fragment: SecurityPasswordFragment
) : ConfirmEditDialog.ConfirmListener() {

    override fun onConfirm() {
        if (useEmail) {
            val emailText = if (fragment.forgotDialog != null) {
                fragment.forgotDialog!!.findViewById<EditText>(R.id.edtOne)?.getText()
            } else {
                null
            }
            val email = emailText.toString().trim()
            var code = ""
            // Only an exact match with the stored email, after trimming, starts a request; a
            // different non-empty address keeps the dialog open and shows an error toast.
            if (email == AppUtils.getString("KEY_USER_EMAIL", "")) {
                fragment.forgotDialog?.dismiss()
                if (fragment.forgotDialog != null) {
                    fragment.forgotDialog!!.findViewById<EditText>(R.id.edtOne)?.setText("")
                }
                fragment.showProgress()
                if (AppUtils.isNetworkAvailable(fragment.context)) {
                    val language = AppUtils.getDeviceLanguage()
                    val encodeEmail = SecurityUtils.encodeEmail()
                    val digitHashes = ArrayList<String>()
                    val random = SecureRandom().asKotlinRandom()
                    // four distinct digits, each also sent as its zero-padded MD5 hex
                    while (code.length < 4) {
                        // Digits are drawn from a SecureRandom and a repeat is skipped, so the
                        // loop ends once four distinct digits are collected; for example, draws 3,
                        // 3, 7, 1, 0 give code 3710.
                        val randomFrom = (0..9).random(random)
                        val digit = "$randomFrom"
                        if (!code.contains(digit)) {
                            code += digit
                            val instance = MessageDigest.getInstance("MD5")
                            val charset = Charsets.UTF_8
                            val bytes = digit.toByteArray(charset)

                            val digest: ByteArray = instance.digest(bytes)
                            // Signum 1 keeps the value non-negative; toString(16) drops leading
                            // zero nibbles, so padStart restores the 32-character width of a
                            // 16-byte digest.
                            val bigInteger = BigInteger(1, digest)
                            val hashText = bigInteger.toString(16)
                            digitHashes.add(hashText.padStart(32, '0'))
                        }


                    }

                    // Set before enqueueing because ForgotPasswordCallback reads it on success.
                    fragment.pendingPassword = SecurityUtils.md5Hash(code)
                    val joinReversed = SecurityUtils.joinReversed(digitHashes)
                    val packageName = fragment.requireActivity().packageName
                    val map = mapOf(
                        "locale" to language,
                        "package" to packageName,
                        "secure" to encodeEmail,
                        "key" to joinReversed
                    )
                    RestClientTimeout.newInstance(60).service.postApiForgotPassword(map)
                        .enqueue(ForgotPasswordCallback(fragment))
                } else {
                    // Offline: the progress shown above is dismissed and no request is made.
                    fragment.dismissProgress()
                    fragment.forgotDialog?.dismiss()
                    AppUtils.showToastRes(R.string.message_network_not_available)
                }
            } else if (email.length > 0) {
                if (fragment.forgotDialog != null) {
                    val editView =
                        fragment.forgotDialog!!.findViewById<EditText>(R.id.edtOne)
                    editView?.requestFocus()
                }
                AppUtils.showToastRes(R.string.dialog_forgot_error_email)
            } else {
                // A blank entry just clears the field, with no toast.
                if (fragment.forgotDialog != null) {
                    fragment.forgotDialog!!.findViewById<EditText>(R.id.edtOne)?.setText("")
                }
            }
        } else {
            SecurityUtils.sendFeedbackEmail(fragment.context!!)
        }
    }
}
