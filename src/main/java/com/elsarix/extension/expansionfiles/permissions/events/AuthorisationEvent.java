/*
 * Builds the JSON payload for the authorisation change event, an object with a single status field
 * such as {"status":"denied"}. If building it fails, an empty string is returned.
 */
package com.elsarix.extension.expansionfiles.permissions.events;

import org.json.JSONObject;

public class AuthorisationEvent
{
    
    public static final String CHANGED = "authorisation:changed";



    public static String formatForEvent( String status )
    {
        String image = "";
        
        try 
        {
            JSONObject json = new JSONObject();
            json.put( "status", status );
            
            return json.toString();        
        }
        catch (Exception e) 
        {            
            e.printStackTrace();
        }    
        
        return image;
    }
    
    
}
