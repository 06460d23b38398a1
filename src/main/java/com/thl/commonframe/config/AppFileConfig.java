package com.thl.commonframe.config;

import android.content.Context;

import java.io.File;

/**
 * The app's download folder, made at start.
 */
public class AppFileConfig {

    public static File downloadDir;

    public static void init(Context context) {
        downloadDir = new File(context.getExternalFilesDir(null), "download");
        downloadDir.mkdirs();
    }
}
