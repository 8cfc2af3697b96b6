/*
 * Stand-in for the Matisse image picker's capture settings (no registry serves the picker): whether
 * a photo taken in the picker goes to the public Pictures folder or the app's own one, and the
 * FileProvider authority that shares its file with the camera app.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
