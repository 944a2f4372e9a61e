package app.diary.list;

import androidx.lifecycle.Observer;

import app.ui.adapter.DiaryAdapter;
import app.databinding.FragmentHashtagBinding;

import com.lorneza.dinotelites.model.Diary;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListItemsObserver implements Observer<List<? extends Diary>>
{
	public final HashtagFragment host;
	
	public ListItemsObserver(HashtagFragment host)
	{
		this.host = host;
	}
	
	/**
	 * 8 is View.GONE and 0 is View.VISIBLE, so the empty-state layout shows only for an empty
	 * list.
	 */
	@Override // androidx.lifecycle.Observer
	public final void onChanged(List<? extends Diary> value)
	{
		HashtagFragment host = this.host;
		List<? extends Diary> items = value;
		int initialState = HashtagFragment.initialIndex;
		Intrinsics.checkNotNullParameter(host, "this$0");
		((FragmentHashtagBinding)host.getBinding()).llHashtagEmpty.setVisibility(!items.isEmpty() ? 8 : 0);
		DiaryAdapter adapter = host.adapter;
		if (adapter != null)
		{
			Intrinsics.checkNotNullParameter(items, "items");
			// Replaces the adapter's contents wholesale and redraws every row; with no adapter
			// yet, this update is skipped.
			adapter.getDiaries().clear();
			adapter.getDiaries().addAll(items);
			adapter.notifyDataSetChanged();
		}
	}
}
