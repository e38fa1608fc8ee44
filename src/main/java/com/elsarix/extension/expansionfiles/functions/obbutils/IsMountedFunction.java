/*
 * Native function that reports whether the expansion file described by args[0] is mounted, asking
 * OBBUtils, which checks the storage manager with the file's full path. Returns false when ctx.v
 * is false.
 */
package com.elsarix.extension.expansionfiles.functions.obbutils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.model.ExpansionFile;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class IsMountedFunction implements FREFunction
{
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			//	CONTEXT:
			ExpansionFilesContext ctx = (ExpansionFilesContext)context;

			//	CALL:
			boolean isMounted = false;
			if (ctx.v)
			{
				// args[0] must carry type, fileVersion and fileSize properties; a missing one ends
				// in an exception and a null result.
				ExpansionFile file = new ExpansionFile(
						args[0].getProperty( "type" ).getAsString().equals( "main" ),
						args[0].getProperty( "fileVersion" ).getAsInt(),
						args[0].getProperty( "fileSize" ).getAsInt()
				);
				isMounted = ctx.obbUtils().isMounted( file );
			}

			//	RESPONSE:
			result = FREObject.newObject( isMounted );
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
		return result;
	}
}
