/*
 * Native function that asks the context's controller to stop the download and returns its boolean
 * answer to ActionScript.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class StopFunction
		implements FREFunction
{
	public static final String TAG = StopFunction.class.getSimpleName();


	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			final ExpansionFilesContext c = (ExpansionFilesContext) context;
			boolean response = false;

			// False is returned without calling the controller when c.v is false, and null if
			// anything throws.
			if (c.v)
			{
				response = c.controller().stop();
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
