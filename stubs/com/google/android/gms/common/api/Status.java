// Stand-in for part of Google Play games services, which no registry serves (a game server with
// sign-in): only the members that the project calls, written from its callers.
package com.google.android.gms.common.api;

/** A call's status: 0 for success. */
public class Status
{
	private final int _statusCode;

	public Status( int statusCode )
	{
		_statusCode = statusCode;
	}

	public int getStatusCode()
	{
		return _statusCode;
	}
}
