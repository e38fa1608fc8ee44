// Stand-in for part of the APK expansion downloader library, which no registry serves: only the
// members that the project calls, written from its callers.
package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

/** Starts the download service and gives a client its end of the connection. */
public class DownloaderClientMarshaller
{
	public static final int NO_DOWNLOAD_REQUIRED = 0;
	public static final int LVL_CHECK_REQUIRED = 1;

	/** The messages that the service sends to its client. */
	static final int MSG_ONDOWNLOADSTATE_CHANGED = 10;

	/**
	 * The service delivers a file only once the licence server allows it, and this stand-in's
	 * never does: so the service is started, and a licence check is needed.
	 */
	public static int startDownloadServiceIfRequired( Context context, PendingIntent notificationClient, Class<?> serviceClass )
	{
		// Always starts the service and ignores notificationClient; the real method may return
		// NO_DOWNLOAD_REQUIRED instead.
		context.startService( new Intent( context, serviceClass ) );
		return LVL_CHECK_REQUIRED;
	}

	/** The client's messenger hands the service's reports on to the client. */
	public static IStub CreateStub( final IDownloaderClient client, final Class<?> serviceClass )
	{
		final Messenger messenger = new Messenger( new Handler( Looper.getMainLooper() )
		{
			@Override
			public void handleMessage( Message msg )
			{
				if (msg.what == MSG_ONDOWNLOADSTATE_CHANGED)
					client.onDownloadStateChanged( msg.arg1 );
			}
		} );

		final ServiceConnection connection = new ServiceConnection()
		{
			@Override
			public void onServiceConnected( ComponentName name, IBinder service )
			{
				client.onServiceConnected( new Messenger( service ) );
			}

			@Override
			public void onServiceDisconnected( ComponentName name )
			{
			}
		};

		return new IStub()
		{
			@Override
			public Messenger getMessenger()
			{
				return messenger;
			}

			@Override
			public void connect( Context c )
			{
				c.bindService( new Intent( c, serviceClass ), connection, Context.BIND_AUTO_CREATE );
			}

			@Override
			public void disconnect( Context c )
			{
				c.unbindService( connection );
			}
		};
	}
}
