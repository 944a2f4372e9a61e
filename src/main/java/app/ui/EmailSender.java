package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a message to the user's mail app; startActivity throws when no mail app is installed.
 */
public class EmailSender {
    public static EmailSender instance;

    public void sendEmail(Context context, String[] to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(intent);
    }
}
