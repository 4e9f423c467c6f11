/*
 * Loads one pai by id with getPaiDetail, fills the head views from the response's first head item
 * and builds replyTarget from it, then hands the same response to the pull-refresh list as its
 * first page of replies. Later pages and reloads go through refrishOrLoadMore, which the list
 * calls as its listener and which fetches getPaiReplyList. The reply button and the toComment
 * extra both lead to showReplySheet, which needs a signed-in user and a loaded pai. A posted reply
 * redraws the counts and reloads page 1.
 */
package com.pelmevex.app130937.activity.Pai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.callback.ReplyCallback;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.entity.pai.PaiRecommendEntity;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.pelmevex.app130937.wedgit.PaiReplyListView.PaiReplyListAdapter;
import com.pelmevex.app130937.wedgit.PaiReplyView;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;

import java.util.ArrayList;
import java.util.List;

import account.UserSession;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A pai (side) with its replies: the pai's author, text, pictures and counts (side/view's head),
 * its replies page by page in PaiReplyListAdapter, and the reply sheet PaiReplyView, whose posted
 * reply then shows in the list. Extras as AppIntentHelper.buildPaiDetailIntent puts them: id,
 * reply_id, scenario, pagettitle, toComment ("1" opens the reply sheet once the pai is shown).
 */
public class PaiDetailActivity extends BaseActivity implements QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener {

