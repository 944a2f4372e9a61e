/*
 * Dialog button handler that opens the system settings page for this app's package.
 */
package app.diary.dialog;

import android.content.DialogInterface;

import ads.facebook.AppUtils;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener
{
	public final ExportFilesFragment host;
	
	public OpenSettingsClickListener(ExportFilesFragment host)
	{
		this.host = host;
	}
	
	@Override // android.content.DialogInterface$OnClickListener
	public final void onClick(DialogInterface dialog, int which)
	{
		// The host must be attached to an activity here, since getActivity() is dereferenced for
		// the package name.
		AppUtils.openAppSettings(host.getActivity(), host.getActivity().getPackageName());
	}
}
