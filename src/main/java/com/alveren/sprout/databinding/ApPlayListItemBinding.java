/*
 * Declares the cover image and title of one audio play list entry, assigned once by the
 * constructor.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one entry of the audio play list.
 */
public abstract class ApPlayListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView titleText;

    /**
     * The subclass passes slots 1 and 2, so the root row has no field here.
     */
    public ApPlayListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView coverImage,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
    }
}
