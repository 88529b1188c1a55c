/*
 * Shows a swipeable row of views built from a list, with optional dot indicators and timed
 * auto-advance. Callers set gravity, style, auto-play and pages first, then call start(). start()
 * builds one view per item, plus one dot per item when the style is 1, installs an adapter over
 * those prebuilt views and posts the auto-advance task. The page listener, the task and selectDot
 * share mViews and mIndicator. Detaching from the window stops the task.
 */
package com.base.frame.weigt.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.base.frame.weigt.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The data list and holder are stored untyped, so createView is called on a raw BannerViewHolder;
 * these suppressions cover those calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Banner extends FrameLayout {
    // Milliseconds between automatic page advances, and also the wait before the first advance
    // after start().
    private static final int DELAY = 3000;
    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    // Holds one prebuilt view per data item, filled by start(); the adapter, the auto-advance task
    // and its wrap-around all read its size.
    private final List<View> mViews = new ArrayList<>();
    // Bound to the main looper so mTask runs on the UI thread, where the ViewPager may be changed.
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mGravity;
    private int mStyle;
    private boolean mAutoPlay;
    private List mData;
    private BannerViewHolder mHolder;

    //自动轮播
    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            // The task only advances and reschedules while there are at least two pages; with 0 or
            // 1 the chain stops. The modulo wraps the last page back to the first: with 3 views,
            // item 2 moves to (2+1)%3 = 0.
            if (mViews.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViews.size());
                mHandler.postDelayed(this, DELAY);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // The pager is added first, so it is child 0 and the indicator added after it sits on top.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        int pad = dp(8);
        mIndicator.setPadding(pad, pad, pad, pad);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Keeps the dot alpha in step with whichever page becomes selected, whether by swipe or by
        // mTask.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    // Only stored here; in start() the value 7 puts the dots at the bottom right, and any other
    // value centres them at the bottom.
    public void setIndicatorGravity(int gravity) {
        mGravity = gravity;
    }

    // Only stored here; start() draws dots only when this is 1, otherwise the indicator stays
    // empty.
    public void setBannerStyle(int style) {
        mStyle = style;
    }

    // Returns this for chaining; it has no effect until start() runs.
    public Banner setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    // Must be called before start(), which iterates data and calls holder.createView for each
    // index; the list reference itself is kept.
    public <T> Banner setPages(List<T> data, BannerViewHolder<T> holder) {
        mData = data;
        mHolder = holder;
        return this;
    }

    public void start() {
        // Clearing both containers first lets start() run again without duplicating pages or dots.
        mViews.clear();
        mIndicator.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            mViews.add(mHolder.createView(getContext(), i, mData.get(i)));
            if (mStyle == 1) {
                //圆点指示器
                View dot = new View(getContext());
                // Each dot is an 8dp white oval with 3dp on each side, one per item, so dot i
                // lines up with page i for selectDot.
                GradientDrawable d = new GradientDrawable();
                d.setShape(GradientDrawable.OVAL);
                d.setColor(Color.WHITE);
                dot.setBackground(d);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
                lp.setMargins(dp(3), 0, dp(3), 0);
                mIndicator.addView(dot, lp);
            }
        }
        ((LayoutParams) mIndicator.getLayoutParams()).gravity =
                Gravity.BOTTOM | (mGravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        // The gravity assigned just above edits the existing FrameLayout params in place, so a
        // relayout is requested for it to apply.
        mIndicator.requestLayout();
        // The adapter hands out the views already built in mViews and uses each view itself as the
        // page key, hence the identity check in isViewFromObject.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // This only detaches the view; it stays in mViews and is added again by
                // instantiateItem when the page comes back.
                container.removeView((View) object);
            }
        });
        // Dot 0 is marked directly, since the pager shows item 0 after setAdapter without
        // necessarily firing onPageSelected.
        selectDot(0);
        // Removing any pending task first keeps repeated start() calls from stacking several
        // chains that would advance faster than DELAY.
        mHandler.removeCallbacks(mTask);
        if (mAutoPlay) {
            mHandler.postDelayed(mTask, DELAY);
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            // The selected dot is opaque and the rest are at 40% alpha; a position with no
            // matching child leaves every dot dimmed.
            mIndicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to the nearest: at density 1.5, dp(3) is 4.5 + 0.5 =
        // 5.0, giving 5 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the auto-advance chain while detached; nothing restarts it on reattach unless
        // start() is called again.
        mHandler.removeCallbacks(mTask);
    }
}
