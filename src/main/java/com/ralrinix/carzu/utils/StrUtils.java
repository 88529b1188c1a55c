/*
 * Static helpers for login checks against the cached TOKEN, number-string formatting and
 * multiplication, date picker lists, day counts between dates, and rental status labels.
 */
package com.ralrinix.carzu.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.base.frame.utils.XIntentUtil;
import com.base.frame.utils.XShareCacheUtils;
import com.ralrinix.carzu.ui.activity.LoginActivity;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class StrUtils {
    /**
     * 未登录时跳转登录页
     *
     * @return 未登录返回 true
     */
    public static boolean needLogin(Context mContext) {
        // A missing or empty TOKEN counts as logged out; the login screen is opened with isBack
        // set to "1".
        if (TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("TOKEN"))) {
            Bundle bundle = new Bundle();
            bundle.putString("isBack", "1");
            XIntentUtil.redirectToNextActivity(mContext, LoginActivity.class, bundle);
            return true;
        }
        return false;
    }

    /**
     * 是否登录
     */
    public static boolean isLogin() {
        // Same TOKEN test as needLogin, without redirecting.
        if (TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("TOKEN"))) {
            return false;
        }
        return true;
    }

    /**
     * 处理小数点
     */
    public static String getPoint(String num) {
        // Drops only one to three trailing zeros after the point: "12.00" gives "12", "12.50" and
        // "12.0000" stay unchanged, and null or empty gives "0".
        String s = "0";
        if (TextUtils.isEmpty(num)) {
            return s;
        } else {
            if (num.contains(".")) {
                if (num.endsWith(".0") || num.endsWith(".00") || num.endsWith(".000")) {
                    int dotIndex = num.indexOf(".");
                    s = num.substring(0, dotIndex);
                } else {
                    s = num;
                }
            } else {
                s = num;
            }
        }
        return s;
    }

    //乘法
    public static String multiply(String str1, String str2) {
        // Null or empty operands count as zero; any other non-numeric text makes BigDecimal throw
        // NumberFormatException.
        String s1 = "0";
        String s2 = "0";
        if (!TextUtils.isEmpty(str1)) {
            s1 = str1;
        }
        if (!TextUtils.isEmpty(str2)) {
            s2 = str2;
        }
        BigDecimal bg1 = new BigDecimal(s1);
        BigDecimal bg2 = new BigDecimal(s2);
        // BigDecimal keeps the summed scale, so "2.5" times "4" returns "10.0".
        return bg1.multiply(bg2).toString();
    }

    /**
     * 时间年列表
     */
    public static ArrayList<String> getYearList() {
        // Always 100 entries, starting at the current year Y and ending at Y + 99.
        ArrayList<String> YearList = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR); // 获取当前年份
        int minYear = year;// 最小年份
        int maxYear = year + 100; // 最大年份
        for (int i = minYear; i < maxYear; i++) {
            YearList.add(i + "");
        }
        return YearList;
    }

    /**
     * 时间月列表
     */
    public static ArrayList<String> getMonthList() {
        // Two-digit strings "01" to "12".
        ArrayList<String> MonthList = new ArrayList<>();
        int Month = 12;
        for (int i = 1; i < Month + 1; i++) {
            if (i < 10) {
                MonthList.add("0" + i);
            } else {
                MonthList.add(i + "");
            }
        }
        return MonthList;
    }

    /**
     * 时间日列表
     */
    public static ArrayList<String> getDayList() {
        // Always "01" to "31", whatever the month.
        ArrayList<String> DayList = new ArrayList<>();
        int Day = 31;
        for (int i = 1; i < Day + 1; i++) {
            if (i < 10) {
                DayList.add("0" + i);
            } else {
                DayList.add(i + "");
            }
        }
        return DayList;
    }


    /**
     * 计算两个日期之间相差的天数
     *
     * @param start 较早日期
     * @param end   较晚日期
     * @return 相差天数，日期无法解析时为 0
     */
    public static int calcDayOffset(String start, String end) {
        //根据日期来设置日历
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Strings must match yyyy-MM-dd; on a parse failure the method returns 0.
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = format.parse(start);
            endDate = format.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(endDate);
        //获取两个日期是一年中第几天
        int d1 = calendar.get(Calendar.DAY_OF_YEAR);
        int d2 = calendar2.get(Calendar.DAY_OF_YEAR);
        //获取两个日期的年度
        int y1 = calendar.get(Calendar.YEAR);
        // Across years, a whole year's days are added for each year from the start year up to the
        // end year: start on day 364 of a 365-day year and end on day 2 of the next, so 365 + (2 -
        // 364) = 3.
        int y2 = calendar2.get(Calendar.YEAR);
        //判断两个日期的年度是否相同
        if (y1 != y2) {
            //不同
            int sum = 0;
            //两个日期相差的年数
            for (int i = y1; i < y2; i++) {
                //判断i这一年是闰年还是平年
                if ((i % 4 == 0 && i % 100 != 0) || i % 400 == 0) {
                    //闰年
                    sum += 366;
                } else {
                    //平年
                    sum += 365;
                }
            }
            //相差的年数的天数，加上相差的天数，就是最终的结果
            return sum + (d2 - d1);
        } else {
            //相同，直接相减，就是最终的结果
            return d2 - d1;
        }
    }

    /**
     * 租赁状态
     */
    public static String getZuStatus(String status) {
        // Codes "1", "2" and "0" map to display labels; any other code gives "", and a null status
        // makes the switch throw NullPointerException.
        String s = "";
        switch (status) {
            case "1":
                s = "租用中";
                break;
            case "2":
                s = "續租中";
                break;
            case "0":
                s = "已完成";
                break;
        }
        return s;
    }

}
