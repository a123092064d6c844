/*
 * Holds one feed post as plain fields: the ten-argument constructor fills them all at once, the
 * empty one leaves them to the setters, and each field has one getter and one setter that read or
 * replace it with no checks or conversion.
 */
package com.dranonor.db;

/**
 * One feed post, stored through DynamicNewDataDao. label is 推荐 or 最新, and isLike keeps the
 * local user's like.
 */
public class DynamicNewData {

    /**
     * Boxed, so it can stay null until a key is set; the getter and setter pass null through
     * unchanged.
     */
    private Long id;

    private String phone_number;

    private String name;

    private String head_photo;

    private String context;

    /**
     * An empty string means no first image.
     */
    private String img_one;

    /**
     * An empty string means no second image.
     */
    private String img_two;

    private String label;

    /**
     * Kept as text as given; nothing here parses, formats or orders it.
     */
    private String time;

    /**
     * A primitive, so a post built without the flag starts unliked.
     */
    private boolean isLike;

    /**
     * Sets every field, in the order the seeding code passes them.
     */
    public DynamicNewData(Long id, String phone_number, String name, String head_photo, String context, String img_one, String img_two, String label, String time, boolean isLike) {
        this.id = id;
        this.phone_number = phone_number;
        this.name = name;
        this.head_photo = head_photo;
        this.context = context;
        this.img_one = img_one;
        this.img_two = img_two;
        this.label = label;
        this.time = time;
        this.isLike = isLike;
    }

    /**
     * Leaves id and every string null and isLike false, so anything not set afterwards reads as
     * null or false.
     */
    public DynamicNewData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone_number() {
        return this.phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_photo() {
        return this.head_photo;
    }

    public void setHead_photo(String head_photo) {
        this.head_photo = head_photo;
    }

    public String getContext() {
        return this.context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getImg_one() {
        return this.img_one;
    }

    public void setImg_one(String img_one) {
        this.img_one = img_one;
    }

    public String getImg_two() {
        return this.img_two;
    }

    public void setImg_two(String img_two) {
        this.img_two = img_two;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the primitive flag, so callers never see null here.
     */
    public boolean getIsLike() {
        return this.isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }
}
