/*
 * Stateless helpers that read the stored user email, encode images and strings, hash text, size
 * views and send a feedback email. encodeEmail and maskEmail both read KEY_USER_EMAIL from the
 * CommonUtils store and split it at "@". encodeEmail passes each half through base64Encode.
 * encodeImageToBase64 yields Base64 text in a form that ImageBindingAdapter.setImageFromBase64 can
 * decode.
 */
package app.ads3

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import android.view.ViewGroup
import ads.facebook.AppUtils as CommonUtils
import app.ui.EmailSender
import com.firemobile.writediary.notes.lite.BuildConfig
import com.firemobile.writediary.notes.lite.R
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Base64

object AppUtils {

    /**
     * Returns null when the stored email has no "@", which includes an empty one. Otherwise each
     * side is encoded on its own, so the result keeps a literal "@" between two Base64 parts.
     */
    fun encodeEmail(): String? {

        return CommonUtils.getString("KEY_USER_EMAIL", "").let {
            if (it != null && it.contains("@")) it.split("@" ).let {
                base64Encode(it[0]) + "@" + base64Encode(it[1])
            }
            else null
        }
    }

    /**
     * An empty stored email yields an empty string. A local part of six or more characters keeps
     * its first two characters, a shorter one keeps its first, and both keep their last character;
     * the domain is unchanged. For example, "abcdefg" becomes "ab****g" and "abc" becomes "a*c".
     */
    fun maskEmail(): String {

        return  CommonUtils.getString("KEY_USER_EMAIL", "").let {
            if (it.isEmpty()) ""
            else {
                val masked = it.split("@").let {
                    var email = it[0]

                    // The range includes email.length, but that index never passes the i < length
                    // - 1 test, so only existing characters are replaced.
                    for (i in 0..email.length) {
                        if (i > (if (email.length >= 6) 1 else 0) && i < email.length - 1) {
                            val str = StringBuilder(email)
                            str.setCharAt(i, '*')
                            email = str.toString()
                        }
                    }

                    email + "@" + it[1]
                }
                masked
            }
        }
    }

    /**
     * The stream is decoded to a bitmap and re-encoded as PNG, so the output is PNG data whatever
     * the input format. PNG is lossless, so the quality value of 100 has no effect.
     */
    fun encodeImageToBase64(inputStream: InputStream) : String {
        val bitmap  = BitmapFactory.decodeStream(inputStream)
        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
        val image = bos.toByteArray()

        // Both branches use the standard alphabet. The android.util DEFAULT flag also inserts line
        // breaks, which a MIME decoder accepts.
        val enc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getEncoder().encodeToString(image)
        } else {
            android.util.Base64.encodeToString(image, android.util.Base64.DEFAULT)
        }

        return enc
    }

    /**
     * BigInteger with signum 1 reads the digest as unsigned, and toString(16) drops leading zero
     * digits; padStart restores the fixed 32 hex characters. A digest whose first byte is 0x0f
     * prints as 31 characters before padding.
     */
    fun md5Hash(str: String): String {
        val digest = MessageDigest.getInstance("MD5")
        val hashBytes = digest.digest(str.toByteArray())
        val bigInt = BigInteger(1,hashBytes)
        val hash = bigInt.toString(16);
        return hash.padStart(32, '0');
    }

    /**
     * Scales widthBase by display width / 1080, then derives height from the scaled width so the
     * widthBase:heightBase ratio holds. On a 720-pixel display, 300 by 150 gives width
     * 300*720/1080 = 200 and height 200*150/300 = 100. Integer division truncates, widthBase must
     * be nonzero, and the view must already have layout params.
     */
    fun resizeView(view: View, widthBase: Int, heightBase: Int) {
        val width = widthBase * CommonUtils.getSystemDisplayMetrics().widthPixels / 1080
        val height = width * heightBase / widthBase
        view.layoutParams.width = width
        view.layoutParams.height = height
    }

    /**
     * The list is reversed as a view without copying and joined with no separator; only the ends
     * of the result are trimmed, so [" x", "y"] gives "y x".
     */
    fun joinReversed(parts: List<String>): String {
        return parts.asReversed().joinToString(separator = "").trim()
    }


    /**
     * The subject carries the app name and package name. The body leaves blank lines for the
     * user's text above a footer with device model, app version and SDK level. Any exception while
     * building or sending is printed and shown as a toast instead of propagating.
     */
    @SuppressLint("StringFormatMatches")
    fun sendFeedbackEmail(context: Context) {
        try {
            val subject = context.getString(R.string.forgot_pass_subject,
                    context.getString(R.string.app_name), context.packageName)

            val body = "\n\n\n\n" +
                    "-------------------------------\n\n" +
                    "-------------------------------\n" +
                    context.getString(
                        R.string.email_feedback_sent_from,
                        Build.MODEL,
                        BuildConfig.VERSION_NAME,
                        Build.VERSION.SDK_INT
                    )

            // The shared sender is created on first use.
            if (EmailSender.instance == null) {
                EmailSender.instance =
                    EmailSender()
            }
            EmailSender.instance.sendEmail(
                context,
                arrayOf("feedback@app.example"), subject, body)
        } catch (e: Exception) {
            e.printStackTrace()

            CommonUtils.showToast( context.getString(R.string.install_application_email))
        }

    }

    private fun base64Encode(str: String): String {
        // Kotlin's toByteArray encodes as UTF-8, so non-ASCII characters become multi-byte
        // sequences before encoding.
        val data = str.toByteArray()
        // One line with no line break, in the URL-safe alphabet.
        val base64val = android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP or android.util.Base64.URL_SAFE)

        return base64val
    }

}
