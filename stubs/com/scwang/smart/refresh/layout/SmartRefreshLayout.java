package com.scwang.smart.refresh.layout;

import refreshlistener.HeaderCreator;

/**
 * Stand-in for SmartRefreshLayout: the served refresh-layout-kernel names its header creator
 * differently from the app's own HeaderCreator / RefreshContainer / RefreshHeaderView, so the
 * app's call cannot be made on it. Only the app-wide default header creator, which MyApplication
 * sets, is kept here.
 */
public class SmartRefreshLayout {

    private static HeaderCreator defaultHeaderCreator;

    public static void setDefaultRefreshHeaderCreator(HeaderCreator creator) {
        defaultHeaderCreator = creator;
    }
}
