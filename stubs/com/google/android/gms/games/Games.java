// Stand-in for part of Google Play games services, which no registry serves (a game server with
// sign-in): only the members that the project calls, written from its callers.
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;

public class Games
{
	public static final Leaderboards Leaderboards = new Leaderboards();
}
