package upload;

import java.util.ArrayList;
import java.util.List;

/**
 * A publish task in the upload queue: the uploads of its files and its progress (the files'
 * sizes: current of total). State 1: uploading; 2: cancelled.
 */
public abstract class UploadTask {
    public static final int STATE_UPLOADING = 1;
    public static final int STATE_CANCELLED = 2;

    private int taskState = STATE_UPLOADING;
    private double totalProgress;
    private double currentProgress;
    private final List<FileUploadTask> fileUploadTasks = new ArrayList<>();

    public int getTaskState() {
        return taskState;
    }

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

    public List<FileUploadTask> getFileUploadTasks() {
        return fileUploadTasks;
    }

    /** Stops the task: it leaves the queue. */
    public void cancel() {
        taskState = STATE_CANCELLED;
        UploadManager.getInstance().remove(this);
    }
}
