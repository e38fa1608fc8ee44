/*
 * Each createContext call replaces the public static context, so only the newest context is
 * reachable there; dispose disposes it and clears the field, and does nothing when it is already
 * null.
 */
package com.elsarix.extension.expansionfiles;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ExpansionFilesExtension implements FREExtension
{
	/**
	 * The latest context, through which AuthorisationActivity dispatches.
	 */
	public static ExpansionFilesContext context;

	@Override
	public FREContext createContext( String contextType )
	{
		context = new ExpansionFilesContext();
		return context;
	}

	@Override
	public void dispose()
	{
		if (context != null)
		{
			context.dispose();
			context = null;
		}
	}

	@Override
	public void initialize()
	{
	}
}
