/*
 * Runs the Firebase messaging extension in a Robolectric host and checks what its command function
 * does for each name passed as the first argument. Services are built with Robolectric and their
 * callbacks are called directly, so a token refresh or a received message is already in place
 * before the command that reports it. Reports come back either as return values or as status
 * events in host.events.
 */
package com.zalvolio.firebase.fcm;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.adobe.fre.FREObject;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import air.ane.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

import static air.ane.host.Host.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FcmExtensionTest
{
	private Host host;

	@Before
	public void setUp()
	{
		host = new Host( new MyExtension() );
	}

	@After
	public void tearDown()
	{
		host.extension.dispose();
	}

	/**
	 * Wraps each string as an FREObject, so the first string picks the command and any others are
	 * its arguments.
	 */
	private FREObject command( String... args )
	{
		FREObject[] values = new FREObject[args.length];
		for (int i = 0; i < args.length; i++)
			values[i] = value( args[i] );
		return host.call( "command", values );
	}

	@Test
	public void isTestVersionShowsTheDialogThatOkDismisses()
	{
		command( "isTestVersion" );
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue( dialog.isShowing() );
		assertEquals( "ANE BETA VERSION", shadowOf( dialog ).getTitle().toString() );
		// Pressing OK dismisses the dialog; the dismissal is checked only after host.idle().
		dialog.getButton( DialogInterface.BUTTON_POSITIVE ).performClick();
		host.idle();
		assertFalse( dialog.isShowing() );
	}

	@Test
	public void getTokenAnswersTheInstanceToken() throws Exception
	{
		String token = command( "getToken" ).getAsString();
		assertEquals( FirebaseInstanceId.getInstance().getToken(), token );
		assertEquals( token, command( "getToken" ).getAsString() );
	}

	@Test
	public void isTokenRefreshedAnswersTrueOnceAfterARefresh() throws Exception
	{
		assertFalse( command( "isTokenRefreshed" ).getAsBool() );
		// A refresh through the instance id service sets the flag that the next call reads.
		Robolectric.buildService( InstanceIdService.class ).create().get().onTokenRefresh();
		assertTrue( command( "isTokenRefreshed" ).getAsBool() );
		assertEquals( Collections.singletonList( "TOKEN_REFRESHED " + FirebaseInstanceId.getInstance().getToken() ), host.events );
		// Reading the flag clears it: a second call gives false and adds no second TOKEN_REFRESHED
		// event.
		assertFalse( command( "isTokenRefreshed" ).getAsBool() );
		assertEquals( 1, host.events.size() );
	}

	@Test
	public void getDataMessagesStackDispatchesEachMessageOnce()
	{
		MessagingService service = Robolectric.buildService( MessagingService.class ).create().get();
		service.onMessageReceived( new RemoteMessage( Collections.singletonMap( "n", "1" ) ) );
		service.onMessageReceived( new RemoteMessage( Collections.singletonMap( "n", "2" ) ) );
		command( "getDataMessagesStack" );
		// Messages come out in the order they were received, each as an ON_MESSAGE event with its
		// data as JSON.
		assertEquals( Arrays.asList( "ON_MESSAGE {\"n\":\"1\"}", "ON_MESSAGE {\"n\":\"2\"}" ), host.events );
		// The first call empties the stack, so a second call dispatches nothing.
		command( "getDataMessagesStack" );
		assertEquals( 2, host.events.size() );
	}

	@Test
	public void topicsReachFirebaseMessagingAndUnknownCommandsThrow()
	{
		command( "subscribeToTopic", "news" );
		command( "subscribeToTopic", "sport" );
		command( "unsubscribeFromTopic", "news" );
		// Of news and sport, unsubscribing news leaves only sport.
		assertEquals( Collections.singleton( "sport" ), FirebaseMessaging.getInstance().getTopics() );
		try
		{
			// An unknown command name reaches the caller as an IllegalArgumentException.
			command( "noSuchCommand" );
			fail();
		}
		catch (IllegalArgumentException expected)
		{
		}
	}
}
