package com.elsarix.extension.expansionfiles.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class Authorisation
{
	private IExtensionContext _extContext;

	public Authorisation( IExtensionContext extContext )
	{
		_extContext = extContext;
	}

	/**
	 * True only when every permission is granted.
	 */
	public boolean hasPermissions( String[] permissions )
	{
		// Stops at the first permission not granted; an empty array gives true.
		for (String permission : permissions)
		{
			if (ContextCompat.checkSelfPermission( _extContext.getActivity(), permission ) != PackageManager.PERMISSION_GRANTED)
				return false;
		}
		return true;
	}

	/**
	 * True when the user should be told why any of the permissions is needed.
	 */
	public boolean shouldExplainPermissions( String[] permissions )
	{
		// Stops at the first permission that wants a rationale; an empty array gives false.
		for (String permission : permissions)
		{
			if (ActivityCompat.shouldShowRequestPermissionRationale( _extContext.getActivity(), permission ))
				return true;
		}
		return false;
	}

	/**
	 * Starts AuthorisationActivity, which asks for the permissions and dispatches the outcome.
	 */
	public boolean requestPermissions( String[] permissions )
	{
		try
		{
			// Answers true once the activity starts; the result comes later as an
			// authorisation:changed event.
			Activity activity = _extContext.getActivity();
			Intent intent = new Intent( activity, AuthorisationActivity.class );
			intent.putExtra( AuthorisationActivity.EXTRA_PERMISSIONS, permissions );
			activity.startActivity( intent );
			return true;
		}
		catch (Exception e)
		{
			// A failure to start is logged and answered false.
			FREUtils.handleException( e );
		}
		return false;
	}
}
