/*
 * Manages Android expansion-file downloads for the extension. setup stores the licensing key and
 * salt, and addExpansionFile registers the files to check. download verifies those files and, if
 * any is missing, starts the downloader service and connects a client stub. Once
 * onServiceConnected has run, the remote proxy allows pause, resume, stop and flag updates.
 * Service callbacks for state and progress are forwarded as "expansionfiles:" events through the
 * extension context. Permission queries go through Authorisation for WRITE_EXTERNAL_STORAGE.
 */
package com.elsarix.extension.expansionfiles.controller;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Messenger;

import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.expansionfiles.events.ExpansionFilesEvent;
import com.elsarix.extension.expansionfiles.events.ProgressEvent;
import com.elsarix.extension.expansionfiles.model.ExpansionFile;
import com.elsarix.extension.expansionfiles.model.Settings;
import com.elsarix.extension.expansionfiles.permissions.Authorisation;
import com.elsarix.extension.expansionfiles.services.ExpansionFilesDownloaderService;
import com.elsarix.extension.expansionfiles.util.FREUtils;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;

import java.util.ArrayList;
import java.util.List;

public class ExpansionFilesController
	implements		IDownloaderClient
{
	public static final String TAG	= ExpansionFilesController.class.getSimpleName();

	private IExtensionContext							_extContext;
	private List<ExpansionFile>							_files;
    /**
     * Stays null until setDownloadFlags. When null, updateFlags does nothing.
     */
    private DownloadFlags								_flags					= null;
    /**
     * Holds the last reported downloader state. Because it starts at 0, a first callback with
     * state 0 produces no event.
     */
    private int											_state					= 0;
    /**
     * Set only by download when the service says a download is needed. onServiceConnected reads
     * its messenger.
     */
    private IStub										_downloaderClientStub;
	/**
	 * Stays null until onServiceConnected. pause, resume, stop and updateFlags all check it and do
	 * nothing without it.
	 */
	private IDownloaderService							_remoteService;
	private Authorisation								_auth;
	private String[]									_permissions;
	
	
	
	/**
	 * 
	 * @param extensionContext
	 */
	public ExpansionFilesController(IExtensionContext extensionContext)
	{
		this._extContext = extensionContext;
		this._files = new ArrayList<ExpansionFile>();
		this._auth = new Authorisation(this._extContext);
		this._permissions = new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE };
	}

	public void dispose()
	{
		// The stub that download() connected is disconnected, so the binding ends with the context.
		if (_downloaderClientStub != null)
			_downloaderClientStub.disconnect( this._extContext.getActivity() );
	}

	/**
	 * authorisationStatus
	 */
	public String authorisationStatus()
	{
		FREUtils.log(TAG, "authorisationStatus()");
		
		// The checks run in order. If the permission is granted the result is "authorised"
		// whatever the explain check would say. If it is not granted, "should_explain" is returned
		// when a rationale is due, and "not_determined" otherwise.
		return 	(this._auth.hasPermissions( _permissions )) ? "authorised" 
			: 	(this._auth.shouldExplainPermissions( _permissions )) ? "should_explain"
				: "not_determined";
	}

	/**
	 * hasAuthorisation
	 */
	public boolean hasAuthorisation()
	{
		FREUtils.log(TAG, "hasAuthorisation()");
		
		return this._auth.hasPermissions( _permissions );
	}

	/**
	 * requestAuthorisation
	 */
	public boolean requestAuthorisation()
	{
		FREUtils.log(TAG, "requestAuthorisation()");
		
		return this._auth.requestPermissions( _permissions );
	}

	/***********************************************************************
	 * 
	 * Setup
	 * 
	 **********************************************************************/
	
	
	/**
	 * 
	 * @param key
	 * @param salt
	 */
	public void setup( String key, byte[] salt )
	{
		FREUtils.log( TAG, "setup( %s, [salt] )", key );
		
		// These are static fields, so the values apply process-wide rather than to this controller
		// only, and a later setup call overwrites them.
		Settings.BASE64_PUBLIC_KEY 	= key;
		Settings.SALT 				= salt;
	}
	
	
	/***********************************************************************
	 * 
	 * Files
	 * 
	 **********************************************************************/
	/**
	 * 
	 * @param flags
	 */
	public void setDownloadFlags( DownloadFlags flags )
	{
		this._flags = flags;
		// The flags are applied right away only if the service is already connected. Otherwise
		// onServiceConnected applies them later.
		updateFlags();
	}

	
	/**
	 * 
	 * @param file
	 */
	public boolean addExpansionFile( ExpansionFile file )
	{
		FREUtils.log( TAG, "addExpansionFile( [%d] )", file.fileVersion );
		
		// Equality uses ExpansionFile.equals. A duplicate returns false and is not added, so the
		// list never holds two equal entries.
		for (ExpansionFile f : _files)
		{
			if (file.equals(f))
				return false;
		}
		
		return _files.add( file );
	}

	
	/**
	 * removeExpansionFile
	 */
	public boolean removeExpansionFile( ExpansionFile file )
	{
		FREUtils.log( TAG, "removeExpansionFile( [%d] )", file.fileVersion );
		
		// Removes the first entry equal to file. Returns false when no entry matches.
		return _files.remove(file);
	}

	
	/**
	 * removeAllExpansionFiles
	 */
	public boolean removeAllExpansionFiles( )
	{
		FREUtils.log( TAG, "removeAllExpansionFiles()" );
		
		_files.clear();
		return true;
	}


	/**
	 * expansionFilesDelivered
	 */
	public boolean expansionFilesDelivered( )
	{
		FREUtils.log( TAG, "expansionFilesDelivered()" );
		
		// With no files registered the loop is skipped and the method returns true. With files A
		// and B, a wrong-sized or missing B returns false.
		for (ExpansionFile f : _files)
		{
			String fileName = ExpansionFile.getFilenameForExpansionFile( this._extContext.getActivity(), f );
			// The last argument, false, means a size mismatch is only reported and the file is
			// left in place.
			if (!Helpers.doesFileExist( this._extContext.getActivity(), fileName, f.fileSize, false ))
			{
				return false;
			}
		}
		
		return true;
	}

	
	/**
	 * getPathForExpansionFiles
	 */
	public String getPathForExpansionFiles()
	{
		return ExpansionFile.getPathForExpansionFiles( this._extContext.getActivity() );
	}

	
	/**
	 * getFilenameForExpansionFile
	 */
	public String getFilenameForExpansionFile( ExpansionFile file )
	{
		return ExpansionFile.getFilenameForExpansionFile( this._extContext.getActivity(), file );
	}

	
	/***********************************************************************
	 * 
	 * Downloader Client Methods
	 * 
	 **********************************************************************/
	
	/**
	 * download
	 */
	public boolean download()
	{
		FREUtils.log( TAG, "download()" );
		
		// Returns false when every registered file is already present, since there is nothing to
		// download.
		if (!expansionFilesDelivered())
		{
			try
			{
				for (ExpansionFile f : _files)
				{
					String fileName = ExpansionFile.getFilenameForExpansionFile( this._extContext.getActivity(), f );
					// Here the last argument is true, so any file of the wrong size is deleted and
					// the service can fetch it again. The return value is ignored.
					Helpers.doesFileExist( this._extContext.getActivity(), fileName, f.fileSize, true );
				}
		
				Intent launchIntent = this._extContext.getActivity().getIntent();
				// This intent reopens the current activity when the download notification is
				// tapped. The action and categories are copied from the launch intent, and
				// NEW_TASK with CLEAR_TOP brings an existing instance forward.
				Intent intentToLaunchThisActivityFromNotification = new Intent( this._extContext.getActivity(), 
						this._extContext.getActivity().getClass() );
				intentToLaunchThisActivityFromNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intentToLaunchThisActivityFromNotification.setAction( launchIntent.getAction() );
				if (launchIntent.getCategories() != null) {
					for (String category : launchIntent.getCategories()) {
						intentToLaunchThisActivityFromNotification.addCategory(category);
					}
				}
		
				// Request code 0 together with FLAG_UPDATE_CURRENT reuses any matching pending
				// intent and replaces its extras.
				PendingIntent pendingIntent = PendingIntent.getActivity( this._extContext.getActivity(), 0, 
						intentToLaunchThisActivityFromNotification, PendingIntent.FLAG_UPDATE_CURRENT );
				int startResult = DownloaderClientMarshaller.startDownloadServiceIfRequired(
						this._extContext.getActivity(), pendingIntent, ExpansionFilesDownloaderService.class );
		
				// The stub is created and connected only when a download is actually started. Its
				// connection later triggers onServiceConnected.
				if (startResult != DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) 
				{
					_downloaderClientStub = DownloaderClientMarshaller.CreateStub( this, ExpansionFilesDownloaderService.class );
					_downloaderClientStub.connect( this._extContext.getActivity() );
					return true;
				}
			}
			catch (Exception e)
			{
				// Any exception is logged and the method then returns false.
				FREUtils.handleException(e);
			}
			return false;
		}
		return false;
	}

	
	/**
	 * pause
	 */
	public boolean pause()
	{
		FREUtils.log( TAG, "pause()" );
		
		// Returns false while no service is connected, for example before download or when no
		// download was needed. resume and stop behave the same way.
		if (_remoteService != null)
		{
			_remoteService.requestPauseDownload();
			return true;
		}
		return false;
	}

	
	/**
	 * resume
	 */
	public boolean resume()
	{
		FREUtils.log( TAG, "resume()" );
		
		if (_remoteService != null)
		{
			_remoteService.requestContinueDownload();
			return true;
		}
		return false;
	}

	
	/**
	 * stop
	 */
	public boolean stop()
	{
		FREUtils.log( TAG, "stop()" );
		
		if (_remoteService != null)
		{
			_remoteService.requestAbortDownload();
			return true;
		}
		return false;
	}
	
	

    /**
     * Update Flags
     */
    private void updateFlags () 
    {
    	// Nothing is sent unless both the service and the flags are present. When
    	// downloadOverCellular is false, no call is made.
    	if (_remoteService != null && _flags != null)
    	{
            if (_flags.downloadOverCellular) 
            {
            	_remoteService.setDownloadFlags( IDownloaderService.FLAGS_DOWNLOAD_OVER_CELLULAR );
            }
    	}
    }

    
    /***********************************************************************
     * 
     * Client
     * 
     **********************************************************************/
    
    
	/**
	 * onServiceConnected
	 */
	@Override
	public void onServiceConnected(Messenger m) 
	{
		FREUtils.log( TAG, "onServiceConnected" );
        // The proxy wraps the service's messenger. Handing the stub's messenger back lets the
        // service send its callbacks. This relies on download having set _downloaderClientStub
        // first.
        _remoteService = DownloaderServiceMarshaller.CreateProxy(m);
        _remoteService.onClientUpdated(_downloaderClientStub.getMessenger());
        // Applies flags that were set before the connection existed.
        updateFlags();
        
        this._extContext.dispatchEvent( "expansionfiles:connected", "{}" );
	}

	
	/**
	 * onDownloadStateChanged
	 */
	@Override
	public void onDownloadStateChanged(int newState)
	{
		FREUtils.log( TAG, "onDownloadStateChanged( %d ) current=%d", newState, _state );
		
		// Repeated reports of the same state are dropped; for example, two callbacks with state 5
		// produce one event.
		if (_state != newState)
		{
			_state = newState;

	        this._extContext.dispatchEvent( "expansionfiles:statechanged", ExpansionFilesEvent.formatStateForEvent( _state ) );
			
	        // On completion two events fire, "statechanged" first and then "complete", and both
	        // carry the same formatted state.
	        if (_state == IDownloaderClient.STATE_COMPLETED)
	        {
	        	this._extContext.dispatchEvent( "expansionfiles:complete", ExpansionFilesEvent.formatStateForEvent( _state ) );
	        }
		}
	}

	
	/**
	 * onDownloadProgress
	 */
	@Override
	public void onDownloadProgress(DownloadProgressInfo progress)
	{
		FREUtils.log( TAG, "onDownloadProgress( )" );
        // Every progress callback is forwarded as an event, with no throttling.
        this._extContext.dispatchEvent( "expansionfiles:progress", ProgressEvent.formatForEvent(progress) );
	}

	
}
