/*
 * Shows the hot thread list in a swipe-refresh RecyclerView. loadData asks EntityRequester for
 * page 1 sorted by "hits" and replaces the adapter's rows with the response. Each response or
 * error sets the adapter's footer state, and onAfter stops the refresh spinner. The adapter gets
 * the main-thread handler, and a TRYAGAIN message sent to that handler runs loadData again, so
 * pull-down and retry go through the same request.
 */
package com.pelmevex.app130937.activity.Forum;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.adapter.Forum48HotAdapter;
import com.pelmevex.app130937.api.EntityRequester;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.forum.Forum_48HotActivityEntity;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

/** The hot posts (the site's hot list, most viewed first) in its bound list, pulled down to load again; a row opens its thread. */
public class HomeHotActivity extends BaseActivity {
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Forum48HotAdapter adapter;
    /**
     * One requester serves the whole screen and is reused by every load.
     */
    private final EntityRequester<Forum_48HotActivityEntity> requester = new EntityRequester<>();
    /**
     * Bound to the main looper, so a reload triggered by a message runs on the UI thread. The
     * adapter receives it together with Forum_48HotActivity's TRYAGAIN code, and only that code
     * triggers a reload here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == Forum_48HotActivity.TRYAGAIN) {
                loadData();
            }
        }
    };

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_hot);
        ButterKnife.bind(this);
        setTitle(R.string.nav_home_hot_title);
        // Removes the toolbar's default start and end insets, so its custom content reaches both
        // edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Forum48HotAdapter(this, new ArrayList<Forum_48HotActivityEntity.DataEntity>(), handler);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh calls the same loadData as the first load.
        swiperefreshlayout.setOnRefreshListener(this::loadData);
        loadData();
    }

    private void loadData() {
        // Always page 1 and sorted by "hits". There is no paging, and each load replaces the whole
        // list.
        requester.requestHotList(1, "hits", new HttpCallback<Forum_48HotActivityEntity>() {
            @Override
            public void onResponse(Forum_48HotActivityEntity response) {
                // The old rows are cleared before ret is checked. A response with a non-zero ret
                // or null data therefore leaves an empty list, not the previous one.
                adapter.clearData();
                if (response.getRet() == 0 && response.getData() != null) {
                    adapter.addData(response.getData(), 0);
                }
                // Footer state 2 follows every response, whether or not rows were added.
                adapter.setFooterState(2);
            }

            @Override
            public void onError(Request request, Exception e) {
                // On a request error only the footer changes, and the rows already shown stay.
                adapter.setFooterState(3);
            }

            @Override
            public void onAfter() {
                // Runs after either outcome, so the spinner stops whether the load succeeded or
                // failed.
                swiperefreshlayout.setRefreshing(false);
            }
        });
    }
}
