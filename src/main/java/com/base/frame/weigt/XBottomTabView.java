/*
 * A vertical view that stacks a ViewPager of fragments above a tab bar. The bar's upper row holds
 * one TextView per tab and its lower row holds a matching indicator segment. Every style setter
 * stores its value and calls refresh, which restyles all tabs from the pager's current page, and a
 * page-change listener calls refresh again on each selection. Swiping can be switched off while
 * tab clicks and setCurrentItem still change pages.
 */
package com.base.frame.weigt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.base.frame.R;

import java.util.List;

/**
 * 底部Tab + ViewPager
 */
public class XBottomTabView extends LinearLayout {
    private final ViewPager mViewPager;
    private final LinearLayout mTabLayout;
    private final LinearLayout mTabRow;
    private final LinearLayout mLineRow;
    private boolean mSlidingEnabled = true;
    private int mTextColor = Color.GRAY;
    private int mSelectColor = Color.BLACK;
    private int mTabBackgroundResource;
    /**
     * 0 hides the indicator row entirely; any other value colours the selected tab's segment.
     */
    private int mSlidingColor;
    private int mTextSize;
    /**
     * Holds the left, top, right and bottom of each icon, or null to use the icon's intrinsic
     * size.
     */
    private int[] mBounds;
    private int[] mPadding;
    /**
     * Two drawables per tab, selected first: tab i uses index 2i when selected and 2i+1 otherwise.
     */
    private List<Drawable> mIcons;

    public XBottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mViewPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // Returning false in both methods stops the pager from intercepting or handling
                // drags, so pages move only through code.
                return mSlidingEnabled && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return mSlidingEnabled && super.onTouchEvent(ev);
            }
        };
        // The pager needs an id because FragmentPagerAdapter uses the container id to attach and
        // tag its fragments.
        mViewPager.setId(View.generateViewId());
        mViewPager.setOffscreenPageLimit(2);
        // Height 0 with weight 1 lets the pager take all the height the tab bar leaves.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        //Tab栏: 上面Tab, 下面指示线
        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(VERTICAL);
        mTabRow = new LinearLayout(context);
        mLineRow = new LinearLayout(context);
        mTabLayout.addView(mTabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTabLayout.addView(mLineRow, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2)));
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refresh();
            }
        });
    }

    public void setTabTextColor(int color) {
        mTextColor = color;
        refresh();
    }

    public void setTabSelectColor(int color) {
        mSelectColor = color;
        refresh();
    }

    public void setTabBackgroundResource(int resId) {
        mTabBackgroundResource = resId;
        refresh();
    }

    public void setTabLayoutBackgroundResource(int resId) {
        mTabLayout.setBackgroundResource(resId);
    }

    public void setTabSlidingColor(int color) {
        mSlidingColor = color;
        refresh();
    }

    public void setTabTextSize(int size) {
        mTextSize = size;
        refresh();
    }

    public void setTabCompoundDrawablesBounds(int left, int top, int width, int height) {
        // Converts width and height into right and bottom: (10, 5, 20, 20) is stored as {10, 5,
        // 30, 25}.
        mBounds = new int[]{left, top, left + width, top + height};
        refresh();
    }

    public void setTabPadding(int left, int top, int right, int bottom) {
        mPadding = new int[]{left, top, right, bottom};
        refresh();
    }

    public void setSlidingEnabled(boolean enabled) {
        mSlidingEnabled = enabled;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Adds a listener beside the internal one and any added earlier; nothing is replaced.
        mViewPager.addOnPageChangeListener(listener);
    }

    public void setCurrentItem(int index) {
        // Jumps without the scroll animation; onPageSelected then refreshes the tabs.
        mViewPager.setCurrentItem(index, false);
    }

    //icons: 每个Tab一对, 选中在前
    public void addItemViews(List<String> titles, List<Fragment> fragments, List<Drawable> icons) {
        mIcons = icons;
        // The tab count follows titles while the page count follows fragments.
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.xtabitem, mTabRow, false);
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(index, false));
            // Equal weights give every tab the same width, and each indicator segment added below
            // sits under its tab.
            mTabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mLineRow.addView(new View(getContext()), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // getContext must be a FragmentActivity for this cast to succeed.
        mViewPager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        refresh();
    }

    //按当前页刷新Tab样式
    private void refresh() {
        int current = mViewPager.getCurrentItem();
        mLineRow.setVisibility(mSlidingColor == 0 ? GONE : VISIBLE);
        for (int i = 0; i < mTabRow.getChildCount(); i++) {
            boolean selected = i == current;
            TextView tab = (TextView) mTabRow.getChildAt(i);
            tab.setTextColor(selected ? mSelectColor : mTextColor);
            // Runs for every tab, so a zero resource removes any tab background.
            tab.setBackgroundResource(mTabBackgroundResource);
            if (mTextSize > 0) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }
            if (mPadding != null) {
                tab.setPadding(mPadding[0], mPadding[1], mPadding[2], mPadding[3]);
            }
            // Tabs without a full pair of icons keep their current compound drawables; for tab 1,
            // both index 2 and index 3 must exist.
            if (mIcons != null && mIcons.size() > i * 2 + 1) {
                Drawable icon = mIcons.get(selected ? i * 2 : i * 2 + 1);
                if (mBounds != null) {
                    icon.setBounds(mBounds[0], mBounds[1], mBounds[2], mBounds[3]);
                } else {
                    icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                }
                tab.setCompoundDrawables(null, icon, null, null);
            }
            // Only the selected tab's segment is coloured; 0 leaves the others transparent.
            mLineRow.getChildAt(i).setBackgroundColor(selected ? mSlidingColor : 0);
        }
    }

    private int dp(int value) {
        // Adds 0.5 before truncating so the result rounds: at density 2.75, dp(2) is 5.5 + 0.5,
        // giving 6.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
