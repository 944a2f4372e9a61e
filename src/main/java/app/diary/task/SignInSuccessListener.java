/*
 * Handles a successful Google sign-in result. It stores the account on the owner, publishes name,
 * email and photo through the owner's LiveData, saves them through AppUtils, hides the navigation
 * progress bar and sets signedIn to true.
 */
package app.diary.task;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import ads.facebook.AppUtils;

import app.model.User;

import com.firemobile.writediary.notes.lite.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.lorneza.dinotelites.MainActivity;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Stores the signed-in account, publishes its profile data and hides the progress bar.
 */
public final class SignInSuccessListener implements OnSuccessListener {
    public final ProfileViewModel owner;
    public final Activity activity;

    public SignInSuccessListener(ProfileViewModel owner, Activity activity) {
        this.owner=owner;
        this.activity=activity;
    }

    @Override
    public final void onSuccess(Object result) {
        GoogleSignInAccount signedInAccount = (GoogleSignInAccount) result;
        owner.account = signedInAccount;
        GoogleSignInAccount account = owner.account;
        if (account != null) {
            // postValue delivers the profile asynchronously, while avatarUri and signedIn below
            // are set with setValue.
            owner.profile.postValue(new User(account.getDisplayName(), account.getEmail(), account.getPhotoUrl()));

            MutableLiveData<Uri> avatarUri = owner.avatarUri;
            avatarUri.setValue(owner.account == null ? null : owner.account.getPhotoUrl());
            AppUtils.putString("KEY_USER_NAME", owner.account == null ? null : owner.account.getDisplayName());

            AppUtils.putString("KEY_USER_EMAIL", owner.account == null ? null : owner.account.getEmail());
            // String.valueOf turns a null photo URL into the text "null".
            AppUtils.putString("KEY_USER_URI_AVATAR", String.valueOf(owner.account != null ? owner.account.getPhotoUrl() : null));

        }
        // The activity must be a MainActivity, or this cast throws ClassCastException.
        AppCompatActivity appActivity = (MainActivity) activity;
        // A layout without the bar is skipped; INVISIBLE hides the bar but keeps its space in the
        // layout.
        if (appActivity.findViewById(R.id.progress_bar_nav) != null)

            if (appActivity.findViewById(R.id.progress_bar_nav).getVisibility() == View.VISIBLE) {


                appActivity.findViewById(R.id.progress_bar_nav).setVisibility(View.INVISIBLE);
            }

        // signedIn becomes true even when the result carried no account.
        owner.signedIn.setValue(true);
    }
}
