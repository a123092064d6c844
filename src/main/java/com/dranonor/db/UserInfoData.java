package com.dranonor.db;

/**
 * One user profile, stored through UserInfoDataDao. phone_number identifies the user; the demo
 * users carry "0" to "39" there.
 */
public class UserInfoData {

    /**
     * Boxed Long so it can be null while no row id exists.
     */
    private Long id;

    private String phone_number;

    private String name;

    private String sex;

    /**
     * Stored as text, as it is shown.
     */
    private String age;

    private String location;

    /**
     * Avatar URL or content URI, handed to Glide as it is.
     */
    private String head_photo;

    private String signature;

    /**
     * Sets every field, in the order the seeding and sign-up code passes them.
     */
    public UserInfoData(Long id, String phone_number, String name, String sex, String age, String location, String head_photo, String signature) {
        this.id = id;
        this.phone_number = phone_number;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.location = location;
        this.head_photo = head_photo;
        this.signature = signature;
    }

    public UserInfoData() {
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

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return this.age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getHead_photo() {
        return this.head_photo;
    }

    public void setHead_photo(String head_photo) {
        this.head_photo = head_photo;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
