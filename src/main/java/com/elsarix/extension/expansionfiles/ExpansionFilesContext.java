/*
 * Serves as the native-extension context for expansion-file handling. getFunctions maps the names
 * that the ActionScript side calls to function objects. controller(), zipUtils() and obbUtils()
 * each build a helper on first use and return that same instance afterwards, and each helper is
 * given this context. dispose tears down whichever helpers exist and nulls them, so a later
 * accessor call builds a fresh one. dispatchEvent is how the helpers, typed only as
 * IExtensionContext, send events back to ActionScript.
 */
package com.elsarix.extension.expansionfiles;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.expansionfiles.controller.ExpansionFilesController;
import com.elsarix.extension.expansionfiles.functions.AddExpansionFileFunction;
import com.elsarix.extension.expansionfiles.functions.DownloadFunction;
import com.elsarix.extension.expansionfiles.functions.ExpansionFilesDeliveredFunction;
import com.elsarix.extension.expansionfiles.functions.GetFilenameForExpansionFileFunction;
import com.elsarix.extension.expansionfiles.functions.GetPathForExpansionFilesFunction;
import com.elsarix.extension.expansionfiles.functions.ImplementationFunction;
import com.elsarix.extension.expansionfiles.functions.IsSupportedFunction;
import com.elsarix.extension.expansionfiles.functions.PauseFunction;
import com.elsarix.extension.expansionfiles.functions.RemoveAllExpansionFilesFunction;
import com.elsarix.extension.expansionfiles.functions.RemoveExpansionFileFunction;
import com.elsarix.extension.expansionfiles.functions.ResumeFunction;
import com.elsarix.extension.expansionfiles.functions.SetDownloadFlagsFunction;
import com.elsarix.extension.expansionfiles.functions.SetupFunction;
import com.elsarix.extension.expansionfiles.functions.StopFunction;
import com.elsarix.extension.expansionfiles.functions.VDKFunction;
import com.elsarix.extension.expansionfiles.functions.VersionFunction;
import com.elsarix.extension.expansionfiles.functions.authorisation.AuthorisationStatusFunction;
import com.elsarix.extension.expansionfiles.functions.authorisation.HasAuthorisationFunction;
import com.elsarix.extension.expansionfiles.functions.authorisation.RequestAuthorisationFunction;
import com.elsarix.extension.expansionfiles.functions.obbutils.GetMountedPathFunction;
import com.elsarix.extension.expansionfiles.functions.obbutils.IsMountedFunction;
import com.elsarix.extension.expansionfiles.functions.obbutils.MountFunction;
import com.elsarix.extension.expansionfiles.functions.obbutils.UnmountFunction;
import com.elsarix.extension.expansionfiles.functions.ziputils.UnzipFunction;
import com.elsarix.extension.expansionfiles.obbutils.OBBUtils;
import com.elsarix.extension.expansionfiles.ziputils.ZipUtils;

import java.util.HashMap;
import java.util.Map;

