// Stand-in for part of Firebase, which no registry serves and whose messaging server can't be had:
// only the members that the project calls, written from its callers.
package com.google.firebase.messaging;

import java.util.Map;

/** A message received, with its data. */
public class RemoteMessage
{
	private final Map<String, String> _data;

	public RemoteMessage( Map<String, String> data )
	{
		_data = data;
	}

	public Map<String, String> getData()
	{
		return _data;
	}
}
