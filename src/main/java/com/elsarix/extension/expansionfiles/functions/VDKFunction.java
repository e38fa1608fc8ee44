/*
 * Stores DeveloperKeyCheck.verify's outcome for the first argument in the context's v flag and
 * answers it; each call overwrites the flag, so a later failing key closes the gated functions
 * again.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.licence.DeveloperKeyCheck;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

/**
 * The developer key check: the functions behind c.v answer their defaults until a key passes.
 */
public class VDKFunction
		implements FREFunction
{
	public static final String TAG = VDKFunction.class.getSimpleName();


	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			final ExpansionFilesContext c = (ExpansionFilesContext) context;

			// A missing or non-string argument throws first, leaving v as it was and the result
			// null.
			c.v = DeveloperKeyCheck.verify( args[0].getAsString() );

			result = FREObject.newObject( c.v );
		}
		catch (Exception e)
		{
			FREUtils.handleException(e);
		}

		return result;
	}


}
