/*
 * Each createContext call makes a new MyContext and publishes it in the static AS3_CONTEXT;
 * dispose disposes that context and clears the field.
 */
package com.zalvolio.firebase.fcm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MyExtension implements FREExtension
{

	public static FREContext AS3_CONTEXT;

	@Override
	public FREContext createContext( String contextType )
	{
		AS3_CONTEXT = new MyContext();
		return AS3_CONTEXT;
	}

	@Override
	public void dispose()
	{
		AS3_CONTEXT.dispose();
		AS3_CONTEXT = null;
	}

	@Override
	public void initialize()
	{
	}
}
