/*
 * Shows the current user's chat history as one list row per conversation partner. init finds the
 * user whose phone number matches the one saved in preferences, loads every ChatData row whose
 * UserName equals that number, groups them by ToUserName, and orders the groups newest-first by
 * the id of each group's first message. The ordered groups back the adapter, and tapping a row
 * opens ChatActivity for that partner.
 */
package com.dranonor.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.greendao.db.ChatDataDao;
import com.greendao.db.UserInfoDataDao;
import com.dranonor.MyApplication;
import com.dranonor.R;
import com.dranonor.activity.ChatActivity;
import com.dranonor.adapter.AllChatAdapter;
import com.dranonor.db.ChatData;
import com.dranonor.db.GreenDaoManager;
import com.dranonor.db.UserInfoData;
import com.dranonor.utils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreeFragment extends Fragment{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AllChatAdapter adapter;
    private List<ChatData> allChatList;
    private List<UserInfoData> userData;
    private Map<String, List<ChatData>> chatMap;
    /**
     * One entry per conversation partner, in display order; the click handler looks rows up here
     * by adapter position, so this list must stay in the order the adapter shows.
     */
    private ArrayList<List<ChatData>> adapterList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so layout parameters from the container are not applied to the
        // root view.
        View view = getLayoutInflater().inflate(R.layout.fragment_three,null);
        ButterKnife.bind(this,view);

        // Must run after ButterKnife.bind, because init uses the bound recyclerView.
        init();

        return view;
    }

    private void init() {

        userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao()
                .queryBuilder().where(UserInfoDataDao.Properties.Phone_number.eq(getUserPhone())).list();

        // Requires at least one UserInfoData row for the saved phone; with none, get(0) throws
        // before any chat is loaded.
        allChatList = GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().queryBuilder()
                .where(ChatDataDao.Properties.UserName.eq(userData.get(0).getPhone_number())).list();

        chatMap = getListGroup(allChatList);

        // HashMap iteration order is unspecified, so the groups are copied into adapterList and
        // sorted below rather than shown in map order.
        for (Map.Entry<String, List<ChatData>> entry : chatMap.entrySet()) {
            adapterList.add(entry.getValue());
        }

        //按每组第一条消息的id排序，再倒序
        Collections.sort(adapterList,new Comparator<List<ChatData>>() {
            @Override
            public int compare(List<ChatData> o1, List<ChatData> o2) {
                return o1.get(0).getId().compareTo(o2.get(0).getId());
            }
        });
        // Sorting ascending and then reversing gives descending order by first-message id: groups
        // starting at ids 3, 9 and 5 sort to 3, 5, 9 and end up as 9, 5, 3.
        Collections.reverse(adapterList);


        adapter = new AllChatAdapter(R.layout.recyclerview_allchat_msg_item, adapterList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0,2));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ChatActivity.class);
                // Every message in a group shares the same ToUserName, so the first message is
                // enough to identify the partner.
                intent.putExtra("toUserName",adapterList.get(position).get(0).getToUserName());
                startActivity(intent);
            }
        });

    }

    //按聊天对象分组
    private static Map<String,List<ChatData>> getListGroup(List<ChatData> mList){
        // Keeps query order inside each group: for messages sent to A, B, A in that order the
        // result is A mapped to the first and third, and B mapped to the second. An empty input
        // gives an empty map.
        Map<String,List<ChatData>> groups = new HashMap<>();
        for (int i = 0; i < mList.size(); i++) {
            ChatData chatData = mList.get(i);
            if (!groups.containsKey(chatData.getToUserName())) {    //map集合的包含键
                List<ChatData> chatGroup = new ArrayList<>();
                chatGroup.add(chatData);
                groups.put(chatData.getToUserName(), chatGroup);
            } else {
                groups.get(chatData.getToUserName()).add(chatData);
            }
        }
        return groups;
    }

    private String getUserPhone() {
        // Reads the number saved under key phone in the user_phone preferences file, and returns
        // the supplied default when it was never saved.
        SharedPreferences phone = MyApplication.getContext().getSharedPreferences("user_phone",Context.MODE_PRIVATE);
        return phone.getString("phone","");
    }


}
