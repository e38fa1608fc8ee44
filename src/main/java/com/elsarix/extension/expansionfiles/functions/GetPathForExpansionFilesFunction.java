/*
 * Native function that asks the context's controller for the directory path of the expansion files
 * and returns it to ActionScript as a string.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class GetPathForExpansionFilesFunction
		implements FREFunction
{
	public static final String TAG = GetPathForExpansionFilesFunction.class.getSimpleName();


	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			final ExpansionFilesContext c = (ExpansionFilesContext) context;
			String response = "";

			// When c.v is false the controller is skipped and the empty string goes back; an
			// exception leaves the result null.
			if (c.v)
			{
				response = c.controller().getPathForExpansionFiles();
			}

			result = FREObject.newObject( response );
		}
		catch (Exception e)
		{
			FREUtils.handleException(e);
		}

		return result;
	}


}
