/*
 * Realm transaction that inserts one sample Diary built from values captured at construction,
 * filling the database with generated test entries. execute runs against the Realm it is handed,
 * picks the next free id, and stamps both timestamps with the same created time. The title and
 * description embed position so generated entries can be told apart.
 */
package app.diary.create;

import com.lorneza.dinotelites.model.Diary;
import com.lorneza.dinotelites.model.Mood;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class CreateDiaryTransaction implements Realm.Transaction
{
	public final long createdTime;
	/**
	 * Appended to the title and description text of the created diary.
	 */
	public final int position;
	public final ArrayList<Mood> moodList;
	public final RealmResults<Mood> moods;
	
	public CreateDiaryTransaction(long createdTime, int position, ArrayList<Mood> moodList, RealmResults<Mood> moods)
	{
		this.createdTime = createdTime;
		this.position = position;
		this.moodList = moodList;
		this.moods = moods;
	}
	
	@Override // io.realm.Realm.Transaction
	public final void execute(Realm bgRealm)
	{
		long time = this.createdTime;
		int index = this.position;
		ArrayList<Mood> moodList = this.moodList;
		RealmResults<Mood> moods = this.moods;
		// Next primary key is the current highest id plus one
		Number maxId = bgRealm.where(Diary.class).max("id");
		// Realm's max returns null when no Diary exists yet, so the first entry gets id 1; a
		// highest id of 7 gives 8.
		long id = 1L;
		if (maxId != null)
		{
			id = 1L + maxId.longValue();
		}
		Diary diary = bgRealm.createObject(Diary.class, id);
		diary.setCreatedTime(time);
		diary.setUpdatedTime(time);
		diary.setTitle("Trời hôm nay nhiều mây cực, cầm bàn tay đặt lên ngực =)) position = " + index);
		diary.setDescribe("Trời hôm nay nhiều mây cực position = " + index);
		diary.setBody("<ul data-tag=\"ul\"><li data-tag=\"list-item-ul\"><span style=\"color:#000000;\">Để nói kĩ hơn thì Minh Lê là giám đốc của công ty nhập khẩu quần áo từ Việt Nam sang Đức và một công ty dệt may ở Sài Gòn. Anh còn đang kinh doanh trong lĩnh vực nhà hàng ẩm thực. Về vẻ ngoài, Minh Lê được hội chị em chấm thẳng 11/10 điểm nhờ sự điển trai, phong độ và body rất lý tưởng chẳng kém gì người mẫu chuyên nghiệp.</span></li></ul><p data-tag=\"input\" style=\"color:#000000;\">Nghi vấn hẹn hò chỉ thật sự bùng nổ khi cuối cùng Thám tử showbiz cũng tìm ra loạt \"hint\" nghi vấn cả hai hẹn hò nhau qua động thái trên MXH.&nbsp;Đồng thời, cặp đôi còn cùng xuất hiện ở Phú Quốc vào ngày 25-26/11 năm nay. Chàng công khai ảnh tình tứ cùng \"nửa kia\", nàng bị team qua đường chụp lén khoảnh khắc mặc một chiếc váy giống y hệt cô gái tình tứ với chàng. Trước đó, cả hai từng lộ những địa điểm, thời gian check-in trùng hợp tại Nha Trang.</p>");
		// Integer division makes this true only for fewer than three moods: size 2 gives 0
		// (favorite), size 3 gives 1 (not favorite).
		diary.setFavorite(moodList.size() / 3 == 0);
		// IntRange(1, 9) is inclusive, so an index from 1 to 9 is drawn; moods must hold at least
		// ten entries, and index 0 is never picked.
		diary.setMood(moods.get(RangesKt.random(new IntRange(1, 9), Random.Default)));
		diary.setListTag(null);
	}
}
