/*
 * Runs a runtime permission request for the permission names passed in the launching intent, then
 * reports the outcome as an authorisation status event. onCreate reads the names and onStart
 * issues the request. The result callback folds all grant results into one status. It dispatches
 * that status through the shared extension context when one is set, then finishes the activity.
 */
package com.elsarix.extension.expansionfiles.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.elsarix.extension.expansionfiles.ExpansionFilesExtension;
import com.elsarix.extension.expansionfiles.permissions.events.AuthorisationEvent;
import com.elsarix.extension.expansionfiles.util.FREUtils;

import java.util.Arrays;

public class AuthorisationActivity extends Activity
{
    private static final String TAG = AuthorisationActivity.class.getSimpleName(); 

	public static final String EXTRA_PERMISSIONS = "extra_permissions";

	private String[] _permissions;



	@Override
	protected void onCreate( Bundle savedInstanceState ) 
	{
		super.onCreate(savedInstanceState);
		// The launching intent must carry extras holding this array, since onStart requests
		// exactly these names.
		_permissions = getIntent().getExtras().getStringArray( EXTRA_PERMISSIONS );
	}



	@Override
	protected void onStart() 
	{
		super.onStart();
		
		// This runs on every start, so the request is issued again if the activity restarts before
		// it finishes.
		ActivityCompat.requestPermissions( this, _permissions, PERMISSIONS_REQUEST );
	}
    


	private static final int PERMISSIONS_REQUEST = 11;



	@Override
	public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults)
	{
		FREUtils.log( TAG, "onRequestPermissionsResult( %d, %s, %s )", requestCode, Arrays.toString(permissions), Arrays.toString(grantResults) );
		
		// Stays "authorised" only if every permission was granted; an interrupted request
		// delivers empty arrays and leaves the status undetermined.
		String status = grantResults.length == 0 ? "not_determined" : "authorised";
		
		for (int i = 0; i < permissions.length; i++) 
		{
			FREUtils.log( TAG, "%s=%d", permissions[i], grantResults[i] );
			if( grantResults[i] != PackageManager.PERMISSION_GRANTED )
			{
				// Once any permission yields denied, the status stays denied. Otherwise a refused
				// permission that still warrants a rationale gives should_explain. Example: the
				// results [refused with rationale, refused without rationale] go should_explain,
				// then denied.
				if (!status.equals("denied") && 
						ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]))
				{
					status = "should_explain";
				}
				else 
				{
					status = "denied";
				}
			}
		}
		
		// For any other request code the activity still finishes, but no event is dispatched.
		if( AuthorisationActivity.PERMISSIONS_REQUEST == requestCode )
		{
			if (ExpansionFilesExtension.context != null)
			{			
				ExpansionFilesExtension.context.dispatchStatusEventAsync(
						AuthorisationEvent.CHANGED,
						AuthorisationEvent.formatForEvent(status)
					);
			}
		}
		
		finish();
	}
	
	
}
