// Stand-in for part of Google Play games services, which no registry serves (a game server with
// sign-in): only the members that the project calls, written from its callers.
package com.google.android.gms.common.api;

/** The outcome of a call, with its status. */
public interface Result
{
	Status getStatus();
}
