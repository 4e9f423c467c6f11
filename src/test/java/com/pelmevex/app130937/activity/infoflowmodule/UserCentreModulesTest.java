package com.pelmevex.app130937.activity.infoflowmodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.BlackListActivity;
import com.pelmevex.app130937.activity.My.SignedInServer;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.base.retrofit.HostManager;

import java.util.List;

import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import network.ApiClient;

/** The `我的` tab's modules from the server's user centre: the signed-in user's card and the setting entries, which open their screens. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreModulesTest {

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
    public void cardShowsTheUserAndEntriesOpenTheirScreens() throws Exception {
        String answer = ApiClient.getInstance().getOkHttpClient().newCall(new Request.Builder()
                .url(HostManager.HOST + "home/channel?cid=4").build()).execute().body().string();
        List<ModuleItemEntity> modules = JSON.parseObject(answer).getJSONObject("data").getJSONArray("feed").toJavaList(ModuleItemEntity.class);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        BaseQfDelegateAdapter adapter = new BaseQfDelegateAdapter(activity, list.getRecycledViewPool(), layoutManager) {
            @Override
            public void onModuleCreated(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
            }
        };
        list.setAdapter(adapter);
        adapter.setItems(modules);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        assertEquals(InfoFlowUserHeaderAdapter.class, adapter.getAdapters().get(0).getClass());
        assertEquals(InfoFlowUserSettingAdapter.class, adapter.getAdapters().get(1).getClass());
        TextView name = list.findViewById(R.id.tv_name);
        assertEquals("amy", name.getText().toString());
        InfoFlowUserSettingAdapter.SettingHolder settings = (InfoFlowUserSettingAdapter.SettingHolder) list.findViewHolderForAdapterPosition(1);
        RecyclerView entries = settings.recyclerView;
        entries.measure(0, 0);
        entries.layout(0, 0, 480, 400);
        assertEquals(3, entries.getAdapter().getItemCount());
        View blackList = entries.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("黑名单", ((TextView) blackList.findViewById(R.id.tv_title)).getText().toString());
        blackList.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlackListActivity.class.getName(), opened.getComponent().getClassName());
    }
}
