/*
 * Native function that starts mounting the expansion file described by args[0], using args[1] as
 * key. It returns true only when OBBUtils begins a mount, which needs the file to exist and not
 * already be mounted; completion arrives later through the state-change listener.
 */
package com.elsarix.extension.expansionfiles.functions.obbutils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.model.ExpansionFile;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class MountFunction implements FREFunction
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
				// A null second argument becomes a null key, passed through to the mount.
				String key = args[1] == null ? null : args[1].getAsString();
				success = ctx.obbUtils().mount( file, key );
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
