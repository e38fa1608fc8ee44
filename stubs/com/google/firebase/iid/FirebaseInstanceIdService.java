// Stand-in for part of Firebase, which no registry serves and whose messaging server can't be had:
// only the members that the project calls, written from its callers.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service told when this instance's token is refreshed. */
public class FirebaseInstanceIdService extends Service
{
	public void onTokenRefresh()
	{
	}

	@Override
	public IBinder onBind( Intent intent )
	{
		return null;
	}
}
