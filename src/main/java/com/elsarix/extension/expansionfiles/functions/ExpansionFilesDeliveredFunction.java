/*
 * Native function that asks the context's controller whether the expansion files are delivered and
 * returns that boolean to ActionScript.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class ExpansionFilesDeliveredFunction
		implements FREFunction
{
	public static final String TAG = ExpansionFilesDeliveredFunction.class.getSimpleName();


	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			final ExpansionFilesContext c = (ExpansionFilesContext) context;
			boolean response = false;

			// When c.v is false the answer is false without asking the controller; an exception
			// makes the call return null.
			if (c.v)
			{
				response = c.controller().expansionFilesDelivered();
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
