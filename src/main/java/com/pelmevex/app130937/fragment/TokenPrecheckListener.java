/*
 * Once base settings arrive, decides whether a feed page can load with the stored token or must
 * first fetch a new one. The stored expiry is read as seconds and scaled to milliseconds to
 * compare with the clock. A missing value defaults to 0, so without a stored expiry a token is
 * requested through AccessTokenCallback, which then loads the page.
 */
package com.pelmevex.app130937.fragment;

import core.app.common.api.BaiduFlowService;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import network.ApiClient;
import storage.PrefStore;

import java.util.Date;

public class TokenPrecheckListener implements  BaseSettingObserver{
    public final BaiduNewsInfoFlowFragment fragment;
    public final int page;

    public TokenPrecheckListener(BaiduNewsInfoFlowFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onBaseSettingReceived(boolean result) {
        // Reuse the stored token while it has not expired, otherwise request a new one
        long expire = PrefStore.getInstance().getLong("expire", 0l) * 1000;
        Date date = new Date();
        long now = date.getTime();
        if(expire > now){
            String token = PrefStore.getInstance().getString("token", "");
            fragment.loadPage(page, token);
        }else{
            ApiClient.getInstance().create(BaiduFlowService.class).getAccessToken().enqueue(new AccessTokenCallback(this));
        }
    }
}
