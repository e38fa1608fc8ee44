/*
 * Native function that returns the controller's authorisation status string, logging it, or
 * "unknown" without asking when ctx.v is false.
 */
package com.elsarix.extension.expansionfiles.functions.authorisation;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class AuthorisationStatusFunction implements FREFunction
{
	public FREObject call( FREContext context, FREObject[] args )
	{
		// Stays null if the cast, the controller call or the object creation throws, so the caller
		// then receives null instead of a status.
		FREObject result = null;
		try
		{
			//	CONTEXT:
			ExpansionFilesContext ctx = (ExpansionFilesContext)context;
			
			//	CALL:
			String	status	= "unknown";
			if (ctx.v)
			{
				status = ctx.controller().authorisationStatus();
				FREUtils.log( AuthorisationStatusFunction.class.getSimpleName(), "status=%s", status );
			}
			
			//	RESPONSE:
			result = FREObject.newObject( status );
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
		return result;
	}
}
