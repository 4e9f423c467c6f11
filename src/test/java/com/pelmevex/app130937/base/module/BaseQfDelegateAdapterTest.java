/*
 * Checks how BaseQfDelegateAdapter turns a parsed feed into module adapters, and how removing one
 * renumbers the rest. FEED has one head module and four feed entries. Of those, the ad module with
 * an empty item list and the unknown type 999 produce no adapter, which leaves three. The list
 * from getAdapters() is live: removing a module through its close button shrinks the same list the
 * test already holds. Row positions come from the rows each module contributes, so a module with
 * no row is skipped when a position is resolved.
 */
package com.pelmevex.app130937.base.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowViewpagerAdMainAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feed's delegate builds one module adapter per server module, and a module's close removes it. */
@RunWith(RobolectricTestRunner.class)
public class BaseQfDelegateAdapterTest {

    private static final String FEED = "{\"head\":[{\"type\":101,\"line\":1,\"data\":{\"type\":1,\"items\":"
            + "[{\"id\":7,\"title\":\"ad\",\"image\":\"//img/a.png\",\"direct\":\"x://ad\"}]}}],"
            + "\"feed\":[{\"type\":111,\"data\":{\"id\":1,\"advert_id\":3,\"title\":\"first\"}},"
            + "{\"type\":111,\"data\":{\"id\":2,\"title\":\"second\"}},"
            + "{\"type\":101,\"data\":{\"type\":1,\"items\":[]}},"
            + "{\"type\":999,\"data\":{}}]}";

    @Test
    public void buildsModulesFromTheConfigAndRemovesOne() {
        Context context = RuntimeEnvironment.getApplication();
        // The hook is overridden as a no-op; these tests only read the adapters the delegate
        // builds.
        BaseQfDelegateAdapter delegate = new BaseQfDelegateAdapter(context, new RecyclerView.RecycledViewPool(),
                new VirtualLayoutManager(context)) {
            @Override
            public void onModuleCreated(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
            }
        };
        delegate.setData(JSON.parseObject(FEED, ModuleDataEntity.DataEntity.class));

        // head first, then feed; an ad module without items and an unknown type make no module
        List<QfModuleAdapter> modules = delegate.getAdapters();
        // Head 1 + feed 2 = 3. The empty ad module and the unknown type are dropped.
        assertEquals(3, modules.size());
        assertTrue(modules.get(0) instanceof InfoFlowViewpagerAdMainAdapter);
        assertEquals(1, modules.get(0).getLine());
        assertTrue(modules.get(1) instanceof InfoFlowNoImageAdapter);
        assertEquals("second", ((InfoFlowNoImageAdapter) modules.get(2)).getEntity().getTitle());
        // Indices count modules in build order, so the second feed module sits at index 2 after
        // the head at 0.
        assertEquals(2, modules.get(2).getModuleIndex());
        assertEquals(3, delegate.getAdaptersCount());
        assertEquals(4, delegate.getItemCount()); // three one-row modules and the footer

        // the ad row's close button takes its module out
        QfModuleAdapter first = modules.get(1);
        // Creates and binds a row straight on the module adapter, without a RecyclerView, so that
        // its close button exists and can be clicked.
        RecyclerView.ViewHolder row = first.onCreateViewHolder(new FrameLayout(context), 0);
        first.onBindViewHolder(row, 0, 1);
        row.itemView.findViewById(R.id.tv_close).performClick();
        // The list fetched before the click has shrunk, which shows that getAdapters() returns the
        // delegate's own list and not a copy.
        assertEquals(2, modules.size());
        assertEquals(2, delegate.getAdaptersCount());
        assertEquals(3, delegate.getItemCount());
        // After the removal, index 1 now resolves to the module that was at index 2, so indices
        // are renumbered.
        assertEquals("second", ((InfoFlowNoImageAdapter) delegate.findAdapterByIndex(1)).getEntity().getTitle());
    }

    @Test
    public void aLongPressReportsTheModuleOfThePressedRow() {
        Context context = RuntimeEnvironment.getApplication();
        BaseQfDelegateAdapter delegate = new BaseQfDelegateAdapter(context, new RecyclerView.RecycledViewPool(),
                new VirtualLayoutManager(context)) {
            @Override
            public void onModuleCreated(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
            }
        };
        delegate.setData(JSON.parseObject(FEED, ModuleDataEntity.DataEntity.class));
        // an ad module whose ad has not come yet has no row
        delegate.getAdapters().add(0, new InfoFlowGdtAdapter(context, new GdtAdEntity(), "5_5", 0, null));
        delegate.update();
        // A one-element array lets the lambda store the module it is given, because a captured
        // local must be effectively final.
        QfModuleAdapter[] pressed = new QfModuleAdapter[1];
        delegate.setLongClickListener((module, position) -> pressed[0] = module);

        // Position 2 counts rows, not modules. The row-less module at 0 is skipped, leaving the
        // head ad at 0, the first feed module at 1 and "second" at 2.
        RecyclerView.ViewHolder row = delegate.onCreateViewHolder(new FrameLayout(context), delegate.getItemViewType(2));
        delegate.onBindViewHolder(row, 2, new ArrayList<>());
        row.itemView.performLongClick();
        assertEquals("second", ((InfoFlowNoImageAdapter) pressed[0]).getEntity().getTitle());
    }
}
