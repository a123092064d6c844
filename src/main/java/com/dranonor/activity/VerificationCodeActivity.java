/*
 * Screen that confirms a phone number by code: it requests a code for the number passed in the
 * "phone" extra, starts a 60-second countdown on the time label, and lets the user submit once the
 * code view reports complete input. Results of both the send and the check come back through the
 * VerificationCodeUtils listener into onSuccess and onFailure, told apart by type. A successful
 * check stores a user record with randomly drawn profile values, marks the login in shared
 * preferences, opens MainActivity and closes this screen. progressDlg is shared between the submit
 * click and the result callbacks.
 */
package com.dranonor.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonor.R;
import com.dranonor.db.UserInfoData;
import com.dranonor.db.UserInfoDataManager;
import com.dranonor.utils.CustomProgressDlg;
import com.dranonor.utils.TimerUtils;
import com.dranonor.utils.VerificationCodeUtils;
import com.tuo.customview.VerificationCodeView;

import java.io.IOException;
import java.util.Random;

import okhttp3.Response;

public class VerificationCodeActivity extends AppCompatActivity implements VerificationCodeUtils.CallBackListener {

    @BindView(R.id.verification_code)
    VerificationCodeView verification_code;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.btn)
    TextView btn;

    @BindView(R.id.back)
    LinearLayout back;

    /**
     * Candidate values for the name passed to UserInfoData; onSuccess draws one with nextInt(20),
     * so that bound must track this array's length of 20.
     */
    private String[] name = {"原来是场惊鸿","芒果味病患","远赴相思","你与我不止过往","一江春梦","鬼马娇萝",
            "狱中猫","道北旅馆","神爱世人","我在魔仙堡玩泥巴","专治情商的仙女","温柔尝尽了吗","甜味少女馆",
            "南烟","桃扇骨","少女的朝思暮想","偏爱你侧脸","俯首江左有梅郎","书向鸿笺","自由不如你~"};
    /**
     * Drawn with nextInt(6), which covers indexes 0 to 5; the six entries hold each of the two
     * values three times, so both come up equally often.
     */
    private String[] sex = {"男","女","女","男","男","女"};
    /**
     * Ten image addresses picked with nextInt(10); adding or removing an entry means changing that
     * bound too.
     */
    private String[] headUrl = {"http://files.example//subpackage/upload/100-51/1566207615233828.jpg",
                                "http://files.example//subpackage/upload/100-51/15662076154971888.jpg",
                                "http://files.example//subpackage/upload/100-51/15662076156951255.jpg",
                                "http://files.example//subpackage/upload/100-51/15662076159399824.jpg",
                                "http://files.example//subpackage/upload/100-51/15662076161673973.jpg",
                                "http://files.example//subpackage/upload/100-51/15662076164175405.jpg",
                                "http://files.example//subpackage/upload/100-51/15662076166596632.jpg",
                                "http://files.example//subpackage/upload/100-51/15662076168948488.jpg",
                                "http://files.example//subpackage/upload/100-51/15662076171367677.jpg",
                                "http://files.example//subpackage/upload/100-51/15662076174043865.jpg"};
    /**
     * Forty entries picked with nextInt(40); the second twenty repeat the first twenty in order,
     * so each distinct phrase has a 2-in-40 chance.
     */
    private String[] signature = {"生活不能等别人来安排，要自已去争取和奋斗",
            "最好的人，像孩子一样，真诚。像夕阳一样，温暖。",
            "从今天起，做一个简单而幸福的人。",
            "如若相爱，便携手到老；如若错过，便愿他安好",
            "很多人不需要再见，因为只是路过而已",
            "时间会告诉我们，简单的喜欢最长远",
            "世界上，唯独骗不了的，是自己的心",
            "一身潇洒，无牵无挂，走远方",
            "愿你我既可以朝九晚五，也可以浪迹天涯",
            "生活很累，但还是要继续",
            "我在怀念，你不再怀念的",
            "天亮了，梦醒了，我该睡了！",
            "这世上什么都是假的，对自己好点",
            "山有木兮木有枝，心悦君兮君不知",
            "有钱把事办好，没钱把人做好",
            "作为失败的典型，我其实很成功",
            "失去比拥有更踏实",
            "好想选择性失忆，只记住美好的事物",
            "色即是空，空即是色，南无阿弥陀佛！",
            "高度的判断不在于视野，而在于心态",
            "生活不能等别人来安排，要自已去争取和奋斗",
            "最好的人，像孩子一样，真诚。像夕阳一样，温暖。",
            "从今天起，做一个简单而幸福的人。",
            "如若相爱，便携手到老；如若错过，便愿他安好",
            "很多人不需要再见，因为只是路过而已",
            "时间会告诉我们，简单的喜欢最长远",
            "世界上，唯独骗不了的，是自己的心",
            "一身潇洒，无牵无挂，走远方",
            "愿你我既可以朝九晚五，也可以浪迹天涯",
            "生活很累，但还是要继续",
            "我在怀念，你不再怀念的",
            "天亮了，梦醒了，我该睡了！",
            "这世上什么都是假的，对自己好点",
            "山有木兮木有枝，心悦君兮君不知",
            "有钱把事办好，没钱把人做好",
            "作为失败的典型，我其实很成功",
            "失去比拥有更踏实",
            "好想选择性失忆，只记住美好的事物",
            "色即是空，空即是色，南无阿弥陀佛！",
            "高度的判断不在于视野，而在于心态"};

    private String phone_number;
    /**
     * Holds the text last reported by the code view; it is only set in inputComplete, so it stays
     * null until that callback first fires.
     */
    private String code;
    /**
     * Created anew on each submit click and cancelled by the result callbacks; it stays null until
     * the first submit, which is why the error paths check it.
     */
    private CustomProgressDlg progressDlg;
    /**
     * Outermost activity in the parent chain, used as the progress dialog's context.
     */
    private Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verfication_code);
        ButterKnife.bind(this);
        activity = this;
        // Climbs getParent until it returns null, so that when this screen is nested in a parent
        // activity the dialog belongs to the top-level one.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        init();
    }

    /**
     * Order matters: the code request is sent right away and this activity is then registered to
     * receive its result.
     */
    private void init() {
        // 获取传递过来的手机号
        phone_number = getIntent().getStringExtra("phone");

        // 设置倒计时时间
        TimerUtils.setTimerToTextView(time, 60 * 1000L);

        // 发送验证码
        VerificationCodeUtils.getCode(getBaseContext(), phone_number);
        // 设置回调监听
        VerificationCodeUtils.setOnCallBackListener(this);

        // 获取输入验证码
        verification_code.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            // Fires when the code view is full: enables submit with the active background and
            // snapshots the entered text into code.
            @Override
            public void inputComplete() {
                // button可点击
                btn.setClickable(true);
                btn.setBackgroundResource(R.drawable.btn_bg);
                // 获取验证码
                code = verification_code.getInputContent();
            }

            // Any deletion disables submit again, but code keeps its earlier value until the next
            // complete input.
            @Override
            public void deleteContent() {
                btn.setClickable(false);
                btn.setBackgroundResource(R.drawable.btn_n_bg);
            }
        });
        // 重发验证码
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resends only when the label reads 重新发送; any other label text makes the click do
                // nothing.
                if (time.getText().toString().trim().equals("重新发送")) {
                    // An empty number shows a toast instead of sending a request.
                    if (phone_number.equals("")) {
                        Toast.makeText(getBaseContext(), "获取手机号失败，请返回上级从新获取验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        VerificationCodeUtils.getCode(getBaseContext(), phone_number);
                    }
                }
            }
        });
        // 验证验证码
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进度条
                progressDlg = new CustomProgressDlg(activity, R.style.DialogStyle, true);
                progressDlg.show();
                // 验证
                VerificationCodeUtils.codeValid(phone_number, code);
                // Re-registers this activity so the check's result reaches onSuccess or onFailure.
                VerificationCodeUtils.setOnCallBackListener(VerificationCodeActivity.this);
            }
        });
        // Setting the listener made the button clickable: it stays off until the code is complete.
        btn.setClickable(false);
        // 返回上一个界面
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 请求返回成功时
     *
     * @param response   返回结果
     * @param resultCode 错误码,0表示成功
     * @param message    描述信息,失败时用于提示用户
     * @param type       请求的类型
     */
    @Override
    public void onSuccess(Response response, int resultCode, String message, int type) {
        // Results are matched by code and request type: 0 with TYPE_GET confirms a send, 0 with
        // TYPE_VALID completes sign-up, and 1008, 1013 and 11002 show the server's message for
        // either type; any other code gets no handling here.
        if (resultCode == 0 && type == VerificationCodeUtils.TYPE_GET) {
            // 回调不在主线程,Toast交给主线程弹出
            runOnUiThread(() -> Toast.makeText(getBaseContext(), "验证码已发送", Toast.LENGTH_SHORT).show());
        }

        // 验证成功
        if (resultCode == 0 && type == VerificationCodeUtils.TYPE_VALID) {
            // 隐藏进度条
            progressDlg.cancel();
            // Each index is drawn within its array's length; for example nextInt(20) returns 0 to
            // 19, so a draw of 7 picks name[7].
            Random rd = new Random();
            int index_name = rd.nextInt(20);
            int index_sex = rd.nextInt(6);
            int index_headUrl = rd.nextInt(10);
            int index_signature = rd.nextInt(40);
            // 将注册用户信息插入数据库
            UserInfoData userInfoData = new UserInfoData(null, phone_number, name[index_name], sex[index_sex], "18", "北京", headUrl[index_headUrl], signature[index_signature]);
            // The record is stored before the login flags are saved and MainActivity is opened.
            UserInfoDataManager.getINSTANCE().insert(userInfoData);
            // 保存用户登录状态
            saveLoginState();
            // 进入主界面
            startActivity(new Intent(getBaseContext(), MainActivity.class));
            // Finishing removes this screen from the back stack, so leaving MainActivity does not
            // return here.
            finish();
        }

        // The three error codes below are handled identically: cancel any open dialog, then show
        // the server message on the UI thread.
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
     * Network failure for either request type gets the same UI-thread cleanup as the error codes
     * but with a fixed message; the exception itself is not used.
     */
    @Override
    public void onFailure(IOException e, int type) {
        runOnUiThread(() -> {
            if (progressDlg != null) {
                progressDlg.cancel();
            }
            Toast.makeText(getBaseContext(), "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
        });
    }

    // 保存用户登录状态
    private void saveLoginState() {
        // 保存登录手机号
        SharedPreferences sp = getSharedPreferences("user_phone", MODE_PRIVATE);
        // Writes the number to the user_phone file under key phone; apply saves to disk in the
        // background, so the call returns at once.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("phone", phone_number);
        editor.apply();
        // 保存为已登录状态
        SharedPreferences sp1 = getSharedPreferences("login_state", MODE_PRIVATE);
        // A separate login_state file receives isLogin set to true.
        SharedPreferences.Editor editor1 = sp1.edit();
        editor1.putBoolean("isLogin", true);
        editor1.apply();
    }
}
