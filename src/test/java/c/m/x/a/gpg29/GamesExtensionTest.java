/*
 * Runs GamesExtension inside Host with one leaderboard, "board1" named "High scores", registered
 * before each test. load calls loadLeaderboardMetadata, requires exactly one event, splits it into
 * code and JSON at the first space and checks that the leaderboard id and request id come back
 * unchanged.
 */
package c.m.x.a.gpg29;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboard;

import air.ane.host.Host;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static air.ane.host.Host.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class GamesExtensionTest
{
	private Host host;

	@Before
	public void setUp()
	{
		host = new Host( new GamesExtension() );
		Games.Leaderboards.addLeaderboard( new Leaderboard( "board1", "High scores" ) );
	}

	@After
	public void tearDown()
	{
		host.extension.dispose();
	}

	private JSONObject load( String code, String leaderboardId, int requestId ) throws Exception
	{
		host.call( "loadLeaderboardMetadata", value( leaderboardId ), value( requestId ) );
		assertEquals( 1, host.events.size() );
		// The limit of 2 keeps spaces inside the JSON, as in "High scores", with the payload.
		String[] event = host.events.get( 0 ).split( " ", 2 );
		assertEquals( code, event[0] );
		JSONObject json = new JSONObject( event[1] );
		assertEquals( leaderboardId, json.getString( "leaderboardId" ) );
		assertEquals( requestId, json.getInt( "requestId" ) );
		return json;
	}

	@Test
	public void loadDispatchesTheLeaderboardsMetadata() throws Exception
	{
		JSONObject json = load( "LOAD_LEADERBOARD_METADATA_SUCCEEDED", "board1", 7 );
		assertEquals( "[{\"leaderboardId\":\"board1\",\"displayName\":\"High scores\"}]", json.getJSONArray( "leaderboards" ).toString() );
		// Success must not carry statusCode, the key that dispatchFailure adds.
		assertFalse( json.has( "statusCode" ) );
	}

	@Test
	public void loadOfAnUnknownLeaderboardDispatchesTheFailureWithItsStatus() throws Exception
	{
		JSONObject json = load( "LOAD_LEADERBOARD_METADATA_FAILED", "nothing", 8 );
		// An unknown id fails; only a nonzero status is required, not a particular one.
		assertNotEquals( 0, json.getInt( "statusCode" ) );
		assertFalse( json.has( "leaderboards" ) );
	}
}
