/*
 * Robolectric tests of the car detail page and the pages it leads to: terms, insurance and the
 * rental confirm page. details() walks from the home list to the first car's details and checks
 * the id passed in the intent. next() consumes and checks each started activity in turn. The last
 * test shows renting is gated: without a login both rent buttons lead to login, and after logging
 * in both go to the confirm page with the same car id.
 */
package com.ralrinix.carzu;

import static com.ralrinix.carzu.TestSupport.await;
import static com.ralrinix.carzu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.frame.weigt.recycle.XRecyclerView;
import com.ralrinix.carzu.ui.MainActivity;
import com.ralrinix.carzu.ui.activity.CarInfoActivity;
import com.ralrinix.carzu.ui.activity.CarSureOrderActivity;
import com.ralrinix.carzu.ui.activity.CarTouBaoActivity;
import com.ralrinix.carzu.ui.activity.LoginActivity;
import com.ralrinix.carzu.ui.activity.TiaoKuanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Car details, terms, insurance and the login gate on renting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a tall screen shows a whole type's cars
public class CarTest {

    /** The next activity the app started, which must be this one. */
    private static Intent next(Class<?> expected) {
        // Consumes the next recorded start, so successive calls see successive activities; the
        // class name must match exactly.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The details of the first car (Toyota Altis), opened from the home list. */
    private static CarInfoActivity details() {
        assertNotNull(TestSupport.SERVER); // the stand-in is up before the home page asks it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cars = ((XRecyclerView) main.findViewById(R.id.recycle)).getRecyclerView();
        // Waits for the three cars of the first type before tapping row 0.
        await(() -> cars.getChildCount() == 3);
        cars.getChildAt(0).performClick();
        Intent intent = next(CarInfoActivity.class);
        // The list passes the car id as a string extra and the details are fetched with it, hence
        // the wait on the title.
        assertEquals("1", intent.getStringExtra("id"));
        CarInfoActivity info = Robolectric.buildActivity(CarInfoActivity.class, intent).setup().get();
        await(() -> "Toyota Altis".equals(text(info, R.id.tv_title)));
        return info;
    }

    @Test
    public void showsTheCarPickedInTheList() {
        CarInfoActivity info = details();
        assertEquals("排氣量:1800cc", text(info, R.id.tv_pql));
        assertEquals("乘坐人數:5人", text(info, R.id.tv_num));
        assertEquals("1200元", text(info, R.id.tv_price));
        // Child 0 of the banner container is cast to ViewPager; its adapter count is the number of
        // pages the car shows.
        ViewPager pages = (ViewPager) ((ViewGroup) info.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
    }

    @Test
    public void agreeingToTheTermsReopensDetailsAndDisagreeingClosesBoth() {
        CarInfoActivity info = details();
        info.findViewById(R.id.bt_tiao_kuan).performClick();
        Intent intent = next(TiaoKuanActivity.class);
        TiaoKuanActivity terms = Robolectric.buildActivity(TiaoKuanActivity.class, intent).setup().get();
        terms.findViewById(R.id.bt_open).performClick();
        // Agreeing starts a fresh detail page for the same id and finishes only the terms page.
        assertEquals("1", next(CarInfoActivity.class).getStringExtra("id"));
        assertTrue(terms.isFinishing());
        assertFalse(info.isFinishing());

        // A second terms page built from the same intent: disagreeing finishes it and the earlier
        // detail page too.
        terms = Robolectric.buildActivity(TiaoKuanActivity.class, intent).setup().get();
        terms.findViewById(R.id.bt_no_open).performClick();
        assertTrue(terms.isFinishing());
        assertTrue(info.isFinishing());
    }

    @Test
    public void insuranceShowsItsPageAndRentingNeedsLogin() {
        CarInfoActivity info = details();
        info.findViewById(R.id.bt_zu).performClick();
        CarTouBaoActivity page = Robolectric.buildActivity(CarTouBaoActivity.class, next(CarTouBaoActivity.class)).setup().get();
        assertEquals("https://www.insurance.example", shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());
        // Both buttons behave alike, so each check runs over the pair.
        int[] buttons = {R.id.bt_zu_car, R.id.bt_jie_car};
        for (int bt : buttons) {
            page.findViewById(bt).performClick();
            // Without a login each tap only starts the login page, and the insurance page stays
            // open.
            next(LoginActivity.class);
        }
        assertFalse(page.isFinishing());

        // After logging in, each tap starts the confirm page with car id 1, and the insurance page
        // finishes.
        TestSupport.logIn(TestSupport.newUser("secret1"), "secret1");
        for (int bt : buttons) {
            page.findViewById(bt).performClick();
            assertEquals("1", next(CarSureOrderActivity.class).getStringExtra("id"));
        }
        assertTrue(page.isFinishing());
    }
}
