/*
 * STAND-IN for the streaming host's clip recorder (it records the pushed stream on the device, not
 * rebuilt here): a sheet that says a clip is being recorded, with its stop button; it records nothing.
 */
package livestream;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

public class RecordController {
    private final Dialog dialog;
    private boolean recording;

    public RecordController(Context context, View.OnClickListener onStop) {
        dialog = new Dialog(context);
        dialog.setTitle("录制中");
        Button stop = new Button(context);
        stop.setText("停止录制");
        stop.setOnClickListener(onStop);
        dialog.setContentView(stop);
    }

    public void start() {
        recording = true;
        dialog.show();
    }

    public void stop() {
        recording = false;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
