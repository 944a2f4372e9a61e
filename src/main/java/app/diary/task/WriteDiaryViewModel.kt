package app.diary.task

import androidx.lifecycle.MutableLiveData

import app.diary.query.MoodLoader
import app.model.ValueHolder
import app.support.Outlines
import ads.inflate.ScopedViewModel

import com.lorneza.dinotelites.model.Diary
import com.lorneza.dinotelites.model.Mood

import ads.facebook.AppUtils

import f.b.h0
import f.b.x0.m_2

import n.a.a.c_2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.TimeZone

/**
 * Backs the write-diary screen. Image path lists are held here so jobs can read them.
 */
class WriteDiaryViewModel : ScopedViewModel() {
    val diaryLiveData: MutableLiveData<Diary> = MutableLiveData()
    val moods: MutableLiveData<List<Mood>> = MutableLiveData()
    val imageUrls: ArrayList<String> = arrayListOf()
    val unsavedImagePaths: ArrayList<String> = arrayListOf()
    val tempImagePaths: ArrayList<String> = arrayListOf()
    val moodSource = MoodLoader()
    var diaryId: Long = 0
    var isEditing: Boolean = false
    var currentDiary: Diary = Diary()
    var isDirty: Boolean = false

    init {
        moods.m(moodSource.moods)
    }

    /**
     * ValueHolder(1) and ValueHolder(2) are posted only after the task has been passed to w0.
     */
    fun refreshData() {
        sessionResources.realm.w0(DeleteDiaryAndImagesTask(this))
        c_2.b().f(ValueHolder(1))
        c_2.b().f(ValueHolder(2))
    }

    fun loadDiary() {
        if (diaryId == 0L) {

            val newDiary = Diary().apply {
                val date = Date().apply {
                    // Inside this branch diaryId is 0, so this never runs and the date stays at
                    // the current time.
                    if (this@WriteDiaryViewModel.diaryId != 0L) {
                        this.time = this@WriteDiaryViewModel.diaryId
                    }
                }
                val dateFormat =  SimpleDateFormat(if(AppUtils.isVietnameseLocale()) "dd/MM/yyy" else "yyyy/MM/dd" ).apply {
                    timeZone = TimeZone.getDefault()
                }
                // Formatting and then parsing drops the time of day, so 14:30 becomes local
                // midnight of the same day.
                val dateFormated= dateFormat.format(date)
                val realDate = SimpleDateFormat(if(AppUtils.isVietnameseLocale()) "dd/MM/yyyy" else "yyyy/MM/dd").apply {
                    timeZone = TimeZone.getDefault()
                }.parse(dateFormated)

                this.createdTime = realDate.time
                // The first mood is the default. If there are no moods, the mood is left unset.
                if (this@WriteDiaryViewModel.moods.e() != null && this@WriteDiaryViewModel.moods.e()!!.isNotEmpty()) {
                    this.mood = this@WriteDiaryViewModel.moods.e()!![0]
                }
                // The body starts as an empty HTML paragraph.
                this.body = "<p></p>"
            }
            diaryLiveData.m(newDiary)
        } else {
            val resources = sessionResources
            resources.realm.L()
            val realm = resources.realm
            val query = Outlines.createQuery(realm, realm, Diary::class.java)
            query.c("id", diaryId)
            val diary = query.f() as Diary?
            // Detached copy of the stored diary, or null when none matches
            val detached: Diary? = if (diary == null) {
                null
            } else {
                val copyRealm = resources.realm
                copyRealm.Q(Int.MAX_VALUE)
                copyRealm.V(diary)
                val cache = HashMap<h0, m_2.a<h0>>()
                copyRealm.d()
                copyRealm.q.j.c(diary, Int.MAX_VALUE, cache)
            }
            diaryLiveData.m(detached)
            diaryLiveData.e()?.let {
                it.listImage?.let { images ->
                    for (index in 0..images.size - 1) {
                        val imageDiary = images[index]
                        imageDiary?.let {
                            imageUrls.add(imageDiary.url)
                        }
                    }
                }
                // currentDiary gets the result of clone(), not the instance held in diaryLiveData.
                currentDiary = it.clone()
            }
        }
    }
}
