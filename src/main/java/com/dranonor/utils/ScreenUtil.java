/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package com.dranonor.utils;

import android.content.Context;

public class ScreenUtil {

    /**
     * Screen width in px.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
