// Stand-in for part of the APK expansion downloader library, which no registry serves: only the
// members that the project calls, written from its callers.
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/** What the download service reports to its client. */
public interface IDownloaderClient
{
	int STATE_COMPLETED = 1;
	int STATE_PAUSED_BY_REQUEST = 2;
	int STATE_FAILED_UNLICENSED = 3;
	int STATE_FAILED_CANCELED = 4;

	void onServiceConnected( Messenger m );

	void onDownloadStateChanged( int newState );

	void onDownloadProgress( DownloadProgressInfo progress );
}
