package app.diary.create;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Each click starts a fresh coroutine running generateTestData on the main dispatcher, so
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
		BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				(scope, continuation) -> GenerateTestDataCoroutineKt.generateTestData(host, continuation));
	}
}
