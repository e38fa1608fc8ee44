// Stand-in for part of Firebase, which no registry serves and whose messaging server can't be had:
// only the members that the project calls, written from its callers.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service that receives this instance's messages. */
public class FirebaseMessagingService extends Service
{
	public void onMessageReceived( RemoteMessage message )
	{
	}

	@Override
	public IBinder onBind( Intent intent )
	{
		return null;
	}
}
