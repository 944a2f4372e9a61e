package app.diary.list;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes HashtagFragment's lifecycle, so observers registered through this owner stop with that
 * fragment.
 */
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
		HashtagFragment host = this.host;
		int initialState = HashtagFragment.initialIndex;
		Intrinsics.checkNotNullParameter(host, "this$0");
		return host.getLifecycle();
	}
}
