/*
 * One mutable option, downloadOverCellular, which starts false until something sets it.
 */
package com.elsarix.extension.expansionfiles.controller;

public class DownloadFlags
{
	public boolean downloadOverCellular = false;
}
