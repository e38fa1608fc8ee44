/*
 * Drives ExpansionFilesExtension through Host, with the context's v flag set before each test so
 * gated functions act, while two tests show what answers without it. The tests cover permission
 * status and AuthorisationActivity's outcome events, setup's key and salt, the expansion-file
 * list, delivery and naming in the external storage obb folder, asynchronous unzipping and the obb
 * calls. Each event reads as code, space, JSON.
 */
package com.elsarix.extension.expansionfiles;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.storage.OnObbStateChangeListener;

import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.model.Settings;
import com.elsarix.extension.expansionfiles.permissions.AuthorisationActivity;

import air.ane.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static air.ane.host.Host.array;
import static air.ane.host.Host.object;
import static air.ane.host.Host.value;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExpansionFilesExtensionTest
{
	/**
	 * The permission that authorisationStatus and hasAuthorisation follow in these tests.
	 */
	private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
	/**
	 * The obb folder below external storage; its package part matches the file names expected
	 * below, such as main.7.air.ane.host.obb.
	 */
	private static final String OBB = "/Android/obb/air.ane.host/";

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private Host host;
	private ExpansionFilesContext ctx;

	@Before
	public void setUp()
	{
		host = new Host( new ExpansionFilesExtension() );
		ctx = (ExpansionFilesContext) host.context;
		// Tests begin behind the developer key check.
		ctx.v = true;
	}

	@After
	public void tearDown()
	{
		host.extension.dispose();
	}

	private static FREObject file( String type, int version, int size )
	{
		return object( "type", type, "fileVersion", version, "fileSize", size );
	}

	/**
	 * Writes size zero bytes in the obb folder, creating the folder if needed.
	 */
	private File obbFile( String name, int size ) throws Exception
	{
		File f = new File( Environment.getExternalStorageDirectory() + OBB + name );
		f.getParentFile().mkdirs();
		Files.write( f.toPath(), new byte[size] );
		return f;
	}

	@Test
	public void answersWhatItIs() throws Exception
	{
		// With v cleared these three still answer, so they are outside the key check.
		ctx.v = false;
		assertTrue( host.call( "isSupported" ).getAsBool() );
		assertEquals( "2.0", host.call( "version" ).getAsString() );
		assertEquals( "Android", host.call( "implementation" ).getAsString() );
	}

	@Test
	public void keyCheckRefusesAndGatedFunctionsKeepTheirDefaults() throws Exception
	{
		// A known earlier key lets the last assertion show that setup changed nothing.
		Settings.BASE64_PUBLIC_KEY = "earlier";
		// The rejected key clears v, after which each gated function gives its default: false,
		// "unknown", an empty path, false.
		assertFalse( host.call( "vV2", value( "a developer key" ) ).getAsBool() );
		assertFalse( ctx.v );
		assertFalse( host.call( "addExpansionFile", file( "main", 1, 1 ) ).getAsBool() );
		assertEquals( "unknown", host.call( "authorisationStatus" ).getAsString() );
		assertEquals( "", host.call( "getPathForExpansionFiles" ).getAsString() );
		assertFalse( host.call( "download" ).getAsBool() );
		host.call( "setup", value( "KEY" ), array( 1 ) );
		assertEquals( "earlier", Settings.BASE64_PUBLIC_KEY );
	}

	@Test
	public void authorisationStatusFollowsThePermission() throws Exception
	{
		// Not granted and no rationale gives not_determined; the rationale flag alone gives
		// should_explain; a grant gives authorised whatever the flag says.
		assertEquals( "not_determined", host.call( "authorisationStatus" ).getAsString() );
		shadowOf( host.activity.getPackageManager() ).setShouldShowRequestPermissionRationale( WRITE, true );
		assertEquals( "should_explain", host.call( "authorisationStatus" ).getAsString() );
		assertFalse( host.call( "hasAuthorisation" ).getAsBool() );
		shadowOf( host.activity.getApplication() ).grantPermissions( WRITE );
		assertEquals( "authorised", host.call( "authorisationStatus" ).getAsString() );
		assertTrue( host.call( "hasAuthorisation" ).getAsBool() );
	}

	/**
	 * Runs one request: the function starts an activity, whose intent the test turns into
	 * AuthorisationActivity, optionally with another permission list, then feeds it the grant
	 * results and returns its first event.
	 */
	private String requestAuthorisation( String[] permissions, int[] grants ) throws Exception
	{
		assertTrue( host.call( "requestAuthorisation" ).getAsBool() );
		// Robolectric only records the started intent, so the activity is created by hand below.
		Intent intent = shadowOf( host.activity ).getNextStartedActivity();
		if (permissions != null)
			intent.putExtra( AuthorisationActivity.EXTRA_PERMISSIONS, permissions );
		AuthorisationActivity activity = Robolectric.buildActivity( AuthorisationActivity.class, intent ).setup().get();
		// An interrupted request delivers empty arrays.
		String[] requested = grants.length == 0 ? new String[0] : shadowOf( activity ).getLastRequestedPermission().requestedPermissions;
		host.events.clear();
		activity.onRequestPermissionsResult( 11, requested, grants );
		assertTrue( activity.isFinishing() );
		return host.events.get( 0 );
	}

	@Test
	public void requestAuthorisationAsksAndDispatchesTheOutcome() throws Exception
	{
		// With null the intent keeps the list the function put in it; granted, denied and an
		// interrupted request give authorised, denied and not_determined.
		int granted = PackageManager.PERMISSION_GRANTED, denied = PackageManager.PERMISSION_DENIED;
		assertEquals( "authorisation:changed {\"status\":\"authorised\"}", requestAuthorisation( null, new int[] { granted } ) );
		assertEquals( "authorisation:changed {\"status\":\"denied\"}", requestAuthorisation( null, new int[] { denied } ) );
		assertEquals( "authorisation:changed {\"status\":\"not_determined\"}", requestAuthorisation( null, new int[0] ) );
		// With the rationale flag on for WRITE, its denial reads as should_explain.
		shadowOf( host.activity.getPackageManager() ).setShouldShowRequestPermissionRationale( WRITE, true );
		assertEquals( "authorisation:changed {\"status\":\"should_explain\"}", requestAuthorisation( null, new int[] { denied } ) );
		// A denial without a rationale outranks one with, in either order.
		String[] both = { WRITE, Manifest.permission.CAMERA };
		// CAMERA has no rationale set, so its denial decides the status whether it comes second or
		// first.
		assertEquals( "authorisation:changed {\"status\":\"denied\"}", requestAuthorisation( both, new int[] { denied, denied } ) );
		String[] reversed = { Manifest.permission.CAMERA, WRITE };
		assertEquals( "authorisation:changed {\"status\":\"denied\"}", requestAuthorisation( reversed, new int[] { denied, denied } ) );
	}

	@Test
	public void setupStoresTheKeyAndTheSalt()
	{
		// -2 checks the signed path: the AS3 number arrives as int -2 and stays -2 as a byte.
		host.call( "setup", value( "KEY" ), array( 1, -2, 127 ) );
		assertEquals( "KEY", Settings.BASE64_PUBLIC_KEY );
		assertArrayEquals( new byte[] { 1, -2, 127 }, Settings.SALT );
	}

	@Test
	public void keepsTheListOfFiles() throws Exception
	{
		// Sameness is type, version and size together: the exact triple is refused again, a
		// different size is accepted.
		assertTrue( host.call( "addExpansionFile", file( "main", 1, 10 ) ).getAsBool() );
		assertFalse( host.call( "addExpansionFile", file( "main", 1, 10 ) ).getAsBool() );
		assertTrue( host.call( "addExpansionFile", file( "main", 1, 11 ) ).getAsBool() );
		// A description without type makes the function answer null rather than a boolean.
		assertNull( host.call( "addExpansionFile", object( "fileVersion", 1, "fileSize", 10 ) ) );
		assertTrue( host.call( "removeExpansionFile", file( "main", 1, 10 ) ).getAsBool() );
		assertFalse( host.call( "removeExpansionFile", file( "main", 1, 10 ) ).getAsBool() );
		assertTrue( host.call( "removeAllExpansionFiles" ).getAsBool() );
		assertFalse( host.call( "removeExpansionFile", file( "main", 1, 11 ) ).getAsBool() );
	}

	@Test
	public void deliveredOnlyWhenEveryFileStandsWithItsSize() throws Exception
	{
		assertTrue( host.call( "expansionFilesDelivered" ).getAsBool() );
		host.call( "addExpansionFile", file( "main", 3, 5 ) );
		host.call( "addExpansionFile", file( "patch", 4, 6 ) );
		assertFalse( host.call( "expansionFilesDelivered" ).getAsBool() );
		obbFile( "main.3.air.ane.host.obb", 5 );
		// main matches its listed 5 bytes but patch has 7 instead of 6, so one wrong length keeps
		// delivery false.
		File patch = obbFile( "patch.4.air.ane.host.obb", 7 );
		assertFalse( host.call( "expansionFilesDelivered" ).getAsBool() );
		Files.write( patch.toPath(), new byte[6] );
		assertTrue( host.call( "expansionFilesDelivered" ).getAsBool() );
	}

	@Test
	public void answersTheFolderAndTheFileNames() throws Exception
	{
		assertEquals( Environment.getExternalStorageDirectory().getAbsolutePath() + OBB,
				host.call( "getPathForExpansionFiles" ).getAsString() );
		assertEquals( "main.7.air.ane.host.obb", host.call( "getFilenameForExpansionFile", file( "main", 7, 1 ) ).getAsString() );
		// "Main" is named as patch, so only the exact type "main" gives a main file name.
		assertEquals( "patch.7.air.ane.host.obb", host.call( "getFilenameForExpansionFile", file( "Main", 7, 1 ) ).getAsString() );
	}

	/**
	 * Builds a zip in the temporary folder from name and content pairs, writing each content as
	 * UTF-8, and returns its path.
	 */
	private String zip( String... namesAndContents ) throws Exception
	{
		File zip = temp.newFile();
		try (ZipOutputStream out = new ZipOutputStream( new FileOutputStream( zip ) ))
		{
			for (int i = 0; i < namesAndContents.length; i += 2)
			{
				out.putNextEntry( new ZipEntry( namesAndContents[i] ) );
				out.write( namesAndContents[i + 1].getBytes( "UTF-8" ) );
			}
		}
		return zip.getPath();
	}

	/**
	 * The unzip must be accepted at once; its event comes later, so the loop idles the main looper
	 * every 10 ms for at most 500 rounds, and remove(0) fails the test if none came.
	 */
	private String unzipEvent( String source, String destination ) throws Exception
	{
		assertTrue( host.call( "zipUtils_unzip", value( source ), value( destination ), value( true ) ).getAsBool() );
		for (int i = 0; i < 500 && host.events.isEmpty(); i++)
		{
			Thread.sleep( 10 );
			host.idle();
		}
		return host.events.remove( 0 );
	}

	@Test
	public void unzipsIntoAnExistingFolder() throws Exception
	{
		File out = temp.newFolder();
		String source = zip( "a.txt", "alpha", "d/b.txt", "beta" );
		// Slashes appear as \/ because org.json escapes them, and a successful unzip carries an
		// empty message.
		assertEquals( "ziputils:unzip:complete {\"source\":\"" + source.replace( "/", "\\/" ) + "\",\"destination\":\""
				+ out.getPath().replace( "/", "\\/" ) + "\",\"message\":\"\"}", unzipEvent( source, out.getPath() ) );
		assertEquals( "beta", new String( Files.readAllBytes( new File( out, "d/b.txt" ).toPath() ), "UTF-8" ) );

		// A missing zip or destination folder is refused at once, with false and no event.
		assertFalse( host.call( "zipUtils_unzip", value( "/no/such.zip" ), value( out.getPath() ), value( true ) ).getAsBool() );
		assertFalse( host.call( "zipUtils_unzip", value( source ), value( "/no/such/folder" ), value( true ) ).getAsBool() );
		assertTrue( host.events.isEmpty() );

		File inner = new File( out, "inner" );
		inner.mkdir();
		// An entry named ../escaped.txt must not leave the destination: the unzip reports an error
		// and nothing lands in the parent folder.
		assertTrue( unzipEvent( zip( "../escaped.txt", "x" ), inner.getPath() ).startsWith( "ziputils:unzip:error " ) );
		assertFalse( new File( out, "escaped.txt" ).exists() );
	}

	@Test
	public void obbUtilsReachTheStorageManager() throws Exception
	{
		FREObject main = file( "main", 2, 4 );
		assertFalse( host.call( "obbUtils_isMounted", main ).getAsBool() );
		assertNull( host.call( "obbUtils_getMountedPath", main ).getAsString() );
		// The failed mount must not write the key to the log, which the loop below checks line by
		// line.
		assertFalse( host.call( "obbUtils_mount", main, value( "the obb key" ) ).getAsBool() );
		for (ShadowLog.LogItem log : ShadowLog.getLogs())
			assertFalse( log.msg.contains( "the obb key" ) );
		assertFalse( host.call( "obbUtils_unmount", main, value( false ) ).getAsBool() );
		File obb = obbFile( "main.2.air.ane.host.obb", 4 );
		assertTrue( host.call( "obbUtils_mount", main, null ).getAsBool() );

		// The storage callback is invoked by hand; the event names the file by its description and
		// carries the state as a number.
		ctx.obbUtils().onObbStateChange( obb.getPath(), OnObbStateChangeListener.MOUNTED );
		assertEquals( "obb:state:changed {\"file\":{\"type\":\"main\",\"fileVersion\":2,\"fileSize\":4},\"state\":1}",
				host.events.get( 0 ) );
	}
}
