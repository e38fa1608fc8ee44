// Stand-in for the Adobe AIR runtime's native function interface: the runtime calls it by name.
package com.adobe.fre;

public interface FREFunction
{
	FREObject call( FREContext context, FREObject[] args );
}
