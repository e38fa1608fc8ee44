/*
 * Answers ExpansionFilesContext.VERSION, which the tests read as "2.0", ignoring the arguments and
 * the context's v flag; a failure to build the answer is logged and gives null.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class VersionFunction
		implements FREFunction
{
	public static final String TAG = VersionFunction.class.getSimpleName();


	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			result = FREObject.newObject( ExpansionFilesContext.VERSION );
		}
		catch (Exception e)
		{
			FREUtils.handleException(e);
		}

		return result;
	}


}
