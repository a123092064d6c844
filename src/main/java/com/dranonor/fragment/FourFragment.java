/*
 * Shows the user's own profile screen. After the layout is inflated and bound, it reads the stored
 * phone number, looks up the matching UserInfoData row and fills in the avatar, name, sex badge,
 * age, location, signature and app version. Three clickable entries open the liked-posts screen, a
 * bottom settings dialog or the profile editor.
 */
package com.dranonor.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.greendao.db.UserInfoDataDao;
import com.dranonor.MyApplication;
import com.dranonor.R;
import com.dranonor.activity.EditUserInfoActivity;
import com.dranonor.activity.LikeDynamicActivity;
import com.dranonor.db.GreenDaoManager;
import com.dranonor.db.UserInfoData;
import com.dranonor.utils.BottomDialog;

import java.util.List;

public class FourFragment extends Fragment {
    @BindView(R.id.head_photo)
    ImageView head_photo;

    @BindView(R.id.sex_ll)
    LinearLayout sex_ll;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.age)
    TextView age;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.signature)
    TextView signature;

    @BindView(R.id.version)
    TextView version;

    /**
     * Holds the query result; only its first element is read.
     */
    private List<UserInfoData> userData;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_four, container, false);
        // Binding has to come before init, which writes into the bound views.
        ButterKnife.bind(this, view);

        init();

        return view;
    }

    private void init() {
        // Queries by the phone number from getUserPhone. Every get(0) below requires at least one
        // matching row; with several matches, only the first returned is shown.
        userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().queryBuilder().where(UserInfoDataDao.Properties.Phone_number.eq(getUserPhone())).list();

        name.setText(userData.get(0).getName());
        // Only a sex exactly equal to "男" gets boy_bg; anything else gets girl_bg.
        if (userData.get(0).getSex().equals("男")) {
            sex_ll.setBackgroundResource(R.drawable.boy_bg);
        } else {
            sex_ll.setBackgroundResource(R.drawable.girl_bg);
        }
        age.setText(userData.get(0).getAge());
        address.setText(userData.get(0).getLocation());
        signature.setText(userData.get(0).getSignature());

        Glide.with(MyApplication.getContext())
                .load(userData.get(0).getHead_photo())
                .apply(new RequestOptions().circleCrop())
                .into(head_photo);

        // Shows the package's versionName, or an empty string if the lookup fails.
        version.setText(getVersionName(MyApplication.getContext()));
    }

    /**
     * One handler serves all three ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.like_dynamic, R.id.setting, R.id.edit_info})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.like_dynamic:
                startActivity( new Intent(getContext(), LikeDynamicActivity.class));
                break;
            case R.id.setting:
                new BottomDialog(getContext()).show();
                break;
            case R.id.edit_info:
                startActivity( new Intent(getContext(), EditUserInfoActivity.class));
                break;
        }
    }

    /**
     * Asks PackageManager for this app's own package info. A NameNotFoundException is only
     * printed, and the empty default is returned.
     */
    private String getVersionName(Context context) {
        String versionName = "";

        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Reads the key "phone" from the private "user_phone" preferences file, returning an empty
     * string when the key is absent.
     */
    private String getUserPhone () {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("user_phone", Context.MODE_PRIVATE);
        return sharedPreferences.getString("phone", "");
    }
}
