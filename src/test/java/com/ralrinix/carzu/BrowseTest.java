/*
 * Robolectric tests of the home page's type grid and car list, and of the keyword search through
 * the floating editor activity. Setup builds MainActivity and keeps its two RecyclerViews. Helpers
 * wait until the list shows an exact sequence of titles, and read a type cell's text or the
 * empty-image visibility. The tall-screen qualifier matters because showsCars reads only children
 * that are laid out.
 */
package com.ralrinix.carzu;

import static com.ralrinix.carzu.TestSupport.await;
import static com.ralrinix.carzu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alvonor.floatingeditor.DefaultEditorHolder;
import cn.alvonor.floatingeditor.FloatEditorActivity;

import com.base.frame.weigt.recycle.XRecyclerView;
import com.ralrinix.carzu.ui.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Browsing the car types and their cars, searching by name in the floating editor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a tall screen shows a whole type's cars
public class BrowseTest {
    /**
     * Built fresh before each test: types is the grid of car types, and cars is the list inside
     * XRecyclerView.
     */
    private MainActivity main;
    private RecyclerView types;
    private RecyclerView cars;

    @Before
    public void start() {
        // Reading the static field forces TestSupport's class initialisation before the activity
        // is built.
        assertNotNull(TestSupport.SERVER); // the stand-in is up before the home page asks it
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        types = main.findViewById(R.id.recycle_top);
        cars = ((XRecyclerView) main.findViewById(R.id.recycle)).getRecyclerView();
    }

    /** Waits until the list shows exactly these cars. */
    private void showsCars(String... names) {
        await(() -> {
            List<String> shown = new ArrayList<>();
            // Only laid-out children are read, so the comparison covers what is on screen, in
            // order; an empty names list waits for no rows.
            for (int i = 0; i < cars.getChildCount(); i++) {
                shown.add(text(cars.getChildAt(i), R.id.tv_title));
            }
            // List equality checks both order and count, so an extra or missing car keeps the wait
            // going.
            return shown.equals(Arrays.asList(names));
        });
    }

    /**
     * Reads the title of the i-th laid-out type cell.
     */
    private TextView type(int i) {
        return types.getChildAt(i).findViewById(R.id.tv_title);
    }

    private int noData() {
        return main.findViewById(R.id.iv_no_data).getVisibility();
    }

    /**
     * The first type is highlighted red and its cars load at start; tapping a type moves the
     * highlight and reloads the list.
     */
    @Test
    public void listsTheTypesAndTheCarsOfTheOneTapped() {
        showsCars("Toyota Altis", "Honda Fit", "Nissan Sentra");
        // The grid has five columns but only four types, so its single row is not full.
        assertEquals(5, ((GridLayoutManager) types.getLayoutManager()).getSpanCount());
        assertEquals(4, types.getChildCount());
        assertEquals("轎車", type(0).getText().toString());
        assertEquals(Color.RED, type(0).getCurrentTextColor());
        assertNotEquals(Color.RED, type(1).getCurrentTextColor());
        View altis = cars.getChildAt(0);
        assertEquals("排氣量:1800cc", text(altis, R.id.tv_pql));
        assertEquals("乘坐人數:5人", text(altis, R.id.tv_num));
        assertEquals("日租1200元", text(altis, R.id.tv_price));
        assertEquals(View.GONE, noData());

        types.getChildAt(1).performClick();
        showsCars("Toyota RAV4", "Mazda CX-5");
        assertEquals(Color.RED, type(1).getCurrentTextColor());
        assertNotEquals(Color.RED, type(0).getCurrentTextColor());

        // 電動車 has no cars: the server answers data {}
        types.getChildAt(3).performClick();
        // An empty type shows no rows and the no-data image, and selecting a type with cars hides
        // the image again.
        showsCars();
        assertEquals(View.VISIBLE, noData());

        types.getChildAt(0).performClick();
        showsCars("Toyota Altis", "Honda Fit", "Nissan Sentra");
        assertEquals(View.GONE, noData());
    }

    /** Taps the search bar and builds the editor from the intent the app sent. */
    private FloatEditorActivity openEditor() throws InterruptedException {
        Thread.sleep(300); // xUtils drops a click within 300 ms (wall clock) of the last one
        main.findViewById(R.id.bt_sarch).performClick();
        // The editor is started by intent, and building it from that same intent passes on the
        // hint and any current keyword.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FloatEditorActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FloatEditorActivity.class, intent).setup().get();
    }

    /**
     * The editor's text field, found by the library's default id.
     */
    private static EditText input(FloatEditorActivity editor) {
        return editor.findViewById(DefaultEditorHolder.DEFAULT_ID_WRITE);
    }

    /**
     * Covers the editor's own limits, filtering within the highlighted type, keeping the keyword
     * and clearing it.
     */
    @Test
    public void searchesByNameWithinTheEditorsRules() throws InterruptedException {
        showsCars("Toyota Altis", "Honda Fit", "Nissan Sentra");
        FloatEditorActivity editor = openEditor();
        assertEquals("請輸入車名", input(editor).getHint().toString());
        View send = editor.findViewById(cn.alvonor.floatingeditor.R.id.tv_send);
        // Sending empty text leaves the editor open.
        send.performClick();
        assertFalse(editor.isFinishing());
        // This is 21 characters, one over the 20 allowed, so send is refused with a toast.
        input(editor).setText("123456789012345678901");
        send.performClick();
        assertFalse(editor.isFinishing());
        assertEquals("最多輸入20個字", ShadowToast.getTextOfLatestToast());

        // right after start the search keeps to the highlighted 轎車
        input(editor).setText("Honda");
        // A valid keyword closes the editor, and the list narrows to the matching car of the
        // highlighted first type.
        send.performClick();
        assertTrue(editor.isFinishing());
        showsCars("Honda Fit");

        // the editor opens again with the keyword; cancel closes it
        editor = openEditor();
        // The editor reopens holding the last keyword.
        assertEquals("Honda", input(editor).getText().toString());
        editor.findViewById(cn.alvonor.floatingeditor.R.id.tv_cancel).performClick();
        assertTrue(editor.isFinishing());

        // clearing the text drops the keyword: 休旅車 lists all its cars
        editor = openEditor();
        // Cancelling after clearing the text still drops the keyword, as the full list of the next
        // tapped type shows.
        input(editor).setText("");
        editor.findViewById(cn.alvonor.floatingeditor.R.id.tv_cancel).performClick();
        types.getChildAt(1).performClick();
        showsCars("Toyota RAV4", "Mazda CX-5");
    }
}
