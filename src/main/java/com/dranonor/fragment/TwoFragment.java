/*
 * Shows a feed of up to 100 DynamicNewData entries below two rounded header images that open other
 * screens. init loads the rows, draws the header images through Glide, and attaches an adapter
 * whose child-click listener handles three views in each row. The like icon toggles and saves the
 * entry's like flag, the head photo opens UserInfoActivity, and the greeting icon opens
 * ChatActivity. Header clicks reach OnClick through the generated TwoFragment_ViewBinding.
 */
package com.dranonor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.greendao.db.DynamicNewDataDao;
import com.dranonor.MyApplication;
import com.dranonor.R;
import com.dranonor.activity.ChatActivity;
import com.dranonor.activity.NewDynamicActivity;
import com.dranonor.activity.RecommendActivity;
import com.dranonor.activity.UserInfoActivity;
import com.dranonor.adapter.DynamicNewAdapter;
import com.dranonor.db.DynamicNewData;
import com.dranonor.db.GreenDaoManager;
import com.dranonor.utils.GlideRoundTransform;
import com.dranonor.utils.SpacesItemDecoration;

import java.util.List;

public class TwoFragment extends Fragment {

    @BindView(R.id.recommend_img)
    ImageView recommend_img;
    @BindView(R.id.new_img)
    ImageView new_img;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DynamicNewAdapter adapter;
    /**
     * The same list the adapter displays, so adapter positions index it directly; the like handler
     * changes these objects in place.
     */
    private List<DynamicNewData> dynamicNewData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against container for its layout params but not attached, since the fragment
        // manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_two, container, false);
        ButterKnife.bind(this, view);

        init();

        return view;
    }

    private void init() {
        // Takes the first 100 rows in ascending id order; offset 0 means the feed always starts at
        // the lowest id.
        dynamicNewData = GreenDaoManager.getINSTANCE().getDaoSession()
                .getDynamicNewDataDao().queryBuilder().offset(0).limit(100).orderAsc(DynamicNewDataDao.Properties.Id).list();
        // Both header images load through the application context and pass 12 to
        // GlideRoundTransform, so the loads follow the application's lifecycle, not this
        // fragment's.
        Glide.with(MyApplication.getContext())
                .load(R.drawable.new_img)
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(MyApplication.getContext(), 12)))
                .into(new_img);
        Glide.with(MyApplication.getContext())
                .load(R.drawable.recommend_img)
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(MyApplication.getContext(), 12)))
                .into(recommend_img);

        adapter = new DynamicNewAdapter(R.layout.recyclerview_dynamic, dynamicNewData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // Fires only for child views the adapter registers for clicks; view.getId() selects the
        // action.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.like:
                        ImageView likeImg = (ImageView) view;
                        // Flips the flag and swaps the icon to match, e.g. a liked entry switches
                        // to no_like and is stored as false.
                        if (dynamicNewData.get(position).getIsLike()) {
                            likeImg.setImageResource(R.drawable.no_like);
                            dynamicNewData.get(position).setIsLike(false);
                        } else {
                            likeImg.setImageResource(R.drawable.like);
                            dynamicNewData.get(position).setIsLike(true);
                        }
                        // Writes the changed entry back so the like state is still there when the
                        // feed is loaded again.
                        GreenDaoManager.getINSTANCE().getDaoSession().getDynamicNewDataDao().update(dynamicNewData.get(position));
                        break;

                    case R.id.head_photo:
                        Intent intent = new Intent(getContext(), UserInfoActivity.class);
                        intent.putExtra("phone", dynamicNewData.get(position).getPhone_number());
                        startActivity(intent);
                        break;

                    case R.id.hi_img:
                        Intent intent1 = new Intent(MyApplication.getContext(), ChatActivity.class);
                        // The entry's name, not its phone number, is passed as toUserName.
                        intent1.putExtra("toUserName", dynamicNewData.get(position).getName());
                        startActivity(intent1);
                        break;

                }
            }
        });

        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 18));

    }

    @OnClick({R.id.recommend_img, R.id.recommend_img_rl, R.id.new_img_rl, R.id.new_img})
    public void OnClick(View view) {
        // After RecommendActivity starts, the recommend_img case falls into the recommend_img_rl
        // case, which only breaks. Both container ids are bound, but clicking them does nothing.
        switch (view.getId()) {
            case R.id.recommend_img:
                startActivity(new Intent(getContext(), RecommendActivity.class));
            case R.id.recommend_img_rl:
                break;

            case R.id.new_img_rl:
                break;

            case R.id.new_img:
                startActivity(new Intent(getContext(), NewDynamicActivity.class));
                break;
        }
    }

}
