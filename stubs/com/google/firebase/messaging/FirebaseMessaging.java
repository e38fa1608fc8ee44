// Stand-in for part of Firebase, which no registry serves and whose messaging server can't be had:
// only the members that the project calls, written from its callers.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the topics that this instance is subscribed to. */
public class FirebaseMessaging
{
	private static FirebaseMessaging instance;

	private final Set<String> _topics = new LinkedHashSet<String>();

	public static synchronized FirebaseMessaging getInstance()
	{
		if (instance == null)
			instance = new FirebaseMessaging();
		return instance;
	}

	public void subscribeToTopic( String topic )
	{
		// Only recorded here; no server is told.
		_topics.add( topic );
	}

	public void unsubscribeFromTopic( String topic )
	{
		_topics.remove( topic );
	}

	public Set<String> getTopics()
	{
		return Collections.unmodifiableSet( _topics );
	}
}
