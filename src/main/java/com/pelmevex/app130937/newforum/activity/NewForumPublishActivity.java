/*
 * Runs the screen for composing or editing a forum post, held in one PublishForumPageData model.
 * Three static launchers put a ForumPublishPageParmer into the intent, and init uses its
 * enter-from code to pick one of three ways to load the model: fetch an existing post by id, build
 * a blank post for a board, or parse a saved draft. Each path then fetches the board's publish
 * config, stores it in ForumPublishDataManager and calls updataUi, which creates the list adapter
 * once and afterwards refreshes the list and toolbar from the model. Toolbar clicks open pickers
 * whose callbacks write into the model or the adapter. Back and cancel both go through a check
 * that can offer to save the model as a draft before finishing.
 */
package com.pelmevex.app130937.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app130937.activity.Forum.UserIdHelper;
import com.pelmevex.app130937.activity.My.SelectContactsActivity;
import com.pelmevex.app130937.activity.Pai.MapAddressHelper;
import com.pelmevex.app130937.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app130937.RxDefaultTransformer;
import com.pelmevex.app130937.RxFlowTransformer;
import com.pelmevex.app130937.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app130937.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app130937.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app130937.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app130937.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app130937.newforum.widget.ExpressionView;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.cyrofen.base.QfConstant;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;
import com.cyrofen.base.entity.forum.newforum.ShowRangeBean;
import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;
import com.cyrofen.base.retrofit.rx.BaseObserver;
import com.cyrofen.base.retrofit.rx.ResultTransformer;
import com.cyrofen.base.retrofit.rx.ThreadTransformer;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.pelmevex.app130937.entity.forum.ThemeTypeEntity.TypesBean;
import com.wangjing.utilslibrary.LoginStateUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import network.ApiClient;

import draft.DraftDbHelper;

import event.SelectForumEvent;

import io.reactivex.Flowable;

import io.reactivex.functions.Function;

