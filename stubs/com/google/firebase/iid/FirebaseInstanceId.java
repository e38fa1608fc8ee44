// Stand-in for part of Firebase, which no registry serves and whose messaging server can't be had:
// only the members that the project calls, written from its callers.
package com.google.firebase.iid;

import java.security.SecureRandom;
import java.util.UUID;

/** This app instance's id and token, made once and kept. */
public class FirebaseInstanceId
{
	private static FirebaseInstanceId instance;

	private final String _id = UUID.randomUUID().toString();
	/**
	 * Made here; the real getToken may give null.
	 */
	private final String _token = _id + ":" + Long.toHexString( new SecureRandom().nextLong() );

	public static synchronized FirebaseInstanceId getInstance()
	{
		if (instance == null)
			instance = new FirebaseInstanceId();
		return instance;
	}

	public String getId()
	{
		return _id;
	}

	public String getToken()
	{
		return _token;
	}
}
