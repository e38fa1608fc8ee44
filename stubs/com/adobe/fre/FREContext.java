// Stand-in for the Adobe AIR runtime's extension context. The host hands a context its Activity
// and a listener, which receives every status event that the context dispatches.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext
{
	/** The host's side of dispatchStatusEventAsync. */
	public interface StatusListener
	{
		void onStatusEvent( String code, String level );
	}

	private Activity _activity;
	private StatusListener _listener;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	/** Called by the host once the context is created. */
	public void setHost( Activity activity, StatusListener listener )
	{
		_activity = activity;
		_listener = listener;
	}

	public Activity getActivity()
	{
		return _activity;
	}

	/**
	 * Calls the listener now, whereas AIR queues the event.
	 */
	public void dispatchStatusEventAsync( String code, String level )
	{
		if (_listener != null)
			_listener.onStatusEvent( code, level );
	}
}
