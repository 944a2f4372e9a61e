/*
 * Lifecycle owner that reports the lifecycle of the HashtagFragment it wraps, so observers follow
 * that fragment's state.
 */
package app.diary.list;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class ListLifecycleOwner implements LifecycleOwner
{
	public final HashtagFragment host;
	
	public ListLifecycleOwner(HashtagFragment host)
	{
		this.host = host;
	}
	
	@Override // androidx.lifecycle.LifecycleOwner
	public final Lifecycle getLifecycle()
	{
		return host.getLifecycle();
	}
}
