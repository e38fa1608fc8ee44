// Stand-in for part of the APK expansion downloader library, which no registry serves: only the
// members that the project calls, written from its callers.
package com.google.android.vending.expansion.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * The download service: it asks the licence server for the files' addresses, then would download
 * them. The licence server can't be had, and its stand-in, isLicensed, refuses every key: so a
 * download ends in STATE_FAILED_UNLICENSED.
 */
public abstract class DownloaderService extends Service
{
	private int _state;
	private int _flags;
	private Messenger _client;

	private final Messenger _messenger = new Messenger( new Handler( Looper.getMainLooper() )
	{
		@Override
		public void handleMessage( Message msg )
		{
			switch (msg.what)
			{
				case DownloaderServiceMarshaller.MSG_REQUEST_CLIENT_UPDATE:
					_client = msg.replyTo;
					if (_state != 0)
						setState( _state );
					break;
				case DownloaderServiceMarshaller.MSG_REQUEST_PAUSE_DOWNLOAD:
					setState( IDownloaderClient.STATE_PAUSED_BY_REQUEST );
					break;
				case DownloaderServiceMarshaller.MSG_REQUEST_CONTINUE_DOWNLOAD:
					checkLicence();
					break;
				case DownloaderServiceMarshaller.MSG_REQUEST_ABORT_DOWNLOAD:
					setState( IDownloaderClient.STATE_FAILED_CANCELED );
					stopSelf();
					break;
				case DownloaderServiceMarshaller.MSG_SET_DOWNLOAD_FLAGS:
					_flags = msg.arg1;
					break;
			}
		}
	} );

	public abstract String getPublicKey();

	public abstract byte[] getSALT();

	/** The IDownloaderService flags that a client set. */
	public int getDownloadFlags()
	{
		return _flags;
	}

	@Override
	public IBinder onBind( Intent intent )
	{
		return _messenger.getBinder();
	}

	@Override
	public int onStartCommand( Intent intent, int flags, int startId )
	{
		checkLicence();
		return START_NOT_STICKY;
	}

	/** Stands for the licence server, which can't be had: it refuses every key and salt. */
	private static boolean isLicensed( String publicKey, byte[] salt )
	{
		return false;
	}

	private void checkLicence()
	{
		if (!isLicensed( getPublicKey(), getSALT() ))
			setState( IDownloaderClient.STATE_FAILED_UNLICENSED );
	}

	private void setState( int state )
	{
		_state = state;
		if (_client == null)
			return;
		try
		{
			_client.send( Message.obtain( null, DownloaderClientMarshaller.MSG_ONDOWNLOADSTATE_CHANGED, state, 0 ) );
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}
}
