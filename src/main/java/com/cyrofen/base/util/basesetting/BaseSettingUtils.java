package com.cyrofen.base.util.basesetting;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The site's base settings from the server (switches, names, hints, default forum, search and
 * publish modes ...). Each getter reads the field of the settings' JSON named like it in
 * snake_case (getGoldName: "gold_name"); before the settings arrive, numbers read 0 and text "".
 * <p>
 * A request goes through the {@link Loader} that the network layer sets; it answers with
 * {@link #onSettingLoaded} or {@link #onSettingFailed}, and every observer waiting then hears
 * once whether the settings arrived.
 */
public class BaseSettingUtils {

    /** Starts the request for the settings; the answer comes back through onSettingLoaded / onSettingFailed. */
    public interface Loader {
        void load(BaseSettingUtils settings);
    }

    /** Whether the user agreed to the privacy terms in this run (the start asks while it is false); isAgreePrivacyPolicy and privacyAgreed are older names that nothing uses. */
    public static boolean isAgreePrivacy;
    public static boolean isAgreePrivacyPolicy;
    public static boolean privacyAgreed;
    /** Friends picked for an @-mention in the publish editor, and the ones picked before. */
    public static List<Object> selectedContacts = new ArrayList<>();
    public static List<Object> oldSelectedContacts = new ArrayList<>();

    private static BaseSettingUtils instance;

    public int enterpriseFlag;
    public int publishMode;
    public int searchMode;
    public String searchUrl = "";

    private JSONObject data = new JSONObject();
    private boolean loaded;
    private boolean loading;
    private Loader loader;
    private final List<BaseSettingObserver> observers = new ArrayList<>();

    public static synchronized BaseSettingUtils getInstance() {
        if (instance == null) {
            instance = new BaseSettingUtils();
        }
        return instance;
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    /** Waits for the settings of the request under way. */
    public synchronized void addObserver(BaseSettingObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void addBaseSettingObserver(BaseSettingObserver observer) {
        addObserver(observer);
    }

    /** Requests the settings again; the observer (if any) hears once how it ended. */
    public void requestBaseSetting(BaseSettingObserver observer) {
        addObserver(observer);
        Loader current;
        synchronized (this) {
            if (loading) {
                return;
            }
            current = loader;
            loading = current != null;
        }
        if (current == null) {
            onSettingFailed();
        } else {
            current.load(this);
        }
    }

    public void fetchBaseSetting(BaseSettingObserver observer) {
        requestBaseSetting(observer);
    }

    public void fetchSetting(BaseSettingObserver observer) {
        requestBaseSetting(observer);
    }

    public void requestSetting(BaseSettingObserver observer) {
        requestBaseSetting(observer);
    }

    public void refreshSetting() {
        requestBaseSetting(null);
    }

    /** The settings arrived: they replace the old ones and the waiting observers hear true. */
    public void onSettingLoaded(JSONObject settings) {
        synchronized (this) {
            data = settings == null ? new JSONObject() : settings;
            enterpriseFlag = getInt("enterprise_flag");
            publishMode = getInt("publish_mode");
            searchMode = getSearchMode();
            searchUrl = getSearchUrl();
            loaded = true;
        }
        notifyObservers(true);
    }

    /** The request failed: the waiting observers hear false, and settings loaded before stay. */
    public void onSettingFailed() {
        notifyObservers(false);
    }

    private void notifyObservers(boolean succeed) {
        List<BaseSettingObserver> waiting;
        synchronized (this) {
            loading = false;
            waiting = new ArrayList<>(observers);
            observers.clear();
        }
        for (BaseSettingObserver observer : waiting) {
            observer.onBaseSettingReceived(succeed);
        }
    }

    public synchronized boolean isBaseSettingLoaded() {
        return loaded;
    }

    public boolean isLoaded() {
        return isBaseSettingLoaded();
    }

    public boolean isSettingLoaded() {
        return isBaseSettingLoaded();
    }

    public boolean isSettingReady() {
        return isBaseSettingLoaded();
    }

    private synchronized int getInt(String key) {
        Integer v = data.getInteger(key);
        return v == null ? 0 : v;
    }

    private synchronized long getLong(String key) {
        Long v = data.getLong(key);
        return v == null ? 0 : v;
    }

    private synchronized String getString(String key) {
        String v = data.getString(key);
        return v == null ? "" : v;
    }

    /** The web view the site uses: 1 for X5, the system one otherwise. */
    public boolean isX5Enabled() {
        return getInt("x5_enabled") == 1;
    }

    /** The scenes (0 forum post, 1 reply, 2 pai post ...) that need a real-name (face) verified user. */
    public synchronized List<Integer> getFaceAuthScenes() {
        JSONArray array = data.getJSONArray("face_auth_scenes");
        return array == null ? new ArrayList<Integer>() : array.toJavaList(Integer.class);
    }

    /** The scenes in which a user has to have bound a phone number first. */
    public synchronized List<Integer> getBindPhoneScenes() {
        JSONArray array = data.getJSONArray("bind_phone_scenes");
        return array == null ? new ArrayList<Integer>() : array.toJavaList(Integer.class);
    }

    public synchronized List<String> getCredentialsImages() {
        JSONArray array = data.getJSONArray("credentials_images");
        return array == null ? new ArrayList<String>() : array.toJavaList(String.class);
    }

    /** The most pictures one forum text (a thread or a reply) may carry. */
    public int getBbsUploadNum() {
        return getInt("bbs_upload_num");
    }

    public int getAccountLoginType() {
        return getInt("account_login_type");
    }

    public String getAdminAvatar() {
        return getString("admin_avatar");
    }

    public String getAdminNickname() {
        return getString("admin_nickname");
    }

    public int getAdminUid() {
        return getInt("admin_uid");
    }

    public int getAuthorMode() {
        return getInt("author_mode");
    }

    /** Minutes in the background after which the start ad shows again. */
    public long getBackgroundAdInterval() {
        return getLong("background_ad_interval");
    }

    public int getBackgroundAdOpen() {
        return getInt("background_ad_open");
    }

    public int getChatStatus() {
        return getInt("chat_status");
    }

    public String getChatStatusTip() {
        return getString("chat_status_tip");
    }

    public int getChooseCountryMode() {
        return getInt("choose_country_mode");
    }

    public String getClearWalletNoticeUrl() {
        return getString("clear_wallet_notice_url");
    }

    public int getCloseWallet() {
        return getInt("close_wallet");
    }

    public String getCommentHint() {
        return getString("comment_hint");
    }

    public String getDefaultCountry() {
        return getString("default_country");
    }

    public String getDefaultCountryName() {
        return getString("default_country_name");
    }

    public int getDefaultFid() {
        return getInt("default_fid");
    }

    public String getDefaultMobilePrefix() {
        return getString("default_mobile_prefix");
    }

    public String getDefaultPublishFid() {
        return getString("default_publish_fid");
    }

    public int getDownloadSetting() {
        return getInt("download_setting");
    }

    public int getEditSwitch() {
        return getInt("edit_switch");
    }

    public int getForumPublishType() {
        return getInt("forum_publish_type");
    }

    public int getForumTitleType() {
        return getInt("forum_title_type");
    }

    public int getGiftClosed() {
        return getInt("gift_closed");
    }

    public String getGoldName() {
        return getString("gold_name");
    }

    public int getHideRedPacket() {
        return getInt("hide_red_packet");
    }

    public int getIsEnterprise() {
        return getInt("is_enterprise");
    }

    public int getLoginMode() {
        return getInt("login_mode");
    }

    public int getManageSwitch() {
        return getInt("manage_switch");
    }

    public String getMatchmakerAvatar() {
        return getString("matchmaker_avatar");
    }

    public String getMatchmakerNickname() {
        return getString("matchmaker_nickname");
    }

    public int getMatchmakerOpenType() {
        return getInt("matchmaker_open_type");
    }

    public String getMatchmakerQrCode() {
        return getString("matchmaker_qr_code");
    }

    public int getMatchmakerUid() {
        return getInt("matchmaker_uid");
    }

    public String getMatchmakerWxAccount() {
        return getString("matchmaker_wx_account");
    }

    public int getMaxSelectCount() {
        return getInt("max_select_count");
    }

    public int getMeetSettingSwitch() {
        return getInt("meet_setting_switch");
    }

    public int getNoImageMode() {
        return getInt("no_image_mode");
    }

    public int getOpenCountrySelect() {
        return getInt("open_country_select");
    }

    public int getOpenDatingHome() {
        return getInt("open_dating_home");
    }

    public int getOverseasLogin() {
        return getInt("overseas_login");
    }

    public int getPaiFriendChatType() {
        return getInt("pai_friend_chat_type");
    }

    public String getPowerfulSearch() {
        return getString("powerful_search");
    }

    public int getPublishEditorVersion() {
        return getInt("publish_editor_version");
    }

    public int getPublishSelectMode() {
        return getInt("publish_select_mode");
    }

    public int getPublishSelectType() {
        return getInt("publish_select_type");
    }

    public int getPublishStyle() {
        return getInt("publish_style");
    }

    public int getRedPacketSetting() {
        return getInt("red_packet_setting");
    }

    public int getRegisterMode() {
        return getInt("register_mode");
    }

    public int getRegisterType() {
        return getInt("register_type");
    }

    public String getReplyClosedHint() {
        return getString("reply_closed_hint");
    }

    public String getReplyHint() {
        return getString("reply_hint");
    }

    public String getReplyPlaceholder() {
        return getString("reply_placeholder");
    }

    public int getSearchMode() {
        return getInt("search_mode");
    }

    public int getSearchType() {
        return getInt("search_type");
    }

    public String getSearchUrl() {
        return getString("search_url");
    }

    public int getSharePosterMode() {
        return getInt("share_poster_mode");
    }

    public int getShareRedPointSwitch() {
        return getInt("share_red_point_switch");
    }

    public int getShowReadStatus() {
        return getInt("show_read_status");
    }

    public int getSwitchState() {
        return getInt("switch_state");
    }

    public String getSystemMessageUid() {
        return getString("system_message_uid");
    }

    public int getThirdLoginBindMode() {
        return getInt("third_login_bind_mode");
    }

    public String getWebBaseUrl() {
        return getString("web_base_url");
    }

    public String getWebDomain() {
        return getString("web_domain");
    }

    public String getWebTemplate() {
        return getString("web_template");
    }
}
