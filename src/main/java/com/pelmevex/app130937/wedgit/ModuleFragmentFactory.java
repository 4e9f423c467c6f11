/*
 * Builds the home-tab fragment for the module at a given index in the layout settings from
 * ConfigProvider, choosing the fragment class by the module's type string. A Bundle of tab flags
 * and names is prepared first, but only the ChannelFragment and cloud branches pass it on. The
 * other branches build from module fields or constants. Any fragment created gets the module
 * through setModule, and null is returned for types that create no page.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app130937.fragment.ChatFragment;
import com.pelmevex.app130937.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.pelmevex.app130937.fragment.ShortVideoFragment;
import com.pelmevex.app130937.fragment.channel.ChannelFragment;
import com.pelmevex.app130937.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app130937.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app130937.fragment.forum.ForumPlateFragment;
import com.pelmevex.app130937.fragment.home.HomeAllForumFragment;
import com.pelmevex.app130937.fragment.pai.PaiFriendFragment;
import com.pelmevex.app130937.fragment.pangolin.BottomNovelOrVideoFragment;
import com.pelmevex.app130937.fragment.video.HomeContentPayVideoListOutFragment;
import com.pelmevex.app130937.util.StaticUtil;
import com.pelmevex.app130937.webviewlibrary.SystemWebViewFragment;
import com.qianfan.classifyinfolib.fragments.ClassifyHomeFragment;
import com.pelmevex.app130937.base.BaseHomeFragment;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Module;
import account.UserSession;

public class ModuleFragmentFactory {
    /**
     * position must be a valid index into the module list. The type feeds a String switch, so a
     * null type throws NullPointerException.
     */
    public static BaseHomeFragment createFragment(Context context, int position) {
        BaseHomeFragment fragment = null;

        Module module = ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules().get(position);
        String type = module.getType();
        String tabTitle = module.getTab_name();

        Bundle bundle = new Bundle();
        // These flags reach only the fragments that receive this Bundle.
        bundle.putBoolean("isInMaintab", true);
        bundle.putString("top_tab_name", tabTitle);
        bundle.putString("top_tab_type", type);
        bundle.putBoolean("isFromModule", true);
        switch (type) {
            case "tiny_video":
                fragment = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
                break;
            case "video":
                fragment = new HomeContentPayVideoListOutFragment();
                break;
            case "all_forum":
                fragment = new HomeAllForumFragment();
                break;
            case "forum":
                fragment = ForumPlateFragment.newInstance(module.getForum_id(), true, "");
                break;
            case "channel":
                fragment = ChannelFragment.newInstanceByChannelId(module.getChannel_id(), true, "", false);
                break;
            case "find":
                // Several types share ChannelFragment and differ only by the "cid" string put in
                // the Bundle: find 2, my 4, dynamic 0, quanzi 1, community 5.
                bundle.putString("cid", "2");
                fragment = ChannelFragment.newInstance(bundle,false);
                break;
            case "make_friend":
                fragment = new PaiFriendFragment();
                break;
            case "my":
                bundle.putString("cid", "4");
                fragment = ChannelFragment.newInstance(bundle,false);
                break;
            case "message":
                fragment = ChatFragment.newInstance(1, "");
                break;
            case "dynamic":
                bundle.putString("cid", "0");
                fragment = ChannelFragment.newInstance(bundle,false);
                break;
            case "paihot":
                fragment = Pai_WeekorMonthHotWithChooseFragment.newInstance(2, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB);
                break;
            case "category_message_native":
                fragment = new ClassifyHomeFragment();
                break;
            case "quanzi":
                bundle.putString("cid", "1");
                fragment = ChannelFragment.newInstance(bundle,false);
                break;
            case "cloud":
                // The cloud page gets its target, content type and navigation flag as ints from
                // the module's cloud settings.
                bundle.putInt("target_id",module.getCloud().getTarget_id());
                bundle.putInt("content_type", module.getCloud().getContent_type());
                bundle.putInt("show_nav", module.getShow_nav());
                fragment = BottomNovelOrVideoFragment.newInstance(bundle);
                break;
            case "tribe":
                //  社群
                if (UserSession.getInstance().isBranchMember()) {
                    fragment = DangZhiBuFragment.newInstance(true);
                } else {
                    fragment = ZhiBuListFragment.newInstance(true);
                }
                break;
            case "community":
                //  圈子
                bundle.putString("cid", "5");
                fragment = ChannelFragment.newInstance(bundle,false);
                break;
            // Has no break, so shop runs the define branch and is handled exactly like a custom H5
            // module.
            case "shop":
                //商城
            case "define":
                //自定义，第三方H5页面
                if(module.getDefine_direct_type()==1){
                    // Only direct type 1 gets a web page of the module's URL. Any other value
                    // leaves fragment null, so the method returns null.
                    fragment = SystemWebViewFragment.newInstance(module.getDefine_direct_url(), "", true, false);
                }
                break;
            // Returns null, so callers need to accept a missing fragment for this tab.
            case "publish":
                //发布不创建页面
                break;

            default:
                // Unknown types fall back to a web view with an empty URL rather than null.
                fragment = SystemWebViewFragment.newInstance("", "", true, false);
                break;

        }
        if (fragment != null) {
            //分类信息作为TAB时不显示悬浮入口
            if ("category_message_native".equals(type)) {
                // The module is the object held in the config's module list, so clearing its float
                // entrance is seen by any other code reading that config.
                module.setFloat_entrance(null);
            }
            fragment.setModule(module);
        }
        return fragment;
    }
}
