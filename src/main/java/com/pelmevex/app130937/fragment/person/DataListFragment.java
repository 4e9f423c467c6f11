/*
 * Shows one user's profile tab. It fetches that user's profile by `userId`, derives `maskStatus`
 * and `tipsStatus` from the join, friend, privacy, review, login and VIP values in the answer, and
 * then shows or hides each section: photos, declaration, voice clip, tags, auth badges and extra
 * details. Those status fields are shared with `showPhoto` and `onClick`, which read them to
 * decide whether a tap opens a viewer or a dialog. `onCreate` must read the `uid` argument before
 * `init` calls `initAdapters`, which builds the lists and adapters that the response handler
 * fills. Reloads come from `loadData`, `LoginEvent` and `PersonRefreshEvent`, and each clears
 * `attaches` first. The single `MediaPlayer` is released on completion, pause or destroy.
 */
package com.pelmevex.app130937.fragment.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.My.EditPersonInfoActivity;
import com.pelmevex.app130937.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app130937.activity.My.adapter.PersonLevelAdapter;
import com.pelmevex.app130937.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app130937.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app130937.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app130937.fragment.adapter.HorizontalPhotoAdapter;
import com.pelmevex.app130937.fragment.adapter.LikerListAdapter;
import com.pelmevex.app130937.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app130937.wedgit.dialog.OneButtonDialog;
import com.pelmevex.app130937.wedgit.labelLayout.LabelLayout;
import com.cyrofen.base.apiservice.UserService;
import com.pelmevex.app130937.base.BaseScrollFragment;
import com.pelmevex.app130937.entity.AttachesEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.cyrofen.base.entity.my.MakeFriendsData;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.cyrofen.base.entity.my.TagsData;
import com.cyrofen.base.entity.my.UserTagEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.myscrolllayout.CanScrollVerticallyDelegate;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import app.api.MeetApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import event.ReviewStatusEvent;
import event.PersonRefreshEvent;

import retrofit2.Call;

import bus.ProfileEvent;

import network.ApiClient;

import account.UserSession;

import callback.ApiCallback;

