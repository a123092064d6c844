/*
 * Starts image capture or image selection for result. The camera path first inserts a MediaStore
 * entry named by the current time in milliseconds and keeps its URI in a static field. The caller
 * reads that field in onActivityResult, because the photo is written to that URI. The picker path
 * returns the chosen image's URI as the result data.
 */
package com.dranonor.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Starts the camera (result 5001) or the document picker for images (result 5002).
 */
public class RxPhotoTool {
    public static final int GET_IMAGE_BY_CAMERA = 5001;
    public static final int GET_IMAGE_FROM_PHONE = 5002;

    /**
     * Where the camera writes the last photo; read back in onActivityResult for GET_IMAGE_BY_CAMERA.
     */
    public static Uri imageUriFromCamera;

    public static void openCameraImage(Activity activity) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Overwritten on each call, so only the latest camera request's URI is kept.
        imageUriFromCamera = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        activity.startActivityForResult(intent, GET_IMAGE_BY_CAMERA);
    }

    public static void openLocalImage(Activity activity) {
        // CATEGORY_OPENABLE limits the choice to documents that can be opened as streams.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(intent, GET_IMAGE_FROM_PHONE);
    }
}
