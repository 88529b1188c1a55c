/*
 * Countdown for a code-request button: on each tick the button stays unclickable and shows the
 * remaining whole seconds, and on finish it shows the code prompt again and becomes clickable.
 */
package com.ralrinix.carzu.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.ralrinix.carzu.R;

public class TimeCountUtil extends CountDownTimer{
    private TextView btn; //按钮
    private Activity mActivity;

    /**
     * Both times are in milliseconds; start() must be called to begin the countdown.
     */
    public TimeCountUtil(Activity mActivity ,long millisInFuture, long countDownInterval, TextView btn) {
        super(millisInFuture, countDownInterval); // 参数依次为总时长,和计时的时间间隔
        this.mActivity = mActivity;
        this.btn = btn;
    }
    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        btn.setClickable(false);
        // Integer division drops the partial second: 59999 ms left shows "59s".
        btn.setText(millisUntilFinished / 1000 + "s");
        btn.setTextColor(mActivity.getResources().getColor(R.color.white));
    }
    @Override
    public void onFinish() { // 计时完毕时触发
        // Restores the label from the getCode string resource.
        btn.setText(mActivity.getResources().getString(R.string.getCode));
        btn.setTextColor(mActivity.getResources().getColor(R.color.white));
        btn.setClickable(true);
        cancel();
    }
}
