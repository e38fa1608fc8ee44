// Stand-in for part of the APK expansion downloader library, which no registry serves: only the
// members that the project calls, written from its callers.
package com.google.android.vending.expansion.downloader;

/** The figures of a download's progress. */
public class DownloadProgressInfo
{
	public long overallTotal;
	public long overallProgress;
	public long timeRemaining;
	public float currentSpeed;

	public DownloadProgressInfo( long overallTotal, long overallProgress, long timeRemaining, float currentSpeed )
	{
		this.overallTotal = overallTotal;
		this.overallProgress = overallProgress;
		this.timeRemaining = timeRemaining;
		this.currentSpeed = currentSpeed;
	}
}
