/*
 * Dialog dismiss handler that clears the list's row selection when the dialog closed without
 * changing data.
 */
package app.diary.list;

import android.content.DialogInterface;

import app.ui.adapter.DiaryAdapter;

public final class DismissListener implements DialogInterface.OnDismissListener
{
	public final HashtagFragment host;
	
	public DismissListener(HashtagFragment host)
	{
		this.host = host;
	}
	
	@Override // android.content.DialogInterface$OnDismissListener
	public final void onDismiss(DialogInterface dialog)
	{
		DiaryAdapter adapter = host.adapter;
		// Without a data change, the highlighted row is refreshed before host.position is reset,
		// because notifyItemChanged needs the old position.
		if (!host.dataChanged)
		{
			if (adapter != null)
			{
				adapter.selectedPosition = -1;
			}
			if (adapter != null)
			{
				adapter.notifyItemChanged(host.position);
			}
			host.position = -1;
		}
		// Cleared on every dismissal so the next dialog starts with no change recorded.
		host.dataChanged = false;
	}
}
