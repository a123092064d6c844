/*
 * Binds feed posts: avatar, name, text, like state, a label badge, time and up to two rounded
 * images. It then registers child clicks on the avatar, like and hi_img views so the hosting
 * screen can react per post. Every optional view is set in both branches because row holders are
 * reused between posts.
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
import com.dranonor.db.DynamicNewData;
import com.dranonor.utils.GlideRoundTransform;

import java.util.List;

public class DynamicNewAdapter extends BaseQuickAdapter<DynamicNewData, BaseViewHolder> {
    public DynamicNewAdapter(int layoutResId, @Nullable List<DynamicNewData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicNewData item) {
        Glide.with(MyApplication.getContext())
                .load(item.getHead_photo())
                .apply(new RequestOptions().circleCrop())
                .into((ImageView) helper.getView(R.id.head_photo));

        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.context, item.getContext());

        if (item.getIsLike()) {
            helper.setImageResource(R.id.like, R.drawable.like);
        } else {
            helper.setImageResource(R.id.like, R.drawable.no_like);
        }

        // Only a label exactly equal to "最新" gets new_label_bg; any other text, including an empty
        // one, gets recommend_label_bg. The label text is shown either way. A null label throws
        // here.
        if (item.getLabel().equals("最新")) {
            helper.setBackgroundRes(R.id.label, R.drawable.new_label_bg);
        } else {
            helper.setBackgroundRes(R.id.label, R.drawable.recommend_label_bg);
        }
        helper.setText(R.id.label, item.getLabel());
        helper.setText(R.id.time, item.getTime());

        // An empty img_one hides both the image container and the first image. equals("") needs a
        // non-null string, so a post without images must carry "" rather than null.
        if (item.getImg_one().equals("")) {
            helper.setGone(R.id.img_ll, false);
            helper.setGone(R.id.one_img, false);
        } else {
            helper.setGone(R.id.img_ll, true);
            helper.setGone(R.id.one_img, true);

            Glide.with(MyApplication.getContext())
                    .load(item.getImg_one())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(MyApplication.getContext(), 9)))
                    .into((ImageView) helper.getView(R.id.one_img));
        }

        // two_img's visibility depends only on img_two, independent of img_one.
        if (item.getImg_two().equals("")) {
            helper.setGone(R.id.two_img, false);
        } else {
            helper.setGone(R.id.two_img, true);

            Glide.with(MyApplication.getContext())
                    .load(item.getImg_two())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(MyApplication.getContext(), 9)))
                    .into((ImageView) helper.getView(R.id.two_img));
        }

        // These clicks reach the adapter's item-child click listener, where the host tells them
        // apart by view id.
        helper.addOnClickListener(R.id.head_photo);
        helper.addOnClickListener(R.id.like);
        helper.addOnClickListener(R.id.hi_img);
    }
}
