/*
 * Shows a ranked user list a page at a time. onCreateView reads type and uid from the arguments,
 * builds a FooterListAdapter wired to the handler, and asks for the first page. getData sends the
 * request built by the overridable request(), passes the rows to the onPage hook, then appends
 * them. Further pages come when scrolling stops at the end with footer state 1, or when the
 * footer's retry sends RETRY. Subclasses change only request() and onPage(), reusing this paging.
 */
package com.pelmevex.app130937.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.adapter.FooterListAdapter;
import com.pelmevex.app130937.entity.DatingRankEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.MeetApi;
import callback.ApiCallback;
import image.ImageLoader;
import network.ApiClient;
import retrofit2.Call;

/**
 * One page of the charm ranking (its "type": 0 this week, 1 all time, for "uid"): the users by the
 * gifts they received, a page at a time as the list reaches its end; a failed page is retried from
 * the footer.
 */
public class DatingCharmFragment extends Fragment {

    /**
     * Message code handed to the adapter; the handler answers it by calling getData again for the
     * same page.
     */
    private static final int RETRY = 1;

    public int type;
    public String uid;
    /**
     * Next page to request; it only moves on after a non-empty page, so a retry asks for the
     * failed page again.
     */
    public int page = 1;
    public RecyclerView recyclerView;
    public FooterListAdapter<DatingRankEntity> adapter;
    /**
     * True from each request until onAfter, so a scroll stop meanwhile cannot send a second
     * request.
     */
    private boolean loading;

    /**
     * Bound to the main looper, so a retry runs getData and its adapter updates on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RETRY) {
                getData();
            }
        }
    };

    /** The request of one page of this list. */
    protected Call<BaseEntity<List<DatingRankEntity>>> request(MeetApi api, int page) {
        return api.getCharmRank(type, uid, page);
    }

    /** Called with each page that comes, before the next page is asked for. */
    protected void onPage(List<DatingRankEntity> list) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_meet, container, false);
        // Without arguments type is 0 and uid "0"; uid is also "0" when the key is absent.
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        uid = getArguments() == null ? "0" : getArguments().getString("uid", "0");
        recyclerView = view.findViewById(R.id.rv_my_meet);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FooterListAdapter<DatingRankEntity>(getContext(), new ArrayList<>(), handler, RETRY, false) {
            @Override
            protected RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_dating_rank, parent, false)) {
                };
            }

            @Override
            protected void bindItem(RecyclerView.ViewHolder holder, DatingRankEntity entity) {
                TextView rank = holder.itemView.findViewById(R.id.tv_rank_dating_rank);
                rank.setText(entity.getRank());
                // A null rank hides its view instead of leaving an empty label.
                rank.setVisibility(entity.getRank() == null ? View.GONE : View.VISIBLE);
                ImageLoader.loadImage((ImageView) holder.itemView.findViewById(R.id.iv_avatar_dating_rank), entity.getAvatar() + "");
                ((TextView) holder.itemView.findViewById(R.id.tv_name_dating_rank)).setText(entity.getUsername());
                ((TextView) holder.itemView.findViewById(R.id.tv_desc_dating_rank)).setText(entity.getDesc());
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // All four must hold. For example, with getItemCount() 11, the request fires only
                // once position 10 is visible, footer state is 1 and nothing is loading.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.footerState == 1 && !loading
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    getData();
                }
            }
        });
        getData();
        return view;
    }

    private void getData() {
        loading = true;
        request(ApiClient.getInstance().create(MeetApi.class), page).enqueue(new ApiCallback<BaseEntity<List<DatingRankEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<DatingRankEntity>> response) {
                // Null data counts as an empty page, which ends the list below.
                List<DatingRankEntity> list = response.getData() == null ? new ArrayList<>() : response.getData();
                onPage(list);
                // Appends after the rows already present, at position dataList.size().
                adapter.addData(list, adapter.dataList.size());
                // An empty page ends the list.
                if (list.isEmpty()) {
                    // Footer state 2 ends paging, because the scroll trigger only acts on state 1.
                    adapter.setFooterState(2);
                } else {
                    page++;
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<DatingRankEntity>>> call, Throwable t, int httpCode) {
                // Footer state 3 on any failure; page is unchanged, so retry repeats the same
                // request.
                adapter.setFooterState(3);
            }

            @Override
            public void onOtherRet(BaseEntity<List<DatingRankEntity>> response, int ret) {
                adapter.setFooterState(3);
            }

            @Override
            public void onAfter() {
                // loading is cleared only here, so the scroll trigger stays off until onAfter is
                // called.
                loading = false;
            }
        });
    }
}
