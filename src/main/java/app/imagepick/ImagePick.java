/*
 * Holds one picked image as its PickMode, Uri and path; the no-argument constructor leaves all
 * three null.
 */
package app.imagepick;

import android.net.Uri;

public class ImagePick {

    public PickMode mode;

    public Uri uri;

    public String path;

    public ImagePick() {
    }

    public ImagePick(PickMode mode, Uri uri, String path) {
        this.mode = mode;
        this.uri = uri;
        this.path = path;
    }

    public PickMode getMode() {
        return mode;
    }

    public Uri getUri() {
        return uri;
    }

}
