package com.cyrofen.base.wedgit.share;

/**
 * What a thread's share / manage panel asks its screen to do: the collect state changed, jump to
 * a page, filter, reload, reverse or re-order the replies, share the web page, or the panel
 * finished.
 */
public interface ShareItemListener {
    void onCollectChanged(int state);

    void onFinish();

    void onJumpPage();

    void onFilterChanged(int type);

    void onReload();

    void onReverseOrder();

    void onShareWeb();

    void onOrderChanged(int value);
}
