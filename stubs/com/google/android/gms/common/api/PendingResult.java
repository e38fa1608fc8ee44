// Stand-in for part of Google Play games services, which no registry serves (a game server with
// sign-in): only the members that the project calls, written from its callers.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/** A result that reaches its callback on the main looper. */
public class PendingResult<R extends Result>
{
	private final R _result;

	public PendingResult( R result )
	{
		_result = result;
	}

	public void setResultCallback( final ResultCallback<? super R> callback )
	{
		new Handler( Looper.getMainLooper() ).post( () -> callback.onResult( _result ) );
	}
}
