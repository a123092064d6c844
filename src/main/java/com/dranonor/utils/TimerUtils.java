package com.dranonor.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimerUtils {

    /**
     * Counts down on the view once a second, e.g. "59s". The view is not clickable while the
     * countdown runs; at the end it reads "重新发送" and is clickable again.
     */
    public static void setTimerToTextView(final TextView textView, long millis) {
        textView.setClickable(false);
        new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setText("重新发送");
                textView.setClickable(true);
            }
        }.start();
    }
}
