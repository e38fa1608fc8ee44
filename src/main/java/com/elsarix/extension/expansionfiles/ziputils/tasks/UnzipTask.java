/*
 * Extracts every entry of a zip file into an existing folder on a background thread, then reports
 * the outcome as an unzip complete or error event through the extension context. doInBackground
 * rechecks both paths and hands each entry to unzipEntry. unzipEntry rejects paths that escape the
 * folder, creates parent folders and copies the bytes. Any exception stops extraction and yields
 * false. onPostExecute then dispatches the event on the main thread.
 */
package com.elsarix.extension.expansionfiles.ziputils.tasks;

import android.os.AsyncTask;

import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;
import com.elsarix.extension.expansionfiles.ziputils.events.ZipUtilsEvent;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class UnzipTask extends AsyncTask<Void, Void, Boolean>
{
    public static final String  TAG = UnzipTask.class.getSimpleName();                              
    
    private String      _sourcePath;
    private String      _destinationPath;
    private boolean     _overwrite;
    
    private IExtensionContext _extContext;

    
    public UnzipTask( String sourcePath, String destinationPath, boolean overwrite,IExtensionContext extContext )
    {
        FREUtils.log( TAG, "UnzipTask( %s, %s, %b )", sourcePath, destinationPath, overwrite );
        
        _sourcePath         = sourcePath;
        _destinationPath    = destinationPath;
        _overwrite          = overwrite;
        _extContext         = extContext;
    }
    
    

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    
    
    
    @Override
    protected Boolean doInBackground(Void... params) {
        
        FREUtils.log( TAG, "doInBackground()" );
        
        Boolean ret = false;
        
        File source        = new File( _sourcePath );
        File destination   = new File( _destinationPath );
        // If either path is missing, nothing is extracted and the result stays false, so an error
        // event follows.
        if (source.exists() && destination.exists())
        {
            try 
            {       
                ZipFile zipfile = new ZipFile( _sourcePath );
                try
                {
                    for (Enumeration<? extends ZipEntry> e = zipfile.entries(); e.hasMoreElements(); ) 
                    {
                        ZipEntry entry = e.nextElement();
                        unzipEntry(zipfile, entry, destination.getPath(), _overwrite);
                    }
                }
                finally
                {
                    // The zip is closed whether the loop completes or an entry throws; entries
                    // already written stay on disk.
                    zipfile.close();
                }
     
                ret = true;
            } 
            catch (Exception e) 
            {
                FREUtils.handleException( e );
                ret = false;
            }
        }
        
        return ret;
    }

   

    @Override
    protected void onPostExecute(Boolean success)
    {
        if (success)
        {
            // On success the message argument is empty.
            _extContext.dispatchEvent( "ziputils:unzip:complete", ZipUtilsEvent.formatForEvent(_sourcePath, _destinationPath, "") );
        }
        else 
        {
            _extContext.dispatchEvent( "ziputils:unzip:error", ZipUtilsEvent.formatForEvent(_sourcePath, _destinationPath, "An error occurred") );            
        }
    }

    
    
    
    private void unzipEntry(ZipFile zipfile, ZipEntry entry, String outputDir, boolean overwrite) throws IOException 
    {
        FREUtils.log( TAG, "unzipEntry( %s, %s, %s, %b )", zipfile.getName(), entry.getName(), outputDir, overwrite );

        // Reject entries that would resolve outside of the output directory
        String outputRoot = new File(outputDir).getCanonicalPath();
        // Canonical paths resolve ".." segments. For example, an entry named ../x under /data/out
        // becomes /data/x, which fails the check below and throws.
        String entryPath = new File(outputDir, entry.getName()).getCanonicalPath();
        // Appending the separator stops a sibling such as /data/outside from passing the prefix
        // test for /data/out.
        if (!entryPath.equals(outputRoot) && !entryPath.startsWith(outputRoot + File.separator))
        {
            throw new IOException("Entry is outside of the target dir: " + entry.getName());
        }

        if (entry.isDirectory()) 
        {
            createDir(new File(outputDir, entry.getName()));
        } 
        else 
        {
            File outputFile = new File(outputDir, entry.getName());
            // An entry can arrive without a preceding directory entry, so its parent folder is
            // created here.
            if (!outputFile.getParentFile().exists()) 
            {
                createDir(outputFile.getParentFile());
            }
            
            // An existing file is kept only when its length equals the entry's declared size and
            // overwrite is false. A size of -1, meaning unknown, never matches, so such files are
            // always rewritten.
            if (!outputFile.exists() || outputFile.length() != entry.getSize() || overwrite) 
            {
                // Both streams are closed, the output flushed first, even when opening, copying or
                // flushing fails.
                try (BufferedInputStream inputStream = new BufferedInputStream(zipfile.getInputStream(entry));
                     BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile)))
                {
                    // Copies in 128 KiB chunks until read returns -1 at the end of the entry.
                    byte[] buffer = new byte[1024 * 128];
                    int size;

                    while ((size = inputStream.read(buffer)) > -1) 
                    {
                        outputStream.write(buffer, 0, size);
                    }
                }
            }
        }
    }

    /**
     * Creates the given directory, throwing if it cannot be created
     */
    private void createDir(File dir) 
    {
        FREUtils.log( TAG, "createDir( %s )", dir.getName() );
                
        // exists is checked first because mkdirs returns false for a folder that is already there.
        // mkdirs also creates any missing parents.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new RuntimeException("Can not create dir " + dir);
        }
    }

    
}
