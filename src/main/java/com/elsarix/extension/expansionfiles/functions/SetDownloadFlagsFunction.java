/*
 * Native function that copies the downloadOverCellular property of the first argument into a new
 * DownloadFlags object and hands it to the context's controller.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.controller.DownloadFlags;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class SetDownloadFlagsFunction
		implements FREFunction
{
	public static final String TAG = SetDownloadFlagsFunction.class.getSimpleName();


	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			final ExpansionFilesContext c = (ExpansionFilesContext) context;
			if (c.v)
			{
				// A fresh DownloadFlags is built on each call, and only downloadOverCellular is
				// set from the argument.
				DownloadFlags flags = new DownloadFlags();
				flags.downloadOverCellular = args[0].getProperty("downloadOverCellular").getAsBool();

				c.controller().setDownloadFlags( flags );
			}
		}
		catch (Exception e)
		{
			FREUtils.handleException(e);
		}

		// Nothing ever assigns result, so this returns null whether the flags were set, skipped
		// because c.v was false, or an exception occurred.
		return result;
	}

}
