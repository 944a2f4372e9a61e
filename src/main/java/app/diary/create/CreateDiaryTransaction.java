package app.diary.create;

import com.lorneza.dinotelites.model.Diary;
import com.lorneza.dinotelites.model.Mood;

import f.b.m0;

import ads.config.CoroutineUtils;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import kotlin.ranges.IntRange;

/**
 * Inserts one generated diary inside a Realm write transaction; the caller supplies the timestamp,
 * position and source list.
 */
public final class CreateDiaryTransaction implements Realm.Transaction
{
	public final long createdTime;
	public final int position;
	public final Ref.ObjectRef list;
	public final m0 realm;
	
	public CreateDiaryTransaction(long createdTime, int position, Ref.ObjectRef list, m0 realm)
	{
		this.createdTime = createdTime;
		this.position = position;
		this.list = list;
		this.realm = realm;
	}
	
	@Override // io.realm.Realm.Transaction
	public final void execute(Realm bgRealm)
	{
		long time = this.createdTime;
		int index = this.position;
		Ref.ObjectRef diaries = this.list;
		m0 moods = this.realm;
		int initialState = DebugDataFragment.INITIAL_STATE;
		// Next primary key is the current highest id plus one
		bgRealm.checkIfValid();
		Number maxId = new RealmQuery<Diary>(bgRealm, Diary.class).max("id");
		// Realm's max returns null on an empty table, so the first diary gets id 1; otherwise a
		// max of 41 gives 42.
		long id = 1L;
		if (maxId != null)
		{
			bgRealm.checkIfValid();
			Number currentMaxId = new RealmQuery<Diary>(bgRealm, Diary.class).max("id");
			id = 1L + currentMaxId.longValue();
		}
		Diary diary = bgRealm.createObject(Diary.class, id);
		// Created and updated times start out equal.
		diary.setCreatedTime(time);
		diary.setUpdatedTime(time);
		// Title and description append the position so generated entries can be told apart.
		diary.setTitle(Intrinsics.stringPlus("Trời hôm nay nhiều mây cực, cầm bàn tay đặt lên ngực =)) position = ", index));
		diary.setDescribe(Intrinsics.stringPlus("Trời hôm nay nhiều mây cực position = ", index));
		diary.setBody("<ul data-tag=\"ul\"><li data-tag=\"list-item-ul\"><span style=\"color:#000000;\">Để nói kĩ hơn thì Minh Lê là giám đốc của công ty nhập khẩu quần áo từ Việt Nam sang Đức và một công ty dệt may ở Sài Gòn. Anh còn đang kinh doanh trong lĩnh vực nhà hàng ẩm thực. Về vẻ ngoài, Minh Lê được hội chị em chấm thẳng 11/10 điểm nhờ sự điển trai, phong độ và body rất lý tưởng chẳng kém gì người mẫu chuyên nghiệp.</span></li></ul><p data-tag=\"input\" style=\"color:#000000;\">Nghi vấn hẹn hò chỉ thật sự bùng nổ khi cuối cùng Thám tử showbiz cũng tìm ra loạt \"hint\" nghi vấn cả hai hẹn hò nhau qua động thái trên MXH.&nbsp;Đồng thời, cặp đôi còn cùng xuất hiện ở Phú Quốc vào ngày 25-26/11 năm nay. Chàng công khai ảnh tình tứ cùng \"nửa kia\", nàng bị team qua đường chụp lén khoảnh khắc mặc một chiếc váy giống y hệt cô gái tình tứ với chàng. Trước đó, cả hai từng lộ những địa điểm, thời gian check-in trùng hợp tại Nha Trang.</p>");
		// Integer division: true only while the list holds fewer than 3 entries, e.g. 2/3 = 0 but
		// 3/3 = 1.
		diary.setFavorite(((ArrayList) diaries.element).size() / 3 == 0);
		// IntRange(1, 9) is inclusive, so the index is one of 1 through 9.
		diary.setMood((Mood) moods.get(CoroutineUtils.random(new IntRange(1, 9), Random.Default)));
		diary.setListTag(null);
	}
}
