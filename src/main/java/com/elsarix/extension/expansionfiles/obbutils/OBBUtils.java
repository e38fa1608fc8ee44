package com.elsarix.extension.expansionfiles.obbutils;

import android.content.Context;
import android.os.storage.OnObbStateChangeListener;
import android.os.storage.StorageManager;

import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.expansionfiles.model.ExpansionFile;
import com.elsarix.extension.expansionfiles.obbutils.events.OBBUtilsEvent;
import com.elsarix.extension.expansionfiles.util.FREUtils;

import java.io.File;

/**
 * Acts as its own listener, so every mount and unmount reports back through onObbStateChange.
 */
public class OBBUtils extends OnObbStateChangeListener
{
	
	private static final String		TAG = OBBUtils.class.getSimpleName();
	
	/** Storage reference */
	private StorageManager			_storage;

    private IExtensionContext 			_extContext;
	
	
	
	/**
	 * Constructor 
	 * 
	 * @param extensionContext
	 */
    public OBBUtils( IExtensionContext extensionContext )
    {
        super();

		_extContext = extensionContext;

		// STORAGE:
		_storage = (StorageManager)_extContext.getActivity().getApplicationContext().getSystemService( Context.STORAGE_SERVICE );
	}

	
	
	/**
	 * Dispose of any resources or references
	 */
	public void dispose()
	{
	}

	
	
	///////////////////////////////////////////////////////////
	//
	//  METHODS
	//
	///////////////////////////////////////////////////////////

	/**
	 * Checks if an APK expansion file is currently mounted.
	 *
	 * @param file The expansion file to check.
	 *
	 * @return True if the APK expansion file is currently mounted, false otherwise.
	 */
	public boolean isMounted(final ExpansionFile file)
	{
		FREUtils.log( TAG, "isMounted( %s )", ExpansionFile.getFilenameForExpansionFile( _extContext.getActivity(), file ) );
		// isObbMounted matches on the raw path, which must be built exactly as it was for mount.
		final String rawpath = ExpansionFile.getRawpathForExpansionFile( _extContext.getActivity(), file);
		return _storage.isObbMounted( rawpath );
	}

	/**
	 * Gets the mounted path of an APK expansion file.
	 *
	 * @param file The expansion file.
	 *
	 * @return The mounted path of the expansion file or null if
	 * the expansion file isn't currently mounted.
	 */
	public String getMountedPath(final ExpansionFile file)
	{
		FREUtils.log( TAG, "getMountedPath( %s )", ExpansionFile.getFilenameForExpansionFile( _extContext.getActivity(), file ) );
		final String rawpath = ExpansionFile.getRawpathForExpansionFile( _extContext.getActivity(), file);
		return _storage.getMountedObbPath( rawpath );
	}

	/**
	 * Attemps to mount an APK expansion file in a separate thread.
	 *
	 * @param file The expansion file.
	 * @param key The key for the expansion file.
	 * 
	 * @return True if the APK expansion file mount was initiated.
	 */
	public boolean mount(final ExpansionFile file, final String key)
	{
		FREUtils.log( TAG, "mount( %s, %s )",
				ExpansionFile.getFilenameForExpansionFile( _extContext.getActivity(), file ),
				(key == null ? "null" : "[key]") );
		final String rawpath = ExpansionFile.getRawpathForExpansionFile( _extContext.getActivity(), file);
		// Checked before mounting so a missing file returns false instead of being handed to the
		// storage service.
		File tempFile = new File( rawpath );
		
		if (tempFile.exists())
		{
			// Mounting an already mounted file is skipped and returns false.
			if (!isMounted( file ))
			{
				// Returns whether the request was queued; the result comes later as a state
				// change.
				return _storage.mountObb( rawpath, key, this );
			}
			else
			{
				FREUtils.log( TAG, "mount(): FILE ALREADY MOUNTED" );
			}
		}
		else
		{
			FREUtils.log( TAG, "mount(): OBB FILE DOES NOT EXIST" );
		}
		
		// Reached when the file is missing or already mounted.
		return false;
	}

	/**
	 * Unmount an OBB file in a separate thread.
	 *
	 * @param file The expansion file.
	 * @param force Whether the file should be forcibly unmounted. Note that
	 *              a value of true will cause the file to be unmounted even if
	 *              other apps are using it.
	 *
	 * @return True if the APK expansion file unmount was initiated.
	 */
	public boolean unmount(final ExpansionFile file, boolean force)
	{
		FREUtils.log( TAG, "unmount( %s, %b )",
				ExpansionFile.getFilenameForExpansionFile( _extContext.getActivity(), file ),
				force );
		boolean result = false;

		// Files that are not mounted are not passed to unmountObb and return false.
		if (isMounted( file ))
		{
			final String rawpath = ExpansionFile.getRawpathForExpansionFile( _extContext.getActivity(), file);
			// force true unmounts even while other apps hold the file.
			result = _storage.unmountObb( rawpath, force, this );
		}
		
		return result;
	}
	
	

	///////////////////////////////////////////////////////////
	//
	//  LISTENERS
	//
	///////////////////////////////////////////////////////////
	
	@Override
	public void onObbStateChange(String path, int state)
	{
		// Called by the storage service once a queued mount or unmount finishes.
		FREUtils.log( TAG, "onObbStateChange( %s, %d )", path, state );
		try
		{
			// Parsing the path can throw; the catch keeps a bad name from escaping the listener.
			ExpansionFile f = ExpansionFile.fromPath( path );
			// The event carries the parsed file and the raw state for the app to interpret.
			_extContext.dispatchEvent( "obb:state:changed", OBBUtilsEvent.formatStateForEvent( f, state ) );
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
	}
	
	

}// OBBUtils
