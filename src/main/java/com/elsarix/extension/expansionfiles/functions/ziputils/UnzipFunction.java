package com.elsarix.extension.expansionfiles.functions.ziputils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

/**
 * Starts unzipping a file into an existing folder; the outcome arrives later as an event.
 */
public class UnzipFunction implements FREFunction
{
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			//	CONTEXT:
			ExpansionFilesContext ctx = (ExpansionFilesContext)context;
			
			//	CALL:
			boolean success = false;
			// Without the key check the answer is false and nothing is started.
			if (ctx.v)
			{
				// True only means the unzip was started; its outcome arrives later as a
				// ziputils:unzip event.
				success = ctx.zipUtils().unzip( args[0].getAsString(), args[1].getAsString(), args[2].getAsBool() );
			}
			
			//	RESPONSE:
			result = FREObject.newObject( success );
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
		return result;
	}
}
