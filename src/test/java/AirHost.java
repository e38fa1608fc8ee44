/*
 * Host wraps the extension. For each non-blank line, a JSONTokener yields the function name and
 * then, while text remains, one JSON value per argument, which toFRE maps recursively onto AIR
 * arrays, objects and primitives. Host.call runs the function and idles the main looper, so events
 * posted during the call are already in host.events when they are printed. Clearing them after
 * each line keeps every line's output to its own events.
 */
import com.adobe.fre.FREArray;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import air.ane.host.Host;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The AIR runtime's part, and no more: loads the extension class named by -Dextension, creates its
 * context, then calls each line of the -Dcalls file ("name arg arg ...", each argument a JSON
 * value) through the context's function map, printing each result and status event.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost
{
	@Test
	public void run() throws Exception
	{
		// The named class needs an accessible no-argument constructor, or newInstance throws and
		// the test fails.
		Host host = new Host( (FREExtension) Class.forName( System.getProperty( "extension" ) )
				.getDeclaredConstructor().newInstance() );

		for (String line : Files.readAllLines( Paths.get( System.getProperty( "calls" ) ) ))
		{
			if (line.trim().isEmpty())
				continue;
			JSONTokener tokener = new JSONTokener( line );
			// The first value, quoted or bare, becomes the function name through toString.
			String name = tokener.nextValue().toString();
			List<FREObject> args = new ArrayList<FREObject>();
			while (tokener.more())
				args.add( toFRE( tokener.nextValue() ) );
			System.out.println( line );
			System.out.println( "  result " + host.call( name, args.toArray( new FREObject[0] ) ) );
			for (String event : host.events)
				System.out.println( "  event " + event );
			host.events.clear();
		}
		host.extension.dispose();
		System.out.println( "disposed" );
	}

	private static FREObject toFRE( Object value ) throws Exception
	{
		if (value instanceof JSONArray)
		{
			JSONArray array = (JSONArray) value;
			FREArray fre = FREArray.newArray( array.length() );
			for (int i = 0; i < array.length(); i++)
				fre.setObjectAt( i, toFRE( array.get( i ) ) );
			return fre;
		}
		if (value instanceof JSONObject)
		{
			JSONObject object = (JSONObject) value;
			FREObject fre = FREObject.newObject( "Object", null );
			for (Iterator<String> keys = object.keys(); keys.hasNext(); )
			{
				String key = keys.next();
				fre.setProperty( key, toFRE( object.get( key ) ) );
			}
			return fre;
		}
		if (value instanceof Boolean)
			return FREObject.newObject( (Boolean) value );
		// Integer is tested before Number, so 3 stays an AS3 int while 3.5 or a value too large
		// for an int becomes a double.
		if (value instanceof Integer)
			return FREObject.newObject( (Integer) value );
		if (value instanceof Number)
			return FREObject.newObject( ((Number) value).doubleValue() );
		if (value instanceof String)
			return FREObject.newObject( (String) value );
		return null;
	}
}
