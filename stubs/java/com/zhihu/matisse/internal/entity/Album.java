/*
 * Stand-in for the Matisse image picker's album entry (no registry serves the picker): one media
 * store bucket, read from a row of an album cursor (MediaStore bucket id and display name columns).
 */
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

public class Album {

    public final String id;
    public final String displayName;

    public Album(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public static Album valueOf(Cursor cursor) {
        return new Album(
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
    }

    public String getDisplayName(Context context) {
        return displayName;
    }
}
