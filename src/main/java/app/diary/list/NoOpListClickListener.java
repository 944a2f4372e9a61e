/*
 * Click handler with an empty body, so a view in the list can take clicks that do nothing.
 */
package app.diary.list;

import android.view.View;

public final class NoOpListClickListener implements View.OnClickListener
{
	public static final NoOpListClickListener instance = new NoOpListClickListener();
	
	public NoOpListClickListener()
	{
	}
	
	@Override // android.view.View$OnClickListener
	public final void onClick(View view)
	{
	}
}
