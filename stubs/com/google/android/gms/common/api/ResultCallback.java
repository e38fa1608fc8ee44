// Stand-in for part of Google Play games services, which no registry serves (a game server with
// sign-in): only the members that the project calls, written from its callers.
package com.google.android.gms.common.api;

/** Receives a pending result once it is ready. */
public interface ResultCallback<R extends Result>
{
	void onResult( R result );
}
