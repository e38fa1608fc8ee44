package air.ane.host;

import android.app.Activity;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The AIR runtime's part in the tests: an extension's context with a Robolectric Activity, its
 * functions called by name and its status events kept as "code level".
 */
public class Host
{
	public final FREExtension extension;
	public final FREContext context;
	public final Activity activity;
	public final List<String> events = new ArrayList<String>();

	public Host( FREExtension extension )
	{
		this.extension = extension;
		// Same order as the runtime: initialize first, then createContext.
		extension.initialize();
		context = extension.createContext( "" );
		activity = Robolectric.buildActivity( Activity.class ).setup().get();
		// Events are kept as "code level", e.g. authorisation:changed {"status":"denied"}.
		context.setHost( activity, ( code, level ) -> events.add( code + " " + level ) );
	}

	/** Calls a function, then lets the main looper run what it posted. */
	public FREObject call( String name, FREObject... args )
	{
		// An unknown name gives null from the map and throws here.
		FREObject result = context.getFunctions().get( name ).call( context, args );
		idle();
		return result;
	}

	public void idle()
	{
		// Runs only work already queued on the main looper; work from other threads has to be
		// polled for, as the unzip tests do.
		shadowOf( activity.getMainLooper() ).idle();
	}

	/** An AS3 Object of the given names and values. */
	public static FREObject object( Object... namesAndValues )
	{
		FREObject object = FREObject.newObject( "Object", null );
		// Names and values alternate, so an odd count throws on the last name.
		for (int i = 0; i < namesAndValues.length; i += 2)
			object.setProperty( (String) namesAndValues[i], value( namesAndValues[i + 1] ) );
		return object;
	}

	public static FREArray array( int... values )
	{
		FREArray array = FREArray.newArray( values.length );
		for (int i = 0; i < values.length; i++)
			array.setObjectAt( i, FREObject.newObject( values[i] ) );
		return array;
	}

	public static FREObject value( Object value )
	{
		if (value instanceof Boolean)
			return FREObject.newObject( (Boolean) value );
		if (value instanceof Integer)
			return FREObject.newObject( (Integer) value );
		// Anything that isn't a String throws ClassCastException here.
		return FREObject.newObject( (String) value );
	}
}
