import android.app.Activity;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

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
		FREExtension extension = (FREExtension) Class.forName( System.getProperty( "extension" ) )
				.getDeclaredConstructor().newInstance();
		extension.initialize();
		FREContext context = extension.createContext( "" );
		Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();
		context.setHost( activity, ( code, level ) -> System.out.println( "  event " + code + " " + level ) );

		for (String line : Files.readAllLines( Paths.get( System.getProperty( "calls" ) ) ))
		{
			if (line.trim().isEmpty())
				continue;
			JSONTokener tokener = new JSONTokener( line );
			String name = tokener.nextValue().toString();
			List<FREObject> args = new ArrayList<FREObject>();
			while (tokener.more())
				args.add( toFRE( tokener.nextValue() ) );
			System.out.println( line );
			FREObject result = context.getFunctions().get( name ).call( context, args.toArray( new FREObject[0] ) );
			System.out.println( "  result " + result );
			shadowOf( activity.getMainLooper() ).idle();
		}
		extension.dispose();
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
		if (value instanceof Integer)
			return FREObject.newObject( (Integer) value );
		if (value instanceof Number)
			return FREObject.newObject( ((Number) value).doubleValue() );
		if (value instanceof String)
			return FREObject.newObject( (String) value );
		return null;
	}
}
