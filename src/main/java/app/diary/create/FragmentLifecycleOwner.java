/*
 * Lifecycle owner that reports the lifecycle of the DebugDataFragment it wraps, so observers
 * follow that fragment's state.
 */
package app.diary.create;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentLifecycleOwner implements LifecycleOwner
{
	public final DebugDataFragment host;
	
	public FragmentLifecycleOwner(DebugDataFragment host)
	{
		this.host = host;
	}
	
	@Override // androidx.lifecycle.LifecycleOwner
	public final Lifecycle getLifecycle()
	{
		return this.host.getLifecycle();
	}
}
