/*
 * log writes String.format output at debug level; handleException logs an exception and its stack
 * trace at error level.
 */
package com.elsarix.extension.expansionfiles.util;

import android.util.Log;

public class FREUtils
{
	public static final String TAG = FREUtils.class.getSimpleName();

	public static void log( String tag, String format, Object... args )
	{
		Log.d( tag, String.format( format, args ) );
	}

	public static void handleException( Exception e )
	{
		Log.e( TAG, String.valueOf( e.getMessage() ), e );
	}
}
