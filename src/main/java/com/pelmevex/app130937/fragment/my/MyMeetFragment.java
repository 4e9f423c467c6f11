/*
 * Loads pages of meet records from MeetApi.getMyMeetList into a MyMeetFragmentAdapter list, keyed
 * by the tab's type from the arguments, the page counter and the sort type. onCreateView builds
 * the list and asks for page 1; scrolling onto the footer while it is 1104 asks for the next page,
 * and the handler given to the adapter reloads on message 1106. page is shared by every request
 * and rises only after a non-empty page, so a failed or empty page is asked for again with the
 * same number. changeSortType resets page to 1, so the next answer replaces the list and calls the
 * listener.
 */
package com.pelmevex.app130937.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.MeetRecordListUserEntity;
import com.pelmevex.app130937.entity.MyMeetEntity;
import com.pelmevex.app130937.fragment.adapter.MyMeetFragmentAdapter;

import java.util.List;

import app.api.MeetApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * One tab of the meet records (its "type": 2 both liked, 1 whom the user liked, 0 who liked them,
 * 3 likes not yet answered), sorted by the popup's sort type. Each loaded first page tells the
 * screen the list's status; the footer retries a failed page (message 1106) and shows whether
 * more follow.
 */
public class MyMeetFragment extends Fragment {

    /** Told the list's status each time a first page comes. */
    public interface FragmentListener {
        void onSelected(int status);
    }

    /**
     * Sort value used until changeSortType is called; it goes unchanged into every request.
     */
    public static final int SORT_LIKE_TIME = 3;

    /**
     * Read in onCreateView from the "type" argument, 2 when there are no arguments or no such key.
     */
    public int type;
    public int sortType = SORT_LIKE_TIME;
    /**
     * Next page to ask for; it rises only when a page comes back non-empty.
     */
    public int page = 1;
    /**
     * Set only by newInstance, not kept in the arguments; onSuc checks it for null before use.
     */
    public FragmentListener listener;
    public RecyclerView recyclerView;
    public MyMeetFragmentAdapter adapter;

    /**
     * Runs on the main thread; the page number is unchanged after a failure, so this reload asks
     * for the same page again.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1106) {
                adapter.setFooterState(1103);
                getData();
            }
        }
    };

    public static MyMeetFragment newInstance(Bundle bundle, FragmentListener listener) {
        MyMeetFragment fragment = new MyMeetFragment();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_meet, container, false);
        type = getArguments() == null ? 2 : getArguments().getInt("type", 2);
        recyclerView = view.findViewById(R.id.rv_my_meet);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyMeetFragmentAdapter(getContext(), handler, type);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // At the footer with more to come, the next page loads.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.footerState == 1104
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    // Setting 1103 before the request moves footerState off 1104, so another idle
                    // scroll at the footer sends nothing until this answer sets the footer again.
                    adapter.setFooterState(1103);
                    getData();
                }
            }
        });
        getData();
        return view;
    }

    /** Reloads the list from its first page in the given sort. */
    public void changeSortType(int sortType) {
        this.sortType = sortType;
        page = 1;
        // Before onCreateView the adapter is null: only sort and page are stored, and the first
        // load in onCreateView then uses them.
        if (adapter != null) {
            getData();
        }
    }

    private void getData() {
        // type, page and sortType are read when the request is sent; the callback reads page again
        // when the answer comes.
        ApiClient.getInstance().create(MeetApi.class).getMyMeetList(type, page, sortType).enqueue(new ApiCallback<BaseEntity<MyMeetEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyMeetEntity> response) {
                MyMeetEntity data = response.getData();
                // A missing data block leaves the list and the footer (still 1103) as they were.
                if (data == null || adapter == null) {
                    return;
                }
                List<MeetRecordListUserEntity> list = data.getList();
                if (page == 1) {
                    adapter.setData(list, data.getList_type());
                    if (listener != null) {
                        listener.onSelected(data.getStatus());
                    }
                } else {
                    adapter.addData(list);
                }
                // Example: page 3 comes back with 0 rows, so the footer becomes 1105 and page
                // stays 3; 20 rows make page 4 and the footer 1104.
                if (list != null && !list.isEmpty()) {
                    page++;
                    adapter.setFooterState(1104);
                } else {
                    adapter.setFooterState(1105);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyMeetEntity>> call, Throwable t, int httpCode) {
                if (adapter != null) {
                    // page is not advanced, so the retry asks for the same page.
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyMeetEntity> response, int ret) {
                if (adapter != null) {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
