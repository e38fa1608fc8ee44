// Stand-in for the Adobe AIR runtime's extension interface (the runtime is a host program that no
// registry serves): the runtime loads an extension through this initializer.
package com.adobe.fre;

public interface FREExtension
{
	void initialize();

	FREContext createContext( String contextType );

	void dispose();
}
