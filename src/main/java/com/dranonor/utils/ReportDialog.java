/*
 * Bottom sheet with two buttons. Its window is placed at the bottom at full width. Report shows a
 * toast, and a click on either button dismisses.
 */
package com.dranonor.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.dranonor.R;

/**
 * Sheet at the bottom of the chat screen: report the conversation, or cancel.
 */
public class ReportDialog extends Dialog implements View.OnClickListener {

    public ReportDialog(Activity activity) {
        super(activity, R.style.DialogStyle);
        setContentView(R.layout.dialog_report);
        // Done after setContentView, on the dialog's own window.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.report).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.report) {
            Toast.makeText(getContext(), "举报成功，我们会尽快处理", Toast.LENGTH_SHORT).show();
        }
        // Runs for both report and cancel.
        dismiss();
    }
}
