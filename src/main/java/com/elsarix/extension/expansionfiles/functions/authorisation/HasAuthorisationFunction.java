/*
 * Native function that asks the controller whether authorisation is held and returns the answer as
 * a Boolean, or false without asking when ctx.v is false.
 */
package com.elsarix.extension.expansionfiles.functions.authorisation;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class HasAuthorisationFunction implements FREFunction
{
	public FREObject call( FREContext context, FREObject[] args )
	{
		// Returned as null when any step throws, after the exception is handed to FREUtils.
		FREObject result = null;
		try
		{
			//	CONTEXT:
			ExpansionFilesContext ctx = (ExpansionFilesContext)context;
			
			//	CALL:
			boolean success = false;
			if (ctx.v)
			{
				success = ctx.controller().hasAuthorisation();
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
