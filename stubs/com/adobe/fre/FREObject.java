// Stand-in for the Adobe AIR runtime's ActionScript value: it holds a boolean, int, double or
// String, or is an Object with the properties that the host sets. A getAs... call throws when the
// value is of another type, as the runtime's does.
package com.adobe.fre;

import java.util.HashMap;
import java.util.Map;

public class FREObject
{
	private final Object _value;
	private final Map<String, FREObject> _properties = new HashMap<String, FREObject>();

	protected FREObject( Object value )
	{
		_value = value;
	}

	public static FREObject newObject( boolean value )
	{
		return new FREObject( value );
	}

	public static FREObject newObject( int value )
	{
		return new FREObject( value );
	}

	public static FREObject newObject( double value )
	{
		return new FREObject( value );
	}

	public static FREObject newObject( String value )
	{
		return new FREObject( value );
	}

	/** An instance of an ActionScript class; this stand-in knows only plain Objects. */
	public static FREObject newObject( String className, FREObject[] constructorArgs )
	{
		return new FREObject( null );
	}

	/** An AS3 null reads as a null String. */
	public String getAsString() throws FRETypeMismatchException
	{
		return _value == null ? null : as( String.class );
	}

	public int getAsInt() throws FRETypeMismatchException
	{
		return as( Integer.class );
	}

	public boolean getAsBool() throws FRETypeMismatchException
	{
		return as( Boolean.class );
	}

	/** Null when the object has no such property, as for an undefined one. */
	public FREObject getProperty( String propertyName )
	{
		return _properties.get( propertyName );
	}

	public void setProperty( String propertyName, FREObject propertyValue )
	{
		_properties.put( propertyName, propertyValue );
	}

	private <T> T as( Class<T> type ) throws FRETypeMismatchException
	{
		if (!type.isInstance( _value ))
			throw new FRETypeMismatchException( "not a " + type.getSimpleName() + ": " + _value );
		return type.cast( _value );
	}

	@Override
	public String toString()
	{
		return _properties.isEmpty() ? String.valueOf( _value ) : _properties.toString();
	}
}
