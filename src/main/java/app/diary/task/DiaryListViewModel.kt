/*
 * Holds a screen's diary list as observable LiveData, alongside its own DiaryLoader repository
 * instance.
 */
package app.diary.task

import androidx.lifecycle.MutableLiveData

import com.lorneza.dinotelites.model.Diary

import app.diary.query.DiaryLoader
import ads.inflate.ScopedViewModel

class DiaryListViewModel : ScopedViewModel() {
    var diaries: MutableLiveData<List<Diary>> = MutableLiveData()

    var repository: DiaryLoader = DiaryLoader()
}
