package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyrofen.base.entity.forum.Params;

/**
 * The red packet floating at the bottom of a thread: shown when the thread's float frame is on
 * ("1", with its icon and link), when a reply task is open, or when a like earned a task; it
 * keeps the reply task it shows.
 */
public class PostBottomRedPacket extends FrameLayout {
    private Params.TaskReplyInfoEntity replyTaskInfo;
    private String taskInfo;
    private String floatFrameIcon;
    private String floatFrameDirect;
    private boolean floatFrameShown;
    private boolean replyTaskShown;
    private boolean likeTaskShown;

    public PostBottomRedPacket(Context context) {
        this(context, null);
    }

    public PostBottomRedPacket(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setFloatFrame(String show, String icon, String direct) {
        floatFrameIcon = icon;
        floatFrameDirect = direct;
        floatFrameShown = "1".equals(show);
        updateVisibility();
    }

    private void updateVisibility() {
        setVisibility(floatFrameShown || replyTaskShown || likeTaskShown ? VISIBLE : GONE);
    }

    public void setReplyTask(Params.TaskReplyInfoEntity info) {
        replyTaskInfo = info;
    }

    public void showReplyTask(Params.TaskReplyInfoEntity info) {
        replyTaskInfo = info;
        replyTaskShown = info != null;
        updateVisibility();
    }

    public void setReplyTaskInfo(Params.TaskReplyInfoEntity info) {
        setReplyTask(info);
    }

    public void refreshTaskInfo(Params.TaskReplyInfoEntity info) {
        showReplyTask(info);
    }

    public Params.TaskReplyInfoEntity getReplyPackageTaskInfo() {
        return replyTaskInfo;
    }

    public void bindTask(String taskInfo) {
        this.taskInfo = taskInfo;
    }

    public void showTask(String taskInfo) {
        this.taskInfo = taskInfo;
        likeTaskShown = taskInfo != null && !taskInfo.isEmpty();
        updateVisibility();
    }
}
