// Stand-in for part of the APK expansion downloader library, which no registry serves: only the
// members that the project calls, written from its callers.
package com.google.android.vending.expansion.downloader;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/** Sends a client's requests to the download service as Messages. */
public class DownloaderServiceMarshaller
{
	static final int MSG_REQUEST_ABORT_DOWNLOAD = 1;
	static final int MSG_REQUEST_PAUSE_DOWNLOAD = 2;
	static final int MSG_REQUEST_CONTINUE_DOWNLOAD = 3;
	static final int MSG_SET_DOWNLOAD_FLAGS = 4;
	static final int MSG_REQUEST_CLIENT_UPDATE = 5;

	public static IDownloaderService CreateProxy( final Messenger service )
	{
		return new IDownloaderService()
		{
			private void send( int what, int arg1, Messenger replyTo )
			{
				Message msg = Message.obtain( null, what, arg1, 0 );
				msg.replyTo = replyTo;
				try
				{
					service.send( msg );
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void requestAbortDownload()
			{
				send( MSG_REQUEST_ABORT_DOWNLOAD, 0, null );
			}

			@Override
			public void requestPauseDownload()
			{
				send( MSG_REQUEST_PAUSE_DOWNLOAD, 0, null );
			}

			@Override
			public void requestContinueDownload()
			{
				send( MSG_REQUEST_CONTINUE_DOWNLOAD, 0, null );
			}

			@Override
			public void setDownloadFlags( int flags )
			{
				send( MSG_SET_DOWNLOAD_FLAGS, flags, null );
			}

			@Override
			public void onClientUpdated( Messenger clientMessenger )
			{
				send( MSG_REQUEST_CLIENT_UPDATE, 0, clientMessenger );
			}
		};
	}
}
