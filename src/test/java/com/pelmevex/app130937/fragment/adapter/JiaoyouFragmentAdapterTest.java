/*
 * Drives the Jiaoyou dating grid adapter directly, with no server, in a two-column RecyclerView
 * hosted by a plain activity. A helper builds module feed items from JSON fields. The test feeds
 * in two people and a footer state, forces a layout, then checks the row texts, the footer's full
 * span and its no-more text. Last it checks the click handlers: a row starts the dating profile
 * with the user id, and the hi button, with nobody signed in, starts the login screen.
 */
package com.pelmevex.app130937.fragment.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.DatingHomeActivity;
import com.pelmevex.app130937.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The Jiaoyou grid: a row per person of the module feed (name, age·height·job, online), a full-width footer; a row opens the dating profile, hi asks a signed-out user to sign in. */
@RunWith(RobolectricTestRunner.class)
public class JiaoyouFragmentAdapterTest {

    /**
     * Builds one feed item as the module feed carries it: a fastjson object of string fields, with
     * is_online as an int, set as the item's data.
     */
    private static ModuleItemEntity person(String id, String name, String age, String height, String job, int online) {
        JSONObject data = new JSONObject();
        data.put("user_id", id);
        data.put("username", name);
        data.put("avatar", "");
        data.put("age", age);
        data.put("height", height);
        data.put("job", job);
        data.put("is_online", online);
        ModuleItemEntity item = new ModuleItemEntity();
        item.setData(data);
        return item;
    }

    @Test
    public void rowsShowThePeopleAndOpenTheirProfiles() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(host);
        grid.setLayoutManager(new GridLayoutManager(host, 2));
        host.setContentView(grid);
        JiaoyouFragmentAdapter adapter = new JiaoyouFragmentAdapter(host);
        grid.setAdapter(adapter);
        List<ModuleItemEntity> feed = new ArrayList<>();
        // bob has no job and amy no age, so the info line must join only the non-empty parts:
        // "25岁·170cm" for bob and "160cm·教师" for amy.
        feed.add(person("7", "bob", "25岁", "170cm", "", 1));
        feed.add(person("8", "amy", "", "160cm", "教师", 0));
        ModuleDataEntity.DataEntity page = new ModuleDataEntity.DataEntity();
        page.setFeed(feed);
        adapter.setData(page);
        // Sets the footer state that the test expects to show the no-more text. With two people
        // the footer sits at adapter position 2.
        adapter.setFooterState(1105);
        // Measuring and laying out by hand binds the view holders so the rows can be read as
        // children. 720×2000 leaves room for both rows and the footer.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 2000);

        // Two person rows plus the footer give three children.
        assertEquals(3, grid.getChildCount());
        View bob = grid.getChildAt(0);
        assertEquals("bob", ((TextView) bob.findViewById(R.id.tv_name_item_jiaoyou)).getText().toString());
        assertEquals("25岁·170cm", ((TextView) bob.findViewById(R.id.tv_info_item_jiaoyou)).getText().toString());
        // bob was built with is_online 1, and the test expects the ll_line_item_jiaoyou view in
        // his row to be visible.
        assertTrue(bob.findViewById(R.id.ll_line_item_jiaoyou).getVisibility() == View.VISIBLE);
        assertEquals("160cm·教师", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_info_item_jiaoyou)).getText().toString());
        // A span size of 2 in a two-span grid means the footer at position 2 takes the full width.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup().getSpanSize(2));
        assertTrue(grid.getChildAt(2).findViewById(R.id.tv_footer_nomore).getVisibility() == View.VISIBLE);

        // Clicking the row must start DatingHomeActivity from the host, carrying the item's
        // user_id "7".
        bob.performClick();
        Intent profile = shadowOf(host).getNextStartedActivity();
        assertEquals(DatingHomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("7", profile.getStringExtra("user_id"));

        Thread.sleep(900); // ClickUtil lets one tap through in 800 ms
        bob.findViewById(R.id.iv_hi_item_jiaoyou).performClick();
        // The login screen is looked up among the application's started activities rather than the
        // host's. No user was signed in, so hi must lead there.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
