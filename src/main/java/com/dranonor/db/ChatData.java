/*
 * Holds one chat message as a plain persisted record: the two people it is between, their avatars,
 * the text, a type string and whether the user sent it. ChatDataManager inserts it through
 * ChatDataDao, and the chat adapters read it to pick a bubble side and avatar.
 */
package com.dranonor.db;

public class ChatData {

    /**
     * Boxed Long, so a record can be built with no id.
     */
    private  Long id;

    /**
     * toUserName and toUserHeadPhoto describe the other party. The adapters use them for received
     * bubbles and for the conversation list.
     */
    private String toUserName;

    private String toUserHeadPhoto;

    /**
     * userName and userHeadPhoto describe the user; ChatAdapter shows userHeadPhoto only on sent
     * messages.
     */
    private String userName;

    private String userHeadPhoto;

    private String messageType;

    /**
     * Holds the message text shown by both chat adapters.
     */
    private String context;

    /**
     * True puts the message in the user's bubble, false in the other party's.
     */
    private boolean isSend;
    /**
     * Arguments must follow field order exactly. The six String parameters are interchangeable to
     * the compiler, so a swapped pair goes unnoticed.
     */
    public ChatData(Long id, String toUserName,
            String toUserHeadPhoto, String userName,
            String userHeadPhoto, String messageType,
            String context, boolean isSend) {
        this.id = id;
        this.toUserName = toUserName;
        this.toUserHeadPhoto = toUserHeadPhoto;
        this.userName = userName;
        this.userHeadPhoto = userHeadPhoto;
        this.messageType = messageType;
        this.context = context;
        this.isSend = isSend;
    }

    public ChatData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToUserName() {
        return this.toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToUserHeadPhoto() {
        return this.toUserHeadPhoto;
    }

    public void setToUserHeadPhoto(String toUserHeadPhoto) {
        this.toUserHeadPhoto = toUserHeadPhoto;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadPhoto() {
        return this.userHeadPhoto;
    }

    public void setUserHeadPhoto(String userHeadPhoto) {
        this.userHeadPhoto = userHeadPhoto;
    }

    public String getMessageType() {
        return this.messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getContext() {
        return this.context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public boolean getIsSend() {
        return this.isSend;
    }

    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }
}
