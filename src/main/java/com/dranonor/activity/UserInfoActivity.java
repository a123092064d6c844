/*
 * Loads the user whose phone number matches the "phone" extra through the GreenDao session and
 * fills the profile views from the first match. The query runs during onCreate, after binding, so
 * every view field is set before it is written. With no match the activity shows a toast, finishes
 * and fills nothing.
 */
package com.dranonor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.greendao.db.UserInfoDataDao;
import com.dranonor.MyApplication;
import com.dranonor.R;
import com.dranonor.db.GreenDaoManager;
import com.dranonor.db.UserInfoData;

import java.util.List;

/**
 * Shows the profile of the user whose phone number is the "phone" extra. Closes with a toast when
 * no user has that number.
 */
public class UserInfoActivity extends AppCompatActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.head_photo)
    ImageView head_photo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex_ll)
    LinearLayout sex_ll;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.signature)
    TextView signature;

    private List<UserInfoData> userData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The back control only closes this screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getStringExtra gives null when the extra is absent.
        String phone = getIntent().getStringExtra("phone");
        // All rows whose Phone_number equals the extra are loaded; when several share a number,
        // only the first is shown.
        userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().queryBuilder().where(UserInfoDataDao.Properties.Phone_number.eq(phone)).list();
        if (userData.size() == 0) {
            Toast.makeText(getBaseContext(), "用户不存在", Toast.LENGTH_SHORT).show();
            finish();
            // The return is needed because finish() only schedules closing; without it the code
            // below would call get(0) on an empty list and throw.
            return;
        }

        name.setText(userData.get(0).getName());
        // Only the exact text 男 picks the boy background, and any other value, an empty string
        // included, picks the girl one; getSex() must not be null, since equals is called on it.
        if (userData.get(0).getSex().equals("男")) {
            sex_ll.setBackgroundResource(R.drawable.boy_bg);
        } else {
            sex_ll.setBackgroundResource(R.drawable.girl_bg);
        }
        // age is stored as text, so the String overload of setText is used; an int there would be
        // read as a resource id.
        age.setText(userData.get(0).getAge());
        address.setText(userData.get(0).getLocation());
        signature.setText(userData.get(0).getSignature());

        // Binding Glide to the application context means the load is not tied to this activity's
        // lifecycle; circleCrop crops the avatar to a circle.
        Glide.with(MyApplication.getContext())
                .load(userData.get(0).getHead_photo())
                .apply(new RequestOptions().circleCrop())
                .into(head_photo);
    }
}
