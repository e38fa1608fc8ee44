package c.m.x.a.gpg29;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns an async leaderboard metadata result into a single event for the owner. Success and
 * failure are told apart by the event code.
 */
final class LeaderboardMetadataCallback
implements ResultCallback {

    LeaderboardMetadataCallback(GamesContext owner, String leaderboardId, int requestId) {
        this.owner = owner;
        this.leaderboardId = leaderboardId;
        this.requestId = requestId;
    }

    @Override
    public final void onResult(Result result) {
        Leaderboards.LeaderboardMetadataResult metadataResult = (Leaderboards.LeaderboardMetadataResult)result;
        JSONObject json = new JSONObject();
        // Both ids go into every event, on success and on failure, so the receiver can match the
        // reply to its request.
        JSONUtils.put(json, "leaderboardId", this.leaderboardId);
        JSONUtils.put(json, "requestId", this.requestId);
        int statusCode = metadataResult.getStatus().getStatusCode();
        // Status code 0 means success. Only then are the leaderboards read and listed.
        if (statusCode == 0) {
            JSONArray leaderboards = new JSONArray();
            Iterator iterator = metadataResult.getLeaderboards().iterator();
            while (iterator.hasNext()) {
                Leaderboard leaderboard = (Leaderboard)iterator.next();
                leaderboards.put(JSONUtils.toJSON(leaderboard));
            }
            metadataResult.getLeaderboards().release();
            JSONUtils.put(json, "leaderboards", leaderboards);
            this.owner.dispatch("LOAD_LEADERBOARD_METADATA_SUCCEEDED", json);
            return;
        }
        // A failure event carries only the two ids, with the status code passed along separately.
        GamesContext.dispatchFailure(this.owner, "LOAD_LEADERBOARD_METADATA_FAILED", statusCode, json);
    }

    final GamesContext owner;
    final String leaderboardId;
    final int requestId;
}
