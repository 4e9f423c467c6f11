/*
 * Requests visitor or footprint records page by page from MeetApi and feeds them to
 * DatingFootprintAdapter. The adapter's footer reaches getData through the main-thread handler
 * passed to it. page advances only after a non-empty reply, so a failed or retried request asks
 * for the same page again. While the screen exists it also listens on the app bus for greetings
 * sent from its rows.
 */
package com.pelmevex.app130937.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.pai.PaiGreetEvent;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.MeetRecordListEntity;
import com.pelmevex.app130937.fragment.adapter.DatingFootprintAdapter;
import com.pelmevex.app130937.util.DatingHiUtil;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.MeetApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The dating footprints (link meet_visitor): with type 1 (the default) who visited the signed-in
 * user, how often and when last; otherwise whom they visited. The footer loads the next page
 * (message 1104) or retries a failed one (1106).
 */
public class DatingFootprintActivity extends BaseActivity {

    /**
     * The default type when the type extra is missing or empty. It also selects the visitor title.
     */
    public static final int TYPE_VISITORS = 1;

    public int type;
    /**
     * The page the next request asks for. It is raised only after a reply with at least one
     * record.
     */
    public int page = 1;
    public RecyclerView recyclerView;
    public DatingFootprintAdapter adapter;
    /**
     * Holds a copy of the first page only; later pages go straight to the adapter.
     */
    public List<MeetRecordListEntity> records = new ArrayList<>();

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread and may touch the adapter.
     * Any message other than 1104 or 1106 is ignored.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1104 || msg.what == 1106) {
                // The footer shows state 1103 while the request runs, and page is left as it is.
                adapter.setFooterState(1103);
                getData();
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dating_footprint);
        setSlideBack();
        String extra = getIntent().getStringExtra("type");
        // Example: no extra or "" gives 1 and the visitor title; "2" gives 2 and the footprint
        // title.
        type = StringUtils.isEmpty(extra) ? TYPE_VISITORS : Integer.parseInt(extra);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setBaseBackToolbar(toolbar, getString(type == TYPE_VISITORS ? R.string.dating_visitor_title : R.string.dating_footprint_title));
        recyclerView = findViewById(R.id.rv_dating_footprint);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DatingFootprintAdapter(this, type, handler);
        recyclerView.setAdapter(adapter);
        mLoadingView.showLoading(true);
        getData();
        // Registered after the first request is sent and paired with the unregister in onDestroy.
        MyApplication.getBus().register(this);
    }

    /** A greeting template picked in the say-hi sheet of a row here (tagged "DatingFootprintActivity") is sent. */
    public void onEvent(PaiGreetEvent event) {
        // The tag check drops greeting events raised by other screens.
        if ("DatingFootprintActivity".equals(event.getTag())) {
            DatingHiUtil.INSTANCE.replyGreet(event.getUid(), event.getNotifytext_id());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    private void getData() {
        ApiClient.getInstance().create(MeetApi.class).getVisitorList(type, page).enqueue(new ApiCallback<BaseEntity<List<MeetRecordListEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<MeetRecordListEntity>> response) {
                mLoadingView.dismissLoadingView();
                List<MeetRecordListEntity> list = response.getData() == null ? new ArrayList<>() : response.getData();
                if (page == 1) {
                    if (list.isEmpty()) {
                        mLoadingView.showEmpty(true);
                        return;
                    }
                    // A fresh list is built on each first-page reply, so a pull back to page 1
                    // replaces rather than merges.
                    records = new ArrayList<>(list);
                    adapter.setData(records);
                } else if (!list.isEmpty()) {
                    adapter.addData(list);
                }
                // An empty page ends the list; after any other the footer offers the next one.
                if (list.isEmpty()) {
                    adapter.setFooterState(1105);
                } else {
                    // Example: page 1 returns 10 rows, so page becomes 2 and the footer shows
                    // 1104. If page 2 then returns nothing, the footer shows 1105 and page stays
                    // 2.
                    page++;
                    adapter.setFooterState(1104);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<MeetRecordListEntity>>> call, Throwable t, int httpCode) {
                showFail(httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<List<MeetRecordListEntity>> response, int ret) {
                showFail(ret);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showFail(int code) {
        // On the first page no rows are shown yet, so the whole screen fails and a tap retries it.
        // On later pages the rows stay and the footer shows 1106. Its message retries the same
        // page, since page was not raised.
        if (page == 1) {
            mLoadingView.showFailed(true, code);
            mLoadingView.setOnFailedClickListener(v -> getData());
        } else {
            adapter.setFooterState(1106);
        }
    }

    @Override
    public void setAppTheme() {
    }
}
