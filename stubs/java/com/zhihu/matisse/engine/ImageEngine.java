/*
 * Stand-in for the Matisse image picker's image loading hook (no registry serves the picker): the
 * app supplies an implementation, which MatisseActivity uses to show each grid thumbnail.
 */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    /** Loads the image at uri into imageView as a square thumbnail of resize px. */
    void loadThumbnail(Context context, int resize, Uri uri, ImageView imageView);
}
