/*
 * Shows the hot pais of one period in a two-column grid, paged by scrolling. init clamps hot_type
 * to 0..2, wires the title to the period popup and the publish button to the record-or-publish
 * choice, then loads page 1. Each loadPage call records the page it asked for and the current
 * generation, and replies from an older generation are dropped. refreshData, also used by the
 * period popup, bumps the generation and starts over at page 1, whose reply replaces the list.
 * bindModule and loadData are empty, so ModuleTabFragment's lazyLoad neither overwrites the title
 * nor loads data.
 */
package com.pelmevex.app130937.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.Pai.PaiPublishActivity;
import com.pelmevex.app130937.activity.Pai.adapter.HotAdapter;
import com.pelmevex.app130937.activity.video.RecordVideoActivity;
import com.pelmevex.app130937.api.EntityLoader;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.pai.Pai_WeekorMonthHotEntity;
import com.pelmevex.app130937.wedgit.PaiChoiceDialog;

import java.util.ArrayList;

import account.UserSession;

/**
 * The hot Pai tab (module type paihot): the page of Pai_WeekorMonthHotWithChooseActivity inside
 * the main screen. The hot pais of today, this week or this month (argument hot_type 0, 1, 2) in
 * a two-column grid; the title picks the period, the publish button offers to record or publish.
 */
public class Pai_WeekorMonthHotWithChooseFragment extends ModuleTabFragment {
    /**
     * Indexed by hotType, so the order must stay 0, 1, 2 as the class comment gives it.
     */
    private static final String[] TAB_NAMES = {"今日热门", "本周热门", "本月热门"};

    public RecyclerView recyclerView;
    public TextView tvName;
    public HotAdapter adapter;
    private int hotType;
    /**
     * Next page to request, set from the page just answered.
     */
    private int page = 1;
    /**
     * Set for each request and cleared in onAfter only by the current generation, which gates the
     * scroll trigger.
     */
    private boolean loading;
    /**
     * For example, a page-3 request is in flight at generation 0 when the user picks another
     * period. Generation becomes 1 and page becomes 1, so the late page-3 reply sees 0 != 1 and is
     * ignored.
     */
    private int generation;
    private final EntityLoader<Pai_WeekorMonthHotEntity> hotApi = new EntityLoader<>();
    /**
     * Any message it receives, whatever its what, loads the current page again.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            loadPage();
            return true;
        }
    });

    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int hotType, int type) {
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("hot_type", hotType);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pai__weekor_month_hot_with_choose;
    }

    @Override
    public void init() {
        barView = mRootView.findViewById(R.id.toolbar);
        // Clamps the argument so TAB_NAMES[hotType] stays in range: 5 becomes 2 and -1 becomes 0.
        hotType = Math.min(Math.max(getArguments() == null ? 0 : getArguments().getInt("hot_type"), 0), 2);
        // The back area is hidden because the page sits inside the main screen.
        mRootView.findViewById(R.id.rl_finish).setVisibility(View.GONE);
        tvName = mRootView.findViewById(R.id.tv_name);
        tvName.setText(TAB_NAMES[hotType]);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypePopup();
            }
        });
        mRootView.findViewById(R.id.rl_pai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePublish();
            }
        });
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HotAdapter(getActivity(), new ArrayList<Pai_WeekorMonthHotEntity.DataEntity>(), handler);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // A staggered grid reports one last position per column, so both are read. For
                // example, {8, 9} with 10 items gives 9 + 1 == 10 and loads.
                int[] last = layoutManager.findLastVisibleItemPositions(null);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && Math.max(last[0], last[1]) + 1 == adapter.getItemCount() && !loading) {
                    loadPage();
                }
            }
        });
        loadPage();
    }

    /** The title shows the chosen period, not the module's name. */
    @Override
    public void bindModule(Module module) {
    }

    /**
     * Loading is driven by init, scrolling and refreshData instead.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void refreshData() {
        // The bump comes first so replies already in flight are dropped. loading is left alone,
        // because the old request's onAfter no longer clears it and the new request sets it again.
        generation++;
        page = 1;
        loadPage();
    }

    private void loadPage() {
        loading = true;
        final int asked = page;
        final int askedGeneration = generation;
        hotApi.requestHotList(asked, hotType, new HttpCallback<Pai_WeekorMonthHotEntity>() {
            @Override
            public void onResponse(Pai_WeekorMonthHotEntity result) {
                // Ignores replies that arrive after the adapter is gone or after a refresh.
                if (adapter == null || askedGeneration != generation) {
                    return;
                }
                // A non-zero ret shows the failed footer (3) and keeps page, so a retry asks for
                // the same page.
                if (result.getRet() != 0) {
                    adapter.setFooterState(3);
                    return;
                }
                // Page 1 replaces the list, which covers both a refresh and a period switch; later
                // pages append.
                if (asked == 1) {
                    adapter.clear();
                }
                // Inserts before the adapter's last row. For example, with 21 rows the new ones
                // start at position 20.
                adapter.addData(result.getData(), adapter.getItemCount() - 1);
                // A short page ends the list: 13 rows give state 2, while 20 give 1 and allow
                // more.
                adapter.setFooterState(result.getData().size() < 20 ? 2 : 1);
                // Set from asked rather than incremented, so a repeated reply for the same page
                // cannot skip ahead.
                page = asked + 1;
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                // Errors from replaced requests leave the footer alone.
                if (adapter != null && askedGeneration == generation) {
                    adapter.setFooterState(3);
                }
            }

            @Override
            public void onAfter() {
                // A stale onAfter must not clear loading, which now belongs to the newer request.
                if (askedGeneration == generation) {
                    loading = false;
                }
            }
        });
    }

    private void showTypePopup() {
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_hot_with_choose, null);
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The two periods other than the current one, in ascending order: 0 gives {1, 2}, 1 gives
        // {0, 2} and 2 gives {0, 1}.
        int[] others = {hotType == 0 ? 1 : 0, hotType == 2 ? 1 : 2};
        int[] ids = {R.id.tv_first, R.id.tv_second};
        for (int i = 0; i < 2; i++) {
            final int chosen = others[i];
            TextView item = content.findViewById(ids[i]);
            item.setText(TAB_NAMES[chosen]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hotType changes before refreshData, so the new request already uses the
                    // chosen period.
                    hotType = chosen;
                    tvName.setText(TAB_NAMES[chosen]);
                    popup.dismiss();
                    refreshData();
                }
            });
        }
        popup.showAsDropDown(tvName);
    }

    private void choosePublish() {
        // Signed-out users are sent to login instead of seeing the choice.
        if (!UserSession.getInstance().isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        final PaiChoiceDialog dialog = new PaiChoiceDialog(getActivity());
        // The first listener opens video recording and the second opens publishing; each closes
        // the dialog after starting its screen.
        dialog.setListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RecordVideoActivity.class));
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PaiPublishActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
