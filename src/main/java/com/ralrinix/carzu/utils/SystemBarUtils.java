/*
 * Sizes a placeholder view to the status bar height and paints it, so layouts can draw under the
 * status bar. Each method reads the height from a SystemBarTintManager created for the activity
 * and assigns it through the view's layout params. The method chosen has to match the type of the
 * view's parent.
 */
package com.ralrinix.carzu.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.frame.utils.SystemBarTintManager;
import com.ralrinix.carzu.R;

public class SystemBarUtils {

    /**
     * Shortcut that uses the app's main color.
     */
    public static void setStatusBar(Activity activity, View view) {
        SystemBarUtils.setStatusBarColor(activity, view, activity.getResources().getColor(R.color.color_main));
    }

    /**
     * 将 View（父布局为 LinearLayout）的高度设为状态栏高度
     */
    public static void setStatusBarColor(Activity activity, View v) {
        // Below KITKAT the view keeps its original height and background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            // The view's layout params must be LinearLayout.LayoutParams, or this cast throws
            // ClassCastException.
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            mLayoutParams.height = tintManager.getConfig().getStatusBarHeight();
            // The params are set again so the view is laid out with the new height.
            v.setLayoutParams(mLayoutParams);
        }
    }

    /**
     * 将 View（父布局为 LinearLayout）的高度设为状态栏高度，并设置背景颜色
     */
    public static void setStatusBarColor(Activity activity, View v, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            mLayoutParams.height = tintManager.getConfig().getStatusBarHeight();
            v.setLayoutParams(mLayoutParams);
            v.setBackgroundColor(color);
        }
    }

    /**
     * 将 View（父布局为 LinearLayout）的高度设为状态栏高度，并设置背景资源
     */
    public static void setStatusBar(Activity activity, View v, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            mLayoutParams.height = tintManager.getConfig().getStatusBarHeight();
            v.setLayoutParams(mLayoutParams);
            // The int is used here as a drawable or color resource id, not as a color value.
            v.setBackgroundResource(color);
        }
    }

    /**
     * 将 View（父布局为 RelativeLayout）的高度设为状态栏高度，并设置背景颜色
     */
    public static void setStatusBarReColor(Activity activity, View v, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            // For views inside a RelativeLayout; other parents make this cast throw.
            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
            mLayoutParams.height = tintManager.getConfig().getStatusBarHeight();
            v.setLayoutParams(mLayoutParams);
            v.setBackgroundColor(color);
        }
    }



}
