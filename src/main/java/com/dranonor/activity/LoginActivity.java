/*
 * Runs the phone-number login screen. A user already stored in the local database requests an SMS
 * code and then submits it for validation; on success the login is recorded in shared preferences
 * and MainActivity opens. Both requests go out through VerificationCodeUtils with this activity
 * registered as the callback. Their outcomes come back through onFailure and onSuccess, where the
 * type argument separates a code request from a validation. One fixed test number skips both
 * server steps, and on creation a background thread asks the server about a newer app version.
 */
package com.dranonor.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.greendao.db.UserInfoDataDao;
import com.dranonor.R;
import com.dranonor.db.GreenDaoManager;
import com.dranonor.db.UserInfoData;
import com.dranonor.update.UpdateActivity;
import com.dranonor.update.UpdateBean;
import com.dranonor.utils.CustomProgressDlg;
import com.dranonor.utils.StringUtil;
import com.dranonor.utils.TimerUtils;
import com.dranonor.utils.VerificationCodeUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, VerificationCodeUtils.CallBackListener {
    /**
     * Outermost activity in the parent chain, set in onCreate; used as the context of the progress
     * dialog.
     */
    private Activity activity;
    /**
     * Created only when a validation starts, so it is null until the first real login attempt; the
     * error handlers check for null before cancelling it.
     */
    private CustomProgressDlg progressDlg;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.phone_num)
    EditText phone_num;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.privacy_policy)
    TextView privacy_policy;
    @BindView(R.id.user_agreement)
    TextView user_agreement;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The version check runs on its own thread, so the screen is usable while the request is
        // in flight.
        clientApi();
        activity = this;
        // Walks up getParent to the topmost activity, which is this one when it is not embedded in
        // another activity.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        init();
    }

    private void init() {
        // All five views share onClick, which dispatches on the view id.
        register.setOnClickListener(this);
        btn.setOnClickListener(this);
        getCode.setOnClickListener(this);
        privacy_policy.setOnClickListener(this);
        user_agreement.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getCode:
                // Looks up the trimmed number in the local user table; a number with no stored
                // user is turned away before any format check or network call.
                List<UserInfoData> query = GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().queryBuilder()
                        .where(UserInfoDataDao.Properties.Phone_number.eq(phone_num.getText().toString().trim()))
                        .list();
                if (query.size() == 0) {
                    Toast.makeText(getBaseContext(), "请先进行注册", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!StringUtil.isMobileNO(phone_num.getText().toString().trim())) {
                    Toast.makeText(getBaseContext(), "请输入正确手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The test number gets a toast instead of an SMS, since the login button skips
                // validation for it.
                if (phone_num.getText().toString().trim().equals("13800000000")) {
                    Toast.makeText(getBaseContext(), "测试账户无需获取验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Starts a 60 × 1000 = 60 000 ms countdown shown on the getCode view.
                TimerUtils.setTimerToTextView(getCode, 60 * 1000);
                VerificationCodeUtils.getCode(getBaseContext(), phone_num.getText().toString().trim());
                // Registers this activity for the outcome, which onSuccess receives with type
                // TYPE_GET.
                VerificationCodeUtils.setOnCallBackListener(this);
                break;
            case R.id.btn:
                if (!StringUtil.isMobileNO(phone_num.getText().toString().trim())) {
                    Toast.makeText(getBaseContext(), "请输入正确手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The test number logs in directly: the login state is saved and MainActivity
                // opened, while this screen stays on the back stack because finish is not called.
                if (phone_num.getText().toString().trim().equals("13800000000")) {
                    saveLoginState();
                    startActivity(new Intent(getBaseContext(), MainActivity.class));
                    return;
                }
                // The dialog covers the wait for codeValid and is cancelled on failure, on a
                // successful validation, or for result codes 1008, 1013 and 11002.
                progressDlg = new CustomProgressDlg(activity, R.style.DialogStyle, true);
                progressDlg.show();
                VerificationCodeUtils.codeValid(phone_num.getText().toString().trim(), code.getText().toString().trim());
                VerificationCodeUtils.setOnCallBackListener(this);
                break;
            case R.id.register:
                startActivity(new Intent(getBaseContext(), RegisterActivity.class));
                break;
            case R.id.privacy_policy:
                Intent intent1 = new Intent(getBaseContext(), WebViewActivity.class);
                // Both policy links open WebViewActivity with the page address in the "url" extra.
                intent1.putExtra("url", "https://static.app.example/version/yinsi.html?name=");
                startActivity(intent1);
                break;
            case R.id.user_agreement:
                Intent intent2 = new Intent(getBaseContext(), WebViewActivity.class);
                intent2.putExtra("url", "https://static.app.example/version/yonghuxieyi.html?name=");
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onFailure(IOException e, int type) {
        // Dialog and toast work goes through runOnUiThread; the null check covers a failed code
        // request made before any dialog exists.
        runOnUiThread(() -> {
            if (progressDlg != null) {
                progressDlg.cancel();
            }
            Toast.makeText(getBaseContext(), "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onSuccess(Response response, int resultCode, String message, int type) {
        // resultCode 0 counts as success; the type separates a sent code, which only shows a
        // toast, from a validated one, which logs in and leaves.
        if (resultCode == 0 && type == VerificationCodeUtils.TYPE_GET) {
            runOnUiThread(() -> Toast.makeText(getBaseContext(), "验证码已发送", Toast.LENGTH_SHORT).show());
        }
        if (resultCode == 0 && type == VerificationCodeUtils.TYPE_VALID) {
            // On a validated code the dialog is closed, the phone and login flag are stored,
            // MainActivity starts and this screen finishes so Back does not return to it.
            progressDlg.cancel();
            saveLoginState();
            startActivity(new Intent(getBaseContext(), MainActivity.class));
            finish();
        }
        // Result codes 1008, 1013 and 11002 all close any dialog and show the server's message
        // text; any other nonzero code shows nothing and leaves the dialog as it is.
        if (resultCode == 1008) {
            runOnUiThread(() -> {
                // A send that fails has shown no dialog.
                if (progressDlg != null) {
                    progressDlg.cancel();
                }
                Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
            });
        }
        if (resultCode == 1013) {
            runOnUiThread(() -> {
                if (progressDlg != null) {
                    progressDlg.cancel();
                }
                Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
            });
        }
        if (resultCode == 11002) {
            runOnUiThread(() -> {
                if (progressDlg != null) {
                    progressDlg.cancel();
                }
                Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
            });
        }
    }

    /**
     * Writes two preference files: the trimmed number under "phone" in "user_phone", and isLogin =
     * true in "login_state"; apply updates memory at once and writes to disk in the background.
     */
    private void saveLoginState() {
        SharedPreferences.Editor editor = getSharedPreferences("user_phone", MODE_PRIVATE).edit();
        editor.putString("phone", phone_num.getText().toString().trim());
        editor.apply();
        SharedPreferences.Editor editor1 = getSharedPreferences("login_state", MODE_PRIVATE).edit();
        editor1.putBoolean("isLogin", true);
        editor1.apply();
    }

    /**
     * Posts the package name, version name and TD_CHANNEL_ID from the manifest meta-data to
     * SERVER_URL + "/checkAppVersion" and parses the JSON reply as an UpdateBean.
     */
    private void clientApi() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PackageManager manager = getApplicationContext().getPackageManager();
                    PackageInfo info = manager.getPackageInfo(getApplicationContext().getPackageName(), 0);
                    String versionName = String.valueOf(info.versionName);
                    ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    String tdChannelId = ai.metaData.getString("TD_CHANNEL_ID");
                    String requestUrl = ai.metaData.getString("SERVER_URL") + "/checkAppVersion";
                    OkHttpClient httpClient = new OkHttpClient();
                    FormBody formBody = new FormBody.Builder()
                            .add("app_name", getApplicationContext().getPackageName())
                            .add("app_version", versionName)
                            .add("app_channel", tdChannelId)
                            .build();
                    Request request = new Request.Builder()
                            .url(requestUrl)
                            .post(formBody)
                            .build();
                    // execute blocks until the reply arrives, which is why this runs on a separate
                    // thread.
                    Response response = httpClient.newCall(request).execute();
                    String responseBody = null;
                    if (response.body() != null) {
                        responseBody = response.body().string();
                    }
                    Gson gson = new Gson();
                    UpdateBean updateBean = gson.fromJson(responseBody, UpdateBean.class);
                    int code = updateBean.getCode();
                    String title = updateBean.getData().getTitle();
                    String description = updateBean.getData().getDescription();
                    String app_download_url = updateBean.getData().getApp_download_url();
                    String color = updateBean.getData().getColor();
                    String background_image = updateBean.getData().getBackground_image();
                    // UpdateActivity opens only when the reply code is 1000 and the channel status
                    // is the string "2"; any other reply leaves the login screen alone.
                    if (code == 1000 && updateBean.getData().getApp_channel_status().equals("2")) {
                        UpdateActivity.jump(getBaseContext(), title, description, app_download_url, color, background_image);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
