package com.pelmevex.app130937.entity.forum;

import com.pelmevex.app130937.newforum.entity.OldPublishForumPageData;

public class OldPublishForumTask {
    public OldPublishForumPageData pageData;
    private double totalProgress;
    private double currentProgress;

    public double getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(double totalProgress) {
        this.totalProgress = totalProgress;
    }

    public double getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(double currentProgress) {
        this.currentProgress = currentProgress;
    }
}
