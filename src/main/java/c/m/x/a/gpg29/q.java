package c.m.x.a.gpg29;

import com.google.android.gms.games.leaderboard.Leaderboard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers for the events.
 */
final class q {

    static void a(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    static JSONObject a(Leaderboard leaderboard) {
        JSONObject json = new JSONObject();
        a(json, "leaderboardId", leaderboard.getLeaderboardId());
        a(json, "displayName", leaderboard.getDisplayName());
        return json;
    }
}
