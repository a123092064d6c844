package com.dranonor.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dranonor.R;
import com.dranonor.activity.LoginActivity;

/**
 * Settings sheet at the bottom of the screen: log out, or cancel.
 */
public class BottomDialog extends Dialog implements View.OnClickListener {

    public BottomDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_bottom);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.logout).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.logout) {
            // Clears the login flag and starts over at the login screen with a fresh task.
            getContext().getSharedPreferences("login_state", Context.MODE_PRIVATE).edit()
                    .putBoolean("isLogin", false).apply();
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getContext().startActivity(intent);
        }
        dismiss();
    }
}
