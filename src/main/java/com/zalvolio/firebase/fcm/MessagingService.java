/*
 * Reads the stored JSON array text, or "[]" when nothing is stored, appends the message's data map
 * as a JSON object and writes the text back with apply. If the stored text is not a JSON array,
 * the exception is printed and the message is not stored.
 */
package com.zalvolio.firebase.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import nativeTestFirebaseFcm.ExConsts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps each data message received on the stack that AirCommand's getDataMessagesStack reads.
 */
public class MessagingService extends FirebaseMessagingService
{
	@Override
	public void onMessageReceived( RemoteMessage message )
	{
		SharedPreferences prefs = getSharedPreferences( ExConsts.SHARED_PREFERENCES, Context.MODE_PRIVATE );
		try
		{
			JSONArray stack = new JSONArray( prefs.getString( ExConsts.KEY_DATA_MSG, "[]" ) );
			stack.put( new JSONObject( message.getData() ) );
			prefs.edit().putString( ExConsts.KEY_DATA_MSG, stack.toString() ).apply();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
