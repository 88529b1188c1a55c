/*
 * One shared wrapper over the x_share_cache preferences file, storing and removing string values
 * by key.
 */
package com.base.frame.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.frame.XApplication;

public class XShareCacheUtils {
    private static final XShareCacheUtils mInstance = new XShareCacheUtils();

    public static XShareCacheUtils getInstance() {
        return mInstance;
    }

    //每次取当前Application的SharedPreferences
    private SharedPreferences sp() {
        // Depends on XApplication.onCreate having set the instance; before that, instance()
        // returns null.
        return XApplication.instance().getSharedPreferences("x_share_cache", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Missing keys read as an empty string.
        return sp().getString(key, "");
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but the new value can be read back at once.
        sp().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
