package com.dranonor.utils;

import android.app.Dialog;
import android.content.Context;

import com.dranonor.R;

/**
 * Dialog that only shows a spinning progress bar.
 */
public class CustomProgressDlg extends Dialog {

    public CustomProgressDlg(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        setContentView(R.layout.dialog_progress);
        setCancelable(cancelable);
    }
}