public class ExpansionFilesContext 
	extends 	FREContext
	implements 	IExtensionContext
{
	/**
	 * Both fields are static, so they are shared by every context in the process rather than held
	 * per instance.
	 */
	public static String								VERSION			= "2.0";
	public static String								IMPLEMENTATION	= "Android";	
	//
	public boolean 										v;

	private	ExpansionFilesController			_controller;
	private ZipUtils									_zipUtils;
	private OBBUtils									_obbUtils;
	
	
	
	/**
	 * All three helpers start as null and are created only when their accessor is first called.
	 */
	public ExpansionFilesContext()
	{
		v			 		= false;
		//
		_controller			= null;
		_zipUtils			= null;
		_obbUtils			= null;
	}


	
	/**
	 * Each helper is disposed and then nulled, in the order controller, zip, obb. The null checks
	 * skip any helper that was never requested.
	 */
	@Override
	public void dispose()
	{
		if ( _controller != null )
		{
			_controller.dispose();
			_controller = null;
		}
		
		if ( _zipUtils != null )
		{
			_zipUtils.dispose();
			_zipUtils = null;
		}
		
		if ( _obbUtils != null )
		{
			_obbUtils.dispose();
			_obbUtils = null;
		}
		
	}

	
	
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		
		// Builds a new map on each call. The keys must match the names used on the ActionScript
		// side exactly, or that call will not be found. A repeated key would silently replace the
		// earlier function.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		
		
		// generic API
		
	    functionMap.put( "isSupported",				new IsSupportedFunction() );
	    functionMap.put( "version",					new VersionFunction() );
	    functionMap.put( "implementation",			new ImplementationFunction() );
	    functionMap.put( "vV2",						new VDKFunction() );

	    
	    // authorisation
	    
	    functionMap.put( "hasAuthorisation",		new HasAuthorisationFunction() );
	    functionMap.put( "authorisationStatus",		new AuthorisationStatusFunction() );
	    functionMap.put( "requestAuthorisation",	new RequestAuthorisationFunction() );
	    
	    
	    // base class API

	    functionMap.put( "setup",							new SetupFunction() );
	    functionMap.put( "addExpansionFile",				new AddExpansionFileFunction() );
	    functionMap.put( "removeExpansionFile",				new RemoveExpansionFileFunction() );
	    functionMap.put( "removeAllExpansionFiles",			new RemoveAllExpansionFilesFunction() );
	    functionMap.put( "expansionFilesDelivered",			new ExpansionFilesDeliveredFunction() );
	    functionMap.put( "getPathForExpansionFiles",		new GetPathForExpansionFilesFunction() );
	    functionMap.put( "getFilenameForExpansionFile",		new GetFilenameForExpansionFileFunction() );
	    
	    // The download-control entries: pause, resume and stop can act only after the controller's
	    // downloader service has connected.
	    functionMap.put( "download",						new DownloadFunction() );
	    functionMap.put( "pause",							new PauseFunction() );
	    functionMap.put( "resume",							new ResumeFunction() );
	    functionMap.put( "stop",							new StopFunction() );
	    functionMap.put( "setDownloadFlags",				new SetDownloadFlagsFunction() );
	    

	    // zip utils API

	    functionMap.put( "zipUtils_unzip",					new UnzipFunction() );

	    
	    // obb utils API

	    functionMap.put( "obbUtils_isMounted",				new IsMountedFunction() );
	    // The obbUtils_ prefix keeps these names apart from the controller API names. All of them
	    // are backed by the shared OBBUtils instance.
	    functionMap.put( "obbUtils_getMountedPath",			new GetMountedPathFunction() );
	    functionMap.put( "obbUtils_mount",					new MountFunction() );
	    functionMap.put( "obbUtils_unmount",				new UnmountFunction() );
	    
		
		return functionMap;
	}

	
	
	/**
	 * Returns the cached controller and creates it if needed. The context passes itself in, so the
	 * controller's state-change and progress callbacks come back through dispatchEvent below.
	 */
	public ExpansionFilesController controller()
	{
		if (_controller == null)
			_controller = new ExpansionFilesController( this );
		return _controller;
	}
	
	
	/**
	 * Follows the same lazy pattern as controller(): one instance per context until dispose clears
	 * it.
	 */
	public ZipUtils zipUtils()
	{
		if (_zipUtils == null)
			_zipUtils = new ZipUtils( this );
		return _zipUtils;
	}
	
	
	/**
	 * Follows the same lazy pattern for the OBB helper.
	 */
	public OBBUtils obbUtils()
	{
		if (_obbUtils == null)
			_obbUtils = new OBBUtils( this );
		return _obbUtils;
	}
	

	
	
	//
	//	IExtensionContext

	@Override
	public void dispatchEvent(String code, String data)
	{
		// Queues a status event for the ActionScript runtime. The event code goes in as the code,
		// and the data string (often JSON such as "{}") goes in the level argument.
		dispatchStatusEventAsync(code, data);
	}
	
	
	
}
