/*
 * Stores the user profile as Gson JSON under USER_INFO in the shared cache, reads it back, and
 * removes it along with the login keys.
 */
package com.ralrinix.carzu.utils;

import android.content.Context;
import android.text.TextUtils;

import com.base.frame.utils.XShareCacheUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrinix.carzu.entity.UserInfoEntity;

public class UserInfoUtils {


    /**
     * 清除用户信息
     */
    public static void clearUserInfo() {
        // Removing TOKEN makes isLogin and needLogin treat the user as logged out.
        XShareCacheUtils.getInstance().remove("USER_INFO");
        XShareCacheUtils.getInstance().remove("TOKEN");
        XShareCacheUtils.getInstance().remove("UID");
        XShareCacheUtils.getInstance().remove("MOBILE");
    }

    /**
     * 保存用户信息
     */
    public static void cacheUserInfo(Context context, UserInfoEntity userInfoEntity) {
        Gson gson = new Gson();
        // Gson writes the entity's fields as JSON, which getUserInfo parses back into an entity.
        String jsonObject = gson.toJson(userInfoEntity);
        XShareCacheUtils.getInstance().put("USER_INFO", jsonObject);
    }

    /**
     * 获取用户信息
     */
    public static UserInfoEntity getUserInfo(Context context) {
        // When nothing is cached, a new empty entity is returned instead of null.
        UserInfoEntity userInfoEntity = new UserInfoEntity();
        String jsonObject = XShareCacheUtils.getInstance().getString("USER_INFO");
        if (!TextUtils.isEmpty(jsonObject)) {
            Gson gson = new Gson();
            // The TypeToken tells Gson which class to build from the stored JSON.
            userInfoEntity = gson.fromJson(jsonObject, new TypeToken<UserInfoEntity>() {
            }.getType());
        }
        return userInfoEntity;
    }

}
