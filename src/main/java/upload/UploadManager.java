package upload;

import com.pelmevex.app130937.MyApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import event.TaskStateEvent;

/**
 * The app's queue of publish tasks that upload their files: a publish screen adds its task, the
 * drafts screen lists the tasks that are uploading; a task leaves the queue once it is cancelled.
 */
public class UploadManager {
    private static final UploadManager INSTANCE = new UploadManager();

    /** The tasks, oldest first. */
    public final List<UploadTask> taskList = new CopyOnWriteArrayList<>();

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    void remove(UploadTask task) {
        taskList.remove(task);
        MyApplication.getBus().post(new TaskStateEvent());
    }
}
