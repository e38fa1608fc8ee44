/*
 * Native function that builds an ExpansionFile from the type, fileVersion and fileSize properties
 * of the first argument and asks the context's controller for that file's filename. The name goes
 * back to ActionScript as a string.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.model.ExpansionFile;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class GetFilenameForExpansionFileFunction
		implements FREFunction
{
	public static final String TAG = GetFilenameForExpansionFileFunction.class.getSimpleName();


	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			final ExpansionFilesContext c = (ExpansionFilesContext) context;
			// Starts as an empty string, which is what the caller receives when c.v is false.
			String response = "";

			if (c.v)
			{
				// Only the exact, case-sensitive string "main" marks a main file; anything else is
				// treated as non-main.
				boolean main = args[0].getProperty("type").getAsString().equals("main");

				final ExpansionFile expansionFile = new ExpansionFile( main,
						args[0].getProperty("fileVersion").getAsInt(),
						args[0].getProperty("fileSize").getAsInt() );

				response = c.controller().getFilenameForExpansionFile( expansionFile );
			}

			result = FREObject.newObject( response );
		}
		catch (Exception e)
		{
			// On an exception result stays null, so the caller gets null, not an empty string.
			FREUtils.handleException(e);
		}

		return result;
	}


}
