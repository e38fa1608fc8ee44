/*
 * Native function that asks the context's controller to remove every expansion file and returns
 * its boolean answer to ActionScript.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class RemoveAllExpansionFilesFunction
		implements FREFunction
{
	public static final String TAG = RemoveAllExpansionFilesFunction.class.getSimpleName();


	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			final ExpansionFilesContext c = (ExpansionFilesContext) context;
			boolean response = false;

			// When c.v is false nothing is removed and false goes back; an exception makes the
			// call return null.
			if (c.v)
			{
				response = c.controller().removeAllExpansionFiles();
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
