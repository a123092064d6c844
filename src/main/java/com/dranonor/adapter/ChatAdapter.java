/*
 * Binds single messages in a conversation view. Each row layout holds both a user bubble and an
 * other-party bubble, and isSend decides which one is shown and filled with the message text and a
 * circular avatar.
 */
package com.dranonor.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranonor.MyApplication;
import com.dranonor.R;
import com.dranonor.db.ChatData;

import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<ChatData, BaseViewHolder> {
    public ChatAdapter(int layoutResId, @Nullable List<ChatData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatData item) {
        // setGone(id, true) makes a view visible and false makes it GONE, so a sent message
        // (isSend true) shows user_layout and hides to_user_layout. Both branches set both layouts
        // because reused holders keep the visibility left by their previous message. Dropping
        // either call could leave both bubbles on screen.
        if (item.getIsSend()) {
            helper.setGone(R.id.to_user_layout, false);
            helper.setGone(R.id.user_layout, true);

            helper.setText(R.id.user_message_text, item.getContext());

            Glide.with(MyApplication.getContext())
                    .load(item.getUserHeadPhoto())
                    .apply(new RequestOptions().transform(new CircleCrop()))
                    .into((ImageView) helper.getView(R.id.user_head_photo));
        } else {
            helper.setGone(R.id.to_user_layout, true);
            helper.setGone(R.id.user_layout, false);

            helper.setText(R.id.to_user_message_text, item.getContext());

            Glide.with(MyApplication.getContext())
                    .load(item.getToUserHeadPhoto())
                    .apply(new RequestOptions().transform(new CircleCrop()))
                    .into((ImageView) helper.getView(R.id.to_user_head_photo));
        }
    }
}
