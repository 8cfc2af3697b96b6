/*
 * Stand-in for the image picker library (Matisse), which is not served: its platform check, as
 * album.popup.AlbumFolderPopup calls it.
 */
package com.zhihu.matisse.internal.utils;

import android.os.Build;

public final class Platform {

    private Platform() {
    }

    /** Property animations exist on every version the app runs on (API 11 and later). */
    public static boolean hasAnimationSupport() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
