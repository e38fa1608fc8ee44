/*
 * Holds the event-type strings for this extension and turns a numeric download state into a JSON
 * string with "state" and "description" keys, for use as an event payload.
 */
package com.elsarix.extension.expansionfiles.events;

import com.elsarix.extension.expansionfiles.util.FREUtils;

import org.json.JSONObject;

public class ExpansionFilesEvent
{
	
	public static final String STATE_CHANGED		= "expansionfiles:statechanged";
	public static final String COMPLETE				= "expansionfiles:complete";
	public static final String CONNECTED			= "expansionfiles:connected";
	
	public static String formatStateForEvent( int state )
	{
		// If building the JSON throws, the caller gets this "{}" back instead.
		String response = "{}";
		try
		{
			JSONObject jsonObj = new JSONObject();
			jsonObj.put ("state", 			state 								);
			jsonObj.put ("description",		""									);
			
			response = jsonObj.toString();
		}
		catch (Exception e)
		{
			FREUtils.handleException(e);
		}
		return response;
	}


}
