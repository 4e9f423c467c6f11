/*
 * STAND-IN for the maker's log-upload service (it sends the app's logs to the maker's host when
 * an IM "uploadlog" command asks). It keeps the application and counts the requests; nothing is
 * sent.
 */
package logupload;

import android.app.Application;

public class LogUploader {
    private static LogUploader instance;

    private Application application;
    private int requests;

    public static synchronized LogUploader getInstance() {
        if (instance == null) {
            instance = new LogUploader();
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void upload(boolean force) {
        requests++;
    }
}
