/*
 * Binds recommended-user cards with a rounded avatar, name, age, a sex-coloured badge, location
 * and signature. It exposes the hi_img button as a child click for the host.
 */
package com.dranonor.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranonor.MyApplication;
import com.dranonor.R;
import com.dranonor.db.UserInfoData;
import com.dranonor.utils.GlideRoundTransform;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<UserInfoData, BaseViewHolder> {
    public RecommendAdapter(int layoutResId, @Nullable List<UserInfoData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoData item) {
        Glide.with(MyApplication.getContext())
                .load(item.getHead_photo())
                .apply(new RequestOptions().transform(new GlideRoundTransform(MyApplication.getContext(), 3)))
                .into((ImageView) helper.getView(R.id.head_photo));

        helper.setText(R.id.name, item.getName());

        helper.setText(R.id.age, item.getAge());

        // Only a sex value exactly equal to "男" gets boy_bg; every other value, including an empty
        // one, falls to girl_bg. A null value throws.
        if (item.getSex().equals("男")) {
            helper.setBackgroundRes(R.id.sex_ll, R.drawable.boy_bg);
        } else {
            helper.setBackgroundRes(R.id.sex_ll, R.drawable.girl_bg);
        }

        helper.setText(R.id.address, item.getLocation());
        helper.setText(R.id.signature, item.getSignature());

        // Registered again on every bind; the host receives it through the adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.hi_img);
    }
}
