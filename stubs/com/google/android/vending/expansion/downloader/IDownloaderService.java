// Stand-in for part of the APK expansion downloader library, which no registry serves: only the
// members that the project calls, written from its callers.
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/** What a client asks of the download service. */
public interface IDownloaderService
{
	int FLAGS_DOWNLOAD_OVER_CELLULAR = 1;

	void requestAbortDownload();

	void requestPauseDownload();

	void requestContinueDownload();

	void setDownloadFlags( int flags );

	void onClientUpdated( Messenger clientMessenger );
}
