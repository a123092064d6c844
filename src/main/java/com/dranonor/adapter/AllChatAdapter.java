/*
 * Binds one row per conversation in a conversation list. Each item is the whole List of ChatData
 * messages for that conversation, and only its final message is shown: the other party's circular
 * avatar, name and message text.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AllChatAdapter extends BaseQuickAdapter<List<ChatData>, BaseViewHolder> {
    public AllChatAdapter(int layoutResId, @Nullable List<List<ChatData>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<ChatData> item) {
        // Reverses a copy, so on every bind index 0 below reads the conversation's last message.
        item = new ArrayList<>(item);
        Collections.reverse(item);

        // The avatar comes from toUserHeadPhoto, so it shows the other side of the conversation
        // even when the user sent the last message. An empty message list has no index 0 and
        // throws here, so each conversation must hold at least one message.
        Glide.with(MyApplication.getContext())
                .load(item.get(0).getToUserHeadPhoto())
                .apply(new RequestOptions().transform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.head_photo));

        // Name and preview text come from the same last message as the avatar.
        helper.setText(R.id.name, item.get(0).getToUserName());
        helper.setText(R.id.context, item.get(0).getContext());
    }
}
