/*
 * Names the download progress event and builds its JSON from a DownloadProgressInfo: overall
 * total, overall progress, time remaining and current speed.
 */
package com.elsarix.extension.expansionfiles.events;

import com.elsarix.extension.expansionfiles.util.FREUtils;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;

import org.json.JSONObject;

public class ProgressEvent
{
	
	/**
	 * The event code that formatForEvent's text accompanies.
	 */
	public static final String PROGRESS			= "expansionfiles:progress";
	
	public static String formatForEvent( DownloadProgressInfo progress )
	{
		// Falls back to "{}" if building the JSON throws, so callers always get an object string.
		String response = "{}";
		try
		{
			JSONObject jsonObj = new JSONObject();
			// A null progress throws here and is logged, leaving the "{}" fallback.
			jsonObj.put ("overallTotal", 		progress.overallTotal				);
			jsonObj.put ("overallProgress",		progress.overallProgress			);
			jsonObj.put ("timeRemaining",		progress.timeRemaining				);
			jsonObj.put ("currentSpeed",		progress.currentSpeed				);
			
			response = jsonObj.toString();
		}
		catch (Exception e)
		{
			FREUtils.handleException(e);
		}
		return response;
	}


}
