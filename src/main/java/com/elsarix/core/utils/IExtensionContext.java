package com.elsarix.core.utils;

import android.app.Activity;

import com.elsarix.extension.expansionfiles.util.IEventDispatcher;

/**
 * What the extension's helpers hold of its context: the events it dispatches and the activity.
 */
public interface IExtensionContext extends IEventDispatcher
{
	/**
	 * The activity that permission checks use and that AuthorisationActivity is started from.
	 */
	Activity getActivity();
}
