/*
 * Shows forum threads from ForumService.searchThread and returns the one the user taps as an
 * AddLinkEntity. The "me" extra chooses the mode. In mode 0 a search bar starts each query, and in
 * mode 1 a title bar is shown and the first page loads at once. getData sends keyWord, me, the
 * recycle view's page and mCursor, and a success stores the returned cursor for the next page. A
 * new search or a refresh resets the cursor to "0". A tapped item's title and direct value go to
 * the static listener, and then the screen closes.
 */
package com.pelmevex.app130937.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.newforum.entity.AddLinkEntity;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app130937.wedgit.SearchForumBar;
import com.qfui.titlebar.TitleBar;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.cyrofen.base.module.listener.OnItemClickListener;

import java.util.List;

import retrofit2.Call;

import network.ApiClient;

import callback.ApiCallback;

public class ChooseAndSearchArticleActivity extends BaseActivity {

    @BindView(R.id.search_forum_Bar)
    SearchForumBar searchForumBar;
    @BindView(R.id.recyclerView_search)
    QfPullRefreshRecycleView recyclerViewSearch;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    /**
     * Set by navToActivity. The item click handler calls it once for each tapped thread.
     */
    public static GetDataListener<AddLinkEntity> listener;
    /**
     * Empty until a search is made, so the first mode-1 load sends an empty keyword.
     */
    public String keyWord = "";
    /**
     * Read from the intent in init. It controls the layout and is also sent to searchThread as the
     * second argument.
     */
    public int me = 0;

    /**
     * The page number comes from the recycle view and the cursor from mCursor. Failures and other
     * return codes both go to loadFailed with their tag.
     */
    private void getData() {
        try {
            ApiClient
                    .getInstance()
                    .getService(ForumService.class)
                    .searchThread(keyWord, me, recyclerViewSearch.getmPage(), mCursor)
                    .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int tag) {
                    recyclerViewSearch.loadFailed(tag);
                }

                @Override
                public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int tag) {
                    recyclerViewSearch.loadFailed(tag);
                }

                @Override
                public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                    mLoadingView.hideLoading();
                    // The server's cursor replaces mCursor so that the next load-more continues
                    // from this point.
                    mCursor = data.getData().getCursors();
                    recyclerViewSearch.onLoadSuccess(data);
                }
            });
        } catch (Exception e) {

        }
    }

    private BaseQfDelegateAdapter adapter;
    /**
     * "0" asks the server for results from the start.
     */
    String mCursor = "0";

    /**
     * Turns a fastjson JSONObject back into a string and parses it as clazz. Any object that is
     * not a JSONObject causes a ClassCastException, and then null is returned.
     */
    public static <T> T getInfoFlowEntity(Object object, Class clazz) {
        try {
            //Object转换成JSON数据
            String json = ((JSONObject) object).toJSONString();
            //JSON转换成JavaBean
            T entity = (T) JSON.parseObject(json, clazz);
            return entity;
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * These static wrappers let the anonymous listeners reach the private instance methods.
     */
    public static void startSearch(ChooseAndSearchArticleActivity activity) {
        activity.getData();
    }

    public static void hideKeyboardOf(ChooseAndSearchArticleActivity activity, View view) {
        activity.hideKeyboard(view);
    }

    private void hideKeyboard(View v) {
        // The keyboard is closed through the window token of the given view.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    private void initListener() {
        searchForumBar.setActivity(this);
        searchForumBar.setOnSearchBackListener(new SearchForumBar.OnSearchBackListener() {
            @Override
            public void onBack() {
            }
        });
        searchForumBar.setOnSearchListener(new SearchForumBar.OnSearchListener() {
            @Override
            public void onTextChange(String text) {

            }

            @Override
            public void onClean() {
            }

            @Override
            public void onSearch(String word) {
                // The keyboard is hidden before the check, so even an empty query closes it.
                hideKeyboardOf(ChooseAndSearchArticleActivity.this, recyclerViewSearch);
                // Input made only of spaces trims to empty and gets the toast. Otherwise the word
                // is stored as typed, the page and cursor are reset so results start from the
                // first page, and then the request is sent.
                if (word.trim().isEmpty()) {
                    Toast.makeText(mContext, "请输入搜索内容……", Toast.LENGTH_SHORT).show();
                } else {
                    keyWord = word;
                    recyclerViewSearch.resetPage();
                    mCursor = "0";
                    mLoadingView.showLoading(true);
                    startSearch(ChooseAndSearchArticleActivity.this);
                }
            }
        });
    }

    /**
     * The mode travels as the "me" extra. The listener is stored in the static field before the
     * screen starts.
     */
    public static void navToActivity(Context context, int me, GetDataListener<AddLinkEntity> getDataListener) {
        Intent intent = new Intent(context, ChooseAndSearchArticleActivity.class);
        intent.putExtra("me", me);
        listener = getDataListener;
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout is set before binding so the @BindView lookups can find their views.
        setContentView(R.layout.activity_choose_and_search_article);
        ButterKnife.bind(this);
        setSlideBack();
        me = getIntent().getIntExtra("me", 0);
        // Only 0 selects the search layout. Any other value shows the title bar on a white
        // background.
        if (me == 0) {
            searchForumBar.setVisibility(View.VISIBLE);
            title_bar.setVisibility(View.GONE);
            llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.color_eeeeee));
        } else {
            searchForumBar.setVisibility(View.GONE);
            title_bar.setVisibility(View.VISIBLE);
            llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // The recycle view gets the activity's loading view. getData and onSearch show or hide
        // that same view.
        recyclerViewSearch.setLoadingView(mLoadingView);
        adapter = new BaseQfDelegateAdapter(this, recyclerViewSearch.getRecycleView().getRecycledViewPool(), recyclerViewSearch.getmLayoutManager()) {
            @Override
            public void onModuleCreated(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {

            }
        };
        recyclerViewSearch.setAdapter(adapter).setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int i) {
                // When i is 1 the cursor is reset to "0" before fetching. Any other value keeps
                // the cursor from the last success.
                if (i == 1) {
                    mCursor = "0";
                }
                startSearch(ChooseAndSearchArticleActivity.this);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<InfoFlowListEntity>() {
            @Override
            public void itemClick(InfoFlowListEntity infoFlowListEntity, String actionType, int adPosition, int mPosition) {
                // The thread's title becomes the description and getDirect becomes the URL. The
                // result is delivered before onBackPressed closes the screen.
                AddLinkEntity addLinkEntity = new AddLinkEntity();
                addLinkEntity.introduce = infoFlowListEntity.getTitle();
                addLinkEntity.url = infoFlowListEntity.getDirect();
                listener.getData(addLinkEntity);
                onBackPressed();
            }
        },true);
        initListener();
        // Only mode 1 loads at start. Mode 0 waits until onSearch receives a non-empty word.
        if (me == 1) {
            mLoadingView.showLoading(true);
            getData();
        }
    }
}
