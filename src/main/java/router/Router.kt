package router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import app.deeplink.AllForumRoute
import app.deeplink.ArticleRoute
import app.deeplink.BlackListRoute
import app.deeplink.CcbHandler
import app.deeplink.CcbRoute
import app.deeplink.ChannelRoute
import app.deeplink.ChatLinkRoute
import app.deeplink.ChannelLinkHandler
import app.deeplink.ChatRoute
import app.deeplink.ClearChatRecordsHandler
import app.deeplink.MyGroupRoute
import app.deeplink.NewGroupRoute
import app.deeplink.CollectVideoHandler
import app.deeplink.ContentWorksHandler
import app.deeplink.CouponDetailHandler
import app.deeplink.CreateLiveHandler
import app.deeplink.DatingFootprintRoute
import app.deeplink.MyMeetRoute
import app.deeplink.CharmRankLinkHandler
import app.deeplink.MeetGiftRoute
import app.deeplink.DatingProfileLinkHandler
import app.deeplink.DatingRadarRoute
import app.deeplink.EncounterHandler
import app.deeplink.EncounterRoute
import app.deeplink.FaceAuthLinkHandler
import app.deeplink.ForumPublishHandler
import app.deeplink.ForumSearchHandler
import app.deeplink.FullVideoRoute
import app.deeplink.GoldRechargeHandler
import app.deeplink.MatchmakerLinkHandler
import app.deeplink.MiniProgramHandler
import app.deeplink.MyCouponHandler
import app.deeplink.GridVideoRoute
import app.deeplink.HotGamesHandler
import app.deeplink.JoinForumHandler
import app.deeplink.LiveLinkHandler
import app.deeplink.MainTabRoute
import app.deeplink.MyTopicRoute
import app.deeplink.PaiPublishHandler
import app.deeplink.PaiPublishVideoHandler
import app.deeplink.NovelReadRecordHandler
import app.deeplink.NovelRoute
import app.deeplink.PlayedGamesHandler
import app.deeplink.PowerfulSearchHandler
import app.deeplink.PrivacyUserHandler
import app.deeplink.RegisterHandler
import app.deeplink.SideHandler
import app.deeplink.SmallVideoHandler
import app.deeplink.TabsYunInfoHandler
import app.deeplink.TagFeedHandler
import app.deeplink.TakeoutLinkHandler
import app.deeplink.ThreadLinkHandler
import app.deeplink.VideoDetailRoute
import app.deeplink.VideoListHandler
import app.deeplink.WebViewRoute
import com.pelmevex.app130937.util.AppIntentHelper
import linkhandler.DeepLinkHandler

/**
 * The app's link router: builds the intent for a link `<app_name_pinyin>://host?...` by asking the
 * deep-link handlers in turn by host; the first that claims the host builds the intent.
 *
 * A handler that hands its link back here (a check passed, the same host) is not asked again:
 * the handlers after it are asked, so a host claimed twice goes through both in the list's order.
 * A web address (http, https) that no handler claims opens in the app's web screen
 * (AppIntentHelper.buildWebviewIntent, as the `webview` link does); any other link whose host no
 * handler claims opens nothing (null: AppNavigator.openRoute's code 2).
 */
object Router {
    /**
     * The handlers in the order they are asked. A handler joins by its line here when its file
     * comes into the build (leaves android-build/excluded-sources.txt). EncounterHandler stands
     * before MyMeetRoute: both claim `myencounter`, the first checks the enterprise flag and hands
     * the link back, and MyMeetRoute opens it; `encounter` and `friend`
     * go on the same way to EncounterRoute.
     */
    private val handlers: List<DeepLinkHandler> = listOf(
        EncounterHandler(),
        EncounterRoute(),
        CreateLiveHandler(),
        BlackListRoute(),
        CouponDetailHandler(),
        DatingProfileLinkHandler(),
        DatingRadarRoute(),
        JoinForumHandler(),
        TagFeedHandler(),
        VideoListHandler(),
        SmallVideoHandler(),
        ArticleRoute(),
        TabsYunInfoHandler(),
        NovelRoute(),
        NovelReadRecordHandler(),
        CollectVideoHandler(),
        PlayedGamesHandler(),
        HotGamesHandler(),
        FullVideoRoute(),
        GridVideoRoute(),
        MyTopicRoute(),
        AllForumRoute(),
        CcbRoute(),
        ChannelRoute(),
        ChannelLinkHandler(),
        ChatRoute(),
        ChatLinkRoute(),
        ClearChatRecordsHandler(),
        MyGroupRoute(),
        NewGroupRoute(),
        ForumPublishHandler(),
        ForumSearchHandler(),
        GoldRechargeHandler(),
        MainTabRoute(),
        PowerfulSearchHandler(),
        PrivacyUserHandler(),
        RegisterHandler(),
        SideHandler(),
        TakeoutLinkHandler(),
        VideoDetailRoute(),
        WebViewRoute(),
        FaceAuthLinkHandler(),
        ContentWorksHandler(),
        PaiPublishHandler(),
        PaiPublishVideoHandler(),
        ThreadLinkHandler(),
        CcbHandler(),
        MyCouponHandler(),
        MatchmakerLinkHandler(),
        MiniProgramHandler(),
        DatingFootprintRoute(),
        MyMeetRoute(),
        LiveLinkHandler(),
    )

    /** host -> the index of the handler that is building that host's intent now */
    private val asking = HashMap<String, Int>()

    fun buildIntent(context: Context, url: String?, extras: Bundle?): Intent? {
        if (url.isNullOrEmpty()) {
            return null
        }
        val host = Uri.parse(url).host ?: return null
        val outer = asking[host]
        for (i in (if (outer == null) 0 else outer + 1) until handlers.size) {
            if (handlers[i].matchesHost(context, host)) {
                asking[host] = i
                try {
                    return handlers[i].createIntent(context, url, extras)
                } finally {
                    if (outer == null) asking.remove(host) else asking[host] = outer
                }
            }
        }
        return if (URLUtil.isNetworkUrl(url)) AppIntentHelper.buildWebviewIntent(context, url, extras) else null
    }
}
