/*
 * Base for a column page shown in a channel or on the home screen. initView reads channel and tab
 * settings from the arguments. The class keeps the header title and subtitle, and offers share,
 * which builds the dialog once and fills it from a web page or from a plate's share data. The
 * inherited load and module hooks are overridden here as no-ops, and the column hooks default to
 * nothing, so subclasses override only what they use.
 */
package com.pelmevex.app130937.base;

import com.pelmevex.app130937.fragment.HomeFragment;
import com.cyrofen.base.entity.channel.ChannelAuthEntity;
import com.pelmevex.app130937.fragment.channel.ChannelFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app130937.wedgit.dialog.ShareDialog;

import com.wangjing.utilslibrary.StringUtils;

/*
 * 通用的栏目的fragment，提供分享及title、subtitle。
 */
public abstract class BaseColumnFragment extends BaseScrollFragment {
    private ShareDialog shareHelper;
    public String headerTitle = "";
    public String headerSubtitle = "";
    public int channelId;
    public int tabId;
    public boolean isInChannel = false;
    public FloatEntrance floatEntrance;
    public ChannelAuthEntity channelAuth;
    public ForumPlateShareEntity plateShareEntity;
    public boolean isColumn = false;
    public boolean userVisible = false;
    /** The column's name, as its channel tab names it. */
    public String columnName = "";

    public abstract FloatEntrance getFloatEntrance();

    public abstract String getHeaderTitle();

    public abstract int getColumnLayoutId();

    public AppBarLayout appBarLayout;

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /** The column's title (its header title). */
    public String getTitle() {
        return headerTitle;
    }

    public String getColumnName() {
        return columnName;
    }

    /** The height of the column's list, for its channel's header; 0 until it is laid out. */
    public int getContentHeight() {
        return 0;
    }

    /** The hooks a column's channel calls: its module changed, the column came into view, back to the top and reload, drop the cache. */
    public void onModuleChanged(Module module) {
    }

    public void onVisible() {
    }

    public void smoothScrollToTopAndRefresh() {
    }

    public void clearCache() {
    }

    /** Called with a column's first page, before it is shown, and after each load ends. */
    public void onFirstPageLoaded(ModuleDataEntity.DataEntity data) {
    }

    public void onLoadFinished() {
    }

    @Override
    public void initPage() {
    }

    @Override
    public void bindModule(Module module) {
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void lazyLoad() {
    }


    /**
     * False when the parent is not a ChannelFragment, including when there is no parent.
     */
    public boolean isChannelVisible(){
        if (getParentFragment() instanceof ChannelFragment) {
            return ((ChannelFragment) getParentFragment()).isChannelShown();
        }
        return false;
    }

    public void share(String webViewUrl, String webViewTitle, ForumPlateShareEntity shareEntity) {
        // isPlate is true when shareEntity is null; then the web view's URL is shared and no icon
        // is sent.
        boolean isPlate = shareEntity == null;
        String shareUrl = isPlate ? webViewUrl : shareEntity.getUrl();
        // Title order with no shareEntity: a non-empty webViewTitle comes first. Next is the
        // channel auth share text when isInChannel, otherwise the home share text. A missing
        // source gives "". For example, an empty title with isInChannel false and homeShareEntity
        // null yields "".
        String shareTitle = isPlate ? (StringUtils.isEmpty(webViewTitle) ? (isInChannel ? (channelAuth != null && channelAuth.getShare() != null ? channelAuth.getShare().getContent() : "") : (HomeFragment.homeShareEntity != null ? HomeFragment.homeShareEntity.getContent() : "")) : webViewTitle) : shareEntity.getTitle();
        String iconUrl = isPlate ? "" : shareEntity.getImage();
        // Built on the first share and reused after that.
        if (shareHelper == null) {
            shareHelper = new ShareDialog.Builder(mContext, 3).build();
        }
        ShareEntity model = new ShareEntity("1", shareTitle, shareUrl, shareTitle, iconUrl, 3, 0, 0, 1, "null");
        model.setWebviewUrl(shareUrl);
        LocalShareEntity localShareEntity = new LocalShareEntity(shareUrl, shareTitle);
        shareHelper.show(model, localShareEntity, null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracks the last visibility hint this fragment received.
        userVisible = isVisibleToUser;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // Missing keys give 0 or false, and channelAuth may end up null.
            tabId = getArguments().getInt("tab_id");
            channelId = getArguments().getInt("channel_id");
            isInChannel = getArguments().getBoolean("is_in_channel", false);
            channelAuth = (ChannelAuthEntity) getArguments().getSerializable("channel_auth");
            isColumn = getArguments().getBoolean("isColumn", false);
        }
        getClass().getSimpleName();
    }
}
