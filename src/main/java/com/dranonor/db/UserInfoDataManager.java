/*
 * Lazily creates one shared instance whose insert writes a user profile row through
 * GreenDaoManager's DaoSession.
 */
package com.dranonor.db;

public class UserInfoDataManager {
    private volatile static UserInfoDataManager INSTANCE = null;

    /**
     * The volatile field plus the second null check inside the lock keep two threads from building
     * separate instances.
     */
    public static UserInfoDataManager getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (UserInfoDataManager.class){
                if (INSTANCE == null) {
                    INSTANCE = new UserInfoDataManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert (UserInfoData userInfoData) {
        GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().insert(userInfoData);
    }
}
