package circletask;

import android.view.View;

import com.pelmevex.app130937.wedgit.previewredpacket.CircleTaskProgress;

/**
 * The reading task of the thread on screen: its round progress marker is shown while the task
 * runs for that thread, and hidden once the task is finished.
 */
public class CircleTaskManager {
    private static CircleTaskManager instance;

    private CircleTaskProgress progress;
    private String threadId;
    private boolean active;

    public static synchronized CircleTaskManager getInstance() {
        if (instance == null) {
            instance = new CircleTaskManager();
        }
        return instance;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public void attach(CircleTaskProgress progress) {
        this.progress = progress;
        show();
    }

    public void setActive(boolean active) {
        this.active = active;
        show();
    }

    public void bindProgress(CircleTaskProgress progress, String threadId) {
        this.threadId = threadId;
        this.active = true;
        attach(progress);
    }

    public void finishTask() {
        active = false;
        show();
    }

    private void show() {
        if (progress != null) {
            progress.setVisibility(active && threadId != null ? View.VISIBLE : View.GONE);
        }
    }
}
