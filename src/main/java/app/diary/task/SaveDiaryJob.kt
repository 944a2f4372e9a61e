/*
 * Writes the diary and its tags in one Realm transaction via SaveDiaryWithTagsTask, then posts
 * ValueHolder(1) and either ValueHolder(11) when editing or ValueHolder(10) for a new diary.
 */
package app.diary.task

import app.model.EditRequest
import app.model.ValueHolder

import org.greenrobot.eventbus.EventBus

class SaveDiaryJob(private val viewModel: WriteDiaryViewModel, private val tags: MutableList<EditRequest>, private val html: String) {

    fun run() {
        viewModel.sessionResources.realm.executeTransaction(SaveDiaryWithTagsTask(tags, viewModel,html))
        EventBus.getDefault().post(ValueHolder(1))
        if (viewModel.isEditing) {
            EventBus.getDefault().post(ValueHolder(11))
        }  else {
            EventBus.getDefault().post(ValueHolder(10))
        }
    }
}
