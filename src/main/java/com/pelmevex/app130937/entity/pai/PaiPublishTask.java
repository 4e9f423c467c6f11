package com.pelmevex.app130937.entity.pai;

import com.cyrofen.base.entity.pai.PaiPublishPageData;

public class PaiPublishTask {
    public PaiPublishPageData uploadData;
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
