/*
 * Lazily creates one shared instance whose insert writes a chat message through GreenDaoManager's
 * DaoSession.
 */
package com.dranonor.db;

public class ChatDataManager {
    private volatile static ChatDataManager INSTANCE = null;

    public static ChatDataManager getINSTANCE() {
        // Double-checked locking: once the volatile field is published, later calls skip the lock.
        if (INSTANCE == null) {
            synchronized (ChatDataManager.class){
                if (INSTANCE == null) {
                    INSTANCE = new ChatDataManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert (ChatData chatData) {
        GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().insert(chatData);
    }
}
