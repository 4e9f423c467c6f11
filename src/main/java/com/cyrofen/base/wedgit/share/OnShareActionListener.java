package com.cyrofen.base.wedgit.share;

/**
 * What a user page's share sheet (wedgit.dialog.ShareDialog) asks its screen to do: remove this
 * user from the viewer's fans, take them off the blacklist, or put them on it. The screen does the
 * request, as it holds the user and the progress dialog.
 */
public interface OnShareActionListener {

    /** Offered only when the sheet was built with showPrivate (the user follows the viewer). */
    default void onRemoveFan() {
    }

    void onRemoveBlacklist();

    void onBlacklist();
}
