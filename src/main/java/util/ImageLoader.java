/*
 * Loads a URL string into an ImageView with Glide, bound to the given context. loadIcon and
 * loadImage are aliases that run the same load with no extra options.
 */
package util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image address into a view through Glide.
 */
public class ImageLoader {

    public static void load(ImageView imageView, String url, Context context) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadIcon(ImageView imageView, String url, Context context) {
        load(imageView, url, context);
    }

    public static void loadImage(ImageView imageView, String url, Context context) {
        load(imageView, url, context);
    }
}
