/*
 * Native function that asks the context's controller to start a download and hands its boolean
 * answer back to ActionScript.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class DownloadFunction
		implements FREFunction
{
	public static final String TAG = DownloadFunction.class.getSimpleName();


	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			final ExpansionFilesContext c = (ExpansionFilesContext) context;
			boolean response = false;

			// The call returns false without reaching the controller when c.v is false, and null
			// if anything throws.
			if (c.v)
			{
				response = c.controller().download();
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
