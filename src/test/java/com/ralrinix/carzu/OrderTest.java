/*
 * Robolectric tests of ordering: the confirm page's dates and totals, submitting, payment, the
 * orders tab, and renewing or returning a car. Helpers build a logged-in main page, open the
 * confirm page once its car has loaded, and submit and capture the started intent. Others turn the
 * date pickers, read the shown dates and pull the orders list to refresh. Totals are days × 1200
 * with both end days counted, so today to tomorrow gives 2 days and 2400.
 */
package com.ralrinix.carzu;

import static com.ralrinix.carzu.TestSupport.await;
import static com.ralrinix.carzu.TestSupport.findText;
import static com.ralrinix.carzu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.base.frame.weigt.recycle.XRecyclerView;
import com.google.gson.Gson;
import com.ralrinix.carzu.entity.OrderEntity;
import com.ralrinix.carzu.ui.MainActivity;
import com.ralrinix.carzu.ui.activity.CarHuanCarActivity;
import com.ralrinix.carzu.ui.activity.CarInfoActivity;
import com.ralrinix.carzu.ui.activity.CarSureOrderActivity;
import com.ralrinix.carzu.ui.activity.CarTouBaoActivity;
import com.ralrinix.carzu.ui.activity.PayActivity;
import com.ralrinix.carzu.ui.fragment.OrderFragment;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Confirm an order, pay, the orders list, renew, return; car 1 is Toyota Altis at 1200 a day. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Today and tomorrow as yyyy-MM-dd joined by a space, the same shape dates() builds, so months
     * and days are expected zero-padded: month 3 shows as 03.
     */
    private static final String TODAY = LocalDate.now() + " " + LocalDate.now().plusDays(1);

    /**
     * A logged-in user confirms car 1 with the default dates, today to tomorrow.
     */
    @Test
    public void confirmsAnOrderFromTodayToTomorrowAndGoesToPay() {
        TestSupport.logIn(TestSupport.newUser("123456"), "123456");
        CarSureOrderActivity sure = sure(new Intent().putExtra("id", "1"));
        assertEquals("Toyota Altis 排氣量:1800cc 乘坐人數:5人 每日租金:1200元", text(sure, R.id.tv_car_name) + " "
                + text(sure, R.id.tv_pql) + " " + text(sure, R.id.tv_num) + " " + text(sure, R.id.tv_zu_jin));
        assertEquals(TODAY, dates(sure));
        assertEquals("2", text(sure, R.id.tv_zu_day));
        assertEquals("2400", text(sure, R.id.tv_price));
        // The order-number line stays hidden for a new order; a renewal shows it.
        assertEquals(View.GONE, sure.findViewById(R.id.line).getVisibility());

        Intent pay = submit(sure);
        assertEquals("下單成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay page receives the new order's number in the sn extra, all digits.
        assertTrue(pay.getStringExtra("sn").matches("\\d+"));
    }

    /**
     * No login is needed here, since every refused tap stops before any request.
     */
    @Test
    public void pickedDatesSetDaysAndTotalAndStartMustComeBeforeEnd() {
        CarSureOrderActivity sure = sure(new Intent().putExtra("id", "1"));
        int year = LocalDate.now().getYear() + 1;
        pick(sure, R.id.bt_year_two, year + "");
        pick(sure, R.id.bt_mo_two, "01");
        pick(sure, R.id.bt_day_two, "10");
        // Both ends count: if the end were 10 days away, days would be 11 and the total 13200.
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(year, 1, 10)) + 1;
        assertEquals(days + "", text(sure, R.id.tv_zu_day));
        assertEquals(days * 1200 + "", text(sure, R.id.tv_price));

        // start on the end day, then after it: refused before any request (no loading dialog shown)
        pick(sure, R.id.bt_year_one, year + "");
        pick(sure, R.id.bt_mo_one, "01");
        // A start equal to the end (10) is refused as well as one after it (11), so the start must
        // be strictly earlier.
        for (String day : new String[]{"10", "11"}) {
            pick(sure, R.id.bt_day_one, day);
            Dialog picker = ShadowDialog.getLatestDialog();
            ShadowToast.reset();
            sure.findViewById(R.id.bt_open).performClick();
            assertEquals(sure.getString(R.string.start_end_error), ShadowToast.getTextOfLatestToast());
            // The picker is still the latest dialog, so no loading dialog was opened for a
            // request.
            assertSame(picker, ShadowDialog.getLatestDialog());
        }
        // Neither refusal started any activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void payShowsThePaymentPageAndLeavingItShowsOrdersAndClosesTheOrderPages() {
        // Main is built first, so its tab pager can later show the switch to orders.
        MainActivity main = main();
        Activity info = Robolectric.buildActivity(CarInfoActivity.class, new Intent().putExtra("id", "1")).setup().get();
        Activity touBao = Robolectric.buildActivity(CarTouBaoActivity.class, new Intent().putExtra("id", "1")).setup().get();
        CarSureOrderActivity sure = sure(new Intent().putExtra("id", "1"));
        // The pay page is built from the intent submit() captured, carrying its sn.
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, submit(sure)).setup();

        WebView web = pay.get().findViewById(R.id.mWebView);
        // The page renders fetched HTML through loadDataWithBaseURL, so the wait ends once that
        // call has happened.
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(Contrast.BASE_URL, shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("應付金額：2400 元") && html.contains("未付款"));

        // Child 0 of the tab view is cast to the pager; item 1 is the orders tab that leaving pay
        // switches to.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.mBottomTabView)).getChildAt(0);
        assertEquals(0, pager.getCurrentItem());
        // Destroying the pay page switches main to orders and finishes the detail, insurance and
        // confirm pages.
        pay.pause().stop().destroy();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(info.isFinishing() && touBao.isFinishing() && sure.isFinishing());
    }

    @Test
    public void payOpensAGivenAddressKeepsOpenOnOtherKeysGoesBackInThePageAndEndsItsLoadingOnARefusal() {
        // With a url extra, the page loads that address directly instead of fetching an order.
        String url = Contrast.BASE_URL + "/pay";
        PayActivity page = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("url", url)).setup().get();
        WebView web = page.findViewById(R.id.mWebView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Each key gets a history entry first; a non-back key must leave the page alone, and back
        // must go back in the WebView rather than finish.
        for (int key : new int[]{KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_BACK}) {
            shadowOf(web).pushEntryToHistory(url + "/" + key);
            page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
            assertFalse(page.isFinishing());
        }
        // Only one of the two keys, back, called goBack.
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        // an order the server doesn't hold: its message, and the loading dialog closes
        TestSupport.logIn(TestSupport.newUser("123456"), "123456");
        // Reset so that the awaited toast is the reply for the unknown sn.
        ShadowToast.reset();
        Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("sn", "999")).setup();
        // Captured right after setup, when the request's loading dialog is the latest one.
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("訂單不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
    }

    @Test
    public void ordersPageShowsNoDataThenTheNewOrderAfterAPull() {
        // A new user has no orders, so the no-data view appears first.
        View orders = orders(main()), noData = orders.findViewById(R.id.tv_no_data);
        await(() -> noData.getVisibility() == View.VISIBLE);

        // The order placed afterwards appears only once the list is pulled to refresh.
        submit(sure(new Intent().putExtra("id", "1")));
        View row = pull(orders, "租用中");
        assertEquals(View.GONE, noData.getVisibility());
        assertEquals("Toyota Altis 1200元/每日 " + LocalDate.now() + "起租 " + LocalDate.now().plusDays(1) + "到期",
                text(row, R.id.tv_car_name) + " " + text(row, R.id.tv_price) + " " + text(row, R.id.tv_start) + " "
                        + text(row, R.id.tv_end));
    }

    @Test
    public void renewingAnOrderShowsItsNumberSendsItAndMarksIt() {
        View orders = ordered();
        // The row's renew button starts the confirm page with the order's no and oid extras.
        row(orders, "租用中").findViewById(R.id.bt_xu_car).performClick();
        Intent renew = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CarSureOrderActivity sure = sure(renew);
        // For a renewal, the order-number line is shown, holding the no extra.
        assertEquals(View.VISIBLE, sure.findViewById(R.id.line).getVisibility());
        assertEquals(renew.getStringExtra("no"), text(sure, R.id.tv_order_num));
        assertTrue(text(sure, R.id.tv_order_num).length() > 0);

        Intent pay = submit(sure);
        assertEquals("續租成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay page receives the renewed order's oid as sn rather than a new number.
        assertEquals(renew.getStringExtra("oid"), pay.getStringExtra("sn"));
        pull(orders, "續租中");
    }

    @Test
    public void returningACarShowsTheRentalAndMarksTheOrderDone() {
        View orders = ordered();
        // The return page gets the order in its intent and shows days and total as the confirm
        // page did.
        row(orders, "租用中").findViewById(R.id.bt_huan_car).performClick();
        CarHuanCarActivity huan = Robolectric.buildActivity(CarHuanCarActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("Toyota Altis", text(huan, R.id.tv_car_name));
        assertEquals(TODAY, dates(huan));
        assertEquals("2", text(huan, R.id.tv_zu_day));
        assertEquals("2400", text(huan, R.id.tv_price));

        huan.findViewById(R.id.bt_open).performClick();
        // The page finishes once the server accepts the return.
        await(huan::isFinishing);
        assertEquals("還車成功", ShadowToast.getTextOfLatestToast());
        pull(orders, "已完成");

        // a rental whose dates come without their time still opens
        OrderEntity dateOnly = new Gson().fromJson("{\"start\":\"2026-12-11\",\"end\":\"2026-12-12\",\"real_amount\":\"2400\"}",
                OrderEntity.class);
        // An order parsed by Gson and passed in the info extra; dates with no time part must still
        // let the page show the total.
        huan = Robolectric.buildActivity(CarHuanCarActivity.class, new Intent().putExtra("info", dateOnly)).setup().get();
        assertEquals("2400", text(huan, R.id.tv_price));
    }

    /** A new user logged in on the main page (which clears a saved login as it starts, so it comes first). */
    private static MainActivity main() {
        // Each call registers a fresh user, so orders placed in other tests never appear.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.logIn(TestSupport.newUser("123456"), "123456");
        return main;
    }

    /** The orders page of main() once it lists the one order placed. */
    private static View ordered() {
        // Places one order of car 1 for today and tomorrow, and waits until the orders list shows
        // it as renting.
        MainActivity main = main();
        submit(sure(new Intent().putExtra("id", "1")));
        View orders = orders(main);
        row(orders, "租用中");
        return orders;
    }

    /** The confirm page once its car detail has come. */
    private static CarSureOrderActivity sure(Intent intent) {
        CarSureOrderActivity sure = Robolectric.buildActivity(CarSureOrderActivity.class, intent).setup().get();
        // The per-day rent text stays empty until the car detail arrives, so a non-empty value
        // marks the page as loaded.
        await(() -> text(sure, R.id.tv_zu_jin).length() > 0);
        return sure;
    }

    /** Taps submit and returns the intent the answer started. */
    private static Intent submit(Activity sure) {
        sure.findViewById(R.id.bt_open).performClick();
        // peek waits without consuming; the following get consumes it, leaving later starts for
        // later checks.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the picker under the button, turns it to value and confirms. */
    private static void pick(Activity activity, int button, String value) {
        activity.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.mWheelView);
        // The picker index is the position of value among the displayed strings, so value must
        // match their formatting, e.g. 01 for January.
        picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(value));
        dialog.findViewById(R.id.bt_sure).performClick();
    }

    /**
     * Start date, then end date, each as year-month-day from three text views, matching TODAY's
     * form.
     */
    private static String dates(Activity a) {
        return text(a, R.id.tv_year_one) + "-" + text(a, R.id.tv_mo_one) + "-" + text(a, R.id.tv_day_one) + " "
                + text(a, R.id.tv_year_two) + "-" + text(a, R.id.tv_mo_two) + "-" + text(a, R.id.tv_day_two);
    }

    /** Taps the 訂單 tab (in the tab row under the pages) and returns that page. */
    private static View orders(MainActivity main) {
        findText(((ViewGroup) main.findViewById(R.id.mBottomTabView)).getChildAt(1), "訂單").performClick();
        // The orders page is found among main's fragments by its type.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof OrderFragment) {
                return page.getView();
            }
        }
        // Reached only when no OrderFragment is attached.
        throw new AssertionError("no orders page");
    }

    /** Pulls the orders list down as a finger does; once the pull has ended, its first row showing that status. */
    private static View pull(View orders, String status) {
        XRecyclerView list = orders.findViewById(R.id.recycle);
        // The SwipeRefreshLayout is taken as XRecyclerView's first child.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A drag at x 50 from y 10 to 600, every event stamped with the same time t; releasing at
        // 600 must leave the layout refreshing.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 600},
                {MotionEvent.ACTION_UP, 600}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
        assertTrue(refresh.isRefreshing());
        // Robolectric draws no frames: draw two as the screen does once the spinner's time has passed; its end calls onRefresh
        refresh.getChildAt(1).getAnimation().setStartTime(refresh.getDrawingTime() - 1000);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        refresh.draw(canvas);
        refresh.draw(canvas);
        await(() -> !refresh.isRefreshing());
        return row(orders, status);
    }

    /** The first row of the orders list once it shows that status. */
    private static View row(View orders, String status) {
        RecyclerView list = ((XRecyclerView) orders.findViewById(R.id.recycle)).getRecyclerView();
        // The wait needs both a row and the expected status, so a first row still showing an older
        // status keeps it going.
        await(() -> list.getChildCount() > 0 && status.equals(text(list.getChildAt(0), R.id.tv_status)));
        return list.getChildAt(0);
    }
}
