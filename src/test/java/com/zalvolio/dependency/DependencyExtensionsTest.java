/*
 * Loads each listed package's MyExtension by reflection and checks the same lifecycle for all of
 * them: after initialize, createContext stores the new context in the static AS3_CONTEXT, the
 * context offers only a command function, which answers null, and dispose sets AS3_CONTEXT back to
 * null.
 */
package com.zalvolio.dependency;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DependencyExtensionsTest
{
	private static final String[] PACKAGES = { "analytics", "analytics.impl", "clearcut", "gcm", "identity",
			"iid", "instantapps", "maps", "nearby", "panorama" };

	@Test
	public void eachExtensionAnswersCommandWithNullAndDisposes() throws Exception
	{
		for (String name : PACKAGES)
		{
			Class<?> type = Class.forName( "com.zalvolio.dependency." + name + ".MyExtension" );
			FREExtension extension = (FREExtension) type.getDeclaredConstructor().newInstance();
			extension.initialize();
			FREContext context = extension.createContext( "" );
			// The package name is the assertion message, so a failure names the extension.
			assertEquals( name, context, type.getField( "AS3_CONTEXT" ).get( null ) );
			assertEquals( name, 1, context.getFunctions().size() );
			assertNull( name, context.getFunctions().get( "command" ).call( context,
					new FREObject[] { FREObject.newObject( "anything" ) } ) );
			extension.dispose();
			assertNull( name, type.getField( "AS3_CONTEXT" ).get( null ) );
		}
	}
}
