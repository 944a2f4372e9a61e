/*
 * Click handler with an empty body, used where a view needs a listener but a click must do
 * nothing.
 */
package app.diary.dialog;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener
{
	public static final NoOpClickListener instance = new NoOpClickListener();
	
	public NoOpClickListener()
	{
	}
	
	@Override // android.view.View$OnClickListener
	public final void onClick(View view)
	{
	}
}
