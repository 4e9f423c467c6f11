/*
 * Shows feed items from BaiduFlowService as module cards in a pull-to-refresh list. init picks one
 * of two starts from the arguments. With a column id, loadColumnData fetches the column's modules
 * first, keeps them as the page-1 header and takes sourceType from them. Without one, sourceType
 * comes from the arguments. Every feed load then goes through awaitBaseSetting,
 * TokenPrecheckListener and, when no valid token is stored, AccessTokenCallback before loadPage
 * runs. loadPage converts the items with buildEntity and hands them to the list, whose page
 * counter is read throughout.
 */
package com.pelmevex.app130937.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.BaseColumnFragment;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.module.base.ModuleDivider;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.cyrofen.base.entity.BaseEntity;
import callback.ApiCallback;
import com.pelmevex.app130937.entity.baiduflow.BaiduInfoData;
import com.pelmevex.app130937.entity.baiduflow.BaiduInfoFlowParameter;
import com.pelmevex.app130937.entity.baiduflow.BaiduInfoItem;
import com.pelmevex.app130937.entity.baiduflow.BaiduInfoVideo;
import com.pelmevex.app130937.entity.baiduflow.BaseResult;
import com.pelmevex.app130937.entity.home.InfoFlowEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.fragment.channel.ChannelFragment;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;

