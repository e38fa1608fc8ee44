// Stand-in for part of Google Play games services, which no registry serves (a game server with
// sign-in): only the members that the project calls, written from its callers.
package com.google.android.gms.games.leaderboard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The leaderboards of a result. */
public class LeaderboardBuffer implements Iterable<Leaderboard>
{
	private final List<Leaderboard> _leaderboards = new ArrayList<Leaderboard>();

	LeaderboardBuffer( Leaderboard leaderboard )
	{
		if (leaderboard != null)
			_leaderboards.add( leaderboard );
	}

	@Override
	public Iterator<Leaderboard> iterator()
	{
		return _leaderboards.iterator();
	}

	/** Lets the buffer's data go once its reader is done with it. */
	public void release()
	{
		_leaderboards.clear();
	}
}
