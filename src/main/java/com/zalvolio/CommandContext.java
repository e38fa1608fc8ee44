package com.zalvolio;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * The plain context of an extension whose AS3 side calls its one function as "command".
 */
public class CommandContext extends FREContext
{
	/**
	 * Every "command" call goes to this one function.
	 */
	private final FREFunction _command;

	public CommandContext( FREFunction command )
	{
		_command = command;
	}

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		// The only name AS3 can call on this context.
		functions.put( "command", _command );
		return functions;
	}

	@Override
	public void dispose()
	{
	}
}
