/*
 * Runs the expansion files extension in a Robolectric host, calls its functions by name and
 * compares the status events it dispatches, kept in host.events as strings, with the expected
 * list. setUp registers one main file and ties a bind of the downloader service to one service
 * instance that the tests also read. download() does the host's part of starting that service,
 * which must happen before pause, resume, stop or download flags reach it.
 */
package com.elsarix.extension.expansionfiles.controller;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;

import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.ExpansionFilesExtension;
import com.elsarix.extension.expansionfiles.services.ExpansionFilesDownloaderService;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;

import air.ane.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static air.ane.host.Host.object;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadFlowTest
{
	private static final String CONNECTED = "expansionfiles:connected {}";

	private Host host;
	private Application app;
	private ServiceController<ExpansionFilesDownloaderService> service;

	/**
	 * Builds the expected state-change event for a state code with an empty description, e.g.
	 * state( 3 ) gives expansionfiles:statechanged {"state":3,"description":""}.
	 */
	private static String state( int state )
	{
		return "expansionfiles:statechanged {\"state\":" + state + ",\"description\":\"\"}";
	}

	@Before
	public void setUp()
	{
		host = new Host( new ExpansionFilesExtension() );
		// Tests begin behind the developer key check.
		((ExpansionFilesContext) host.context).v = true;
		// A main file of version 1 and 3 bytes; downloadWithEveryFilePresentStartsNothing writes
		// exactly such a file so that nothing is left to download.
		host.call( "addExpansionFile", object( "type", "main", "fileVersion", 1, "fileSize", 3 ) );
		// The Android host's part: the service that a bind reaches.
		app = host.activity.getApplication();
		service = Robolectric.buildService( ExpansionFilesDownloaderService.class ).create();
		// From here on, a bind to this component gets the binder of the service built above, so
		// the extension and the assertions on service.get() work with the same instance.
		shadowOf( app ).setComponentNameAndServiceForBindService(
				new ComponentName( app, ExpansionFilesDownloaderService.class ), service.get().onBind( new Intent() ) );
	}

	@After
	public void tearDown()
	{
		host.extension.dispose();
	}

	/** Starts a download, and does the host's part of starting the service it asks for. */
	private void download() throws Exception
	{
		// True means a file is missing and the extension asked for the service to be started;
		// Robolectric only records that request, so the next lines deliver it.
		assertTrue( host.call( "download" ).getAsBool() );
		Intent started = shadowOf( app ).getNextStartedService();
		assertEquals( ExpansionFilesDownloaderService.class.getName(), started.getComponent().getClassName() );
		// Delivers the recorded intent as an onStartCommand with flags 0 and start id 1.
		service.withIntent( started ).startCommand( 0, 1 );
		host.idle();
	}

	@Test
	public void downloadConnectsAndReportsTheUnlicensedState() throws Exception
	{
		download();
		// The connected event comes before the first state, which in this setup is the unlicensed
		// failure.
		assertEquals( Arrays.asList( CONNECTED, state( IDownloaderClient.STATE_FAILED_UNLICENSED ) ), host.events );
	}

	@Test
	public void downloadWithEveryFilePresentStartsNothing() throws Exception
	{
		// The file a main file of version 1 maps to for package air.ane.host; its 3 bytes match
		// the fileSize given in setUp, so the file counts as present.
		File main = new File( Environment.getExternalStorageDirectory(), "Android/obb/air.ane.host/main.1.air.ane.host.obb" );
		main.getParentFile().mkdirs();
		Files.write( main.toPath(), new byte[3] );
		// With nothing missing, download answers false, asks for no service start and dispatches
		// no event.
		assertFalse( host.call( "download" ).getAsBool() );
		assertNull( shadowOf( app ).getNextStartedService() );
		assertTrue( host.events.isEmpty() );
	}

	@Test
	public void pauseResumeAndStopReachTheServiceOnceConnected() throws Exception
	{
		// Before a download has connected, each of these calls answers false.
		assertFalse( host.call( "pause" ).getAsBool() );
		assertFalse( host.call( "resume" ).getAsBool() );
		assertFalse( host.call( "stop" ).getAsBool() );
		download();
		// Drops the connect and first state events so that only the replies to the three calls
		// remain.
		host.events.clear();
		assertTrue( host.call( "pause" ).getAsBool() );
		assertTrue( host.call( "resume" ).getAsBool() );
		assertTrue( host.call( "stop" ).getAsBool() );
		// Pause gives paused by request, resume goes back to the unlicensed failure, and stop
		// gives canceled, one state event each.
		assertEquals( Arrays.asList( state( IDownloaderClient.STATE_PAUSED_BY_REQUEST ),
				state( IDownloaderClient.STATE_FAILED_UNLICENSED ), state( IDownloaderClient.STATE_FAILED_CANCELED ) ), host.events );
	}

	@Test
	public void downloadFlagsReachTheServiceOnceConnected() throws Exception
	{
		// Set before any service is bound, the flag is held and reaches the service once download
		// connects.
		host.call( "setDownloadFlags", object( "downloadOverCellular", true ) );
		download();
		assertEquals( IDownloaderService.FLAGS_DOWNLOAD_OVER_CELLULAR, service.get().getDownloadFlags() );
	}

	@Test
	public void downloadFlagsSetAfterConnectingReachTheService() throws Exception
	{
		download();
		host.call( "setDownloadFlags", object( "downloadOverCellular", false ) );
		// Once connected, each setDownloadFlags call goes straight to the service: false clears
		// the flag and true sets it.
		assertEquals( 0, service.get().getDownloadFlags() );
		host.call( "setDownloadFlags", object( "downloadOverCellular", true ) );
		assertEquals( IDownloaderService.FLAGS_DOWNLOAD_OVER_CELLULAR, service.get().getDownloadFlags() );
	}

	@Test
	public void progressAndCompletionAreDispatched()
	{
		// Calls the controller's client callbacks directly, with no download and no service.
		ExpansionFilesController controller = ((ExpansionFilesContext) host.context).controller();
		// The values 100, 40, 6 and 2.5 appear one to one as overallTotal, overallProgress,
		// timeRemaining and currentSpeed in the progress event.
		controller.onDownloadProgress( new DownloadProgressInfo( 100, 40, 6, 2.5f ) );
		controller.onDownloadStateChanged( IDownloaderClient.STATE_COMPLETED );
		// The repeated completed state dispatches nothing, so only one statechanged and one
		// complete event follow the progress event.
		controller.onDownloadStateChanged( IDownloaderClient.STATE_COMPLETED );
		String completed = "{\"state\":" + IDownloaderClient.STATE_COMPLETED + ",\"description\":\"\"}";
		assertEquals( Arrays.asList(
				"expansionfiles:progress {\"overallTotal\":100,\"overallProgress\":40,\"timeRemaining\":6,\"currentSpeed\":2.5}",
				"expansionfiles:statechanged " + completed, "expansionfiles:complete " + completed ), host.events );
	}
}
