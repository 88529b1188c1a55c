/*
 * Thin Glide wrappers that load a URL into an ImageView, optionally center-cropped and with a
 * placeholder resource. A further helper prefixes server-relative paths with the base URL.
 */
package com.ralrinix.carzu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrinix.carzu.Contrast;

public class XImageUtils {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView, int placeholder) {
        // The placeholder is a drawable resource id shown until the image is ready.
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }

    //铺满裁剪
    public static void loadFitImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void loadFitImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).centerCrop().placeholder(placeholder).into(imageView);
    }

    //服务器路径转完整地址
    public static String getImgUrl(String path) {
        // Null and anything already starting with http, https included, pass through unchanged.
        if (path == null || path.startsWith("http")) {
            return path;
        }
        // Example: both a/b.png and /a/b.png get exactly one slash inserted after
        // Contrast.BASE_URL.
        return Contrast.BASE_URL + (path.startsWith("/") ? "" : "/") + path;
    }
}
