/*
 * Handles ActionScript calls into the Firebase messaging extension: the first argument names a
 * command, which is matched to the commands enum and run by a switch. Commands read and reset
 * data-message and token state kept in private SharedPreferences, which are fetched from the
 * calling activity on the first call and reused after that. Queued messages and refreshed tokens
 * go back to ActionScript as status events through the static MyExtension.AS3_CONTEXT, so that
 * context must exist before those commands run. getToken returns a string, isTokenRefreshed
 * returns a boolean, and every other command returns null.
 */
package com.zalvolio.firebase.fcm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalvolio.Conversions;

import nativeTestFirebaseFcm.ExConsts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirCommand implements FREFunction
{

	/**
	 * Constant names must match the command strings sent from ActionScript exactly, because
	 * valueOf does the lookup.
	 */
	private enum commands {
		isTestVersion,
		getDataMessagesStack,
		getToken,
		isTokenRefreshed,
		subscribeToTopic,
		unsubscribeFromTopic
	}

	/**
	 * Set by the test dialog: isDialogCalled once it is shown, and isDialogClicked when OK is
	 * pressed.
	 */
	private boolean isDialogCalled = false, isDialogClicked = false;
	private Activity _activity;
	/**
	 * Loaded lazily on the first call and then reused for the lifetime of this function object.
	 */
	private SharedPreferences _prefs;

	public AirCommand()
	{
		super();
	}

	private void showTestVersionDialog( FREContext context )
	{
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder( context.getActivity() );
		dialogBuilder.setTitle( "ANE BETA VERSION" );
		dialogBuilder.setMessage( "Thanks for beta testing this extension! www.vendor.example" );
		// Because the dialog is not cancelable, the OK button is the only way to close it and set
		// isDialogClicked.
		dialogBuilder.setCancelable( false );

		dialogBuilder.setPositiveButton( "OK", new DialogInterface.OnClickListener()
				{
					public void onClick( DialogInterface dialog, int which )
					{
						dialog.dismiss();
						isDialogClicked = true;
					}
				} );

		AlertDialog myAlert = dialogBuilder.create();
		myAlert.show();
		isDialogCalled = true;
	}



	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{

		// args[0] must exist, and any string that does not name a commands constant makes valueOf
		// throw IllegalArgumentException.
		String command = Conversions.AirToJava_String( args[ 0 ] );
		FREObject out = null;

		_activity = context.getActivity();
		// The activity is refreshed on every call, but the preferences come only from the activity
		// seen on the first call.
		if (_prefs == null)
			_prefs = _activity.getSharedPreferences( ExConsts.SHARED_PREFERENCES, Context.MODE_PRIVATE );


		switch ( commands.valueOf( command ) )
		{
			case isTestVersion:
				showTestVersionDialog( context );
				break;

			case getDataMessagesStack:
				// Messages are dispatched before the stored stack is reset to an empty JSON array,
				// so each queued message goes out once; a malformed stack is still cleared after
				// its error is printed.
				dispatchStack(_prefs.getString( ExConsts.KEY_DATA_MSG, "[]"));
				_prefs.edit().putString( ExConsts.KEY_DATA_MSG, "[]").apply();
				break;

			case getToken:
				String refreshedToken = FirebaseInstanceId.getInstance().getToken();
				// A missing token yields an empty string rather than null, so callers can test for
				// length zero.
				if ( refreshedToken == null )
				{
					toTrace("token is null");
					out = Conversions.JavaToAir_String( "" );
				} else
				{
					toTrace( "token is: " + refreshedToken  );
					out = Conversions.JavaToAir_String( refreshedToken );
				}
				toTrace("id: " + FirebaseInstanceId.getInstance().getId());
				break;

			case isTokenRefreshed:
				boolean isTokenRefreshed = _prefs.getBoolean( ExConsts.KEY_IS_TOKEN_REFRESHED, false );
				if ( isTokenRefreshed )
				{
					// get the latest token
					MyExtension.AS3_CONTEXT.dispatchStatusEventAsync( ExConsts.TOKEN_REFRESHED, _prefs.getString( ExConsts.KEY_TOKEN, "this def value will always be overriden by the real token." ) );

					// reset the flag so the token is only dispatched once
					_prefs.edit().putBoolean( ExConsts.KEY_IS_TOKEN_REFRESHED, false ).apply();
				}
				// The flag returned is the value read before the reset, so true means the token
				// event was just dispatched.
				out = Conversions.JavaToAir_Boolean( isTokenRefreshed );
				break;

			case subscribeToTopic:
				toTrace("subscribeToTopic started...");
				// The topic name is the second argument, so both topic commands need at least two
				// elements in args.
				String strTopic = Conversions.AirToJava_String( args[ 1 ] );
				FirebaseMessaging.getInstance().subscribeToTopic(strTopic);
				toTrace( "subscribeToTopic finished: " + strTopic);
				break;

			case unsubscribeFromTopic:
				toTrace("unsubscribeFromTopic started...");
				strTopic = Conversions.AirToJava_String( args[ 1 ] );
				FirebaseMessaging.getInstance().unsubscribeFromTopic(strTopic);
				toTrace( "unsubscribeFromTopic finished: " + strTopic);
				break;

		}






		// Null for isTestVersion, getDataMessagesStack and both topic commands.
		return out;
	}



	/**
	 * Parses strStack as a JSON array of objects and sends each one, re-serialised, as an
	 * ON_MESSAGE status event in array order; for example, [{"a":1},{"b":2}] yields two events.
	 */
	public void dispatchStack(String strStack)
	{
		try
		{
			JSONArray json = new JSONArray(strStack);
			for (int i = 0; i < json.length(); i++ )
			{
				JSONObject obj = json.getJSONObject( i );
				MyExtension.AS3_CONTEXT.dispatchStatusEventAsync( ExConsts.ON_MESSAGE, obj.toString() );
			}
		}catch (JSONException e)
		{
			// A parse failure or an element that is not an object stops the loop; events already
			// sent stay sent, and the exception is only printed.
			e.printStackTrace();
		}
	}



	/**
	 * Tags the log with the extension name and this class's simple name before passing it to the
	 * shared trace helper.
	 */
	private void toTrace(String log)
	{
		// the overriding extension class is referenced by its fully qualified name
		com.zalvolio.dependency.overrideAir.MyExtension.toTrace(ExConsts.ANE_NAME, getClass().getSimpleName(), log);
	}
}
