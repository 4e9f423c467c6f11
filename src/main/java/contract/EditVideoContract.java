/*
 * The view half owns the GL surface the edited video draws on, touch and filter gestures, a
 * progress indicator and the filter and cover bottom sheets. The presenter half takes lifecycle
 * calls (start, onResume, onPause, release) and user actions: filter and cover clicks, filter
 * switches by direction, cover picks by position and mode, and the next step. Filters cross
 * between the two halves by name.
 */
package contract;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

/** The edit screen of a recorded video (filters, cover, next step) and its presenter. */
public interface EditVideoContract {

    interface EditVideoView {
        GLSurfaceView getSurface();

        void detectFilterGesture();

        void dispatchTouchEvent();

        void showProgress(String msg);

        void dismissProgress();

        void showFilterBottomSheet(PLBuiltinFilter[] builtinFilters, String filterName);

        void showCoverBottomSheet(String videoOriginPath, long startTime, long lastFrameTime);

        void showFilterDesc(String filterName);
    }

    interface Presenter {
        void start();

        void onResume();

        void onPause();

        void release();

        void onFilterClick();

        void onCoverClick();

        void nextStep(Activity activity);

        void switchFilter(int direction);

        void applyFilter(String filterName);

        void onCoverPositionSelected(int pos);

        void onCoverModeChanged(int coverMode);

        void onCoverDialogDismiss();
    }
}
