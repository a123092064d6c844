/*
 * Lazily creates one shared instance whose insert stores a feed post through GreenDaoManager's
 * DaoSession.
 */
package com.dranonor.db;

public class DynamicNewDataManager {
    private volatile static DynamicNewDataManager INSTANCE = null;

    public static DynamicNewDataManager getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (DynamicNewDataManager.class){
                if (INSTANCE == null) {
                    INSTANCE = new DynamicNewDataManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Each insert goes straight to the DAO; the first call also opens the database via
     * GreenDaoManager.
     */
    public void insert (DynamicNewData dynamicNewData) {
        GreenDaoManager.getINSTANCE().getDaoSession().getDynamicNewDataDao().insert(dynamicNewData);
    }
}
