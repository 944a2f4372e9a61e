package app.diary.task;

import com.firemobile.writediary.notes.lite.R;
import com.lorneza.dinotelites.model.Diary;
import com.lorneza.dinotelites.model.ImageDiary;

import ads.facebook.AppUtils;

import f.b.a0;
import f.b.f0;
import f.b.j0;

import h.i.b.j_2;

import io.realm.RealmQuery;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Deletes a diary together with its image files and image records.
 */
public final class DeleteImageTask implements a0.a {
    public final DiaryAdapter owner;
    public final long diaryId;

    public DeleteImageTask(DiaryAdapter owner, long diaryId) {
        this.owner = owner;
        this.diaryId = diaryId;
    }

    @Override
    public final void a(a0 realm) {
        DiaryAdapter owner = this.owner;
        long diaryId = this.diaryId;
        j_2.d(owner, "this$0");
        // A null adapter list skips the image cleanup, though the diary row is still targeted by
        // id below.
        List<Diary> list = (List<Diary>) owner.diaries.e();
        Diary diaryItem = null;
        if (list != null) {
            Iterator<Diary> it = list.iterator();
            while (true) {
                // If the list is present but no diary has this id, the task throws before deleting
                // anything.
                if (!it.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                Diary next = it.next();
                if (next.getId() == diaryId) {
                    diaryItem = next;
                    break;
                }
            }
        }
        if (diaryItem != null) {
            f0<ImageDiary> listImage = diaryItem.getListImage();

            if (listImage != null) {
                // The bound is fixed before the loop starts, and the same index is used for both
                // the file and the record.
                for (int i = 0, size = listImage.size() - 1; i <= size; i++) {
                    ImageDiary image = listImage.get(i);
                    j_2.b(image);
                    File file = new File(image.getUrl());
                    j_2.d(file, "file");
                    if (file.exists()) {
                        e.b.b.a.a.C(file, "remove file ok ", "REMOVE");
                    }
                    RealmQuery query = e.b.b.a.a.J(realm, realm, ImageDiary.class);
                    ImageDiary current = listImage.get(i);
                    j_2.b(current);
                    // The url must match exactly and case-sensitively for the image record to be
                    // deleted.
                    query.d("url", current.getUrl(), f.b.f_2.SENSITIVE);
                    j0 imageDiary = (ImageDiary) query.f();
                    if (imageDiary != null) {
                        imageDiary.deleteFromRealm();
                    }
                }
            }

        }
        // The diary row is removed by id whether or not it was found in the adapter's list.
        RealmQuery query = e.b.b.a.a.J(realm, realm, Diary.class);
        query.c("id", diaryId);
        query.e().b();
        AppUtils.showToastRes(R.string.toast_delete_success);
    }


}
