/*
 * Native function that starts an authorisation request through the controller and returns its
 * boolean result, or false without calling it when ctx.v is false.
 */
package com.elsarix.extension.expansionfiles.functions.authorisation;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class RequestAuthorisationFunction implements FREFunction
{
	public FREObject call( FREContext context, FREObject[] args )
	{
		// Left null when an exception is thrown, so callers must expect null as well as true and
		// false.
		FREObject result = null;
		try
		{
			//	CONTEXT:
			ExpansionFilesContext ctx = (ExpansionFilesContext)context;
			
			//	CALL:
			boolean success = false;
			if (ctx.v)
			{
				success = ctx.controller().requestAuthorisation();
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
