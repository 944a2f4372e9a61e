/*
 * Holds the main screen's observable state: profile, sign-in flag, loading and syncing flags, and
 * the diary list, plus a DiaryLoader. The sign-in flag starts from network availability, not from
 * stored account data.
 */
package app.diary.task

import androidx.lifecycle.MutableLiveData

import ads.facebook.AppUtils
import ads.inflate.ScopedViewModel

import com.lorneza.dinotelites.base.GlobalApp
import com.lorneza.dinotelites.model.Diary

import app.model.User
import app.diary.query.DiaryLoader

class MainViewModel : ScopedViewModel() {
    var profile: MutableLiveData<User> = MutableLiveData(User())
    var signedIn: MutableLiveData<Boolean> = MutableLiveData()
    var loading: MutableLiveData<Boolean> = MutableLiveData(false)
    var syncing: MutableLiveData<Boolean> = MutableLiveData(false)
    var diaries: MutableLiveData<List<Diary>> = MutableLiveData()

    init {
        // Setting value directly requires this to be constructed on the main thread.
        signedIn.value = AppUtils.isNetworkAvailable(GlobalApp.getAppContext())
    }

    var repository: DiaryLoader = DiaryLoader()
}
