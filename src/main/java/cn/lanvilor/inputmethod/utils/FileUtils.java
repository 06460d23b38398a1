package cn.lanvilor.inputmethod.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /** The app's external cache folder, ending with a separator. */
    public static String getExternalCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath() + File.separator;
    }
}
