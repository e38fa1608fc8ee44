/*
 * FREFunction whose call ignores its context and arguments and always returns null to the
 * ActionScript caller.
 */
package com.zalvolio.dependency.nearby;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AirCommand implements FREFunction
{


	public AirCommand()
	{
		super();
	}



	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		return null;
	}
}
