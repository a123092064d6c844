/*
 * Shows one user's card by inflating view_match into itself, binding its child views through
 * ButterKnife and filling them from a UserInfoData. The head photo is loaded by Glide with a
 * GlideRoundTransform built with 10, and the name, age, location and signature go into text views.
 * The sex decides the badge background. The constructor fills the card once from its argument, and
 * setData repeats the same steps so an existing card can show other data. Both return early on
 * null, leaving the current contents untouched.
 */
package com.dranonor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dranonor.MyApplication;
import com.dranonor.R;
import com.dranonor.db.UserInfoData;
import com.dranonor.utils.GlideRoundTransform;

@SuppressLint("ViewConstructor")
public class MatchView extends LinearLayout {
    @BindView(R.id.photo)
    ImageView photo;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.age)
    TextView age;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.sex_ll)
    LinearLayout sex_ll;

    @BindView(R.id.signature)
    TextView signature;

    private UserInfoData userInfoData;

    public MatchView(@NonNull Context context, UserInfoData userInfoData) {
        super(context);
        // Inflating with this as root adds the layout as this view's children, and it must happen
        // before initView because the bound fields stay null until ButterKnife.bind assigns them.
        ButterKnife.bind(this, LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.view_match, this));
        this.userInfoData = userInfoData;
        initView();
    }

    private void initView() {
        // A null user leaves the freshly inflated layout showing its default contents.
        if (userInfoData == null) {
            return;
        }
        Glide.with(MyApplication.getContext()).load(userInfoData.getHead_photo())
                .apply(new RequestOptions().transform(new GlideRoundTransform(MyApplication.getContext(), 10)))
                .into(photo);

        name.setText(userInfoData.getName());
        // Only an exact match of that literal selects boy_bg; any other value, including an empty
        // string, selects girl_bg.
        if (userInfoData.getSex().equals("男")) {
            sex_ll.setBackgroundResource(R.drawable.boy_bg);
        } else {
            sex_ll.setBackgroundResource(R.drawable.girl_bg);
        }
        age.setText(userInfoData.getAge());
        address.setText(userInfoData.getLocation());
        signature.setText(userInfoData.getSignature());
    }

    /**
     * Refills the views from data but does not replace the stored userInfoData field.
     */
    public void setData(UserInfoData data) {
        if (data == null) {
            return;
        }
        Glide.with(MyApplication.getContext()).load(data.getHead_photo())
                .apply(new RequestOptions().transform(new GlideRoundTransform(MyApplication.getContext(), 10)))
                .into(photo);

        name.setText(data.getName());
        if (data.getSex().equals("男")) {
            sex_ll.setBackgroundResource(R.drawable.boy_bg);
        } else {
            sex_ll.setBackgroundResource(R.drawable.girl_bg);
        }
        age.setText(data.getAge());
        address.setText(data.getLocation());
        signature.setText(data.getSignature());
    }
}
