package com.cyrofen.base.util;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wangjing.utilslibrary.LoginStateUtil;

import config.AppConfig;

/** Opens a WeChat mini program: WeChat is asked, with the app's WeChat id, to open the page. */
public class MiniProgramLauncher {

    /** userName: the mini program's original id; path: the page in it, with its query. */
    public static void launch(String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(LoginStateUtil.getContext(), AppConfig.wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
