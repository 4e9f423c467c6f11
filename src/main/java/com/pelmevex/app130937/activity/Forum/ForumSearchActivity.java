/*
 * Runs a thread search for the words typed in the bar or passed in the keyword extra, and lists
 * the results in a pull-to-refresh list. startSearch resets the list's page and the cursor, shows
 * the loading view and calls search. search sends the keyword, page and cursor, and on success
 * stores the cursor the server returned so that the next page continues from it. The keyword and
 * cursor fields are shared by the bar listener, the refresh and load-more listener and the request
 * callback, so a refresh of the first page has to reset the cursor before search runs.
 */
package com.pelmevex.app130937.activity.Forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app130937.wedgit.SearchForumBar;

import java.util.List;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Forum search (extra keyword: a search to run at once): the search bar sends the words to the
 * thread search (ForumService.searchThread, page by page with the server's cursor); each result row
 * opens its thread, and a search that finds nothing says so.
 */
public class ForumSearchActivity extends BaseActivity {

    SearchForumBar searchForumBar;
    QfPullRefreshRecycleView recyclerView;
    /**
     * The trimmed words of the latest search. Every page request, load-more included, sends these
     * rather than whatever the bar shows now.
     */
    String keyword = "";
    /**
     * Server cursor for the next page. "0" means start from the beginning, and each successful
     * response replaces it with the cursor it carries.
     */
    String cursor = "0";

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_search);
        searchForumBar = findViewById(R.id.search_forum_Bar);
        recyclerView = findViewById(R.id.recyclerView_search);
        searchForumBar.setActivity(this);
        searchForumBar.getSearchEditText().setHint(R.string.forum_search_hint);
        // Read before any load, this is the list's starting page. A listener call with this page
        // is a pull-to-refresh, and it must drop the old cursor; otherwise the first page would be
        // requested with the cursor of a later one.
        final int firstPage = recyclerView.getmPage();
        recyclerView.setLoadingView(mLoadingView)
                .setEmptyTip(getString(R.string.forum_search_empty), true)
                .setOnRefreshOrLoadMoreListener(page -> {
                    if (page == firstPage) {
                        cursor = "0";
                    }
                    search();
                })
                .setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
                    @Override
                    public void onModuleCreated(List<QfModuleAdapter> arrayList, ModuleItemEntity data) {
                    }
                });
        searchForumBar.setOnSearchListener(new SearchForumBar.OnSearchListener() {
            @Override
            public void onSearch(String word) {
                // A blank or whitespace-only entry only shows a toast. The current results,
                // keyword and cursor stay as they are.
                if (word.trim().isEmpty()) {
                    Toast.makeText(mContext, R.string.forum_search_blank, Toast.LENGTH_SHORT).show();
                } else {
                    startSearch(word);
                }
            }

            @Override
            public void onTextChange(String text) {
            }

            @Override
            public void onClean() {
            }
        });
        // A non-empty keyword extra is placed in the bar and searched at once. A null or empty one
        // leaves the list unloaded until the user searches.
        String word = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(word)) {
            searchForumBar.setSearchText(word);
            startSearch(word);
        }
    }

    /** A new search starts again from the first page. */
    private void startSearch(String word) {
        // Trimmed, so "  cat " is sent as "cat". The page is reset before search runs, so that
        // search reads the first page.
        keyword = word.trim();
        recyclerView.resetPage();
        cursor = "0";
        mLoadingView.showLoading(true);
        search();
    }

    private void search() {
        // The second argument is always 0 here. The page is read from the list each time the call
        // is made.
        ApiClient.getInstance().create(ForumService.class).searchThread(keyword, 0, recyclerView.getmPage(), cursor)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                        mLoadingView.dismissLoadingView();
                        // Keeps the server's cursor for the next load-more; a refresh of the first
                        // page sets it back to "0".
                        cursor = result.getData().getCursors();
                        recyclerView.onLoadSuccess(result);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int ret) {
                        // A non-success ret from the server and a network failure (onFail) both
                        // put the list in its failed state, each passing its own code.
                        recyclerView.loadFailed(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        recyclerView.loadFailed(code);
                    }
                });
    }
}
