/*
 * Dialog button handler that closes the dialog whichever button was pressed; one stateless shared
 * instance serves every dialog.
 */
package app.diary.dialog;

import android.content.DialogInterface;

public final class CloseClickListener implements DialogInterface.OnClickListener
{
	public static final CloseClickListener instance = new CloseClickListener();
	
	public CloseClickListener()
	{
	}
	
	@Override // android.content.DialogInterface$OnClickListener
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
