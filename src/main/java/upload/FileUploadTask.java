package upload;

import com.cyrofen.base.entity.photo.FileEntity;

/** The upload of one file of a publish task. */
public class FileUploadTask {
    public final FileEntity file;
    private boolean cancelled;

    public FileUploadTask(FileEntity file) {
        this.file = file;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancelUpload() {
        cancelled = true;
    }
}
