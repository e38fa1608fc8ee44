/*
 * Gives AIR a single function, loadLeaderboardMetadata, which starts an asynchronous metadata load
 * through the Games API and hands its result to a LeaderboardMetadataCallback holding this
 * context, the leaderboard id and the request id. The outcome comes back to AIR as a status event:
 * dispatch sends the JSON as the event's text, and dispatchFailure first adds the status code.
 */
package c.m.x.a.gpg29;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gms.games.Games;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The games context: loads leaderboard metadata and dispatches the outcome as events.
 */
public final class GamesContext
extends FREContext {

    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
        // Arguments: the leaderboard id and the request id that the events carry back.
        functions.put("loadLeaderboardMetadata", new FREFunction() {
            @Override
            public FREObject call(FREContext context, FREObject[] args) {
                try {
                    // A missing or wrongly typed argument throws into the catch, so AIR gets null
                    // and no load starts.
                    String leaderboardId = args[0].getAsString();
                    int requestId = args[1].getAsInt();
                    Games.Leaderboards.loadLeaderboardMetadata(leaderboardId)
                            .setResultCallback(new LeaderboardMetadataCallback(GamesContext.this, leaderboardId, requestId));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return null;
            }
        });
        return functions;
    }

    @Override
    public void dispose() {
    }

    final void dispatch(String code, JSONObject json) {
        this.dispatchStatusEventAsync(code, json.toString());
    }

    static void dispatchFailure(GamesContext owner, String code, int statusCode, JSONObject json) {
        // Replaces any statusCode the JSON already holds.
        JSONUtils.put(json, "statusCode", statusCode);
        owner.dispatch(code, json);
    }
}