import core.app.common.api.BaiduFlowService;
import com.cyrofen.base.apiservice.HomeService;
import event.ChannelRefreshEvent;
import core.app.common.event.column.FloatEntranceEvent;
import com.cyrofen.base.wedgit.floatbutton.FloatButtonHelper;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowFloatButtonEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import network.ApiClient;
import com.wangjing.utilslibrary.LoginStateUtil;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaiduNewsInfoFlowFragment extends BaseColumnFragment {


    @BindView(R.id.prv_list)
    public QfPullRefreshRecycleView pullRefreshRecycleView;

    /**
     * Column whose module data supplies the page-1 header and sourceType. A value of 0 means the
     * fragment was built by source type, and loadColumnData is skipped.
     */
    public int  columnId;
    public int channelId;
    /**
     * True when hosted in a ChannelFragment. It turns off pull-to-refresh, posts the float
     * entrance on the bus, and leaves the empty view to depend on the parent's content.
     */
    public boolean inChannel;
    /**
     * Feed source put into the request parameters. It stays -1 until it is set from the arguments
     * or from the column's ext content_type.
     */
    public int sourceType =- 1;
    private List<ModuleItemEntity> list = new ArrayList<>();
    /**
     * Module adapter attached to the list. Its adapter list also drives the ModuleDivider.
     */
    public BaseQfDelegateAdapter delegateAdapter;
    /**
     * Last successful column response. buildEntity copies its head into page-1 results so the
     * column's modules stay above the feed.
     */
    public BaseEntity<ModuleDataEntity.DataEntity> cachedEntity;


    @Override
    public void init() {
        // The guard prevents a double registration if init runs again on the same instance.
        // onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Shows loading before any request starts. loadPage dismisses it when a response arrives.
        loadingView.showLoading(false);
        if (getArguments() != null) {
            columnId = getArguments().getInt("colId");
            inChannel = getArguments().getBoolean("is_in_channel");
            channelId = getArguments().getInt("channel_id",0);
            // A non-zero colId loads the column first, and the column's success starts the feed.
            // Otherwise sourceType is read directly and the feed is requested for the list's
            // current page.
            if(columnId != 0){
                loadColumnData();
            }else{
                sourceType = getArguments().getInt("sourceType");
                awaitBaseSetting(pullRefreshRecycleView.getmPage());
            }

        }
        pullRefreshRecycleView.setLoadingView(loadingView);
        // Shares the list's recycled view pool and layout manager, so the module adapters render
        // into the same RecyclerView.
        delegateAdapter = new BaseQfDelegateAdapter(LoginStateUtil.getContext(), pullRefreshRecycleView.getRecycleView().getRecycledViewPool(), pullRefreshRecycleView.getmLayoutManager()) {
            @Override
            public void onModuleCreated(List<QfModuleAdapter> adapterList, ModuleItemEntity moduleItemEntity) {

            }
        };
        pullRefreshRecycleView.setAdapter(delegateAdapter);
        pullRefreshRecycleView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                // Page 1 repeats the same start as init and re-reads sourceType on the source
                // path. Later pages skip the column call and fetch only feed items for the
                // requested page.
                if (page == 1) {
                    if(columnId != 0){
                        loadColumnData();
                    }else{
                        sourceType = getArguments().getInt("sourceType");
                        awaitBaseSetting(pullRefreshRecycleView.getmPage());
                    }
                } else {
                    awaitBaseSetting(page);
                }
            }
        });

        // Dividers are built from the delegate adapter's module list, so the decoration has to be
        // added after the adapter exists.
        pullRefreshRecycleView.getRecycleView().addItemDecoration(new ModuleDivider(context, delegateAdapter.getAdapters()));
        // Inside a channel, pull-to-refresh is off. Page 1 reloads then come only from
        // ChannelRefreshEvent or the empty view's retry.
        if(inChannel){
            pullRefreshRecycleView.setPullRefreshEnable(false);
        }
    }


    /**
     * init reads these arguments back under the same keys. channel_id defaults to 0 there when it
     * is absent.
     */
    public static BaiduNewsInfoFlowFragment newInstance(int columnId , int channel_id, boolean inChannel) {
        Bundle bundle = new Bundle();
        bundle.putInt("colId", columnId);
        bundle.putInt("channel_id", channel_id);
        bundle.putBoolean("is_in_channel", inChannel);
        BaiduNewsInfoFlowFragment fragment = new BaiduNewsInfoFlowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds an instance without a column. colId stays absent, so init takes the sourceType
     * path.
     */
    public static BaiduNewsInfoFlowFragment newInstanceBySource(int sourceType, boolean inChannel) {
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType", sourceType);
        bundle.putBoolean("is_in_channel", inChannel);
        BaiduNewsInfoFlowFragment fragment = new BaiduNewsInfoFlowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Defers the feed request until base settings are available. The page number is fixed when
     * this is called and is not read again when the settings arrive.
     */
    public final void awaitBaseSetting(int page) {
        BaseSettingUtils.getInstance().requestBaseSetting(new TokenPrecheckListener(this, page));
    }


    /**
     * Requests 10 items for the given page with the token and sourceType. A page-1 response with
     * no items shows the empty view with a retry. Any other 200 response is converted and passed
     * to onLoadSuccess. A non-200 code or a network failure ends in loadFailed.
     */
    public void loadPage(int page, String token) {

        BaiduInfoFlowParameter parameter = new BaiduInfoFlowParameter();
        // The fixed count of 10 goes in with page and sourceType. If sourceType has not been set
        // before this call, it is sent as -1.
        parameter.setParmer(MyApplication.mContext, page, sourceType, 10);
        ApiClient.getInstance().create(BaiduFlowService.class).getInfoFlow(token, parameter).enqueue(new Callback<BaseResult<BaiduInfoData>>() {
            @Override
            public void onResponse(Call<BaseResult<BaiduInfoData>> call, Response<BaseResult<BaiduInfoData>> response) {
                loadingView.dismissLoading();
                // Only a 200 status reads the body. Every other code ends in loadFailed.
                if (response.code() == 200) {
                    BaiduInfoData data = response.body().data;
                    // Only page 1 shows the empty state. An empty later page goes to onLoadSuccess
                    // with an empty feed.
                    if (pullRefreshRecycleView.getmPage() == 1 &&
                            (response.body().data.getItems() == null || response.body().data.getItems().size() == 0)) {
                        //无数据
                        loadingView.dismissLoading();
                        // Inside a channel, the empty view appears only when the parent
                        // ChannelFragment reports no content of its own.
                        if (inChannel) {

                            ChannelFragment channelFragment = (ChannelFragment) getParentFragment();
                            if (!channelFragment.hasContent()) {
                                loadingView.showEmpty(false);
                                loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retry re-runs the token check for the list's page as
                                        // read at click time. It does not reload the column.
                                        awaitBaseSetting(pullRefreshRecycleView.getmPage());
                                    }
                                });
                            }

                        } else {
                            loadingView.showEmpty(false);
                            loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    awaitBaseSetting(pullRefreshRecycleView.getmPage());
                                }
                            });
                        }

                    } else {
                        loadingView.dismissLoading();
                        // Items are reported as shown before they are converted and rendered.
                        reportShowDcs(data.getItems());
                        BaseEntity<ModuleDataEntity.DataEntity> entity = buildEntity(data.getItems());
                        pullRefreshRecycleView.onLoadSuccess(entity);
                    }
                } else {
                    pullRefreshRecycleView.loadFailed(200);
                }
            }

            @Override
            public void onFailure(Call<BaseResult<BaiduInfoData>> call, Throwable t) {
                pullRefreshRecycleView.loadFailed(200);
            }
        });
    }

    /**
     * Sends one reportShow request per non-empty show link and ignores the responses. For example,
     * two items, one with two non-empty links and one with a null list, send two requests.
     */
    public final void reportShowDcs(List<BaiduInfoItem> items) {
        if(items != null){
            for (BaiduInfoItem item : items) {
                List<String> showDcs = item.showDc;
                if(showDcs != null){
                    for (String showDc : showDcs) {
                        if (!StringUtils.isEmpty(showDc)){
                            ApiClient.getInstance().create(BaiduFlowService.class).reportShow(showDc).enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {

                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                    t.getMessage();
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps feed items in the same BaseEntity shape the column API returns (ret 0, text
     * "success"), so onLoadSuccess can render them like module data.
     */
    public final BaseEntity<ModuleDataEntity.DataEntity> buildEntity(List<BaiduInfoItem> items) {
        BaseEntity<ModuleDataEntity.DataEntity> baseEntity = new BaseEntity<>();
        baseEntity.setRet(0);
        baseEntity.setText("success");
        ModuleDataEntity.DataEntity data = new ModuleDataEntity.DataEntity();
        // The column head goes only into page 1, so it appears once at the top. It is skipped when
        // no column was loaded.
        if(pullRefreshRecycleView.getmPage() == 1 && cachedEntity != null)
            data.setHead(cachedEntity.getData().getHead());
        List<ModuleItemEntity> feed=new ArrayList<>();
        if(items != null){
            for (BaiduInfoItem item : items) {
                ModuleItemEntity itemEntity = new ModuleItemEntity();
                itemEntity.setLine(2);
                // type stays -1 and infoFlowEntity stays null for item types that match no branch.
                // The null check below uses this to drop those items.
                int type = -1;
                InfoFlowListEntity infoFlowEntity = null;
                // Item type 9999 maps to module type 111, a card with text fields and no
                // attachments.
                if(item.getItemType() == 9999) {
                    type = 111;
                    infoFlowEntity = new InfoFlowListEntity();
                    infoFlowEntity.setInfo_flow_id(item.id);
                    infoFlowEntity.setTitle_tag_text(item.catInfo.getName());
                    infoFlowEntity.setTitle(item.title);
                    infoFlowEntity.setDesc(item.source);
                    infoFlowEntity.setPublishState(item.readCounts + "阅读");
                    infoFlowEntity.setTime_text(item.getUpdateTime());

                }
                // 9998 maps to 112 and turns each image URL into an attachment, with attach_num
                // set to the image count. Three images give three attachments and attach_num 3.
                if(item.getItemType() == 9998){
                    type = 112;
                    infoFlowEntity = new InfoFlowListEntity();
                    infoFlowEntity.setInfo_flow_id(item.id);
                    infoFlowEntity.setTitle_tag_text(item.catInfo.getName());
                    infoFlowEntity.setTitle(item.title);
                    infoFlowEntity.setDesc(item.source);
                    infoFlowEntity.setPublishState(item.readCounts + "阅读");
                    infoFlowEntity.setTime_text(item.getUpdateTime());
                    infoFlowEntity.setAttach_num(item.images.size());
                    List<InfoFlowEntity.AttacheEntity> entity = new ArrayList<>();
                    for (String image : item.images) {
                        InfoFlowEntity.AttacheEntity attacheEntity = new InfoFlowEntity.AttacheEntity();
                        attacheEntity.setUrl(image);
                        entity.add(attacheEntity);
                    }
                    infoFlowEntity.setAttaches(entity);

                }
                // 9996 builds the same image card as 9998, but under module type 113.
                if(item.getItemType() == 9996){
                    type = 113;
                    infoFlowEntity = new InfoFlowListEntity();
                    infoFlowEntity.setInfo_flow_id(item.id);
                    infoFlowEntity.setTitle_tag_text(item.catInfo.getName());
                    infoFlowEntity.setTitle(item.title);
                    infoFlowEntity.setDesc(item.source);
                    infoFlowEntity.setPublishState(item.readCounts + "阅读");
                    infoFlowEntity.setTime_text(item.getUpdateTime());
                    infoFlowEntity.setAttach_num(item.images.size());
                    List<InfoFlowEntity.AttacheEntity> entity = new ArrayList<>();
                    for (String image : item.images) {
                        InfoFlowEntity.AttacheEntity attacheEntity = new InfoFlowEntity.AttacheEntity();
                        attacheEntity.setUrl(image);
                        entity.add(attacheEntity);
                    }
                    infoFlowEntity.setAttaches(entity);

                }
                /**视频*/
                if(item.getItemType() == 9995){
                    // 9995 maps to 114. The big picture becomes the single attachment with width
                    // and height 0, the play count replaces the read count, and the duration gets
                    // an s suffix, so 42 becomes 42s.
                    type = 114;
                    infoFlowEntity = new InfoFlowListEntity();
                    infoFlowEntity.setInfo_flow_id(item.id);
                    infoFlowEntity.setTitle_tag_text(item.catInfo.getName());
                    infoFlowEntity.setTitle(item.title);
                    infoFlowEntity.setDesc(item.source);
                    infoFlowEntity.setPublishState(item.extend.video.play_counts + "播放");
                    infoFlowEntity.setTime_text(item.getUpdateTime());
                    List<InfoFlowEntity.AttacheEntity> entity = new ArrayList<>();
                    BaiduInfoVideo video = item.extend.video;
                    InfoFlowEntity.AttacheEntity attacheEntity = new InfoFlowEntity.AttacheEntity();
                    attacheEntity.setUrl(item.getBigPicUrl());
                    attacheEntity.setWidth(0);
                    attacheEntity.setHeight(0);
                    entity.add(attacheEntity);
                    infoFlowEntity.setAttaches(entity);
                    infoFlowEntity.setPlay_button(1);
                    infoFlowEntity.setVideo_time(video.duration + "s");

                }
                // Drops items that matched none of the four branches, so the feed can hold fewer
                // cards than the response has items.
                if (infoFlowEntity == null) {
                    continue;
                }
                // Marks each kept card as coming from this feed and attaches its detail URL and
                // its click and show links.
                infoFlowEntity.setFromBaiduFlow(true);
                infoFlowEntity.setBaidu_flow_url(item.detailUrl);
                infoFlowEntity.setClickDc(item.clickDc);
                infoFlowEntity.setShowDc(item.showDc);
                itemEntity.setType(type);
                // The entity is converted to a fastjson JSONObject, the form that setData takes
                // here.
                itemEntity.setData((JSONObject)JSON.toJSON(infoFlowEntity));
                feed.add(itemEntity);
            }
        }
        data.setFeed(feed);
        baseEntity.setData(data);
        return baseEntity;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_baidu_news_info_flow;
    }

    /**
     * Same resource as getLayoutId, so both layout queries resolve to the one list layout.
     */
    @Override
    public int getColumnLayoutId() {
        return R.layout.fragment_baidu_news_info_flow;
    }

    @Override
    public String getHeaderTitle() {
        return headerTitle;
    }

    @Override
    public View getScrollableView() {
        // Exposes the inner RecyclerView rather than the pull-to-refresh wrapper as the scrolling
        // view.
        return pullRefreshRecycleView.getRecycleView();
    }

    public View getHeaderView() {
        return null;
    }

    @Override
    public void lazyLoad() {

    }

    public void onVisibleChange() {

    }

    public void onResumeLoad() {

    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy. This pairs with the guarded register in init.
        if (MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().unregister(this);
        }
        super.onDestroy();
    }

    public void applySkin(Module module) {

    }

    /**
     * Resets the page counter and loads page 1 at once. Unlike a pull refresh it skips
     * loadColumnData, so the cached column head and sourceType are reused.
     */
    public void onEvent(ChannelRefreshEvent event) {
        pullRefreshRecycleView.resetPage();
        awaitBaseSetting(1);
    }

    public void stopRefresh() {
        pullRefreshRecycleView.finishRefresh();
    }

    @Override
    public int getContentHeight() {
        // Returns the list's measured height, which is 0 before the first measure pass.
        return pullRefreshRecycleView.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    /**
     * colId 栏目Id
     */

    public final void loadColumnData() {

        network.ApiClient.getInstance().createService(HomeService.class).getColumData(columnId, channelId, 1, "0", "", new HashMap<String, Object>()).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> moduleDataEntity, int ret) {
                pullRefreshRecycleView.loadFailed(ret);
            }

            @Override
            public void onAfter() {

            }


            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int code) {
                pullRefreshRecycleView.loadFailed(code);

            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> moduleDataEntity) {
                ModuleDataEntity.DataEntity dataEntity = moduleDataEntity.getData();
                // The column's content_type overrides any sourceType from the arguments.
                sourceType = moduleDataEntity.getData().getExt().getContent_type();
                cachedEntity = moduleDataEntity;
                // Inside a channel, the float entrance is posted on the bus. Standalone, it is
                // shown directly on host.
                floatEntrance = FloatButtonHelper.createFloatEntrance(JSON.parseObject(dataEntity.getExt().getFloat_btn(), InfoFlowFloatButtonEntity.class), context);
                if (inChannel) {
                    MyApplication.getBus().post(new FloatEntranceEvent(floatEntrance));
                } else {
                    FloatButtonHelper.showFloatEntrance(floatEntrance, null, host);
                }
                // The feed starts only after the column succeeds. A failed column load makes no
                // feed request.
                awaitBaseSetting(pullRefreshRecycleView.getmPage());
            }
        });
    }


}
