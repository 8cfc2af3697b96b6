/*
 * Stand-in for the Matisse image picker, which no registry serves: a small working picker. The app
 * builds a selection with from(..).choose(..) and the SelectionCreator setters; forResult opens
 * MatisseActivity, whose chosen image Uris come back through the caller's onActivityResult, where
 * obtainResult reads them. A test can feed that result itself: an Intent carrying the Uris as a
 * parcelable ArrayList under MatisseActivity.EXTRA_RESULT_SELECTION.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.List;
import java.util.Set;

public final class Matisse {

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** The Uris chosen in MatisseActivity, from the result Intent the caller got. */
    public static List<Uri> obtainResult(Intent data) {
        return data.getParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION);
    }

    /**
     * Starts a new selection of the given types. mediaTypeExclusive only matters when images and
     * videos are offered together; this stand-in offers images only.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity;
    }
}
