// Stand-in for the extension maker's developer key check, which is not in this project's files:
// it refuses every key, so the functions behind the check keep their defaults.
package com.elsarix.core.licence;

public class DeveloperKeyCheck
{
	public static boolean verify( String key )
	{
		return false;
	}
}
