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

public final class DeleteDiaryAndImagesTask implements a0.a {
    public final DiaryDetailViewModel owner;

    public DeleteDiaryAndImagesTask(DiaryDetailViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void a(a0 realm) {
        DiaryDetailViewModel owner = this.owner;
        j_2.d(owner, "this$0");
        // If no diary is loaded, the image cleanup is skipped.
        Diary it = owner.diaryLiveData.e();
        if (it != null) {
            f0<ImageDiary> listImage = it.getListImage();
            if (listImage != null) {
                for (int i = 0, size = listImage.size() - 1; i <= size; i++) {
                    ImageDiary image = listImage.get(i);
                    j_2.b(image);
                    File file = new File(image.getUrl());
                    j_2.d(file, "file");
                    if (file.exists()) {
                        e.b.b.a.a.C(file, "remove file ok ", "REMOVE");
                    }
                    // Each image record is found by its exact url and deleted only when a match
                    // exists.
                    RealmQuery query = e.b.b.a.a.J(realm, realm, ImageDiary.class);
                    ImageDiary current = listImage.get(i);
                    j_2.b(current);
                    query.d("url", current.getUrl(), f.b.f_2.SENSITIVE);
                    j0 imageDiary = (ImageDiary) query.f();
                    if (imageDiary != null) {
                        imageDiary.deleteFromRealm();
                    }
                }
            }
        }
        RealmQuery query = e.b.b.a.a.J(realm, realm, Diary.class);
        // The diary is read again here. The id comes from this second read, so a diary that went
        // missing since the first read is not covered by the check above.
        Diary current = owner.diaryLiveData.e();
        j_2.b(current);
        query.c("id", current.getId());
        query.e().b();
        AppUtils.showToastRes(R.string.toast_delete_success);
    }
}