public class NewForumPublishActivity extends BaseActivity {
    /**
     * Read from the "pageParmer" intent extra in init; forumPublishEnterFrom picks the load path
     * (2, 3 or 4, set by the launchers below).
     */
    private ForumPublishPageParmer pageParmer;
    /**
     * Null until the first updataUi call, so the emoji, topic and contact callbacks that reach it
     * depend on loading having finished.
     */
    private ForumPublishAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_zaiyao)
    ImageView ivZaiyao;
    @BindView(R.id.iv_yingyue)
    ImageView ivYingyue;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_emoje)
    ImageView ivEmoje;
    @BindView(R.id.iv_dashang)
    ImageView ivDashang;
    @BindView(R.id.activity_publish)
    RelativeLayout activityPublish;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.expression_view)
    ExpressionView expression_view;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_forum_preview)
    TextView tv_forum_preview;
    @BindView(R.id.iv_delete_address)
    ImageView iv_delete_address;
    @BindView(R.id.tv_choose_watch_limit)
    TextView tv_choose_watch_limit;


    /**
     * The header views below are created once in initHeardView and stay null until the first
     * updataUi call creates the adapter.
     */
    private View heardView;

    private TextView zhifu_tip_message;
    private RelativeLayout topTip;
    private EditText et_title;

    private RecyclerView typeRecycleView;
    private View line;
    /**
     * Kept in a field so finishForumPublishActivity can dismiss it before the activity finishes.
     */
    private Custom2btnDialog dialog;
    /**
     * Points at the same list object as publishForumPageData.items_data; this reference is what
     * the adapter and drag callback are given.
     */
    private List<ForumItemEntity> forumItemEntities;
    /**
     * The post being edited. On the post-id path it stays null until the first request returns,
     * and it is never set when the enter-from code is not 2, 3 or 4.
     */
    private PublishForumPageData publishForumPageData;
    /**
     * Toggled by the emoji button; the keyboard listener hides the panel without changing this
     * flag.
     */
    private boolean isShowExpression = false;
    /**
     * Stays -1 unless the screen was opened from a draft, and is passed to saveDraft as given.
     */
    Long draftId = -1L;
    private boolean isWebviewPublishForum = false;

    /**
     * Stores tid as forumId with enter-from code 3, which makes init fetch the existing post by
     * that id. Nothing starts when FaceAuthLimitUtil reports a limit.
     */
    public static void navToActivityWithTid(Context context,int tid){

        if(FaceAuthLimitUtil.INSTANCE.isLimited(0)){
            return;
        }
        Intent intent  =new Intent(context,NewForumPublishActivity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.forumId = tid;
        parmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer",parmer);
        context.startActivity(intent);

    }

    /**
     * Carries the whole draft entity with enter-from code 2; init later reads its publish JSON and
     * draft id.
     */
    public static void navToActivityFromDraft(Context context,NewDraftEntity myDraftEntity){

        if(FaceAuthLimitUtil.INSTANCE.isLimited(0)){
            return;
        }

        Intent intent  =new Intent(context,NewForumPublishActivity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.forumPublishEnterFrom = 2;
        parmer.myDraftEntity = myDraftEntity;
        intent.putExtra("pageParmer",parmer);
        context.startActivity(intent);
    }



    /**
     * Stores fid with enter-from code 4, for which init builds a blank post locally instead of
     * fetching one.
     */
    public static void navToActivityWithFid(Context context,int fid){

        if(FaceAuthLimitUtil.INSTANCE.isLimited(0)){
            return;
        }

        Intent intent  =new Intent(context,NewForumPublishActivity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.fid = fid;
        parmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer",parmer);
        context.startActivity(intent);
    }

    private boolean finishActiityByPublishBtn = false;
    private boolean isGoToMain = false;

    /**
     * Binding must come before initView, because initView uses the bound expression view. The
     * loading view stays up until a request succeeds and updataUi dismisses it, or shows a failure
     * code if the request fails.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish);
        ButterKnife.bind(this);
        // Undone in onDestroy; while registered, onEvent can update the target board.
        MyApplication.getBus().register(this);
        setSlideBack();
        initView();
        // A missing extra would make the field null and the next check would throw, since every
        // path reads forumPublishEnterFrom.
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        mLoadingView.showLoading(true);
        if(3 == pageParmer.forumPublishEnterFrom){//通过帖子id进入
            // Two requests run in sequence: publishInfoRx loads the post, and flatMap starts
            // publishInitRx only after it, because the second call needs the post's target_fid.
            RxFlowTransformer.applyFlowTransform(RxDefaultTransformer.applyDefaultTransform(ApiClient.getInstance().create(ForumService.class).publishInfoRx(0,pageParmer.forumId))
                    .flatMap(new Function<PublishForumPageData, Flowable<PublishInitConfig>>() {
                        @Override
                        public Flowable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                            // Stored here, before the second request starts, because onSuccess
                            // reads this field rather than receiving the post itself.
                            NewForumPublishActivity.this.publishForumPageData = publishForumPageData;

                            LogUtil.d("currentthread" + Thread.currentThread());

                            return RxDefaultTransformer.applyDefaultTransform(ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, 0, 1));
                        }
                    }))
                    .subscribe(new BaseObserver<PublishInitConfig>(){

                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            // Each success path stores the config in the shared manager before
                            // calling updataUi, which reads show_range from it.
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            // Board name and type list come from the config and replace whatever
                            // the post or draft carried.
                            publishForumPageData.forum_name = data.forum_name;
                            publishForumPageData.themeTypeEntity = data.forum_type;
                            updataUi();

                        }

                        @Override
                        public void onOtherRet(BaseEntity data, int code) {
                            mLoadingView.showFailed(code);

                        }

                        @Override
                        public void onFail(Throwable e, int errorType) {
                            mLoadingView.showFailed(errorType);

                        }
                    });


        }else if(4 == pageParmer.forumPublishEnterFrom){//通过板块id进入,本地写入一条文本数据供编辑

            // Builds the model locally, so only the config request is made on this path.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            ForumItemEntity forumItemEditTextEntity = new ForumItemEntity();
            forumItemEditTextEntity.setType(7);
            // A non-empty attaches list is not required, but a non-null one is: insertIntoMyDraft
            // calls attaches.size() on the first type-7 item without a null check.
            forumItemEditTextEntity.attaches = new ArrayList<>();
            forumItemEntities.add(forumItemEditTextEntity);
            RxDefaultTransformer.applyDefaultTransform(RxFlowTransformer.applyFlowTransform(ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, 0, 1)))
                    .subscribe(new BaseObserver<PublishInitConfig>(){

                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = data.forum_name;
                            publishForumPageData.themeTypeEntity = data.forum_type;
                            updataUi();

                        }

                        @Override
                        public void onOtherRet(BaseEntity data, int code) {
                            mLoadingView.showFailed(code);

                        }

                        @Override
                        public void onFail(Throwable e, int errorType) {
                            mLoadingView.showFailed(errorType);

                        }
                    });

        }else if(2 == pageParmer.forumPublishEnterFrom){//从草稿箱进入
            // Restores the model from the JSON that insertIntoMyDraft wrote with
            // JSON.toJSONString, so both sides must keep the same field names.
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(),PublishForumPageData.class);
            // Kept so a later save passes this id to saveDraft.
            draftId = pageParmer.myDraftEntity.getDraftId();

            RxDefaultTransformer.applyDefaultTransform(RxFlowTransformer.applyFlowTransform(ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, 0, 1)))
                    .subscribe(new BaseObserver<PublishInitConfig>(){

                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = data.forum_name;
                            publishForumPageData.themeTypeEntity = data.forum_type;
                            updataUi();

                        }

                        @Override
                        public void onOtherRet(BaseEntity data, int code) {
                            mLoadingView.showFailed(code);

                        }

                        @Override
                        public void onFail(Throwable e, int errorType) {
                            mLoadingView.showFailed(errorType);

                        }
                    });

        }
    }




    @Override
    public void setAppTheme() {

    }

    /**
     * The emoji callback goes straight to the adapter, so it requires updataUi to have run at
     * least once.
     */
    private void initView() {
        publishForumTitle.setVisibility(View.GONE);
        expression_view.initView(getSupportFragmentManager(), new GetDataListener<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                LogUtil.d("" + emojicon.getEmojiStr());
                adapter.addEmojicon(emojicon);

            }
        });
        //监听软键盘回调
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int heightDiff) {
                // A positive height difference means the keyboard opened; hiding the emoji panel
                // keeps the two from showing together.
                if (heightDiff > 0) {
                    //软键盘展开
                    expression_view.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * super is not called; every exit goes through the draft check, which ends in
     * finishForumPublishActivity or finish.
     */
    @Override
    public void onBackPressed() {
        checkInputPublishContent();
    }

    /**
     * Any exception inside, such as a null model when back is pressed before the post-id request
     * returns, skips the dialog and finishes at once.
     */
    private void checkInputPublishContent() {


        try{

            boolean mShouldShow = false;
            // Only type-7 items with non-empty content count; a title, summary or attachments
            // alone do not trigger the dialog. For example, with items [type 7 content "", type 7
            // content "hi"], the first is skipped, the second sets the flag and the loop breaks.
            for(ForumItemEntity entity:publishForumPageData.items_data){
                if(entity.getItemType() == 7){
                    if(StringUtils.isEmpty(entity.content)){
                        continue;
                    }else {
                        mShouldShow = true;
                        break;
                    }

                }


            }
            if(mShouldShow){
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On the draft path the old draft row is deleted first; insertIntoMyDraft
                        // then calls saveDraft with draftId, which still holds that deleted row's
                        // id.
                        if(pageParmer.forumPublishEnterFrom == 2){//如果是从草稿入口进来的，需要删除草稿数据
                            DraftDbHelper.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        // Saving reads the model as it is at the moment of the click, including
                        // the title written by the header's text watcher.
                        insertIntoMyDraft();
                        finishForumPublishActivity();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On the draft path, declining to save also deletes the draft the screen
                        // was opened from.
                        if(pageParmer.forumPublishEnterFrom == 2){//如果是从草稿入口进来
                            DraftDbHelper.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        finishForumPublishActivity();

                    }
                });
            }else {
                finishForumPublishActivity();
            }


        }catch (Exception e){
            finish();
        }


    }
    /**
     * Replaces the target board and resets show_range to "0" before asking for the new board's
     * config. On a failure or another return code, nothing else happens: the new board fields stay
     * set, but the manager keeps the previous board's config.
     */
    public void onEvent(SelectForumEvent event){

       try{
           publishForumPageData.target_fid =  event.getFid();
           publishForumPageData.forum_name = event.getForumName();
           publishForumPageData.themeTypeEntity = event.getThemeType();
           publishForumPageData.show_range = "0";
           ApiClient.getInstance().create(ForumService.class)
                   .publishInitRx(publishForumPageData.target_fid, 0, 1)
                   .compose(new ResultTransformer(0))
                   .compose(new ThreadTransformer(0))
                   .subscribe(new BaseObserver<PublishInitConfig>() {
                       @Override
                       public void onAfter() {
                       }

                       @Override
                       public void onSuccess(PublishInitConfig publishInitConfig) {
                           ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                           // Reassigned to the same items_data list, so the adapter's list stays
                           // in place.
                           forumItemEntities = publishForumPageData.items_data;
                           publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                           publishForumPageData.forum_name = publishInitConfig.forum_name;
                           updataUi();
                       }

                       @Override
                       public void onOtherRet(BaseEntity data, int code) {

                       }

                       @Override
                       public void onFail(Throwable e, int errorType) {

                       }
                   });


       }catch (Exception e){


       }

    }

    @Override
    public void onDestroy(){
        // Pairs with the registration in init, so events stop arriving once the screen is gone.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * One handler for all toolbar and title-bar clicks, switching on the view id. Most branches
     * open a picker and write its result into the model, then refresh through updataUi.
     */
    @OnClick({R.id.iv_fengmian, R.id.iv_zaiyao, R.id.iv_yingyue, R.id.iv_huati,
            R.id.iv_at, R.id.iv_emoje, R.id.iv_dashang, R.id.publish_forum_title
            , R.id.tv_cancel,R.id.tv_choose_address , R.id.tv_forum_preview,R.id.iv_delete_address ,R.id.tv_choose_watch_limit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fengmian:
                // Gathers attachments from every item that has any, in list order, so the cover
                // picker sees all media in the post.
                List<CommonAttachEntity> attaches = new ArrayList<>();
                for(ForumItemEntity forumItemEntity : forumItemEntities){
                    if (forumItemEntity.attaches != null && forumItemEntity.attaches.size() != 0) {
                        attaches.addAll(forumItemEntity.attaches);
                    }
                }
                // The callback stores the chosen attachments and show type; updataUi then shows
                // the selected icon whenever show_type is not -1.
                SetCoverActivity.navToActivity(mContext, attaches ,this.publishForumPageData.title, (attaches1, type) -> {
                    publishForumPageData.attaches = attaches1;
                    publishForumPageData.show_type = type;
                    updataUi();
                });
                break;
            case R.id.iv_zaiyao:
                // Passes whether a summary already exists along with its text; an empty returned
                // string switches the icon back to normal on refresh.
                SummaryActivity.Instance.navToActivity(mContext, !StringUtils.isEmpty(publishForumPageData.summary), this.publishForumPageData.summary, s -> {
                    publishForumPageData.summary = s;
                    updataUi();
                });
                break;
            case R.id.iv_yingyue:
                // Only the returned song's file URL is copied into the existing music object, so
                // music must be non-null here.
                boolean hasSelectMusic = !StringUtils.isEmpty(this.publishForumPageData.music.url);
                ChooseMusicActivity.Instance.navToActivity(mContext, hasSelectMusic, this.publishForumPageData.music, Position.FORUM, songEntity -> {
                    publishForumPageData.music.url = songEntity.getFileUrl();
                    updataUi();
                });
                break;
            case R.id.iv_huati:
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new GetDataListener<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity infoFlowTopicEntity) {
                        adapter.addTopic(infoFlowTopicEntity);
                    }
                });
                break;
            case R.id.iv_at:
                hideKeyboard();
                // Both static selection lists are cleared so the contact picker starts with no
                // earlier picks.
                BaseSettingUtils.selectedContacts.clear();//清除新旧选择好友的记录
                BaseSettingUtils.oldSelectedContacts.clear();
                SelectContactsActivity.navToActivityFromForum(this, new GetDataListener<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> selectedContacts) {
                        // A null result is ignored; otherwise each contact is inserted into the
                        // adapter in the order returned.
                        if (selectedContacts == null) {
                            return;
                        }
                        for (ContactsDetailEntity contactsDetailEntity : selectedContacts) {
                            if (adapter != null) {
                                adapter.addAtPerson(contactsDetailEntity);
                            }
                        }
                    }
                });
                break;
            case R.id.iv_emoje:
                // Showing the panel also hides the keyboard; hiding it leaves the keyboard as it
                // is.
                isShowExpression = !isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;

            case R.id.publish_forum_title:
                // Passes the current board id with has_classify 0.
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);
                break;
            case R.id.tv_cancel:
                // Shares the back-press path, so cancel also gets the save-draft prompt.
                onBackPressed();
                break;
            case R.id.tv_choose_address:
                // Passes the current coordinates so the picker can open at them. The returned
                // latitude and longitude are stored as given.
                MapAddressHelper.chooseAddress(this, publishForumPageData.latitude, publishForumPageData.longitude, QfConstant.MapAddress.From.FORUM, new GetDataListener<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData mapAddressResultData) {
                        publishForumPageData.latitude = mapAddressResultData.latitude;
                        publishForumPageData.longitude = mapAddressResultData.lontitude;
                        tv_choose_address.setText(mapAddressResultData.poi_name);
                        // This label is the same one updataUi shows when no address is set, so
                        // picking it clears the address and hides the delete icon instead of
                        // storing the label.
                        if ("显示位置".equals(mapAddressResultData.poi_name)) {
                            publishForumPageData.address = "";
                            iv_delete_address.setVisibility(View.GONE);
                        } else {
                            publishForumPageData.address = mapAddressResultData.poi_name;
                            iv_delete_address.setVisibility(View.VISIBLE);
                        }
                        LogUtil.e("latitude:======" + publishForumPageData.latitude, "lontitude:======" + publishForumPageData.longitude + "address" + publishForumPageData.address);
                    }
                });

                break;

            case R.id.tv_choose_watch_limit:
                //查看权限
                ChooseWatchLimitsActivity.navToActivity(this, publishForumPageData.show_range, showRange -> {
                    publishForumPageData.show_range = showRange;
                    tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
                    updataUi();
                });
                break;
            case R.id.tv_forum_preview:
                // Preview opens only when judgeIsPublishEnable(2) accepts the model; otherwise the
                // reason from unablePublishTip(2) is shown in a toast.
                if(publishForumPageData.judgeIsPublishEnable(2)){
                    ForumPreviewActivity.navToActivity(mContext,publishForumPageData);
                }else {
                    showToast(publishForumPageData.unablePublishTip(2));
                }
                break;

             // Resets address, latitude and longitude to empty strings and restores the same
             // placeholder label that updataUi uses for an empty address.
             case R.id.iv_delete_address:
                 //删除位置
                 publishForumPageData.address = "";
                 publishForumPageData.latitude = "";
                 publishForumPageData.longitude = "";
                 tv_choose_address.setText("显示位置");
                 iv_delete_address.setVisibility(View.GONE);
                 break;
        }
    }


    /**
     * Used by both dialog buttons and the no-dialog path of the back check.
     */
    private void finishForumPublishActivity() {

        // Dismissing first avoids finishing while the dialog window is still attached.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        // Starts MainTabActivity as a new task only when isGoToMain is set and the login state is
        // 1.
        if(isGoToMain && LoginStateUtil.getState() == 1){
            Intent intent = new Intent(mContext,MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Removes the keyboard listener registered in initView before finishing.
        KeyboardUtils.unregisterSoftInputChangedListener(this);
        this.finish();

    }
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Any view in this window can supply the token; the recycler view is used.
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }

    /**
     * Inflated with no parent because the adapter attaches it as its header. Called only once,
     * when the adapter is first created.
     */
    private View initHeardView() {
        heardView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        topTip = heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = heardView.findViewById(R.id.zhifu_tip_message);
        et_title = heardView.findViewById(R.id.et_title);
        typeRecycleView = heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit goes straight into the model, so saving a draft, previewing or the
                // back check sees the latest title without reading the view.
                publishForumPageData.title = s.toString();
            }
        });

        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


            }
        });

        return heardView;
    }
    TypesBeanAdapter typesBeanAdapter;
    /**
     * Pushes the model into the views. It is called once loading succeeds and again after each
     * picker result. On the first call it also builds the adapter, header and drag support; header
     * fields read further down are set by then.
     */
    private void updataUi() {

        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.dismissLoadingView();
        if (adapter == null) {
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            adapter.addHeaderView(initHeardView());


            // Drag-to-reorder works on the same list given to the adapter.
            ItemTouchHelper.Callback callback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);

        } else {
            // Later calls only refresh the rows; the header and touch helper are kept.
            adapter.notifyDataSetChanged();
        }

        // When show_range is "3", the tip is shown and the range entries come from the config
        // stored in the manager. That config must be set before this runs, which each network
        // success path does.
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            List<ShowRangeBean> showRangeBeans = ForumPublishDataManager.getInstance().publishInitConfig.show_range;
            for(ShowRangeBean bean : showRangeBeans){
                if(bean.type.equals("3") && StringUtils.isEmpty(bean.need_cash) == false){
                    ConfigHelper.getAnonymous(mContext);
                }
            }
        } else {
            zhifu_tip_message.setVisibility(View.GONE);
        }
        publishForumTitle.setText(publishForumPageData.forum_name);
        if(StringUtils.isEmpty(publishForumPageData.address)){
            tv_choose_address.setText("显示位置");
        }else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());

        // Toolbar icons reflect the model: the first uses show_type -1 as unset, and the other two
        // use an empty summary and an empty music URL.
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }
        if (StringUtils.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }
        if (StringUtils.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }

        // Writing the title back fires the header's text watcher, which stores the same value in
        // the model again.
        et_title.setText(publishForumPageData.title);
        // The tag row and its divider are shown only when the board's type list is non-null.
        if(publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {

            line.setVisibility(View.VISIBLE);
            // Marks each type whose id equals target_sid. For example, with target_sid 5 and type
            // ids [3, 5, 8], only the entry with id 5 is set selected before the new adapter is
            // built.
            for(TypesBean typesBean : publishForumPageData.themeTypeEntity.getTypes()){
                if(publishForumPageData.target_sid == typesBean.getTypeid()){
                    typesBean.setSelect(true);;
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
           // A new layout manager and adapter are set on every refresh. Picking a tag writes its
           // id to target_sid, which the next refresh uses for marking.
           typeRecycleView.setAdapter(typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new GetDataListener<Integer>() {
               @Override
               public void getData(Integer data) {
                   publishForumPageData.target_sid = data;
               }
           }));

        }
        else {
            line.setVisibility(View.GONE);
        }

        if(BaseSettingUtils.getInstance().getForumTitleType() == 1){//有标题
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        }else {//无标题
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }



    }

    /**
     * Builds the draft's list-row fields from the first type-7 item and saves the full model as
     * JSON. The draft launcher's path later parses that JSON back.
     */
    private void insertIntoMyDraft() {
        String content = "";

        int showType = 0;
        String showUrl = "";

        // Only the first type-7 item is used, and later ones are ignored. With no type-7 item,
        // content stays empty, the show type 0 and the show URL empty.
        for(ForumItemEntity forumItemEntity : publishForumPageData.items_data){

            if(forumItemEntity.getItemType() == 7){

                content = forumItemEntity.contentWithOutHtml;
                // The draft's preview media comes from that item's first attachment only.
                if(forumItemEntity.attaches.size() > 0){
                    showType = forumItemEntity.attaches.get(0).getType();
                    showUrl = forumItemEntity.attaches.get(0).getUrl();
                }
                break;
            }

        }
        // Pass draftId as it stands: -1 when the screen was not opened from a draft.
        long resultId =  DraftDbHelper.saveDraft(draftId,publishForumPageData.target_id,
                UserIdHelper.getCurrentUserId(),
                                                    publishForumPageData.title,
                                                     content,
                                                               0,
                                                    publishForumPageData.target_fid + "",
                                                                publishForumPageData.forum_name,
                                                    showType,
                                                            showUrl,
                                                    JSON.toJSONString(publishForumPageData),
                                                               2);
        LogUtil.d("插入返回的resultId" + resultId);
    }

}
