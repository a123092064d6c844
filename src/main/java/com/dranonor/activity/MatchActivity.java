/*
 * Shows up to 40 stored users one card at a time in shuffled order. Two MatchView cards are
 * reused: oneView is centred and shows the head of userInfoData, while twoView waits off the right
 * edge with the next user. Pressing next slides the pair, swaps the references, drops the shown
 * user and loads the following one into the parked card. After each step userInfoData.get(0) is
 * the user on screen, and a greeting goes to that user.
 */
package com.dranonor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.greendao.db.UserInfoDataDao;
import com.dranonor.R;
import com.dranonor.db.GreenDaoManager;
import com.dranonor.db.UserInfoData;
import com.dranonor.utils.ScreenUtil;
import com.dranonor.view.MatchView;

import java.util.Collections;
import java.util.List;

public class MatchActivity extends AppCompatActivity {
    private List<UserInfoData> userInfoData;
    private MatchView oneView;
    private MatchView twoView;
    private boolean anim;//动画进行中
    @BindView(R.id.view_rl)
    RelativeLayout view_rl;
    private Activity activity;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);
        ButterKnife.bind(this);
        activity = this;
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        init();
    }

    private void init() {
        userInfoData = GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().queryBuilder()
                .offset(0)
                .limit(40)
                .orderAsc(UserInfoDataDao.Properties.Id)
                .list();
        // Shuffling happens after the id-ordered limit, so the cards are the 40 lowest ids in
        // random order, not a random 40 from the whole table.
        Collections.shuffle(userInfoData);//将数据打乱
        oneView = new MatchView(activity, userInfoData.get(0));
        // With a single user there is no second card, and nextView returns at size 1 before it
        // would touch twoView.
        if (userInfoData.size() > 1) {
            twoView = new MatchView(activity, userInfoData.get(1));
        }
        view_rl.addView(oneView);
        if (twoView != null) {
            view_rl.addView(twoView);
        }
        RelativeLayout.LayoutParams oneParams = (RelativeLayout.LayoutParams) oneView.getLayoutParams();
        oneParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        if (twoView != null) {
            RelativeLayout.LayoutParams twoParams = (RelativeLayout.LayoutParams) twoView.getLayoutParams();
            twoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Parks the second card one screen width to the right, out of view.
            twoView.setX(ScreenUtil.getScreenWidth(getBaseContext()));
        }
    }

    private void nextView() {
        if (userInfoData.size() == 1) {
            Toast.makeText(getBaseContext(), "已经是最后一个了哦~", Toast.LENGTH_SHORT).show();
            return;
        }
        if (anim) {
            return;
        }
        anim = true;
        // Example with a 1080 px screen and a 900 px card: oneView moves to x −1080 and twoView to
        // (1080 − 900) / 2 = 90. Both animations start 1080 px right of those spots, so twoView
        // slides in from the right edge while oneView slides from x 0 off to the left, over 200
        // ms.
        oneView.setX(-ScreenUtil.getScreenWidth(getBaseContext()));
        twoView.setX((ScreenUtil.getScreenWidth(getBaseContext()) - oneView.getMeasuredWidth()) / 2);
        TranslateAnimation oneAnim = new TranslateAnimation(ScreenUtil.getScreenWidth(getBaseContext()), 0, 0, 0);
        oneAnim.setDuration(200);
        oneView.startAnimation(oneAnim);
        TranslateAnimation twoAnim = new TranslateAnimation(ScreenUtil.getScreenWidth(getBaseContext()), 0, 0, 0);
        twoAnim.setDuration(200);
        twoView.startAnimation(twoAnim);
        twoAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only twoAnim has a listener, so this end handler runs once per step.
                anim = false;
                MatchView tempView = oneView;
                oneView = twoView;
                twoView = tempView;
                twoView.setX(ScreenUtil.getScreenWidth(getBaseContext()));
                // Removing the head keeps userInfoData.get(0) matched to the card now on screen.
                userInfoData.remove(0);
                if (userInfoData.size() >= 2) {
                    twoView.setData(userInfoData.get(1));
                } else {
                    // When no further user exists the parked card is cleared with null, and the
                    // next press stops at the size-1 check.
                    twoView.setData(null);//清空展示
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @OnClick({R.id.back, R.id.next_btn, R.id.say_hi_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next_btn:
                nextView();
                break;
            case R.id.say_hi_btn:
                Intent intent = new Intent(getBaseContext(), ChatActivity.class);
                // Greets the user at the head of the list, which is the card in view.
                intent.putExtra("toUserName", userInfoData.get(0).getName());
                startActivity(intent);
                break;
        }
    }
}
