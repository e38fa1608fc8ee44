package com.zalvolio;

import com.adobe.fre.FREObject;

/**
 * AIR's values to Java's and back; a value that can't be converted gives null.
 */
public class Conversions
{
	public static String AirToJava_String( FREObject value )
	{
		try
		{
			// A null value also throws inside the try, so it gives null too.
			return value.getAsString();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public static FREObject JavaToAir_String( String value )
	{
		return FREObject.newObject( value );
	}

	public static FREObject JavaToAir_Boolean( boolean value )
	{
		return FREObject.newObject( value );
	}
}
