// Stand-in for part of the APK expansion downloader library, which no registry serves: only the
// members that the project calls, written from its callers.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class Helpers
{
	/** "main." or "patch.", the version, the package name and ".obb". */
	public static String getExpansionAPKFileName( Context c, boolean mainFile, int versionCode )
	{
		return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
	}

	/**
	 * True when the file stands in the app's OBB folder with the given size; a file of another
	 * size is deleted when asked.
	 */
	public static boolean doesFileExist( Context c, String fileName, long fileSize, boolean deleteFileOnMismatch )
	{
		File file = new File( Environment.getExternalStorageDirectory(), "Android/obb/" + c.getPackageName() + "/" + fileName );
		if (file.exists())
		{
			if (file.length() == fileSize)
				return true;
			if (deleteFileOnMismatch)
				file.delete();
		}
		return false;
	}
}
