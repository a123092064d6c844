/*
 * Opens a full-width sheet at the bottom of the given activity and hands the chosen action to
 * RxPhotoTool with that activity, then closes. A click on cancel, or on any view other than the
 * two photo actions, only dismisses.
 */
package com.dranonor.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dranonor.R;

/**
 * Sheet at the bottom of the screen: take a photo, pick one from the gallery, or cancel.
 */
public class DialogChooseImage extends Dialog implements View.OnClickListener {
    /**
     * Kept so the photo actions can be started from the activity and not from the dialog's
     * context.
     */
    private Activity activity;

    public DialogChooseImage(Activity activity) {
        super(activity, R.style.DialogStyle);
        this.activity = activity;
        setContentView(R.layout.dialog_choose_image);
        getWindow().setGravity(Gravity.BOTTOM);
        // The layout is set after the gravity, so the sheet spans the screen width and takes only
        // the height its content needs.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.take_photo).setOnClickListener(this);
        findViewById(R.id.choose_album).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_photo:
                RxPhotoTool.openCameraImage(activity);
                break;
            case R.id.choose_album:
                RxPhotoTool.openLocalImage(activity);
                break;
        }
        // Each click, cancel included, closes the sheet after any photo action has started.
        dismiss();
    }
}
