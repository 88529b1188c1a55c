/*
 * Robolectric tests of the login, registration and password-reset screens, driven through their
 * real views against the server that TestSupport exposes. Small helpers type into fields, tap
 * buttons and wait for the resulting toast. Other helpers check that a refused tap opened no
 * loading dialog, and follow the intents the screens start. Each test creates its own account with
 * newUser or a fixed mobile. The assertions then read back the server state and the shared cache
 * that login fills.
 */
package com.ralrinix.carzu;

import static com.ralrinix.carzu.TestSupport.SERVER;
import static com.ralrinix.carzu.TestSupport.await;
import static com.ralrinix.carzu.TestSupport.findText;
import static com.ralrinix.carzu.TestSupport.logIn;
import static com.ralrinix.carzu.TestSupport.newUser;
import static com.ralrinix.carzu.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.frame.utils.XShareCacheUtils;
import com.base.frame.weigt.recycle.XRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.ralrinix.carzu.ui.MainActivity;
import com.ralrinix.carzu.ui.activity.FindPwdActivity;
import com.ralrinix.carzu.ui.activity.LoginActivity;
import com.ralrinix.carzu.ui.activity.RegisterActivity;
import com.ralrinix.carzu.ui.fragment.OrderFragment;
import com.ralrinix.carzu.utils.UserInfoUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, register and reset the password against the rental server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Resolves a string resource through the application, so expected toasts match the app's own
     * resources.
     */
    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Taps the view and waits for the toast it gives (at once, or with the server's answer). */
    private static void tap(Activity a, int id, String toast) {
        // Clearing first means an identical toast from an earlier step cannot satisfy the wait
        // below.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        // The wait ends when the latest toast equals the expected text, which covers both local
        // validation and a server reply.
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types into the field, then taps the button. */
    private static void tap(Activity a, int field, String value, int id, String toast) {
        type(a, field, value);
        tap(a, id, toast);
    }

    /** Types into the field and taps the button, which is refused on the spot: no request, so no loading dialog. */
    private static void refused(Activity a, int field, String value, int id, String toast) {
        // Had the tap sent a request, a loading dialog would be the latest dialog and still
        // showing; null or hidden means the screen stopped before any call.
        tap(a, field, value, id, toast);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading == null || !loading.isShowing());
    }

    /** Taps the view and checks that the app started cls; returns the intent it sent. */
    private static Intent started(View view, Class<?> cls) {
        view.performClick();
        // getNextStartedActivity consumes the intent, so each call checks the next start in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // startsWith also accepts any class name that only begins with cls's name.
        assertTrue(intent.getComponent().getClassName().startsWith(cls.getName()));
        return intent;
    }

    /** Opens the page a link of the login page starts, from the intent the app sent. */
    private static <T extends Activity> T open(Activity login, int link, Class<T> cls) {
        // The target activity is built from the intent the login link actually sent, so any extras
        // it carries reach the new page.
        return Robolectric.buildActivity(cls, started(login.findViewById(link), cls)).setup().get();
    }

    /** The user picks a photo in the photo dialog and PictureSelector's screen opens; the device hands back a picture. */
    private static void pick(Activity a, int view, int choice) throws Exception {
        a.findViewById(view).performClick();
        // The chosen dialog option must start PictureSelector's screen; started() consumes that
        // intent.
        started(ShadowDialog.getLatestDialog().findViewById(choice), PictureSelector.class);
        // Reset so that the upload-success toast awaited below comes from this pick.
        ShadowToast.reset();
        TestSupport.handPicture();
        // Once the picture comes back, the avatar is shown and the picker button is hidden, before
        // the upload answer is awaited.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_head).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.bt_no_open).getVisibility());
        await(() -> str(R.string.upload_sucess).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for a code (user/sendCode) and reads the one the stand-in made. */
    private static String code(Activity a, String mobile) {
        tap(a, R.id.et_mobile, mobile, R.id.bt_code, str(R.string.code_sucess));
        // Reads the code the server recorded for this mobile, since the screen does not show it.
        return SERVER.lastCode(mobile);
    }

    /**
     * Places an order with the user's token before the UI login, so a correct reload of the orders
     * page shows exactly one row.
     */
    @Test
    public void logInSavesTheUserReloadsOrdersAndMeAndSendsTheToken() {
        String mobile = newUser("secret1");
        // an order of this user, made with its token
        logIn(mobile, "secret1");
        TestSupport.postAs(XShareCacheUtils.getInstance().getString("TOKEN"), "order/addmyorder",
                "product_id", "1", "start", "2030-01-01", "end", "2030-01-02", "price", "2400");

        // the app starts again (stored user cleared) and the user logs in
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The main page is already live when login happens, so the test can check that logging in
        // makes its pages reload.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_mobile, mobile);
        tap(login, R.id.et_pwd, "secret1", R.id.bt_open, str(R.string.login_sucess));
        assertTrue(login.isFinishing());
        XShareCacheUtils cache = XShareCacheUtils.getInstance();
        // Login must fill token, mobile and uid in the shared cache, and the stored user info must
        // agree with the cached uid.
        assertFalse(cache.getString("TOKEN").isEmpty());
        assertEquals(mobile, cache.getString("MOBILE"));
        assertEquals(cache.getString("UID"), UserInfoUtils.getUserInfo(login).getUid());
        assertEquals(mobile, UserInfoUtils.getUserInfo(login).getUser_name());
        // the order and me pages reload: the user's order (order/index knows the user by the token) and name show
        View page = main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderFragment).findFirst().get().getView();
        // The order page's list sits inside XRecyclerView; the wait needs both the single order
        // and the user's name somewhere on main's window.
        RecyclerView orders = ((XRecyclerView) page.findViewById(R.id.recycle)).getRecyclerView();
        await(() -> orders.getAdapter().getItemCount() == 1
                && findText(main.get().getWindow().getDecorView(), "王小明") != null);
        main.destroy();
    }

    /**
     * Validation runs in order: an empty mobile is refused first, then a missing password, and
     * only then is the server asked.
     */
    @Test
    public void logInRefusesEmptyFieldsAndAWrongPasswordAndBackClosesEveryActivity() {
        String mobile = newUser("secret1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        refused(login, R.id.et_mobile, "", R.id.bt_open, str(R.string.input_mobile));
        refused(login, R.id.et_mobile, mobile, R.id.bt_open, str(R.string.input_pwd));
        // A wrong password reaches the server; its message shows, the screen stays open and the
        // cached token stays the empty string.
        tap(login, R.id.et_pwd, "wrong", R.id.bt_open, "帳號或密碼錯誤");
        assertFalse(login.isFinishing());
        assertEquals("", XShareCacheUtils.getInstance().getString("TOKEN"));

        // the toolbar's back closes every live activity
        ViewGroup bar = login.findViewById(com.base.frame.R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked, which includes its navigation button;
        // that must finish the login and main activities alike.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(main.get().isFinishing() && login.isFinishing());
        main.destroy();
    }

    /**
     * Uses a fixed mobile rather than newUser, so registration itself creates the account that
     * logIn uses afterwards.
     */
    @Test
    public void registerWithACodeAndAnAvatarThenLogIn() throws Exception {
        String mobile = "0988700001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterActivity reg = open(login, R.id.btn_register, RegisterActivity.class);
        String code = code(reg, mobile);
        // The avatar upload finishes before submit, since registration refuses a missing avatar,
        // as the next test shows.
        pick(reg, R.id.bt_no_open, R.id.select_photo_btn);
        type(reg, R.id.et_code, code);
        type(reg, R.id.et_pwd, "pw2");
        type(reg, R.id.et_pwd_sure, "pw2");
        type(reg, R.id.et_name, "陳大文");
        // The email goes into the field with the idcard id, the last field before the avatar in
        // the check order.
        tap(reg, R.id.et_idcard, "chen@example.com", R.id.bt_open, str(R.string.register_sucess));
        assertTrue(reg.isFinishing());

        // logIn stores the user info, so the cover read below is the one the server kept from
        // registration.
        logIn(mobile, "pw2");
        // the uploaded avatar's url was kept and registered
        assertTrue(UserInfoUtils.getUserInfo(reg).getCover().startsWith("/uploads/"));
    }

    /**
     * Each refused call fills one more field and expects the message for the next missing one, so
     * the calls follow the screen's check order; pw4 against pw3 shows the mismatch check comes
     * before the name.
     */
    @Test
    public void registerChecksEachFieldInOrderAWrongCodeAndTheCodeButtonCountsDown() throws Exception {
        String mobile = "0988700002";
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        refused(reg, R.id.et_mobile, "", R.id.bt_open, str(R.string.input_mobile));
        refused(reg, R.id.et_mobile, mobile, R.id.bt_open, str(R.string.input_code));
        refused(reg, R.id.et_code, "0000", R.id.bt_open, str(R.string.input_pwd));
        refused(reg, R.id.et_pwd, "pw3", R.id.bt_open, str(R.string.input_pwd1));
        refused(reg, R.id.et_pwd_sure, "pw4", R.id.bt_open, str(R.string.pwd_error));
        refused(reg, R.id.et_pwd_sure, "pw3", R.id.bt_open, str(R.string.input_name));
        refused(reg, R.id.et_name, "林", R.id.bt_open, str(R.string.input_email));
        refused(reg, R.id.et_idcard, "lin@example.com", R.id.bt_open, str(R.string.input_head));
        // the camera reaches PictureSelector too
        pick(reg, R.id.bt_no_open, R.id.photograph_btn);

        // the code button counts down, not clickable, and comes back after 60 s
        code(reg, mobile);
        // While counting down, the button shows digits followed by s and is not clickable.
        TextView button = reg.findViewById(R.id.bt_code);
        assertTrue(button.getText().toString().matches("\\d+s") && !button.isClickable());
        // Advancing the main looper's clock by 60 s runs the countdown to its end without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(str(R.string.getCode), button.getText().toString());
        assertTrue(button.isClickable());

        // Every field is now valid except the code 0000 typed earlier, so the server's wrong-code
        // message comes back and registration stays open.
        tap(reg, R.id.bt_open, "驗證碼錯誤");
        assertFalse(reg.isFinishing());
    }

    /**
     * The same login screen that opened the reset page is reused for both login attempts
     * afterwards.
     */
    @Test
    public void resetPasswordThenTheNewOneLogsInAndTheOldOneNoLonger() {
        String mobile = newUser("old1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FindPwdActivity find = open(login, R.id.btn_forgot, FindPwdActivity.class);
        type(find, R.id.et_code, code(find, mobile));
        type(find, R.id.et_pwd, "new1");
        tap(find, R.id.et_pwd_sure, "new1", R.id.bt_open, str(R.string.xiu_sucess));
        assertTrue(find.isFinishing());

        type(login, R.id.et_mobile, mobile);
        // After the reset, the old password fails at the server and the new one succeeds.
        tap(login, R.id.et_pwd, "old1", R.id.bt_open, "帳號或密碼錯誤");
        tap(login, R.id.et_pwd, "new1", R.id.bt_open, str(R.string.login_sucess));
        assertTrue(login.isFinishing());
    }

    /**
     * Unlike registration, the code button here also refuses an empty mobile, and both passwords
     * are checked before the code reaches the server.
     */
    @Test
    public void resetPasswordChecksEachFieldInOrderAndAWrongCode() {
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        refused(find, R.id.et_mobile, "", R.id.bt_code, str(R.string.input_mobile));
        refused(find, R.id.et_mobile, "", R.id.bt_open, str(R.string.input_mobile));
        // newUser returns the mobile it registered, typed straight in so that only the code is
        // missing.
        refused(find, R.id.et_mobile, newUser("old2"), R.id.bt_open, str(R.string.input_code));
        refused(find, R.id.et_code, "0000", R.id.bt_open, str(R.string.input_pwd));
        // Filling et_pwd alone still gives input_pwd, so an empty confirm field is reported with
        // that same message.
        refused(find, R.id.et_pwd, "new2", R.id.bt_open, str(R.string.input_pwd));
        refused(find, R.id.et_pwd_sure, "new3", R.id.bt_open, str(R.string.pwd_error));
        // Matching passwords with the made-up code 0000 reach the server, which answers with its
        // wrong-code message.
        tap(find, R.id.et_pwd_sure, "new2", R.id.bt_open, "驗證碼錯誤");
        assertFalse(find.isFinishing());
    }
}
