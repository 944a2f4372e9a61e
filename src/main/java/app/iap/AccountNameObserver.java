/*
 * Updates the name, email and sign-in views each time an observed User value changes. With no name
 * it shows a fixed account label in place of the name, hides the email view and shows the sign-in
 * view. With a name it shows the name and email and hides the sign-in view.
 */
package app.iap;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.firemobile.writediary.notes.lite.R;
import com.lorneza.dinotelites.MainActivity;

import app.model.User;

public final class AccountNameObserver implements Observer {
    public final TextView nameView;
    public final MainActivity activity;
    public final TextView emailView;
    public final TextView signInView;

    public AccountNameObserver(TextView nameView, MainActivity activity, TextView emailView, TextView signInView) {
        this.nameView = nameView;
        this.activity = activity;
        this.emailView = emailView;
        this.signInView = signInView;
    }

    @Override
    public final void onChanged(Object obj) {
        TextView nameView = this.nameView;
        Activity activity = this.activity;
        TextView emailView = this.emailView;
        TextView signInView = this.signInView;
        User profile = (User) obj;
        String name = profile.getName();
        // An empty name counts the same as null, so both fall to the signed-out layout.
        if (name == null || name.length() == 0) {
            nameView.setText(activity.getString(R.string.nav_user_account));
            emailView.setVisibility(View.GONE);
            signInView.setVisibility(View.VISIBLE);
        } else {
            nameView.setText(profile.getName());
            emailView.setText(profile.getEmail());
            emailView.setVisibility(View.VISIBLE);
            signInView.setVisibility(View.GONE);
        }
    }
}
