/*
 * Takes the typed phone number, checks it with StringUtil.isMobileNO, and opens
 * VerificationCodeActivity with it when it passes; the back control closes the screen. onCreate
 * inflates the layout, binds the views and then attaches this activity as the click listener for
 * both controls, and onClick tells them apart by view id.
 */
package com.dranonor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonor.R;
import com.dranonor.utils.StringUtil;

/**
 * First sign-up step: takes a phone number and passes it as the "phone" extra to the code screen.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.phone_num)
    EditText phone_num;
    @BindView(R.id.btn)
    TextView btn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come after setContentView, because the view lookups search the inflated
        // layout.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        back.setOnClickListener(this);
        btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn:
                // Trimming drops surrounding spaces, so " 123 " is checked and sent as "123".
                String number = phone_num.getText().toString().trim();
                // A failed check shows a toast and returns, so no screen is started and the typed
                // text stays as it is.
                if (!StringUtil.isMobileNO(number)) {
                    Toast.makeText(getBaseContext(), "请输入正确手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(getBaseContext(), VerificationCodeActivity.class);
                // The number is stored under the "phone" key, the same key UserInfoActivity reads
                // its number from.
                intent.putExtra("phone", number);
                startActivity(intent);
                break;
        }
    }
}
