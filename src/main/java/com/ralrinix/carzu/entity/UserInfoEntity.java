/*
 * Holds a user's profile as parsed from JSON: token, uid, names, email, area and district ids and
 * names, address, cover and both ID card images, plus two integer fields. There are no setters, so
 * values come from the deserializer and are only read afterwards.
 */
package com.ralrinix.carzu.entity;

public class UserInfoEntity {

    /**
     * Stored as received; nothing here checks or renews it.
     */
    private String access_token;
    private String uid;
    private String cover;
    private String name;
    private String user_name;
    private String email;
    /**
     * An int, so a value absent from the JSON stays 0.
     */
    private int order_count;
    /**
     * Kept as an int rather than a boolean, so it also defaults to 0 when missing.
     */
    private int is_newspaper;
    private String area_id;
    private String area_name;
    private String district_id;
    private String district_name;
    private String address_name;
    private String id_card_front;
    private String id_card_back;

    public String getAccess_token() {
        return access_token;
    }

    public String getUid() {
        return uid;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getEmail() {
        return email;
    }

    public int getOrder_count() {
        return order_count;
    }

    public int getIs_newspaper() {
        return is_newspaper;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getAddress_name() {
        return address_name;
    }

    public String getId_card_front() {
        return id_card_front;
    }

    public String getId_card_back() {
        return id_card_back;
    }
}
