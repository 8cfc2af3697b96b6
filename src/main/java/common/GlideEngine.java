/*
 * Supplies the image picker's thumbnails: each one is decoded as a bitmap from its Uri, sized to a
 * resize-by-resize square and center-cropped into the view.
 */
package common;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Loads the image picker's thumbnails with Glide.
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Uri uri, ImageView imageView) {
        Glide.with(context).asBitmap().load(uri).override(resize, resize).centerCrop().into(imageView);
    }
}
