/*
 * Passes the splash on a fresh install and checks the seeded counts: 41 users, 18 posts split into
 * 10 labelled 推荐 and 8 labelled 最新, and one chat row, with a route to LoginActivity. After login a
 * second pass leaves every count unchanged, so seeding runs only once, and this time it routes to
 * MainActivity.
 */
package com.dranonor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dranonor.activity.LoginActivity;
import com.dranonor.activity.MainActivity;
import com.dranonor.db.GreenDaoManager;
import com.greendao.db.DaoSession;
import com.greendao.db.DynamicNewDataDao;

import org.junit.Test;

/** The splash seeds the demo data once and then opens login or, once logged in, main. */
public class SplashTest extends AppTestCase {
    @Test
    public void firstStartSeedsOnceThenRoutesByLoginState() throws Exception {
        Intent next = passSplash();
        // The session is fetched once, and the counts after the second pass are read from the same
        // tables.
        DaoSession session = GreenDaoManager.getINSTANCE().getDaoSession();
        assertEquals(41, session.getUserInfoDataDao().count());
        assertEquals(18, session.getDynamicNewDataDao().count());
        assertEquals(10, session.getDynamicNewDataDao().queryBuilder().where(DynamicNewDataDao.Properties.Label.eq("推荐")).count());
        // 10 plus 8 accounts for all 18 posts, so no post carries another label.
        assertEquals(8, session.getDynamicNewDataDao().queryBuilder().where(DynamicNewDataDao.Properties.Label.eq("最新")).count());
        assertEquals(1, session.getChatDataDao().count());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        login("10000000000");
        next = passSplash();
        assertEquals(41, session.getUserInfoDataDao().count());
        assertEquals(18, session.getDynamicNewDataDao().count());
        assertEquals(1, session.getChatDataDao().count());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
