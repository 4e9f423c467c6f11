package dialog;

import android.app.ProgressDialog;
import android.content.Context;

/** Makes the app's "please wait" dialog: a spinner with a message, that a touch outside does not close. */
public class ProgressDialogFactory {

    public static ProgressDialog create(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static ProgressDialog createProgressDialog(Context context) {
        return create(context);
    }

    /** Whether screens show their waits in this dialog; they all do. */
    public static boolean isEnabled() {
        return true;
    }
}
