/*
 * Turns a leaderboard metadata result into one JSON event. The leaderboard id and request id given
 * at construction go into the payload on both paths, so the receiver can match the reply to its
 * request. On status 0 every leaderboard is converted to JSON and the buffer is released before
 * the success event is dispatched. Any other status goes to GamesContext.dispatchFailure with that
 * code.
 */
package c.m.x.a.gpg29;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.Leaderboards;

import org.json.JSONArray;
import org.json.JSONObject;

final class LeaderboardMetadataCallback
implements ResultCallback<Leaderboards.LeaderboardMetadataResult> {

    LeaderboardMetadataCallback(GamesContext owner, String leaderboardId, int requestId) {
        this.owner = owner;
        this.leaderboardId = leaderboardId;
        this.requestId = requestId;
    }

    @Override
    public final void onResult(Leaderboards.LeaderboardMetadataResult metadataResult) {
        JSONObject json = new JSONObject();
        JSONUtils.put(json, "leaderboardId", this.leaderboardId);
        JSONUtils.put(json, "requestId", this.requestId);
        int statusCode = metadataResult.getStatus().getStatusCode();
        // Only status code 0 counts as success; every other code, whatever its meaning, takes the
        // failure path below.
        if (statusCode == 0) {
            JSONArray leaderboards = new JSONArray();
            for (Leaderboard leaderboard : metadataResult.getLeaderboards()) {
                leaderboards.put(JSONUtils.toJSON(leaderboard));
            }
            // The release comes after the loop, once every entry has been copied into JSON.
            metadataResult.getLeaderboards().release();
            JSONUtils.put(json, "leaderboards", leaderboards);
            this.owner.dispatch("LOAD_LEADERBOARD_METADATA_SUCCEEDED", json);
            return;
        }
        GamesContext.dispatchFailure(this.owner, "LOAD_LEADERBOARD_METADATA_FAILED", statusCode, json);
    }

    final GamesContext owner;
    final String leaderboardId;
    final int requestId;
}
