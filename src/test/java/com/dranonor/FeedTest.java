/*
 * Drives the feed tab of MainActivity after a signed-in start and checks its list against the
 * GreenDao tables reached through the GreenDaoManager singleton. Tapping a post's like icon flips
 * both the drawable and the stored isLike flag, and LikeDynamicActivity reads that flag back. The
 * header images lead to the recommend and newest screens. A poster's avatar leads to
 * UserInfoActivity, or, for a number with no user, to a toast and a screen that finishes at once.
 */
package com.dranonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonor.activity.LikeDynamicActivity;
import com.dranonor.activity.MainActivity;
import com.dranonor.activity.NewDynamicActivity;
import com.dranonor.activity.RecommendActivity;
import com.dranonor.activity.UserInfoActivity;
import com.dranonor.db.DynamicNewData;
import com.dranonor.db.GreenDaoManager;
import com.greendao.db.DynamicNewDataDao;
import com.greendao.db.UserInfoDataDao;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The 社区 tab's posts, likes, banners and avatars; the profile screen they open. */
public class FeedTest extends AppTestCase {
    @Test
    public void feedListsPostsKeepsLikesAndOpensBanners() throws Exception {
        login("10000000000");
        MainActivity main = open(passSplash());
        click(main.findViewById(R.id.tab_two));
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        // 18 is the whole post table, the same count SplashTest reads straight from the DAO.
        assertEquals(18, feed.getAdapter().getItemCount());
        DynamicNewDataDao posts = GreenDaoManager.getINSTANCE().getDaoSession().getDynamicNewDataDao();

        // Row 0 must be the post with key 1, because the like state is read back through
        // posts.load(1L).
        ImageView like = (ImageView) row(feed, 0).findViewById(R.id.like);
        click(like);
        assertEquals(R.drawable.like, shadowOf(like.getDrawable()).getCreatedFromResId());
        // The flag is reloaded from the DAO, so this shows the click wrote to the database and did
        // not only swap the icon.
        assertTrue(posts.load(1L).getIsLike());
        RecyclerView liked = this.<LikeDynamicActivity>open(new Intent(app, LikeDynamicActivity.class)).findViewById(R.id.recyclerView);
        // With only post 1 liked, the liked screen holds exactly one row, and that row's text must
        // equal the stored context.
        assertEquals(1, liked.getAdapter().getItemCount());
        assertEquals(posts.load(1L).getContext(), ((TextView) row(liked, 0).findViewById(R.id.context)).getText().toString());
        // A second click on the same view undoes the like, which puts post 1 back to no_like and
        // false.
        click(like);
        assertEquals(R.drawable.no_like, shadowOf(like.getDrawable()).getCreatedFromResId());
        assertFalse(posts.load(1L).getIsLike());

        Intent intent = click(main.findViewById(R.id.recommend_img));
        assertEquals(RecommendActivity.class.getName(), intent.getComponent().getClassName());
        RecyclerView users = this.<RecommendActivity>open(intent).findViewById(R.id.recyclerView);
        assertEquals(20, users.getAdapter().getItemCount());
        intent = click(main.findViewById(R.id.new_img));
        assertEquals(NewDynamicActivity.class.getName(), intent.getComponent().getClassName());
        RecyclerView newest = this.<NewDynamicActivity>open(intent).findViewById(R.id.recyclerView);
        // 8 matches the number of posts labelled 最新 in the table, and every row must carry that
        // label.
        assertEquals(8, newest.getAdapter().getItemCount());
        for (int i = 0; i < 8; i++) {
            assertEquals("最新", ((TextView) row(newest, i).findViewById(R.id.label)).getText().toString());
        }
    }

    @Test
    public void avatarOpensThePostersProfileOrToastsForAnUnknownOne() throws Exception {
        login("10000000000");
        MainActivity main = open(passSplash());
        click(main.findViewById(R.id.tab_two));
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        // Post 2 is by the seeded user "11"; post 3's number "111" belongs to no user.
        Intent intent = click(row(feed, 1).findViewById(R.id.head_photo));
        assertEquals("11", intent.getStringExtra("phone"));
        UserInfoActivity profile = open(intent);
        String name = GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().queryBuilder()
                .where(UserInfoDataDao.Properties.Phone_number.eq("11")).unique().getName();
        assertEquals(name, ((TextView) profile.findViewById(R.id.name)).getText().toString());
        // A profile that finds its user stays open; the unknown number below is the contrast.
        assertFalse(profile.isFinishing());

        intent = click(row(feed, 2).findViewById(R.id.head_photo));
        assertEquals("111", intent.getStringExtra("phone"));
        profile = open(intent);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // A missing user shows the toast and closes the profile straight away.
        assertTrue(profile.isFinishing());
    }
}
