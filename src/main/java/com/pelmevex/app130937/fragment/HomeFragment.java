package com.pelmevex.app130937.fragment;

/**
 * The home tab's page. Like the channel pages it reports its exposure itself, so BaseHomeFragment
 * skips the report for it.
 */
public class HomeFragment extends ModuleTabFragment {

    /** The home page's share words, as the server gave them; the columns share with them outside a channel. */
    public static com.cyrofen.base.entity.webview.ShareEntity homeShareEntity;

}
