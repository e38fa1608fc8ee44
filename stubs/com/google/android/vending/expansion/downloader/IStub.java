// Stand-in for part of the APK expansion downloader library, which no registry serves: only the
// members that the project calls, written from its callers.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Messenger;

/** A client's end of the connection to the download service. */
public interface IStub
{
	Messenger getMessenger();

	void connect( Context c );

	void disconnect( Context c );
}
