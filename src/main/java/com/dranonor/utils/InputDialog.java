/*
 * Asks for a single value and hands it to a listener. The constructor shows either the text field
 * or the radio group according to isSex. onClick reads whichever of the two is shown, passes a
 * non-empty value to the listener if one is set, and then dismisses.
 */
package com.dranonor.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dranonor.R;

/**
 * Asks for one value: a line of text, or 男/女 when isSex. A blank entry is not handed on and
 * leaves the dialog open.
 */
public class InputDialog extends Dialog implements View.OnClickListener {
    private boolean isSex;
    private EditText input_edit;
    private RadioGroup sex_rg;
    /**
     * May stay null: confirm then still dismisses on a non-empty value, but the value goes
     * nowhere.
     */
    private ButtonOnClickListener listener;

    public interface ButtonOnClickListener {
        void onClick(String text);
    }

    public InputDialog(Context context, boolean isSex) {
        super(context, R.style.DialogStyle);
        this.isSex = isSex;
        setContentView(R.layout.dialog_input);
        input_edit = findViewById(R.id.input_edit);
        sex_rg = findViewById(R.id.sex_rg);
        TextView confirm = findViewById(R.id.confirm);
        TextView cancel = findViewById(R.id.cancel);
        // Only one input is visible, and onClick picks the one to read by the same isSex flag, so
        // the two must stay in step.
        input_edit.setVisibility(isSex ? View.GONE : View.VISIBLE);
        sex_rg.setVisibility(isSex ? View.VISIBLE : View.GONE);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    public void setOnButtonOnClickListener(ButtonOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                String text = "";
                if (isSex) {
                    // With nothing checked the id is -1 (View.NO_ID), findViewById returns null,
                    // and text stays empty, so the dialog stays open.
                    RadioButton checked = findViewById(sex_rg.getCheckedRadioButtonId());
                    if (checked != null) {
                        text = checked.getText().toString();
                    }
                } else {
                    // Trimmed, so for example "   " counts as empty; radio labels are used as they
                    // stand.
                    text = input_edit.getText().toString().trim();
                }
                if (text.equals("")) {
                    return;
                }
                if (listener != null) {
                    listener.onClick(text);
                }
                // Reached only with a non-empty value, after the listener has run.
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }
}
