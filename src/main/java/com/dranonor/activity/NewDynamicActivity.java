/*
 * Lists the stored dynamic posts whose Label equals a fixed value, one per row, and handles taps
 * on their child views. A like tap marks the post liked in the database, a greeting tap opens
 * ChatActivity for the post's name, and the back view closes the screen.
 */
package com.dranonor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.greendao.db.DynamicNewDataDao;
import com.dranonor.MyApplication;
import com.dranonor.R;
import com.dranonor.adapter.DynamicNewAdapter;
import com.dranonor.db.DynamicNewData;
import com.dranonor.db.GreenDaoManager;
import com.dranonor.utils.SpacesItemDecoration;

import java.util.List;

public class NewDynamicActivity extends AppCompatActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<DynamicNewData> dynamicNewData;
    private DynamicNewAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_dynamic);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The query has no limit, so every matching row is loaded at once.
        dynamicNewData = GreenDaoManager.getINSTANCE().getDaoSession().getDynamicNewDataDao().queryBuilder()
                .where(DynamicNewDataDao.Properties.Label.eq("最新"))
                .list();
        adapter = new DynamicNewAdapter(R.layout.recyclerview_dynamic, dynamicNewData);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.head_photo:
                        // A tap on the head photo does nothing.
                        break;
                    case R.id.like:
                        ImageView like_img = (ImageView) view;
                        // Liking only sets and never clears: the icon switches to the like
                        // drawable and isLike is saved as true with update, so repeated taps leave
                        // the post liked.
                        like_img.setImageResource(R.drawable.like);
                        dynamicNewData.get(position).setIsLike(true);
                        GreenDaoManager.getINSTANCE().getDaoSession().getDynamicNewDataDao().update(dynamicNewData.get(position));
                        break;
                    case R.id.hi_img:
                        // The intent is built with the application context but started from this
                        // activity, so no new-task flag is needed.
                        Intent intent = new Intent(MyApplication.getContext(), ChatActivity.class);
                        intent.putExtra("toUserName", dynamicNewData.get(position).getName());
                        startActivity(intent);
                        break;
                }
            }
        });
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 18));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
