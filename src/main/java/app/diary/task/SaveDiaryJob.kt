package app.diary.task

import app.model.EditRequest
import app.model.ValueHolder

import n.a.a.c_2

class SaveDiaryJob(private val viewModel: WriteDiaryViewModel, private val diaries: MutableList<EditRequest>, private val text: String) {

    fun run() {
        viewModel.sessionResources.realm.w0(SaveDiaryWithTagsTask(diaries, viewModel,text))
        // ValueHolder(1) is always posted first. Then 11 is posted when editing, or 10 for a new
        // diary.
        c_2.b().f(ValueHolder(1))
        if (viewModel.isEditing) {
            c_2.b().f(ValueHolder(11))
        }  else {
            c_2.b().f(ValueHolder(10))
        }
    }
}
