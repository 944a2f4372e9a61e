/*
 * Lifecycle owner that reports the lifecycle of the ExportFilesFragment it wraps, so observers
 * follow that fragment's state.
 */
package app.diary.dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class ExportLifecycleOwner implements LifecycleOwner
{
	public final ExportFilesFragment host;
	
	public ExportLifecycleOwner(ExportFilesFragment host)
	{
		this.host = host;
	}
	
	@Override // androidx.lifecycle.LifecycleOwner
	public final Lifecycle getLifecycle()
	{
		return host.getLifecycle();
	}
}
