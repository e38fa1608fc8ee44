/*
 * put prints and swallows JSONException, so a failed put just leaves the key out; toJSON reduces a
 * Leaderboard to the id and display name that the events carry.
 */
package c.m.x.a.gpg29;

import com.google.android.gms.games.leaderboard.Leaderboard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers for the events.
 */
final class JSONUtils {

    static void put(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    static JSONObject toJSON(Leaderboard leaderboard) {
        JSONObject json = new JSONObject();
        put(json, "leaderboardId", leaderboard.getLeaderboardId());
        put(json, "displayName", leaderboard.getDisplayName());
        return json;
    }
}
