/*
 * Main screen that hosts three fragments behind a bottom tab bar and reacts to tab changes and to
 * posted PayEntity events. getViewBinding supplies the layout. initViews registers with EventBus
 * and clears stored user info. getData builds the tabs, and onDestroy unregisters. The fragment
 * list, the label list and the icon pairs are matched by position, so tab 0 is home, 1 is order
 * and 2 is me.
 */
package com.ralrinix.carzu.ui;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.base.frame.base.XBaseActivity;
import com.ralrinix.carzu.R;
import com.ralrinix.carzu.databinding.ActivityMainBinding;
import com.ralrinix.carzu.entity.PayEntity;
import com.ralrinix.carzu.ui.fragment.HomeFragment;
import com.ralrinix.carzu.ui.fragment.MeFragment;
import com.ralrinix.carzu.ui.fragment.OrderFragment;
import com.ralrinix.carzu.utils.StrUtils;
import com.ralrinix.carzu.utils.UserInfoUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends XBaseActivity<ActivityMainBinding> {

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Registration is what lets onEvent receive PayEntity posts; it is undone in onDestroy so
        // the bus drops its reference to a destroyed activity.
        EventBus.getDefault().register(this);

        UserInfoUtils.clearUserInfo();
    }

    @Override
    protected void getData() {
        // Position in this list is the page index used by onPageSelected and by setCurrentItem in
        // onEvent, so reordering it changes which tab those refer to.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new OrderFragment());
        fragments.add(new MeFragment());

        ArrayList<String> tabStrings = new ArrayList<>();
        tabStrings.add(getString(R.string.home));
        tabStrings.add(getString(R.string.order));
        tabStrings.add(getString(R.string.me));

        binding.mBottomTabView.setTabTextColor(getResources().getColor(R.color.color_33));
        binding.mBottomTabView.setTabSelectColor(getResources().getColor(R.color.color_main));
        binding.mBottomTabView.setTabBackgroundResource(0);
        binding.mBottomTabView.setTabLayoutBackgroundResource(com.base.frame.R.drawable.bottom_bar_bg);
        binding.mBottomTabView.setTabSlidingColor(0);
        binding.mBottomTabView.setTabTextSize(25);

        // selected and unselected icon for each tab
        ArrayList<Drawable> icons = new ArrayList<>();
        // Each pair must follow the fragment order, so this list holds six drawables for three
        // tabs; a new tab needs two more, added at its position.
        icons.add(getResources().getDrawable(R.mipmap.ic_tab_home_fa));
        icons.add(getResources().getDrawable(R.mipmap.ic_tab_home));
        icons.add(getResources().getDrawable(R.mipmap.ic_tab_order_f));
        icons.add(getResources().getDrawable(R.mipmap.ic_tab_order));
        icons.add(getResources().getDrawable(R.mipmap.ic_tab_me_f));
        icons.add(getResources().getDrawable(R.mipmap.ic_tab_me));

        binding.mBottomTabView.setTabCompoundDrawablesBounds(0,2,50,50);
        binding.mBottomTabView.addItemViews(tabStrings, fragments, icons);
        binding.mBottomTabView.setTabPadding(10, 15, 10, 15);
        binding.mBottomTabView.setSlidingEnabled(false);
        binding.mBottomTabView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every tab except home (index 0) calls StrUtils.needLogin; for example, selecting
                // the order tab at index 1 triggers it, while returning to home does not.
                if (i != 0)
                    StrUtils.needLogin(MainActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * MAIN delivery means the handler runs on the UI thread, so touching binding views here is
     * allowed even if the event was posted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEntity info) {
        if (info != null) {
            // Index 1 is the OrderFragment tab, so any non-null PayEntity event switches the
            // screen to orders.
            binding.mBottomTabView.setCurrentItem(1);
        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, pairing with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }
}
