package com.ralrinix.carzu;

import static com.ralrinix.carzu.TestSupport.await;
import static com.ralrinix.carzu.TestSupport.findText;
import static com.ralrinix.carzu.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.NumberPicker;

import com.base.frame.utils.XShareCacheUtils;
import com.ralrinix.carzu.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The 我的 page shows the logged-in user's profile (user/memberInfo) and saves edits to it (user/updateUserInfo). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** xUtils' @Event drops a tap within 300 ms of the last and PictureSelector within 800 ms (wall clock): taps come apart. */
    private static void tap(Activity main, int id) throws InterruptedException {
        Thread.sleep(800);
        main.findViewById(id).performClick();
    }

    /**
     * MainActivity started, a new user logged in, the 我的 tab chosen and its memberInfo shown. The login and the tab each
     * load memberInfo: both answers are in before the test goes on, so neither lands on a later step.
     */
    private static Activity me(String mobile) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.logIn(mobile, "secret1");
        await(() -> "0次".equals(text(main, R.id.tv_recode)));
        tab(main, "我的");
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        return main;
    }

    private static void tab(Activity main, String title) {
        findText(main.findViewById(R.id.mBottomTabView), title).performClick();
    }

    /** Leaving the page and coming back loads memberInfo again. */
    private static void reopen(Activity main) {
        tab(main, "首頁");
        tab(main, "我的");
    }

    @Test
    public void showsTheUsersProfileAndWhetherTheyRented() throws Exception {
        String mobile = TestSupport.newUser("secret1");
        Activity main = me(mobile);
        assertEquals("王小明", text(main, R.id.tv_user_name));
        assertEquals("王小明", text(main, R.id.et_name));
        assertEquals(mobile, text(main, R.id.tv_mobile));
        assertEquals(mobile, text(main, R.id.et_phone));
        assertEquals("wang@example.com", text(main, R.id.et_email));
        assertEquals("未投保", text(main, R.id.tv_bao));
        assertEquals("未上傳", text(main, R.id.tv_card_z));
        assertEquals("未上傳", text(main, R.id.tv_card_f));

        // the user rents a car (the test's own call, with the user's token)
        assertTrue(TestSupport.postAs(XShareCacheUtils.getInstance().getString("TOKEN"), "order/addmyorder",
                "product_id", "1", "start", "2025-01-01", "end", "2025-01-02", "price", "1200").contains("\"code\":200"));
        reopen(main);
        await(() -> "1次".equals(text(main, R.id.tv_recode)));
        assertEquals("已投保", text(main, R.id.tv_bao));
    }

    @Test
    public void editsAreaAddressAvatarAndIdCardsAndSavesThem() throws Exception {
        Activity main = me(TestSupport.newUser("secret1"));

        // area picker: cities, then the picked city's counties
        tap(main, R.id.tv_sheng);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker cities = dialog.findViewById(R.id.mWheelView), counties = dialog.findViewById(R.id.mWheelView1);
        await(() -> counties.getDisplayedValues().length == 3);
        assertArrayEquals(new String[]{"台北市", "新北市", "台中市"}, cities.getDisplayedValues());
        assertArrayEquals(new String[]{"中正區", "大安區", "信義區"}, counties.getDisplayedValues());
        // a scroll ends in setValueInternal(value, notify), which tells the listener
        ReflectionHelpers.callInstanceMethod(cities, "setValueInternal",
                ClassParameter.from(int.class, 1), ClassParameter.from(boolean.class, true));
        await(() -> counties.getDisplayedValues().length == 2);
        assertArrayEquals(new String[]{"板橋區", "新店區"}, counties.getDisplayedValues());
        counties.setValue(1);
        dialog.findViewById(R.id.bt_sure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("新北市  新店區", text(main, R.id.tv_sheng));

        TestSupport.type(main, R.id.tv_city, "中山路1號");
        pick(main, R.id.iv_head);
        pick(main, R.id.bt_card_z);
        assertEquals("已上传", text(main, R.id.tv_card_z));
        pick(main, R.id.bt_card_f);
        assertEquals("已上传", text(main, R.id.tv_card_f));

        tap(main, R.id.bt_save);
        await(() -> "資料修改成功".equals(ShadowToast.getTextOfLatestToast()));
        reopen(main);
        await(() -> "已上傳".equals(text(main, R.id.tv_card_z)));
        assertEquals("已上傳", text(main, R.id.tv_card_f));
        assertEquals("新北市 新店區", text(main, R.id.tv_sheng));
        assertEquals("中山路1號", text(main, R.id.tv_city));
        String info = TestSupport.post("user/memberInfo", "uid", XShareCacheUtils.getInstance().getString("UID"));
        assertTrue(info, info.contains("\"cover\":\"/uploads/"));
    }

    /** Nothing picked (empty area and address parts) still reaches the server, whose refusal shows as its msg. */
    @Test
    public void aSaveTheServerRefusesShowsItsMsg() throws Exception {
        Activity main = me(TestSupport.newUser("secret1"));
        XShareCacheUtils.getInstance().putString("TOKEN", "stale");
        tap(main, R.id.bt_save);
        await(() -> "請先登錄".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a photo button, chooses the gallery and, once PictureSelector was started, hands it a picked picture. */
    private static void pick(Activity main, int button) throws Exception {
        tap(main, button);
        ShadowDialog.getLatestDialog().findViewById(R.id.select_photo_btn).performClick();
        String started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
        assertTrue(started, started.startsWith("com.luck.picture.lib."));
        TestSupport.handPicture();
    }
}
