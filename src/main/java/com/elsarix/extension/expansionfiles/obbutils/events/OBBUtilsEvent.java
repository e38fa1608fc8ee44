/*
 * Builds the JSON payload for the OBB state-change event: a nested file object with its type (main
 * or patch), version and size, next to the numeric state. If building the JSON throws, the stack
 * trace is printed and an empty string is returned instead.
 */
package com.elsarix.extension.expansionfiles.obbutils.events;

import com.elsarix.extension.expansionfiles.model.ExpansionFile;

import org.json.JSONObject;

public class OBBUtilsEvent
{
    
    public static final String STATE_CHANGED = "obb:state:changed";



    public static String formatStateForEvent( ExpansionFile expansionFile, int state )
    {
        String image = "";
        
        try 
        {
            JSONObject jsonFile     = new JSONObject();
            
            jsonFile.put( "type", expansionFile.isMain ? "main" : "patch" );
            jsonFile.put( "fileVersion", expansionFile.fileVersion );
            jsonFile.put( "fileSize", expansionFile.fileSize );
            
            
            JSONObject json = new JSONObject();
            json.put( "file", jsonFile );
            json.put( "state", state );
            
            return json.toString();        
        }
        catch (Exception e) 
        {            
            e.printStackTrace();
        }    
        
        return image;
    }
    
    
}
