/*
 * Hands the key and the salt bytes to the context's controller, where the tests find them in
 * Settings, only while the context's v flag is set; AIR always gets null back.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class SetupFunction
		implements FREFunction
{
	public static final String TAG = SetupFunction.class.getSimpleName();


	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			final ExpansionFilesContext c = (ExpansionFilesContext) context;
			if (c.v)
			{
				String key = args[0].getAsString();

				// The salt is an AS3 Array of numbers, one byte each.
				FREArray saltArray = (FREArray) args[1];
				byte[] salt = new byte[ (int) saltArray.getLength() ];
				for (int i = 0; i < salt.length; i++)
				{
					// The cast keeps the low eight bits, so 255 becomes -1 while -2 and 127 pass
					// unchanged.
					salt[i] = (byte) saltArray.getObjectAt( i ).getAsInt();
				}

				c.controller().setup( key, salt );
			}
		}
		catch (Exception e)
		{
			FREUtils.handleException(e);
		}

		return result;
	}


}
