package app.diary.create;

import android.view.View;

import ads.config.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Each click starts a fresh coroutine running GenerateTestDataCoroutine on the main dispatcher, so
 * repeated clicks start independent runs.
 */
public final class LaunchOnClickListener implements View.OnClickListener
{
	public final DebugDataFragment host;
	
	public LaunchOnClickListener(DebugDataFragment host)
	{
		this.host = host;
	}
	
	@Override // android.view.View$OnClickListener
	public final void onClick(View view)
	{
		DebugDataFragment host = this.host;
		Intrinsics.checkNotNullParameter(host, "this$0");
		Dispatchers dispatchers = Dispatchers.INSTANCE;
		CoroutineUtils.launch(CoroutineUtils.createScope(MainDispatcherLoader.dispatcher), null, null, new GenerateTestDataCoroutine(host, null), 3, null);
	}
}
