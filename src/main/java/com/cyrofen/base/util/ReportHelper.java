package com.cyrofen.base.util;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the report screen (ReportActivity, by name) for the thing being reported: its kind
 * (belong type), its id, the id it hangs under and the user it comes from.
 */
public class ReportHelper {
    public static final int BELONG_FORUM_THREAD = 1;
    public static final int BELONG_PAI_THREAD = 2;
    public static final int BELONG_FORUM_REPLY = 3;
    public static final int BELONG_PAI_COMMENT = 4;
    public static final int BELONG_NEWS_COMMENT = 5;
    public static final int BELONG_LIVE = 6;

    private static void open(Context context, int userId, int belongType, int type, int belongId, int extendId) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.pelmevex.app130937.activity.ReportActivity");
        intent.putExtra("user_id", userId);
        intent.putExtra("belong_type", belongType);
        intent.putExtra("type", type);
        intent.putExtra("belong_id", belongId);
        intent.putExtra("extend_id", extendId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A reply on a thread's floor: the reply (pid) is reported, under its thread. */
    public static void openCommentReply(Context context, int tid, int floor, int pid) {
        open(context, 0, BELONG_FORUM_REPLY, floor, pid, tid);
    }

    /** A live room: type is the reason the reporter picked. */
    public static void openReport(Context context, int liveId, int roomId, int type, int userId) {
        open(context, userId, BELONG_LIVE, type, liveId, roomId);
    }

    public static void reportForumThread(Context context, int tid, int authorId) {
        open(context, authorId, BELONG_FORUM_THREAD, 0, tid, 0);
    }

    public static void reportNewsComment(Context context, int commentId, int userId) {
        open(context, userId, BELONG_NEWS_COMMENT, 0, commentId, 0);
    }

    public static void reportPaiThread(Context context, int paiId) {
        open(context, 0, BELONG_PAI_THREAD, 0, paiId, 0);
    }

    public static void reportPaiComment(Context context, int commentId, int userId) {
        open(context, userId, BELONG_PAI_COMMENT, 0, commentId, 0);
    }
}
