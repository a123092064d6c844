/*
 * Opens the app's greenDAO database once and keeps a single DaoSession. The three data managers
 * and FourFragment's query fetch their DAOs from it.
 */
package com.dranonor.db;

import com.greendao.db.DaoMaster;
import com.greendao.db.DaoSession;
import com.dranonor.MyApplication;

public class GreenDaoManager {
    private static GreenDaoManager INSTANCE;
    private DaoSession daoSession;

    /**
     * The first getINSTANCE call opens a writable database here, so MyApplication's context must
     * already exist.
     */
    private GreenDaoManager () {

        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(MyApplication.getContext(), "wx100_32-db", null);
        DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    public static GreenDaoManager getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new GreenDaoManager();
        }

        return INSTANCE;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
