/*
 * Dialog button handler that asks for read access to external storage on behalf of the host
 * fragment's activity.
 */
package app.diary.dialog;

import android.content.DialogInterface;

import app.ui.PermissionHelper;

public final class StoragePermissionClickListener implements DialogInterface.OnClickListener
{
	public final ExportFilesFragment host;
	
	public StoragePermissionClickListener(ExportFilesFragment host)
	{
		this.host = host;
	}
	
	@Override // android.content.DialogInterface$OnClickListener
	public final void onClick(DialogInterface dialog, int which)
	{
		// Request code 10001 is passed along to identify this request when the permission result
		// comes back.
		PermissionHelper.requestPermission(host.getActivity(), "android.permission.READ_EXTERNAL_STORAGE", 10001);
	}
}
