/*
 * Holds the state of the diary editor: the diary being shown, the available moods, image path
 * lists and flags read by the save and cleanup jobs. loadDiary either builds a fresh diary when
 * diaryId is 0 or copies the stored diary with that id out of Realm, filling imageUrls and
 * currentDiary from it. refreshData runs DeleteDiaryAndImagesTask in a Realm transaction and then
 * notifies listeners over EventBus.
 */
package app.diary.task

import androidx.lifecycle.MutableLiveData

import app.diary.query.MoodLoader
import app.model.ValueHolder
import ads.inflate.ScopedViewModel

import com.lorneza.dinotelites.model.Diary
import com.lorneza.dinotelites.model.Mood

import ads.facebook.AppUtils

import org.greenrobot.eventbus.EventBus

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class WriteDiaryViewModel : ScopedViewModel() {
    @JvmField
    val diaryLiveData: MutableLiveData<Diary> = MutableLiveData()
    val moods: MutableLiveData<List<Mood>> = MutableLiveData()
    @JvmField
    val imageUrls: ArrayList<String> = arrayListOf()
    /**
     * File paths that DeleteUnsavedImagesJob deletes from disk.
     */
    @JvmField
    val unsavedImagePaths: ArrayList<String> = arrayListOf()
    @JvmField
    val tempImagePaths: ArrayList<String> = arrayListOf()
    val moodSource = MoodLoader()
    @JvmField
    var diaryId: Long = 0
    /**
     * Read by SaveDiaryJob to post ValueHolder(11) instead of ValueHolder(10).
     */
    var isEditing: Boolean = false
    var currentDiary: Diary = Diary()
    @JvmField
    var isDirty: Boolean = false

    init {
        // Filled at construction so loadDiary can default a new diary's mood to the first entry.
        moods.value = moodSource.moods
    }

    /**
     * ValueHolder(1) and ValueHolder(2) are posted only after the task has run.
     */
    fun refreshData() {
        sessionResources.realm.executeTransaction(DeleteDiaryAndImagesTask(this))
        EventBus.getDefault().post(ValueHolder(1))
        EventBus.getDefault().post(ValueHolder(2))
    }

    fun loadDiary() {
        // An id of 0 means there is no stored diary, so a new one is built.
        if (diaryId == 0L) {

            val newDiary = Diary().apply {
                val date = Date().apply {
                    if (this@WriteDiaryViewModel.diaryId != 0L) {
                        this.time = this@WriteDiaryViewModel.diaryId
                    }
                }
                // Formatting and then parsing the current date drops the time of day, so 14:30
                // today becomes midnight today in the default time zone.
                val dateFormat =  SimpleDateFormat(if(AppUtils.isVietnameseLocale()) "dd/MM/yyy" else "yyyy/MM/dd" ).apply {
                    timeZone = TimeZone.getDefault()
                }
                val dateFormatted= dateFormat.format(date)
                val realDate = SimpleDateFormat(if(AppUtils.isVietnameseLocale()) "dd/MM/yyyy" else "yyyy/MM/dd").apply {
                    timeZone = TimeZone.getDefault()
                }.parse(dateFormatted)

                this.createdTime = realDate.time
                if (this@WriteDiaryViewModel.moods.value != null && this@WriteDiaryViewModel.moods.value!!.isNotEmpty()) {
                    this.mood = this@WriteDiaryViewModel.moods.value!![0]
                }
                // A new diary starts with an empty HTML paragraph as its body.
                this.body = "<p></p>"
            }
            diaryLiveData.value = newDiary
        } else {
            val resources = sessionResources
            val realm = resources.realm
            val query = realm.where(Diary::class.java)
            query.equalTo("id", diaryId)
            // findFirst gives null when no diary has this id, leaving diaryLiveData null and
            // imageUrls and currentDiary unchanged.
            val diary = query.findFirst()
            // Detached copy of the stored diary, or null when none matches
            val detached: Diary? = if (diary == null) {
                null
            } else {
                val copyRealm = resources.realm
                copyRealm.copyFromRealm(diary)
            }
            diaryLiveData.value = detached
            diaryLiveData.value?.let {
                it.listImage?.let { images ->
                    for (index in 0..images.size - 1) {
                        val imageDiary = images[index]
                        imageDiary?.let {
                            imageUrls.add(imageDiary.url)
                        }
                    }
                }
                // currentDiary gets the result of cloneDiary(), not the instance held in diaryLiveData.
                currentDiary = it.cloneDiary()
            }
        }
    }
}
