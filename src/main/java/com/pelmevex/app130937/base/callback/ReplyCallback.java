package com.pelmevex.app130937.base.callback;

/** Told by a reply sheet (PaiReplyView) that its reply was posted and added to the pai. */
public interface ReplyCallback {
    void onReplySuccess();
}
