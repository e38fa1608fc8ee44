package com.elsarix.extension.expansionfiles.ziputils;

import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;
import com.elsarix.extension.expansionfiles.ziputils.tasks.UnzipTask;

import java.io.File;

public class ZipUtils
{
    public static final String  TAG = ZipUtils.class.getSimpleName();                           
    
    private IExtensionContext _extContext;

    
    
    
    public ZipUtils( IExtensionContext extContext )
    {        
        _extContext  = extContext;
    }            
    
    
    
    
    public void dispose()
    {
        
        
    }

    
    /**
     * Unzips the file at the source path into the destination 
     * 
     * @param sourcePath        Full path to the zip file
     * @param destinationPath   Full path to the output folder
     * @param overwrite         true to overwrite files, false not to
     * @return true if the unzip task was started, false if the source or destination does not exist
     */
    public boolean unzip( String sourcePath, String destinationPath, boolean overwrite )
    {
        FREUtils.log( TAG, "unzip( %s, %s, %b )", sourcePath, destinationPath, overwrite );
        
        boolean ret = true;
        
        File source        = new File( sourcePath );
        File destination   = new File( destinationPath );
        // Both paths must already exist; the destination folder is never created here.
        if (source.exists() && destination.exists())
        {
            (new UnzipTask(sourcePath, destinationPath, overwrite, _extContext)).execute();
        }
        else
        {
            ret = false;
        }
        
        return ret;
    }
    
    
}
