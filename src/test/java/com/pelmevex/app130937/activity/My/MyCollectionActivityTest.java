/*
 * Exercises the favourites folder screen. Favourites are added on the test server for amy, and
 * MyCollectionActivity hosts CollectFolderFragment in fl_collect_folder. The tests wait for the
 * fragment's adapter, then lay out its list to reach the rows. The first test follows a folder row
 * to CollectFolderItemsActivity with the folder id carried in the Intent. The second opens a
 * folder's menu and checks that it is restored after the activity is recreated.
 */
package com.pelmevex.app130937.activity.My;

import static com.pelmevex.app130937.activity.My.SignedInServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.fragment.CollectFolderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The favourite folders: listed from the server with their counts; a folder opens its collected items. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    private SignedInServer site;

    @Before
    public void signIn() throws Exception {
        site = new SignedInServer();
        site.register("amy");
    }

    @After
    public void stop() {
        site.stop();
    }

    @Test
    public void foldersOpenTheirItems() throws Exception {
        // addFavorite returns the folder's id, kept to match the id the row later sends.
        int recipes = site.server.addFavorite("amy", "菜谱", "红烧肉的做法");
        // Both items go into the same named folder.
        site.server.addFavorite("amy", "菜谱", "清蒸鱼");

        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        CollectFolderFragment folders = (CollectFolderFragment) collection.getSupportFragmentManager().findFragmentById(R.id.fl_collect_folder);
        // Two rows are expected: the default folder at position 0 and the recipes folder.
        waitUntil(() -> folders.getAdapter() != null && folders.getAdapter().getItemCount() == 2);
        RecyclerView list = folders.getView().findViewById(R.id.rv);
        // Laying the list out at 480x800 creates holders for the first positions.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View defaultRow = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("默认收藏夹", ((TextView) defaultRow.findViewById(R.id.tv_name)).getText().toString());
        // The default folder carries its marker image.
        assertEquals(View.VISIBLE, defaultRow.findViewById(R.id.imv_default).getVisibility());
        View recipeRow = list.findViewHolderForAdapterPosition(1).itemView;
        // Both favourites went into one folder, so its row counts 2.
        assertEquals("2", ((TextView) recipeRow.findViewById(R.id.tv_num)).getText().toString());

        recipeRow.performClick();
        // Under Robolectric the tap only records the started Intent. The test takes that Intent
        // and builds the items screen from it.
        Intent opened = shadowOf(collection).getNextStartedActivity();
        assertEquals(recipes, opened.getIntExtra("favorite_id", 0));
        CollectFolderItemsActivity items = Robolectric.buildActivity(CollectFolderItemsActivity.class, opened).setup().get();
        assertEquals("菜谱", ((TextView) items.findViewById(R.id.tv_title)).getText().toString());
        // Waits until the items screen holds two adapters, matching the two favourites added.
        waitUntil(() -> items.adapter.getAdapters().size() == 2);
    }

    @Test
    public void folderMenuIsMadeAgainWhenTheScreenIs() throws Exception {
        site.server.addFavorite("amy", "菜谱", "清蒸鱼");
        ActivityController<MyCollectionActivity> screen = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        CollectFolderFragment folders = (CollectFolderFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.fl_collect_folder);
        waitUntil(() -> folders.getAdapter() != null && folders.getAdapter().getItemCount() == 2);
        RecyclerView list = folders.getView().findViewById(R.id.rv);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The recipes row's menu control adds a dialog fragment to the folder fragment's child
        // manager.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fl_collect_menu).performClick();
        waitUntil(() -> !folders.getChildFragmentManager().getFragments().isEmpty());

        // recreate tears the activity down and builds it again, as a configuration change does.
        // The fragment must therefore be looked up again from the new activity.
        screen.recreate();
        CollectFolderFragment again = (CollectFolderFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.fl_collect_folder);
        // The restored menu must still name its folder in its first child view.
        DialogFragment menu = (DialogFragment) again.getChildFragmentManager().getFragments().get(0);
        assertEquals("菜谱", ((TextView) ((ViewGroup) menu.getView()).getChildAt(0)).getText().toString());
    }
}
