/*
 * Starts the app the way the launcher would and checks what startup does. The launch intent comes
 * from the package manager and is built through Robolectric's full setup. The test then expects
 * three things: the stored token is cleared, each of the three bottom tabs has a top icon, and the
 * type list fills from the server. Last, tapping the orders tab without a login must start
 * LoginActivity.
 */
package com.ralrinix.carzu;

import static com.ralrinix.carzu.TestSupport.await;
import static com.ralrinix.carzu.TestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.base.frame.XApplication;
import com.base.frame.utils.XShareCacheUtils;
import com.ralrinix.carzu.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app starts as Android starts it, from the manifest, against the rental server's stand-in (README's start command). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsFromTheManifestWithItsTabsAndGatesOrdersBehindLogin() throws Exception {
        // Reading this field runs TestSupport's static initialiser, which starts the server and
        // points the JVM's https proxy and trust at it before the app makes its first call.
        assertNotNull(TestSupport.SERVER);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof XApplication);
        // A token from an earlier session; the check after setup expects startup to have emptied
        // it.
        XShareCacheUtils.getInstance().putString("TOKEN", "left from before");

        // Resolves the manifest's launcher activity, so the test never names the start activity
        // itself.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Activity main = controller.get();

        assertEquals("", XShareCacheUtils.getInstance().getString("TOKEN"));
        // the tab row sits under the pages
        View tabRow = ((ViewGroup) main.findViewById(R.id.mBottomTabView)).getChildAt(1);
        for (String tab : new String[]{"首頁", "訂單", "我的"}) {
            // Index 1 of getCompoundDrawables is the top drawable, so null here means the tab has
            // no icon above its title.
            assertNotNull(tab, findText(tabRow, tab).getCompoundDrawables()[1]);
        }
        RecyclerView types = main.findViewById(R.id.recycle_top);
        // The type answer arrives on xUtils' pool thread and is posted back to the main looper, so
        // await keeps idling the looper until the list has an adapter and at least one child.
        await(() -> types.getAdapter() != null && types.getChildCount() > 0);

        // The token is now empty, so the orders tab starts LoginActivity instead of showing
        // orders.
        findText(tabRow, "訂單").performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Takes the activity through pause, stop and destroy.
        controller.destroy();
    }
}
