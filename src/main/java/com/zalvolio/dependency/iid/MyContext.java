/*
 * Gives AIR this package's AirCommand as the single "command" function.
 */
package com.zalvolio.dependency.iid;

import com.zalvolio.CommandContext;

public class MyContext extends CommandContext
{
	public MyContext()
	{
		super( new AirCommand() );
	}
}
