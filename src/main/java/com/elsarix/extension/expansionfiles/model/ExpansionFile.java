/*
 * Value type holding an expansion file's main-or-patch flag, version and size, with helpers that
 * build one from a file path and build the file's full path under the obb directory for the
 * activity's package on external storage. Two instances are equal when all three fields match.
 */
package com.elsarix.extension.expansionfiles.model;

import android.app.Activity;
import android.os.Environment;

import com.google.android.vending.expansion.downloader.Helpers;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Identifies a single expansion file.
 */
public class ExpansionFile
{
    public static final String TAG = ExpansionFile.class.getSimpleName();

	public final boolean isMain;
    public final int fileVersion;
    public final long fileSize;

    public ExpansionFile(boolean isMain, int fileVersion, long fileSize) {
        this.isMain = isMain;
        this.fileVersion = fileVersion;
        this.fileSize = fileSize;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (! (other instanceof ExpansionFile)) return false;

        ExpansionFile that = (ExpansionFile)other;
        return this.isMain == that.isMain
                && this.fileVersion == that.fileVersion
                && this.fileSize == that.fileSize;
    }

    /**
     * Takes the kind from the first four characters, the version from the second dot-separated
     * part and the size from disk, where File.length gives 0 for a missing file. For
     * "patch.3.pkg.obb" the parts are patch, 3, pkg, obb, so isMain is false and fileVersion is 3.
     * Names under four characters or with a non-numeric second part throw.
     */
    public static ExpansionFile fromPath(String path) {
        final File f = new File(path);
        final String filename = f.getName();

        // filename is either main.<versionCode>.<packageName>.obb or
        // patch.<versionCode>.<packageName>.obb and we're just
        // interested in identifying the main vs. fileVersion.
        final boolean isMain = filename.substring(0,4).equals("main");
        final String[] components = filename.split(Pattern.quote("."));
        int fileVersion = 0;
        if (components.length > 1) {
            fileVersion = Integer.parseInt(components[1]);
        }
		return new ExpansionFile(isMain, fileVersion, f.length());
    }

    public static String getRawpathForExpansionFile(Activity activity, ExpansionFile ef) {
		return getPathForExpansionFiles( activity ) + getFilenameForExpansionFile( activity, ef );
    }

    public static String getPathForExpansionFiles(Activity activity) {
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/Android/obb/" + activity.getPackageName() + "/";
    }

    public static String getFilenameForExpansionFile(Activity activity, ExpansionFile ef) {
        return Helpers.getExpansionAPKFileName( activity, ef.isMain, ef.fileVersion );
    }

}
