/*
 * Lists the first 20 stored users by ascending id and opens a chat with a user when a child view
 * in that user's row is tapped; the back view closes the screen.
 */
package com.dranonor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.greendao.db.UserInfoDataDao;
import com.dranonor.MyApplication;
import com.dranonor.R;
import com.dranonor.adapter.RecommendAdapter;
import com.dranonor.db.GreenDaoManager;
import com.dranonor.db.UserInfoData;
import com.dranonor.utils.SpacesItemDecoration;

import java.util.List;

public class RecommendActivity extends AppCompatActivity {
    private List<UserInfoData> userInfoData;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RecommendAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Unlike the match screen, this list is not shuffled, so rows follow id order.
        userInfoData = GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().queryBuilder()
                .offset(0)
                .limit(20)
                .orderAsc(UserInfoDataDao.Properties.Id)
                .list();
        adapter = new RecommendAdapter(R.layout.recyclerview_recommend, userInfoData);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 20));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyApplication.getContext(), ChatActivity.class);
                // The name goes in the "toUserName" extra, the same key the other screens use when
                // starting ChatActivity.
                intent.putExtra("toUserName",userInfoData.get(position).getName());
                startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }
}
