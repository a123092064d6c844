/*
 * Lists the stored posts marked as liked and lets the user act on each card. init queries the
 * DynamicNewData rows with IsLike true once and hands that list to a DynamicNewAdapter. It routes
 * child-view clicks by id: the avatar opens UserInfoActivity for the poster's phone, hi_img opens
 * ChatActivity with the poster's name, and the like view toggles the flag and saves it. The back
 * row finishes the screen.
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

public class LikeDynamicActivity extends AppCompatActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.back)
    LinearLayout back;

    private DynamicNewAdapter adapter;
    /**
     * Passed to the adapter in init; click positions are used directly as indexes into it.
     */
    private List<DynamicNewData> dynamicNewData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_dynamic);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        dynamicNewData = GreenDaoManager.getINSTANCE().getDaoSession().getDynamicNewDataDao().queryBuilder().where(DynamicNewDataDao.Properties.IsLike.eq(true)).list();
        adapter = new DynamicNewAdapter(R.layout.recyclerview_dynamic,dynamicNewData);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.head_photo:
                        Intent intent2 = new Intent(getBaseContext(),UserInfoActivity.class);
                        intent2.putExtra("phone",dynamicNewData.get(position).getPhone_number());
                        startActivity(intent2);
                        break;
                    case R.id.hi_img:
                        Intent intent = new Intent(MyApplication.getContext(),ChatActivity.class);
                        // ChatActivity looks up its partner by this name, so sending there needs a
                        // UserInfoData row with the same name.
                        intent.putExtra("toUserName",dynamicNewData.get(position).getName());
                        startActivity(intent);
                        break;
                    case R.id.like:
                        ImageView imageView = (ImageView) view;
                        // Flips the flag and swaps the icon to match: a liked post shows no_like
                        // and becomes false, otherwise it shows like and becomes true. The entity
                        // is then updated in the database.
                        if (dynamicNewData.get(position).getIsLike()){
                            imageView.setImageResource(R.drawable.no_like);
                            dynamicNewData.get(position).setIsLike(false);
                        }else {

                            imageView.setImageResource(R.drawable.like);
                            dynamicNewData.get(position).setIsLike(true);
                        }
                        // An unliked post stays on screen, because the IsLike query runs only in
                        // init; it is gone the next time this activity is created.
                        GreenDaoManager.getINSTANCE().getDaoSession().getDynamicNewDataDao().update(dynamicNewData.get(position));
                        break;
                }

            }
        });
        recyclerView.addItemDecoration(new SpacesItemDecoration(0,18));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
