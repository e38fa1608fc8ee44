/*
 * Contract for sending a named event together with its string data.
 */
package com.elsarix.extension.expansionfiles.util;

public interface IEventDispatcher 
{
    
    void dispatchEvent( String event, String data );

    
}
