package com.zalvolio.firebase.fcm;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import nativeTestFirebaseFcm.ExConsts;

/**
 * Keeps a refreshed token, and the flag that AirCommand's isTokenRefreshed reads and resets.
 */
public class InstanceIdService extends FirebaseInstanceIdService
{
	@Override
	public void onTokenRefresh()
	{
		// The token and the flag go in one edit, so a reader never sees the flag without the new
		// token.
		getSharedPreferences( ExConsts.SHARED_PREFERENCES, Context.MODE_PRIVATE ).edit()
				.putString( ExConsts.KEY_TOKEN, FirebaseInstanceId.getInstance().getToken() )
				.putBoolean( ExConsts.KEY_IS_TOKEN_REFRESHED, true )
				.apply();
	}
}
