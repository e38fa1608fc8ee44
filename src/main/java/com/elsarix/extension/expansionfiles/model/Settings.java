package com.elsarix.extension.expansionfiles.model;

/**
 * The licence key and salt that "setup" stores for the download service.
 */
public class Settings
{
	/**
	 * Static and shared by every context. Both start null, and each setup overwrites them.
	 */
	public static String BASE64_PUBLIC_KEY;
	public static byte[] SALT;
}
