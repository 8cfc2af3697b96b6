/*
 * Stand-in for the Matisse image picker's current selection settings (no registry serves the
 * picker): filled by SelectionCreator, read by MatisseActivity.
 */
package com.zhihu.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public final class SelectionSpec {

    private static SelectionSpec instance = new SelectionSpec();

    public Set<MimeType> mimeTypes;
    public boolean capture;
    public int maxSelectable = 1;
    public CaptureStrategy captureStrategy;
    public int gridExpectedSize;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public float thumbnailScale = 0.5f;
    public ImageEngine imageEngine;

    /** The settings of the selection now being made. */
    public static SelectionSpec getInstance() {
        return instance;
    }

    /** Starts a selection with default settings. */
    public static SelectionSpec newInstance() {
        instance = new SelectionSpec();
        return instance;
    }
}