    public String sideId;
    /**
     * Parsed from the reply_id extra; it is 0 when that extra is absent or not a number. It is
     * sent with both the detail request and the reply-list requests.
     */
    public int replyId;
    public String scenario;
    public QfPullRefreshRecycleView recyclerView;
    public PaiReplyListAdapter replyListAdapter;
    public PaiReplyView replyView = new PaiReplyView();
    /** The pai as the reply sheet works on it: its id, reply count and the replies posted here. */
    public PaiRecommendEntity.DataEntity.ListEntity replyTarget;
    public TextView tvTitle;
    public TextView tvAuthor;
    public TextView tvContent;
    public TextView tvPictures;
    public TextView tvCounts;
    public TextView tvReply;
    /**
     * Set by showPai and shown by showCounts next to replyTarget's reply count.
     */
    private int likeNum;
    /**
     * True only when toComment is "1"; the first successful load clears it, so the sheet opens at
     * most once.
     */
    private boolean openReplyWhenShown;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_detail);
        setSlideBack();
        sideId = getIntent().getStringExtra("id");
        replyId = toInt(getIntent().getStringExtra("reply_id"));
        scenario = getIntent().getStringExtra("scenario");
        openReplyWhenShown = "1".equals(getIntent().getStringExtra("toComment"));
        tvTitle = findViewById(R.id.tv_title);
        tvAuthor = findViewById(R.id.tv_author);
        tvContent = findViewById(R.id.tv_content);
        tvPictures = findViewById(R.id.tv_pictures);
        tvCounts = findViewById(R.id.tv_counts);
        tvReply = findViewById(R.id.tv_reply);
        recyclerView = findViewById(R.id.recyclerView);
        String pageTitle = getIntent().getStringExtra("pagettitle");
        // A missing, empty or literal "null" pagettitle falls back to the default title string.
        tvTitle.setText(TextUtils.isEmpty(pageTitle) || "null".equals(pageTitle) ? getString(R.string.pai_detail_title) : pageTitle);
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter gets the pai id as an int (0 if sideId is not numeric) and shares the list's
        // recycled view pool and layout manager.
        replyListAdapter = new PaiReplyListAdapter(this, toInt(sideId), getSupportFragmentManager(),
                recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager());
        recyclerView.setAdapter(replyListAdapter);
        recyclerView.setOnRefreshOrLoadMoreListener(this);
        recyclerView.setLoadingView(mLoadingView);
        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplySheet();
            }
        });
        // Runs last because its callback writes to the views and the list set up above.
        loadPai();
    }

    /** The pai and the first page of its replies. */
    private void loadPai() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        ApiClient.getInstance().createService(PaiService.class)
                .getPaiDetail(sideId, replyId, "0", 0, scenario)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        showPai(response.getData());
                        // The response that held the head is also passed to the list, after its
                        // paging is reset, as the first page of replies.
                        recyclerView.resetPage();
                        recyclerView.onLoadSuccess(response);
                        // Opened only after showPai, because showReplySheet returns at once while
                        // replyTarget is still null.
                        if (openReplyWhenShown) {
                            openReplyWhenShown = false;
                            showReplySheet();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                        // A transport failure passes the HTTP code, and a server-side error passes
                        // the ret code; both end in the list's loadFailed.
                        recyclerView.loadFailed(httpCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        recyclerView.loadFailed(ret);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void showPai(ModuleDataEntity.DataEntity data) {
        // Null data or an empty head leaves the views untouched and replyTarget null, so the reply
        // sheet will not open.
        List<ModuleItemEntity> head = data == null ? null : data.getHead();
        if (head == null || head.isEmpty()) {
            return;
        }
        // Only the first head item is read, and it is parsed as PaiNewDetailEntity.
        PaiNewDetailEntity pai = BaseQfDelegateAdapter.parseEntity(head.get(0).getData(), PaiNewDetailEntity.class);
        tvAuthor.setText(pai.getAuthor() == null ? "" : pai.getAuthor().getUsername());
        tvContent.setText(pai.getContent());
        // Null attaches count as 0, which hides tvPictures; for example, 3 attaches show it with 3
        // in the pai_detail_pictures text.
        int pictures = pai.getAttaches() == null ? 0 : pai.getAttaches().size();
        tvPictures.setVisibility(pictures > 0 ? View.VISIBLE : View.GONE);
        tvPictures.setText(getString(R.string.pai_detail_pictures, pictures));
        likeNum = pai.getLike_num();
        // Rebuilt on every showPai with the pai's target id and reply count and an empty list of
        // replies.
        replyTarget = new PaiRecommendEntity.DataEntity.ListEntity();
        replyTarget.setId(pai.getTarget_id());
        replyTarget.setReply_num(pai.getReply_num());
        replyTarget.setReplies(new ArrayList<PaiRecommendEntity.DataEntity.ListEntity.RepliesEntity>());
        showCounts();
    }

    private void showCounts() {
        // Needs replyTarget to be set; it is called only from showPai, after that field is
        // assigned, and from the reply callback, which runs only when replyTarget was non-null.
        tvCounts.setText(getString(R.string.pai_detail_counts, likeNum, replyTarget.getReply_num()));
    }

    /** The reply sheet for the pai; a signed-out user is sent to sign in first. */
    public void showReplySheet() {
        // The login check comes first, so a signed-out user is sent to login even before the pai
        // has loaded.
        if (!UserSession.getInstance().isLogin()) {
            AppIntentHelper.openLogin(this);
            return;
        }
        // Still null until a successful load has a non-empty head.
        if (replyTarget == null) {
            return;
        }
        replyView.showReply(getSupportFragmentManager(), replyTarget, tvReply.getWindowToken(), new ReplyCallback() {
            @Override
            public void onReplySuccess() {
                showCounts();
                // After a reply, paging is reset and page 1 is fetched again so the new reply
                // shows.
                recyclerView.resetPage();
                refrishOrLoadMore(1);
            }
        });
    }

    @Override
    public void refrishOrLoadMore(int page) {
        // Uses the same sideId and replyId as loadPai, with the page number from the list; results
        // and failures go to the list as in loadPai.
        ApiClient.getInstance().createService(PaiService.class)
                .getPaiReplyList(sideId, page, "0", replyId)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        recyclerView.onLoadSuccess(response);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                        recyclerView.loadFailed(httpCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        recyclerView.loadFailed(ret);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Trims before parsing; null, empty or non-numeric input gives 0. For example, " 42 " gives 42
     * and "abc" gives 0.
     */
    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
