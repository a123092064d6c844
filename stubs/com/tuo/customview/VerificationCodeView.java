/*
 * Stand-in for the verification code input library's VerificationCodeView (not served by any
 * registry). It keeps only the members this app calls.
 */
package com.tuo.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Four digit boxes. The first child is a nearly invisible EditText that takes the input; the four
 * TextViews after it show the digits. A tap anywhere on the view focuses the EditText.
 */
public class VerificationCodeView extends LinearLayout {
    private static final int COUNT = 4;

    private EditText editText;
    private final TextView[] boxes = new TextView[COUNT];
    private InputCompleteListener inputCompleteListener;
    private int lastLength;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        editText.setCursorVisible(false);
        editText.setBackground(null);
        editText.setAlpha(0f);
        addView(editText, new LayoutParams(1, 1));

        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.LTGRAY);
            border.setCornerRadius(dp(4));
            box.setBackground(border);
            LayoutParams params = new LayoutParams(dp(48), dp(48));
            params.setMargins(dp(6), 0, dp(6), 0);
            addView(box, params);
            boxes[i] = box;
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                int length = s.length();
                if (inputCompleteListener != null) {
                    if (length == COUNT && lastLength < COUNT) {
                        inputCompleteListener.inputComplete();
                    } else if (length < lastLength) {
                        inputCompleteListener.deleteContent();
                    }
                }
                lastLength = length;
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The digits typed so far.
     */
    public String getInputContent() {
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * inputComplete() runs when the last digit is typed, deleteContent() when a digit is removed.
     */
    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
