package com.elsarix.extension.expansionfiles.services;

import com.elsarix.extension.expansionfiles.model.Settings;
import com.google.android.vending.expansion.downloader.DownloaderService;

/**
 * The download service that the controller starts and binds to, with the key and salt that
 * "setup" stored.
 */
public class ExpansionFilesDownloaderService extends DownloaderService
{
	@Override
	public String getPublicKey()
	{
		// Read on each call, so the service sees what setup stored last, or null before any setup.
		return Settings.BASE64_PUBLIC_KEY;
	}

	@Override
	public byte[] getSALT()
	{
		return Settings.SALT;
	}
}
