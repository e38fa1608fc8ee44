// Stand-in for part of Google Play games services, which no registry serves (a game server with
// sign-in): only the members that the project calls, written from its callers.
package com.google.android.gms.games.leaderboard;

/** A leaderboard's metadata. */
public class Leaderboard
{
	private final String _leaderboardId;
	private final String _displayName;

	public Leaderboard( String leaderboardId, String displayName )
	{
		_leaderboardId = leaderboardId;
		_displayName = displayName;
	}

	public String getLeaderboardId()
	{
		return _leaderboardId;
	}

	public String getDisplayName()
	{
		return _displayName;
	}
}
