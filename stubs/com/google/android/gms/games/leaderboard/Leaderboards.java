// Stand-in for part of Google Play games services, which no registry serves (a game server with
// sign-in): only the members that the project calls, written from its callers.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the leaderboards that it is given (no game server gives any) and answers a metadata load
 * for an id with status 0 and that leaderboard, or with status 1 when it holds none.
 */
public class Leaderboards
{
	private final Map<String, Leaderboard> _leaderboards = new HashMap<String, Leaderboard>();

	/** The metadata of the leaderboards loaded. */
	public interface LeaderboardMetadataResult extends Result
	{
		LeaderboardBuffer getLeaderboards();
	}

	public void addLeaderboard( Leaderboard leaderboard )
	{
		_leaderboards.put( leaderboard.getLeaderboardId(), leaderboard );
	}

	/**
	 * Takes only an id, whereas Play games services also takes a client and a force-reload flag.
	 */
	public PendingResult<LeaderboardMetadataResult> loadLeaderboardMetadata( String leaderboardId )
	{
		final Leaderboard leaderboard = _leaderboards.get( leaderboardId );
		final Status status = new Status( leaderboard == null ? 1 : 0 );
		final LeaderboardBuffer buffer = new LeaderboardBuffer( leaderboard );
		return new PendingResult<LeaderboardMetadataResult>( new LeaderboardMetadataResult()
		{
			@Override
			public Status getStatus()
			{
				return status;
			}

			@Override
			public LeaderboardBuffer getLeaderboards()
			{
				return buffer;
			}
		} );
	}
}
