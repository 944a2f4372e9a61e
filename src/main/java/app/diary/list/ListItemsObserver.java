/*
 * Observer that mirrors each new diary list into the host fragment's adapter and toggles the
 * empty-state layout to match.
 */
package app.diary.list;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.adapter.DiaryAdapter;

import com.lorneza.dinotelites.model.Diary;

import java.util.List;

public final class ListItemsObserver implements Observer<List<? extends Diary>>
{
	public final HashtagFragment host;
	
	public ListItemsObserver(HashtagFragment host)
	{
		this.host = host;
	}
	
	/**
	 * The empty-state layout shows only for an empty list.
	 */
	@Override // androidx.lifecycle.Observer
	public final void onChanged(List<? extends Diary> items)
	{
		host.getBinding().llHashtagEmpty.setVisibility(!items.isEmpty() ? View.GONE : View.VISIBLE);
		DiaryAdapter adapter = host.adapter;
		if (adapter != null)
		{
			// Contents are replaced in place, clearing and then adding, followed by a full
			// refresh; with no adapter, only the empty-state view changes.
			adapter.getDiaries().clear();
			adapter.getDiaries().addAll(items);
			adapter.notifyDataSetChanged();
		}
	}
}
