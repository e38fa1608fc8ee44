/*
 * Names the unzip completion and error events and builds their payload of source, destination and
 * message.
 */
package com.elsarix.extension.expansionfiles.ziputils.events;

import org.json.JSONObject;

public class ZipUtilsEvent
{
    
    public static final String COMPLETE = "ziputils:unzip:complete";
    public static final String ERROR = "ziputils:unzip:error";



    /**
     * Returns an empty string instead of JSON if building the object throws.
     */
    public static String formatForEvent( String source, String destination, String message )
    {
        String image = "";
        
        try 
        {
            JSONObject json = new JSONObject();
            // put removes a key given null, so a null argument leaves that key out of the payload.
            json.put( "source", source );
            json.put( "destination", destination );
            json.put( "message", message );
            
            return json.toString();        
        }
        catch (Exception e) 
        {            
            e.printStackTrace();
        }    
        
        return image;
    }
    
    
}