public class DataListFragment extends BaseScrollFragment implements CanScrollVerticallyDelegate {
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.rl_jiaoyou)
    RelativeLayout rl_jiaoyou;
    @BindView(R.id.rl_constellation)
    RelativeLayout rl_constellation;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_declaration)
    TextView tv_declaration;
    @BindView(R.id.tv_photo_num)
    TextView tv_photo_num;
    @BindView(R.id.rv_jiaoyou_photo)
    RecyclerView rv_jiaoyou_photo;
    @BindView(R.id.ll_age)
    LinearLayout ll_age;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rl_yuyin;
    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;
    @BindView(R.id.div_jiaoyou)
    View div_jiaoyou;
    @BindView(R.id.div_jiaoyou_age)
    View div_jiaoyou_age;
    @BindView(R.id.div_jiaoyou_info)
    View div_jiaoyou_info;
    @BindView(R.id.div_jiaoyou2)
    View div_jiaoyou2;
    @BindView(R.id.div_yuyin)
    View div_yuyin;
    @BindView(R.id.lbl_label)
    LabelLayout lbl_label;
    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;
    @BindView(R.id.ll_tags)
    LinearLayout ll_tags;
    /**
     * Both auth containers are plain LinearLayouts. `loadUserInfo` fills only one of them per
     * load, inflating `layout_auth_person` into it, and hides the other.
     */
    @BindView(R.id.ll_auth_info)
    LinearLayout vs_auth_info;
    @BindView(R.id.ll_auth_jiaoyou)
    LinearLayout vs_auth_jiaoyou;
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.ll_jiaoyou_photo)
    LinearLayout ll_jiaoyou_photo;
    @BindView(R.id.ll_jiaoyou_info)
    LinearLayout ll_jiaoyou_info;
    /**
     * Inflated at most once, by `showExtraInfo`. After that the stub has no parent and the
     * inflated view is kept in `infoView`.
     */
    @BindView(R.id.vs_info)
    ViewStub vs_info;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.v_bottom_gradient)
    View v_bottom_gradient;
    /**
     * Hidden in `loadUserInfo` when `tv_more` is gone and the auth badges sit in the info
     * container with at least one item.
     */
    @BindView(R.id.line_constellation)
    View lineConstellation;
    /**
     * Reassigned on every load that has auth groups, to the `rv_auth` inside whichever container
     * was just inflated. The same `levelAdapter` and `autoLineLayoutManager` are reattached to it
     * by `setAuthViews`.
     */
    public RecyclerView authRecyclerView;
    public PersonLevelAdapter levelAdapter;
    public AutoLineFeedLayoutManager autoLineLayoutManager;
    private View infoView;

    /**
     * True when the last load placed the auth badges in `vs_auth_info` (the collapsed layout),
     * false when they went to `vs_auth_jiaoyou`. It keeps its old value when the answer has no
     * auth groups.
     */
    public boolean isAuthInInfo;

    /**
     * 0 可以查看照片
     * 1 对方设置了隐私
     * 2 对方设置了仅好友查看
     * 3 需要先完善自己的资料
     * 4 未登录
     * 5 隐藏交友信息
     * 6 需要开通会员
     */
    //提示状态
    public int tipsStatus = -1;

    /**
     * Set only by `updateViewState`, to 1, 2 or 3. The value 3 is the full view: `showPhoto` at
     * position 0 passes every attachment and `loadUserInfo` calls `showExtraInfo`. The value is
     * also stamped on each `PhotoInfoEntity` and sent to the album activity.
     */
    public int maskStatus;
    /**
     * The viewed user's join status from the response. The values 0 and 2 collapse the info
     * section and, for a logged-in viewer whose own status isn't 2, make `tipsStatus` 5.
     */
    public int joinStatus;

    /**
     * The viewer's own join status. The values 0 and 2 lead `updateViewState` to mask 2 and tips 3
     * (complete your own profile), except where a tips-5 rule fires first.
     */
    public int joinStatusMe;

    /**
     * As used in `updateViewState`: 2 gives tips 1, 1 gives tips 2 unless `isFriend` is 1, and 0
     * opens the photos. These apply only when both sides have joined.
     */
    public int privacyStatus;
    /**
     * As used here, 2 collapses the info section, 1 allows a privacy-1 profile, and 0 blocks it
     * with tips 2.
     */
    public int isFriend;
    /**
     * Per-field visibility flags from the response. `showExtraInfo` hides a field whose flag is 0,
     * and the constellation row is shown only when its flag is 1. When this is null, those checks
     * are skipped.
     */
    public MakeFriendsData.UserInfoStatus userInfoStatus;
    //是否需要升级VIP
    public Boolean adminNeedVip;
    //是否是VIP
    public Boolean isMeetVip;
    //待审核状态: -1:未申请  0：待审核，1：通过 2：未通过 ，
    public int reviewStatusMe = -1;

    /**
     * The last successful profile answer. `playAudio` reads the voice URL from it, so playback
     * depends on a completed load.
     */
    public MakeFriendsData friendsData;
    /**
     * Created from the button background each time playback starts. It is stopped and nulled in
     * `onPause` and `onDestroy`, and stopped on completion or on a data-source error.
     */
    public AnimationDrawable audioAnimation;
    /**
     * At most one player lives at a time. `playAudio` releases the previous one before creating
     * another, and completion, `onPause` and `onDestroy` release it and set this to null.
     */
    public MediaPlayer mediaPlayer;
    public HorizontalPhotoAdapter photoAdapter;
    /**
     * The grid model. It holds every real photo followed by empty placeholder entries up to
     * `photos_num`, so it can be longer than `attaches`. It is cleared and refilled on each
     * successful load.
     */
    public ArrayList<PhotoInfoEntity> photoInfos;
    /**
     * The viewer model, with one entry per real photo only. `onSuc` appends without clearing it,
     * so each reload path clears it before calling `loadUserInfo`.
     */
    public ArrayList<AttachesEntity> attaches;
    public List<MakeFriendsData.Liker> likers;
    /**
     * Created over `likers` in `initAdapters`. The handler's message 1 notifies it before calling
     * `loadPaiFriends`.
     */
    public LikerListAdapter likerAdapter;
    /**
     * One shared instance of each dialog. Every branch of `showPhoto` sets the text and reassigns
     * the button listeners before use, so a stale listener from another branch never survives.
     */
    public OneButtonDialog tipDialog;
    public Custom2btnDialog twoButtonDialog;
    /**
     * The logged-in user's uid, read once in `onCreate`. `updateViewState` compares it with
     * `userId` to detect the viewer's own profile, which always gets mask 3 and tips 0.
     */
    public int currentUid;
    public boolean pendingFlag;
    public int pendingCount;
    public int pendingIndex;
    /**
     * Paired by index with `labelColors`. Tag i uses index `i % 4`, so five tags use indexes 0, 1,
     * 2, 3, 0 and the fifth repeats the first style.
     */
    public static final int[] labelSelectedDrawables = new int[]{
            R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff,
            R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};
    public static final int[] labelColors = new int[]{R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165, R.color.color_ff961b};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamiclist;
    }

    /**
     * Shows the loading state before `initAdapters` starts the request. `onSuc` dismisses it, and
     * `onFail` swaps it for the failure view.
     */
    @Override
    public void init() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        initAdapters();
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onHidden() {

    }

    /**
     * Left empty. Reloading goes through `refreshData` and `loadData` instead.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void bindModule(Module module) {

    }

    @Override
    public void initPage() {
    }

    /** Fetches the profile again; the photo attachments are rebuilt from the answer. */
    @Override
    public void loadData() {
        // Clearing is needed because `onSuc` only appends to `attaches`. Without it, a second load
        // would list each photo twice in the viewer. `photoInfos` is cleared inside `onSuc`
        // itself.
        if (attaches != null) {
            attaches.clear();
        }
        loadUserInfo();
    }

    @Override
    public void refreshData() {
        // Delegates to `loadData`, so the host's refresh also clears the attachments before
        // refetching.
        loadData();
    }

    /** The home page hosting this tab owns the status bar, so the tab leaves it as it is. */
    private void initStatusBar() {
    }

    /**
     * The profile being shown, taken from the `uid` argument in `onCreate`. Both requests send it,
     * and `updateViewState` compares it with `currentUid`.
     */
    public int userId;

    /**
     * Overrides `dispatchMessage`, so messages never reach `handleMessage`. Only `what == 1` is
     * handled: it reads `COUNT` from the message data, notifies `likerAdapter` and passes that
     * count to `loadPaiFriends`. Any other `what` is ignored.
     */
    public Handler handler = new Handler() {
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle data = msg.getData();
                    likerAdapter.notifyDataSetChanged();
                    int MAX = data.getInt("COUNT");
                    loadPaiFriends(MAX);
                    break;
            }
        }
    };
    /**
     * Starts the field's current player rather than the `mp` argument. It does nothing when
     * `onPause`, `onDestroy` or completion has already set the field to null.
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {

        public void onPrepared(MediaPlayer mp) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    };

    /**
     * Sends `chooseMeetFriend` with `userId`, the literal 1, the given count and the literal 0.
     * Every callback has an empty body, so the response changes no state.
     */
    public final void loadPaiFriends(final int MAX) {

        ApiClient.getInstance().create(MeetApi.class).chooseMeetFriend(userId, 1, MAX, 0).enqueue(new ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> entity) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> entity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int errorCode) {

            }
        });
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Each call starts a new request. On success it rewrites all status fields, recomputes
        // `maskStatus` and `tipsStatus`, and then rebuilds every section. On failure it installs a
        // retry that calls this method again.
        ApiClient.getInstance().create(UserService.class).userJiaoyouInfo(userId).enqueue(new ApiCallback<BaseEntity<MakeFriendsData>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<MakeFriendsData> entity) {
                // The loading view is dismissed on any success callback, even when `ret` isn't 0.
                // In that case every other view keeps its previous state.
                mLoadingView.dismissLoadingView();
                if (entity.getRet() == 0) {
                    friendsData = entity.getData();
                    if (friendsData != null) {
                        // The string this returns is discarded.
                        friendsData.toString();
                        // 界面状态
                        userInfoStatus = friendsData.getList_visible();

                        joinStatus = friendsData.getJoin_status();

                        joinStatusMe = friendsData.getJoin_status_me();

                        isFriend = friendsData.getIs_friend();

                        privacyStatus = friendsData.getPrivacy_status();

                        reviewStatusMe = friendsData.getReview_status_me();
                        // Posts the viewer's own review status on the app bus, so other registered
                        // listeners learn it from this answer.
                        MyApplication.getBus().post(new ReviewStatusEvent(reviewStatusMe));

                        if (friendsData.getAdmin_need_vip() == 1) {
                            adminNeedVip = true;
                        } else {
                            adminNeedVip = false;
                        }
                        if (friendsData.getIs_meet_vip() == 1) {
                            isMeetVip = true;
                        } else {
                            isMeetVip = false;
                        }
                        // Must run after every status field above is assigned. The `tipsStatus`
                        // switch below and the `maskStatus` stamped on each photo depend on its
                        // result.
                        updateViewState();
                        List<UserTagEntity.GroupsBean> groupsBeanList = null;
                        if (friendsData.getAuths() != null) {
                            groupsBeanList = friendsData.getAuths().getGroups();
                        }
                        // Collapses the info section when the users are marked 2 as friends or
                        // when the viewed user's join status is 0 or 2. The auth badges then go to
                        // the collapsed container. Otherwise they go to the expanded one, with its
                        // top line and the bottom gradient hidden.
                        if (isFriend == 2 || joinStatus == 2 || joinStatus == 0) {
                            //隐藏交友信息、认证的页面
                            ll_jiaoyou_info.setVisibility(View.GONE);
                            div_jiaoyou_info.setVisibility(View.GONE);
                            if (groupsBeanList != null && groupsBeanList.size() > 0) {
                                // Removing the old children first keeps reloads from stacking
                                // several auth layouts. Searching the container just filled makes
                                // `authRecyclerView` point at the new list.
                                vs_auth_info.removeAllViews();
                                vs_auth_info.addView(LayoutInflater.from(mContext).inflate(R.layout.layout_auth_person, null));
                                authRecyclerView = vs_auth_info.findViewById(R.id.rv_auth);
                                isAuthInInfo = true;
                                // Only one container shows badges per load. When the answer has no
                                // groups, neither container is touched and both keep their
                                // previous state.
                                vs_auth_jiaoyou.setVisibility(View.GONE);
                                setAuthViews(groupsBeanList, vs_auth_info);
                            }
                        } else {
                            //展开被折叠的部分
                            ll_jiaoyou_info.setVisibility(View.VISIBLE);
                            div_jiaoyou_info.setVisibility(View.VISIBLE);
                            if (groupsBeanList != null && groupsBeanList.size() > 0) {
                                vs_auth_jiaoyou.removeAllViews();
                                vs_auth_jiaoyou.addView(LayoutInflater.from(mContext).inflate(R.layout.layout_auth_person, null));
                                authRecyclerView = vs_auth_jiaoyou.findViewById(R.id.rv_auth);
                                vs_auth_jiaoyou.findViewById(R.id.line_top_auth).setVisibility(View.GONE);
                                v_bottom_gradient.setVisibility(View.GONE);
                                isAuthInInfo = false;
                                vs_auth_info.setVisibility(View.GONE);
                                setAuthViews(groupsBeanList, vs_auth_jiaoyou);
                            }
                        }

                        //清空
                        if (photoInfos != null) {
                            photoInfos.clear();
                        }
                        List<PhotoInfoEntity> photos;
                        // The value 5 hides every extra section and 6 shows photos only with
                        // `tv_more` as the way in. Any other value, including the initial -1,
                        // takes the default branch and shows whatever the answer contains.
                        switch (tipsStatus) {
                            //隐藏交友信息
                            case 5:
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                                tv_declaration.setVisibility(View.GONE);
                                rl_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou2.setVisibility(View.GONE);
                                ll_yuyintiao.setVisibility(View.GONE);
                                rl_yuyin.setVisibility(View.GONE);
                                div_yuyin.setVisibility(View.GONE);
                                ll_tags.setVisibility(View.GONE);
                                break;
                            //需要开通会员，只显示照片
                            case 6:
                                photos = friendsData.getPhotos();
                                if (photos == null || photos.size() == 0) {
                                    ll_jiaoyou_photo.setVisibility(View.GONE);
                                } else {
                                    ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                    // Shows the server's total photo count, which can exceed the
                                    // number of photos actually returned.
                                    tv_photo_num.setText("共" + friendsData.getPhotos_num() + "张");
                                    //头图
                                    for (int i = 0; i < photos.size(); i++) {
                                        AttachesEntity attach = new AttachesEntity();
                                        PhotoInfoEntity photo = photos.get(i);
                                        photo.setMaskStatus(maskStatus);
                                        attach.setUrl(photo.getUrl());
                                        attach.setBig_url(photo.getBig_url());
                                        attach.setWidth(photo.getWidth());
                                        attach.setHeight(photo.getHeight());
                                        attach.setVideo_url(photo.getVideo_url());
                                        attaches.add(attach);
                                    }
                                    photoInfos.addAll(photos);
                                    // Pads the grid with empty placeholders. For example,
                                    // `photos_num` 5 with 2 returned photos adds 3 blank entries,
                                    // so the grid has 5 tiles while `attaches` holds 2. Any
                                    // exception here is swallowed and the padding stops.
                                    try {
                                        if (friendsData.getPhotos_num() > photos.size()) {
                                            for (int i = 0; i < friendsData.getPhotos_num() - photos.size(); i++) {
                                                PhotoInfoEntity photo = new PhotoInfoEntity();
                                                photo.setMaskStatus(maskStatus);
                                                photoInfos.add(photo);
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    photoAdapter.notifyDataSetChanged();
                                }
                                tv_declaration.setVisibility(View.GONE);
                                rl_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou2.setVisibility(View.GONE);
                                ll_yuyintiao.setVisibility(View.GONE);
                                rl_yuyin.setVisibility(View.GONE);
                                div_yuyin.setVisibility(View.GONE);
                                // This is the only branch that makes `tv_more` visible. Tapping it
                                // calls `showPhoto(-1)`, which with `tipsStatus` 6 shows the
                                // membership dialog unless a review prompt applies first.
                                tv_more.setVisibility(View.VISIBLE);
                                ll_tags.setVisibility(View.GONE);
                                break;
                            default:
                                photos = friendsData.getPhotos();

                                if (photos == null || photos.size() == 0) {
                                    ll_jiaoyou_photo.setVisibility(View.GONE);
                                } else {
                                    ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                    tv_photo_num.setText("共" + friendsData.getPhotos_num() + "张");
                                    //头图
                                    if (attaches == null) {
                                        attaches = new ArrayList<>();
                                    }
                                    if (photoInfos == null) {
                                        photoInfos = new ArrayList<>();
                                    }

                                    for (int i = 0; i < photos.size(); i++) {
                                        AttachesEntity attach = new AttachesEntity();
                                        PhotoInfoEntity photo = photos.get(i);
                                        photo.setMaskStatus(maskStatus);
                                        attach.setUrl(photo.getUrl());
                                        attach.setBig_url(photo.getBig_url());
                                        attach.setWidth(photo.getWidth());
                                        attach.setHeight(photo.getHeight());
                                        attach.setVideo_url(photo.getVideo_url());
                                        attaches.add(attach);
                                    }
                                    photoInfos.addAll(photos);
                                    try {
                                        if (friendsData.getPhotos_num() > photos.size()) {
                                            for (int i = 0; i < friendsData.getPhotos_num() - photos.size(); i++) {
                                                PhotoInfoEntity photo = new PhotoInfoEntity();
                                                photo.setMaskStatus(maskStatus);
                                                photoInfos.add(photo);
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    // An adapter is created over `photoInfos` only when none
                                    // exists. In the usual order `initAdapters` has already set
                                    // one on the RecyclerView.
                                    if (photoAdapter == null) {
                                        photoAdapter = new HorizontalPhotoAdapter(mContext, photoInfos);
                                    }
                                    photoAdapter.notifyDataSetChanged();
                                }
                                // An empty declaration hides the text together with its row and
                                // both dividers. Otherwise all four are shown and the text is set.
                                if (StringUtils.isEmpty(friendsData.getDeclaration())) {
                                    tv_declaration.setVisibility(View.GONE);
                                    rl_jiaoyou.setVisibility(View.GONE);
                                    div_jiaoyou.setVisibility(View.GONE);
                                    div_jiaoyou2.setVisibility(View.GONE);
                                } else {
                                    tv_declaration.setVisibility(View.VISIBLE);
                                    rl_jiaoyou.setVisibility(View.VISIBLE);
                                    div_jiaoyou.setVisibility(View.VISIBLE);
                                    div_jiaoyou2.setVisibility(View.VISIBLE);
                                    tv_declaration.setText(friendsData.getDeclaration());
                                }
                                AudioInfoEntity audio = friendsData.getAudio();
                                // An empty voice URL hides the voice bar, its row and its divider.
                                // Otherwise the length is shown followed by two apostrophes and
                                // the bar width is scaled by `adjustAudioWidth`.
                                if (StringUtils.isEmpty(audio.getUrl())) {
                                    ll_yuyintiao.setVisibility(View.GONE);
                                    rl_yuyin.setVisibility(View.GONE);
                                    div_yuyin.setVisibility(View.GONE);
                                } else {
                                    ll_yuyintiao.setVisibility(View.VISIBLE);
                                    rl_yuyin.setVisibility(View.VISIBLE);
                                    div_yuyin.setVisibility(View.VISIBLE);
                                    tv_yuyin_time.setText(audio.getAttach_time() + "\'\'");
                                    adjustAudioWidth(audio.getAttach_time());
                                }

                                // Colors are assigned cyclically before `setLabels`, so every tag
                                // carries its style. An empty or missing tag list hides the tag
                                // section.
                                if (friendsData.getTags() != null && friendsData.getTags().size() > 0) {
                                    ll_tags.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < friendsData.getTags().size(); i++) {
                                        TagsData tag = friendsData.getTags().get(i);
                                        tag.setTextColor(labelColors[i % 4]);
                                        tag.setBackground(labelSelectedDrawables[i % 4]);
                                    }
                                    lbl_label.setLabels(friendsData.getTags(), false);
                                } else {
                                    ll_tags.setVisibility(View.GONE);
                                }
                                break;
                        }
                        // Gender, age and constellation are filled regardless of `tipsStatus`. The
                        // detailed fields are shown only when `maskStatus` is 3.
                        MakeFriendsData.UserInfo frendInfo = friendsData.getList();
                        if (frendInfo != null) {
                            tv_gender.setText(friendsData.getList().getGender());
                            // The exact string `0岁` from the server is treated as no age, hiding
                            // the age row and its divider.
                            if ("0岁".equals(friendsData.getList().getAge())) {
                                ll_age.setVisibility(View.GONE);
                                div_jiaoyou_age.setVisibility(View.GONE);
                            } else {
                                ll_age.setVisibility(View.VISIBLE);
                                div_jiaoyou_age.setVisibility(View.VISIBLE);
                                tv_age.setText(friendsData.getList().getAge());
                            }
                            tv_constellation.setText(friendsData.getList().getConstellation());
                            // Hides `tv_more` in the same cases that hide the extra sections. This
                            // covers the case 6 branch, which shows it, when the join status is 0
                            // or 2.
                            if (tipsStatus == 5 || joinStatus == 2 || joinStatus == 0) {
                                tv_more.setVisibility(View.GONE);
                            }

                            //根据权限进行显示列表的处理
                            if (userInfoStatus != null) {
                                if (userInfoStatus.getConstellation() == 1) {
                                    rl_constellation.setVisibility(View.VISIBLE);
                                } else {
                                    rl_constellation.setVisibility(View.GONE);
                                }
                            }
                            // Full visibility loads the detailed fields. `showExtraInfo` also
                            // hides `tv_more`.
                            if (maskStatus == 3) {
                                showExtraInfo(frendInfo);
                            }
                        }
                        // `levelAdapter.getItemCount()` reflects the last `setLevels` call, which
                        // can come from an earlier load when this answer had no auth groups.
                        if (tv_more.getVisibility() == View.GONE) {
                            if (isAuthInInfo) {
                                if (levelAdapter.getItemCount() > 0) {
                                    lineConstellation.setVisibility(View.GONE);
                                }
                            }
                        }
                        //如果获取到那么进行分发..
                        String distance = friendsData.getDistance();
                        if (!StringUtils.isEmpty(distance)) {
                            ProfileEvent event = new ProfileEvent(0);
                            event.type = 3;
                            event.content = distance;
                            MyApplication
                                    .getBus()
                                    .post(event);
                        }
                    }
                }

            }

            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable t, int errorCode) {
                // Each failure sets a new retry listener. Tapping it shows the loading view again
                // and repeats this request.
                mLoadingView.showFailed(errorCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mLoadingView.showLoading(false);
                        loadUserInfo();
                    }
                });
            }
        });
    }

    /**
     * Order matters here. `attaches`, `photoInfos` and `photoAdapter` must exist before
     * `loadUserInfo` fills them, and `bindPhotoClick` needs `photoAdapter`. The level adapter
     * starts with null levels until `setAuthViews` sets them.
     */
    private void initAdapters() {
        attaches = new ArrayList<>();
        tipDialog = new OneButtonDialog(mContext);
        twoButtonDialog = new Custom2btnDialog(mContext);
        //初始化相册Recycler
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jiaoyou_photo.setLayoutManager(linearLayoutManager);
        photoInfos = new ArrayList<>();
        photoAdapter = new HorizontalPhotoAdapter(mContext, photoInfos);
        rv_jiaoyou_photo.setAdapter(photoAdapter);
        likers = new ArrayList<>();
        likerAdapter = new LikerListAdapter(mContext, likers);
        levelAdapter = new PersonLevelAdapter(mContext, null);
        autoLineLayoutManager = new AutoLineFeedLayoutManager();
        loadUserInfo();
        bindPhotoClick();
    }

    /**
     * The uid travels as the `uid` argument, which `onCreate` copies into `userId`. A fragment
     * created without this factory shows `userId` 0.
     */
    public static DataListFragment newInstance(int uid) {
        DataListFragment dataListFragment = new DataListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        dataListFragment.setArguments(bundle);
        return dataListFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // `initStatusBar` is empty, so this only runs the base implementation.
        initStatusBar();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The album row opens the album with `photoInfos`, placeholders included, plus the mask, tips
     * and review values. `tv_more` calls `showPhoto(-1)`, where -1 skips the first-photo shortcut.
     * A tap on the voice bar is ignored while a clip is already playing.
     */
    @OnClick({R.id.ll_yuyintiao, R.id.rl_photo, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_photo:
                //进入相册
                Intent intent1 = new Intent(mContext, MakeFriendPhotoActivity.class);
                intent1.putExtra("PHOTO_DETAIL", photoInfos);
                intent1.putExtra("MASK_STATUS", maskStatus);
                intent1.putExtra("TIPS_STATUS", tipsStatus);
                intent1.putExtra("review_status_me", reviewStatusMe);
                startActivity(intent1);
                break;
            case R.id.tv_more:
                try {
                    // Any exception from `showPhoto` is swallowed, so the tap just does nothing.
                    showPhoto(-1);
                } catch (Exception ignored) {
                }
                break;
            case R.id.ll_yuyintiao:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    LogUtil.d("正在播放");
                    return;
                }
                playAudio();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with `unregister` in `onDestroy`. It lets the `onEvent`
        // methods receive login and refresh events while the fragment exists.
        MyApplication
                .getBus()
                .register(this);
        // Read once, so `updateViewState` uses the uid from fragment creation.
        currentUid = UserSession.getInstance().getUid();
        if (getArguments() != null) {
            userId = getArguments().getInt("uid");
        }

    }

    /**
     * Each tap restarts from scratch. It starts the button animation, releases any old player,
     * creates a new one and prepares it asynchronously so `preparedListener` can start it. A
     * failed `setDataSource` releases the player and restores the idle icon.
     */
    private void playAudio() {
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        audioAnimation = (AnimationDrawable) btn_play_anim.getBackground();
        audioAnimation.start();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(mContext, Uri.parse(friendsData.getAudio().getUrl()));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            mediaPlayer.release();
            mediaPlayer = null;
            audioAnimation.stop();
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
            return;
        }
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = null;
                if (audioAnimation != null) {
                    audioAnimation.stop();
                }
                if (btn_play_anim != null)
                    btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
            }
        });
    }

    /**
     * Stops the animation and restores the idle icon, then stops and releases the player. Finally
     * it unregisters from the bus, matching the registration in `onCreate`.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MyApplication.getBus().unregister(this);
    }

    /**
     * Login changes the inputs of `updateViewState`, so the profile is reloaded. `attaches` is
     * cleared first because `onSuc` only appends to it.
     */
    public void onEvent(LoginEvent event) {
        if (attaches != null) {
            attaches.clear();
        }
        loadUserInfo();
    }

    /**
     * The width grows 2dp per unit above 1, starting from 78dp. A length of 10 gives 78 + 9 × 2 =
     * 96dp and 59 gives 194dp. Any length of 60 or more is fixed at 78 + 120 = 198dp, and a length
     * of 0 gives 76dp.
     */
    private void adjustAudioWidth(int time) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_yuyintiao.getLayoutParams();
        if (time < 60) {
            layoutParams.width = DensityUtil.dp2px(mContext, 78f) + (time - 1) * DensityUtil.dp2px(mContext, 2f);
        } else {
            layoutParams.width = DensityUtil.dp2px(mContext, 78f) + 60 * DensityUtil.dp2px(mContext, 2f);
        }
        ll_yuyintiao.setLayoutParams(layoutParams);
    }

    private void bindPhotoClick() {
        // A tap on any grid tile, placeholder or real, goes through `showPhoto` with the tile's
        // position, so the same permission checks apply.
        photoAdapter.setOnItemClickListener(new HorizontalPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showPhoto(position);
            }
        });
    }

    /**
     * Recomputes the status fields first. Position 0 always opens the viewer, with only the first
     * photo unless `maskStatus` is 3. Next, a viewer with mask 1 and review status 2 or 0 gets the
     * review dialogs. Last, `tipsStatus` picks between the viewer and a dialog, and the values 5
     * and -1 do nothing.
     */
    private void showPhoto(int position) {
        updateViewState();
        if (position == 0) {
            ArrayList<AttachesEntity> photoList = new ArrayList<>();
            if (maskStatus != 3) {
                photoList.add(attaches.get(0));
            } else {
                photoList.addAll(attaches);
            }
            Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", photoList);
            intent.putExtra("position", position);
            mContext.startActivity(intent);
            return;
        }
        //自己的资料未通过审核或审核中
        if (maskStatus == 1 && reviewStatusMe != -1) {
            if (reviewStatusMe == 2) {
                twoButtonDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        twoButtonDialog.dismiss();
                    }
                });
                twoButtonDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        twoButtonDialog.dismiss();
                        // When the enterprise flag is 1, a toast replaces the edit screen.
                        // Otherwise the edit screen opens with type 2.
                        if (BaseSettingUtils.getInstance().getIsEnterprise() == 1) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                        }
                    }
                });
                return;
            }
            if (reviewStatusMe == 0) {
                tipDialog.setContentText("资料审核中，请耐心等待").setOkText("确定");
                tipDialog.show();
                tipDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipDialog.dismiss();
                    }
                });
                return;
            }
        }
        switch (tipsStatus) {
            case 0:
                Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
                // Passes every real photo, with the tapped grid position as the start index.
                intent.putExtra("photo_list", attaches);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
                break;
            case 1:
                tipDialog.setContentText("对不起，该用户设置了隐私").setOkText("知道了");
                tipDialog.show();
                tipDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case 2:
                tipDialog.setContentText("对不起，该用户设置了仅好友查看，需要相互关注哦").setOkText("知道了");
                tipDialog.show();
                tipDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case 3:
                twoButtonDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        twoButtonDialog.dismiss();
                    }
                });
                twoButtonDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        twoButtonDialog.dismiss();
                        // The same enterprise check as the review dialog applies here, but the
                        // edit screen opens without the type extra.
                        if (BaseSettingUtils.getInstance().getIsEnterprise() == 1) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                break;
            case 4:
                twoButtonDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        twoButtonDialog.dismiss();
                    }
                });
                twoButtonDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        twoButtonDialog.dismiss();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case 6:
                twoButtonDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！", "去开通", "取消");
                twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        twoButtonDialog.dismiss();
                    }
                });
                twoButtonDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        twoButtonDialog.dismiss();
                        Intent intent = new Intent(mContext, PayMakeFriendsActivity.class);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    /**
     * Playback is torn down in the same way as in `onDestroy`, so audio never keeps playing after
     * the fragment pauses. The next tap on the voice bar builds a new player.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Lets the enclosing scroll layout ask whether the inner `ScrollView` can still scroll in a
     * direction before it takes over the gesture.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return svRoot.canScrollVertically(direction);
    }

    @Override
    public View getScrollableView() {
        return svRoot;
    }

    /**
     * Every callback is empty, so attaching it changes no scrolling behavior.
     */
    public class NoOpScrollListener implements AbsListView.OnScrollListener {
        public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }

        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    }

    public final void showExtraInfo(MakeFriendsData.UserInfo frendInfo) {
        // Hides `tv_more` first, because the details become visible here. The field rows below
        // then show only the non-empty fields whose flag isn't 0. Height has no flag check and is
        // hidden only when empty. Any exception during inflation or lookup is swallowed, leaving
        // whatever was already shown.
        tv_more.setVisibility(View.GONE);
        try {
            // ViewStub.inflate works only once, so the inflated view is kept and reused on a later
            // reload.
            if (vs_info.getParent() != null) {
                infoView = vs_info.inflate();
            }
            View view = infoView;

            //身高
            RelativeLayout rl_stature = (RelativeLayout) view.findViewById(R.id.rl_stature);
            TextView tv_stature = (TextView) view.findViewById(R.id.tv_stature);
            if (StringUtils.isEmpty(frendInfo.getHeight())) {
                rl_stature.setVisibility(View.GONE);
            } else {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(frendInfo.getHeight());
            }
            //体重
            RelativeLayout rl_weight = (RelativeLayout) view.findViewById(R.id.rl_weight);
            TextView tv_weight = (TextView) view.findViewById(R.id.tv_weight);
            if (StringUtils.isEmpty(frendInfo.getWeight())) {
                rl_weight.setVisibility(View.GONE);
            } else if (userInfoStatus != null && userInfoStatus.getWeight() == 0) {
                rl_weight.setVisibility(View.GONE);
            } else {
                rl_weight.setVisibility(View.VISIBLE);
                tv_weight.setText(frendInfo.getWeight());
            }
            RelativeLayout rl_education = (RelativeLayout) view.findViewById(R.id.rl_education);
            TextView tv_education = (TextView) view.findViewById(R.id.tv_education);
            if (StringUtils.isEmpty(frendInfo.getEducation())) {
                rl_education.setVisibility(View.GONE);
            } else if (userInfoStatus != null && userInfoStatus.getEducation() == 0) {
                rl_education.setVisibility(View.GONE);
            } else {
                rl_education.setVisibility(View.VISIBLE);
                tv_education.setText(frendInfo.getEducation());
            }
            RelativeLayout rl_profession = (RelativeLayout) view.findViewById(R.id.rl_profession);
            TextView tv_profession = (TextView) view.findViewById(R.id.tv_profession);
            if (StringUtils.isEmpty(frendInfo.getJob())) {
                rl_profession.setVisibility(View.GONE);
            } else if (userInfoStatus != null && userInfoStatus.getJob() == 0) {
                rl_profession.setVisibility(View.GONE);
            } else {
                rl_profession.setVisibility(View.VISIBLE);
                tv_profession.setText(frendInfo.getJob());
            }
            RelativeLayout rl_income = (RelativeLayout) view.findViewById(R.id.rl_income);
            TextView tv_income = (TextView) view.findViewById(R.id.tv_income);
            if (StringUtils.isEmpty(frendInfo.getIncome())) {
                rl_income.setVisibility(View.GONE);
            } else if (userInfoStatus != null && userInfoStatus.getIncome() == 0) {
                rl_income.setVisibility(View.GONE);
            } else {
                rl_income.setVisibility(View.VISIBLE);
                tv_income.setText(frendInfo.getIncome());
            }
            RelativeLayout rl_addr = (RelativeLayout) view.findViewById(R.id.rl_addr);
            TextView tv_addr = (TextView) view.findViewById(R.id.tv_addr);
            if (StringUtils.isEmpty(frendInfo.getHouse())) {
                rl_addr.setVisibility(View.GONE);
            } else if (userInfoStatus != null && userInfoStatus.getHouse() == 0) {
                rl_addr.setVisibility(View.GONE);
            } else {
                rl_addr.setVisibility(View.VISIBLE);
                tv_addr.setText(frendInfo.getHouse());
            }

            RelativeLayout rl_car = (RelativeLayout) view.findViewById(R.id.rl_car);
            TextView tv_car = (TextView) view.findViewById(R.id.tv_car);
            if (StringUtils.isEmpty(frendInfo.getCar())) {
                rl_car.setVisibility(View.GONE);
            } else if (userInfoStatus != null && userInfoStatus.getCar() == 0) {
                rl_car.setVisibility(View.GONE);
            } else {
                rl_car.setVisibility(View.VISIBLE);
                tv_car.setText(frendInfo.getCar());
            }

            RelativeLayout rl_feeling = (RelativeLayout) view.findViewById(R.id.rl_feeling);
            TextView tv_feeling = (TextView) view.findViewById(R.id.tv_feeling);
            if (StringUtils.isEmpty(frendInfo.getMarital_status())) {
                rl_feeling.setVisibility(View.GONE);
            } else if (userInfoStatus != null && userInfoStatus.getMarital_status() == 0) {
                rl_feeling.setVisibility(View.GONE);
            } else {
                rl_feeling.setVisibility(View.VISIBLE);
                tv_feeling.setText(frendInfo.getMarital_status());
            }
        } catch (Exception e) {}
    }

    public final void setAuthViews(List<UserTagEntity.GroupsBean> groupsBeanList, View v) {
        // Reattaches the shared layout manager and adapter to the newly inflated list, then loads
        // the groups. The container is shown only when the adapter reports items, so an
        // all-filtered list hides it.
        authRecyclerView.setLayoutManager(autoLineLayoutManager);
        authRecyclerView.setAdapter(levelAdapter);
        levelAdapter.setLevels(groupsBeanList);
        if (levelAdapter.getItemCount() > 0) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * 根据登录、交友请求、隐私和会员状态计算 maskStatus 和 tipsStatus
     */
    public final void updateViewState() {
        // Early returns set only `tipsStatus`, or only `maskStatus` in the review case, and leave
        // the other at its previous value. When no else-if below matches, both keep their old
        // values. For example, a logged-in viewer with no admin VIP rule and both join statuses 1,
        // review 1, privacy 1 and `isFriend` 0 on someone else's profile gets mask 1 and tips 2.
        if (!adminNeedVip) {
            if (UserSession.getInstance().isLogin()) {
                // A viewer whose own join status is 2 is exempt from tips 5 and reaches the next
                // rule. For example, join statuses 0 and 2 give mask 2 and tips 3.
                if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                    tipsStatus = 5;
                    return;
                }
                if (joinStatusMe == 0 || joinStatusMe == 2) {
                    maskStatus = 2;
                    tipsStatus = 3;
                    return;
                }
                // Sets only `maskStatus`. `showPhoto` then shows the review-pending or
                // review-failed dialog from `reviewStatusMe` before any `tipsStatus` check.
                if (currentUid != userId && (reviewStatusMe == 0 || reviewStatusMe == 2)) {
                    maskStatus = 1;
                    return;
                }
                // Counts as joined when the viewer's status is 1 or 2 and the viewed user's status
                // is 1. The status 2 for the viewer is already returned above, so here it means 1
                // and 1.
                boolean joined = (joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1;
                if (currentUid == userId) {
                    maskStatus = 3;
                    tipsStatus = 0;
                } else if (joinStatus == 0 || joinStatus == 2 || isFriend == 2) {
                    maskStatus = 1;
                    tipsStatus = 5;
                } else if (joined && privacyStatus == 2) {
                    maskStatus = 1;
                    tipsStatus = 1;
                } else if (joined && privacyStatus == 1 && isFriend == 0) {
                    maskStatus = 1;
                    tipsStatus = 2;
                } else if (joined && privacyStatus == 0) {
                    maskStatus = 3;
                    tipsStatus = 0;
                } else if (joined && privacyStatus == 1 && isFriend == 1) {
                    maskStatus = 3;
                    tipsStatus = 0;
                } else if (joinStatusMe == 0 || joinStatusMe == 2) {
                    maskStatus = 2;
                    tipsStatus = 3;
                }
            } else {
                if (joinStatus == 2) {
                    tipsStatus = 5;
                    return;
                }
                maskStatus = 1;
                tipsStatus = 4;
                // Resetting the review status keeps `showPhoto`'s review prompts away from a
                // logged-out viewer.
                reviewStatusMe = -1;
            }
        } else if (UserSession.getInstance().isLogin()) {
            // The VIP branch has no review or privacy checks. After the join rules, only meet-VIP
            // status or the viewer's own profile opens everything. Anyone else gets tips 6.
            if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                tipsStatus = 5;
                return;
            }
            if (joinStatusMe == 0 || joinStatusMe == 2) {
                maskStatus = 2;
                tipsStatus = 3;
                return;
            }
            if (isMeetVip) {
                maskStatus = 3;
                tipsStatus = 0;
                return;
            }
            if (currentUid == userId) {
                maskStatus = 3;
                tipsStatus = 0;
            } else {
                maskStatus = 1;
                tipsStatus = 6;
            }
        } else {
            // Unlike the non-VIP logged-out branch, `reviewStatusMe` is not reset here.
            if (joinStatus == 2) {
                tipsStatus = 5;
                return;
            }
            maskStatus = 1;
            tipsStatus = 4;
        }
    }

    /**
     * Clears attaches and reloads the profile.
     */
    public void onEvent(PersonRefreshEvent event) {
        // As in the `LoginEvent` handler, clearing must come first because `onSuc` appends to
        // `attaches` without clearing it.
        if (attaches != null) {
            attaches.clear();
        }
        loadUserInfo();
    }
}
