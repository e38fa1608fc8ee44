package com.zalvolio.dependency.overrideAir;

import android.util.Log;

public class MyExtension
{
	/**
	 * Writes an extension's trace line to Android's log.
	 */
	public static void toTrace( String aneName, String className, String log )
	{
		// The extension name is the log tag, and the class name prefixes the line.
		Log.i( aneName, className + ": " + log );
	}
}
