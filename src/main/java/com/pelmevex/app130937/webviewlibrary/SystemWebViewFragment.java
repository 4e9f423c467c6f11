package com.pelmevex.app130937.webviewlibrary;

import android.os.Bundle;

import com.pelmevex.app130937.fragment.ModuleTabFragment;

/** A web page tab (module types shop, define and unknown types). Minimal tab page: shows its module; its own job fills it in. */
public class SystemWebViewFragment extends ModuleTabFragment {

    public static SystemWebViewFragment newInstance(String url, String title, boolean isInMainTab, boolean showTitle) {
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("isInMaintab", isInMainTab);
        bundle.putBoolean("showTitle", showTitle);
        fragment.setArguments(bundle);
        return fragment;
    }
}
