package common.module.core.report.exposure;

import android.util.Log;

import com.cyrofen.skinlibrary.bean.config.Module;

import java.util.Map;

/**
 * Stand-in for the app's exposure reporting (an analytics service this build has no server for):
 * each page exposure is written to the log and sent nowhere.
 */
public class ExposureReporter {
    private static final String TAG = "ExposureReporter";

    /** A module's page came on screen: its module, extra fields (or null) and the name it is counted under. */
    public static void report(Module module, Map<String, Object> extra, String target) {
        Log.d(TAG, "exposure type=" + (module == null ? null : module.getType())
                + " tab=" + (module == null ? null : module.getTab_name()) + " target=" + target + " extra=" + extra);
    }
}
