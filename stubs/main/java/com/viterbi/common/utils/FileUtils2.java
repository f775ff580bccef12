// Stand-in for the maker's base library, which no registry serves: the app's save folder and media scans.
package com.viterbi.common.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class FileUtils2 {
    /** The folder name under the app's external files dir, created if missing. */
    public static String getSaveDir(Context context, String name) {
        File dir = new File(context.getExternalFilesDir(null), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getFileDirectory(Context context, String name) {
        return getSaveDir(context, name);
    }

    public static void notifyMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static void scanFile(Context context, String path) {
        notifyMedia(context, path);
    }
}
