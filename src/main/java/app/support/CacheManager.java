package app.support;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * The app's cache as the settings screen shows and clears it: the internal and the external
 * cache folders.
 */
public class CacheManager {

    /**
     * The size of both cache folders in megabytes, e.g. "1.25MB" or "0MB".
     */
    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return new DecimalFormat("0.##").format(size / 1024f / 1024f) + "MB";
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                child.delete();
            }
        }
    }
}
