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

    LeaderboardMetadataCallback(e owner, String leaderboardId, int requestId) {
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
        q.a(json, "leaderboardId", this.leaderboardId);
        q.a(json, "requestId", this.requestId);
        int statusCode = metadataResult.getStatus().getStatusCode();
        // Status code 0 means success. Only then are the leaderboards read and listed.
        if (statusCode == 0) {
            JSONArray leaderboards = new JSONArray();
            Iterator iterator = metadataResult.getLeaderboards().iterator();
            while (iterator.hasNext()) {
                Leaderboard leaderboard = (Leaderboard)iterator.next();
                leaderboards.put(q.a(leaderboard));
            }
            metadataResult.getLeaderboards().release();
            q.a(json, "leaderboards", leaderboards);
            this.owner.a("LOAD_LEADERBOARD_METADATA_SUCCEEDED", json);
            return;
        }
        // A failure event carries only the two ids, with the status code passed along separately.
        e.access$1700(this.owner, "LOAD_LEADERBOARD_METADATA_FAILED", statusCode, json);
    }

    final e owner;
    final String leaderboardId;
    final int requestId;
}
