/*
 * Native function that starts unmounting the expansion file described by args[0], forcing it when
 * args[1] is true. OBBUtils only asks the storage manager if the file is mounted, so false covers
 * not mounted, a refused request, and a false ctx.v.
 */
package com.elsarix.extension.expansionfiles.functions.obbutils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.model.ExpansionFile;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class UnmountFunction implements FREFunction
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
			if (ctx.v)
			{
				ExpansionFile file = new ExpansionFile(
						args[0].getProperty( "type" ).getAsString().equals( "main" ),
						args[0].getProperty( "fileVersion" ).getAsInt(),
						args[0].getProperty( "fileSize" ).getAsInt()
				);
				// A null args[1] throws here, so the function then returns null instead of a
				// Boolean.
				boolean force = args[1].getAsBool();
				success = ctx.obbUtils().unmount( file, force );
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
