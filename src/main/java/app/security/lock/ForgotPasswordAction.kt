/*
 * Handles confirm in the lock screen's forgot dialog. In email mode it checks the typed address
 * against the saved one. When online, it builds a random code of four distinct digits and keeps
 * its hash on the fragment as the pending pass. It then posts the locale, the package, an encoded
 * value and a key made from per-digit MD5 hashes to the forgot-password API, and
 * LockForgotPasswordCallback handles the reply. Offline, it drops the progress and the dialog and
 * shows an error toast. Outside email mode it opens a feedback email.
 */
package app.security.lock

import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.toast.CustomToast
import app.ui.dialog.ConfirmEditDialog
import com.privoza.networklibs.core.network.RestClientTimeout
import com.firemobile.writediary.notes.lite.R
import ads.facebook.AppUtils
import app.ads3.AppUtils as Ads3Utils
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

class ForgotPasswordAction(val emailMode: Boolean, val fragment: LockAppFragment) :
    ConfirmEditDialog.ConfirmListener() {
    override fun onConfirm() {
        if (emailMode) {
            val edt = fragment.forgotDialog?.findViewById<EditText>(R.id.edtOne)
            val text = edt?.text
            val newEmail = text.toString().trim()
            // Input is trimmed first, so surrounding spaces don't cause a mismatch with
            // KEY_USER_EMAIL.
            if (newEmail == AppUtils.getString("KEY_USER_EMAIL", "")) {
                fragment.forgotDialog?.dismiss()
                fragment.forgotDialog?.findViewById<EditText>(R.id.edtOne)?.setText("")
                // The dialog closes before the network check, so the offline branch only has to
                // undo showProgress.
                fragment.showProgress()
                if (AppUtils.isNetworkAvailable(fragment.context)) {
                    val locale = AppUtils.getDeviceLanguage()
                    val secure = Ads3Utils.encodeEmail()
                    val digitHashes = ArrayList<String>()
                    val secureRandom = SecureRandom().asKotlinRandom()
                    var code: String = ""
                    // Build a code of 4 distinct digits.
                    while (code.length < 4) {
                        // Repeated digits are skipped. For example, draws 3,7,3,1,9 give the code
                        // "3719" with exactly four hashes, in code order.
                        val digit = (0..9).random(secureRandom).toString()
                        if (!code.contains(digit)) {
                            code += digit

                            //Convert to MD5.
                            val mdChars = MessageDigest.getInstance("MD5")
                                .digest(digit.toByteArray())
                            // toString(16) drops leading zero digits, so padStart restores the
                            // fixed 32-character MD5 hex length.
                            val md5Item =
                                BigInteger(1, mdChars).toString(16).padStart(32, '0')

                            //Add to digitHashes.
                            digitHashes.add(md5Item)
                        }
                    }
                    val sec1Hash = Ads3Utils.md5Hash(code)
                    // Set before the request is enqueued, so it is already in place when
                    // LockForgotPasswordCallback runs.
                    fragment.pendingSecurityPass = sec1Hash
                    val originKey = Ads3Utils.joinReversed(digitHashes)
                    val body = mapOf(
                        "locale" to locale,
                        "package" to fragment.requireActivity().packageName,
                        "secure" to secure,
                        "key" to originKey
                    )
                    RestClientTimeout.newInstance(60).service.postApiForgotPassword(body)
                        .enqueue(LockForgotPasswordCallback(fragment))
                } else {
                    fragment.dismissProgress()
                    fragment.forgotDialog?.dismiss()
                    val context = AppUtils.toastContext
                    CustomToast.makeToast(
                        context, context.getString(R.string.message_network_not_available),
                        AppCompatResources.getDrawable(context, R.drawable.ic_error_outline_white_24dp), 0,
                        ContextCompat.getColor(context, R.color.errorColor),
                        ContextCompat.getColor(context, R.color.defaultTextColor),
                        0, true, true
                    ).show()
                }
            } else {
                // A wrong non-empty address refocuses the field and shows an error toast; an empty
                // one just clears the field.
                if (newEmail.length > 0) {
                    fragment.forgotDialog?.findViewById<EditText>(R.id.edtOne)?.requestFocus()
                    AppUtils.showToastRes(R.string.dialog_forgot_error_email)
                } else {
                    fragment.forgotDialog?.findViewById<EditText>(R.id.edtOne)?.setText("")
                }
            }
        } else {
            // fragment.context!! throws if the fragment is detached when confirm is pressed.
            Ads3Utils.sendFeedbackEmail(fragment.context!!)
        }
    }
}
