/*
 * Tracks the user's profile, avatar and sign-in state, and loads all tags from Realm. Construction
 * sets an empty User, reads the stored account values through refreshProfile, and then posts the
 * tag list. Sign-in is inferred from a non-empty stored user name. The Google sign-in client and
 * account fields are only held here, for other code to set.
 */
package app.diary.task

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.lorneza.dinotelites.model.Tag

import ads.facebook.AppUtils
import ads.inflate.ScopedViewModel

import app.model.User
import app.data.seed.MoodSeeder

class ProfileViewModel : ScopedViewModel() {
    var signInClient: GoogleSignInClient? = null
    @JvmField
    var account: GoogleSignInAccount? = null

    @JvmField
    var profile: MutableLiveData<User> = MutableLiveData()
    @JvmField
    var avatarUri: MutableLiveData<Uri> = MutableLiveData()

    @JvmField
    var signedIn: MutableLiveData<Boolean> = MutableLiveData()

    var tags: MutableLiveData<ArrayList<Tag>> = MutableLiveData()

    init {
        profile.value = User()

        refreshProfile()

        tags.postValue(loadTags())
    }

    fun refreshProfile() {
        // A stored user name means the user is signed in
        val username = AppUtils.getString("KEY_USER_NAME", "")
        // signedIn and avatarUri are set immediately with value, while profile is posted later, so
        // observers see the flag and avatar before the profile.
        if (username.isNotEmpty()) {
            signedIn.value = true

            val userName = AppUtils.getString("KEY_USER_NAME", "")
            val userEmail = AppUtils.getString("KEY_USER_EMAIL", "")
            val avatar = Uri.parse(AppUtils.getString("KEY_USER_URI_AVATAR", ""))

            profile.postValue(User(userName, userEmail, avatar))

            avatarUri.value = avatar
        } else {
            signedIn.value = false

            // Uri.EMPTY instead of null means avatar observers get a non-null Uri when signed out.
            avatarUri.value = Uri.EMPTY
            profile.postValue(User())
        }
    }

    /**
     * Opens a new Realm through MoodSeeder and closes it once the tags are copied. The cast
     * depends on copyFromRealm returning an ArrayList.
     */
    fun loadTags(): ArrayList<Tag> {
        val seeder = MoodSeeder()
        val realm = seeder.realm

        return (realm.copyFromRealm(realm.where(Tag::class.java).findAll()) as ArrayList<Tag>).also { seeder.closeRealm() }
    }
}
