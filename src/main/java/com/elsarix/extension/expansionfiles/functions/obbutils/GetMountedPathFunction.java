/*
 * Native function that rebuilds an ExpansionFile from the object in args[0] and returns the path
 * where the storage service has mounted it. The returned string is empty when ctx.v is false.
 */
package com.elsarix.extension.expansionfiles.functions.obbutils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.model.ExpansionFile;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class GetMountedPathFunction implements FREFunction
{
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			//	CONTEXT:
			ExpansionFilesContext ctx = (ExpansionFilesContext)context;
			
			//	CALL:
			String path = "";
			if (ctx.v)
			{
				// Only the exact type "main" selects the main file and any other string means
				// patch; fileSize is read with getAsInt, so it is limited to the int range.
				ExpansionFile file = new ExpansionFile(
						args[0].getProperty( "type" ).getAsString().equals( "main" ),
						args[0].getProperty( "fileVersion" ).getAsInt(),
						args[0].getProperty( "fileSize" ).getAsInt()
				);
				path = ctx.obbUtils().getMountedPath( file );
			}
			
			//	RESPONSE:
			result = FREObject.newObject( path );
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
		return result;
	}
}
