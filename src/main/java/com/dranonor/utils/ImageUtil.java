package com.dranonor.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

public class ImageUtil {

    /**
     * Returns the android.resource:// URI of a drawable resource as a string.
     */
    public static String imageTranslateUri(Context context, int resId) {
        Resources r = context.getResources();
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + r.getResourcePackageName(resId) + "/"
                + r.getResourceTypeName(resId) + "/"
                + r.getResourceEntryName(resId);
    }
}
