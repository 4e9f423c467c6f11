/*
 * start() must come first, because it creates the editor and the filter list that every other
 * method reads. The view's lifecycle then stops and restarts playback through onPause and
 * onResume, and the cover sheet does the same while it is open. The chosen filter is kept as
 * filterIndex and the chosen cover as coverPosition, and nextStep turns coverPosition into a time
 * in ms when it hands the saved video on.
 */
package presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelmevex.app130937.activity.Pai.PaiPublishActivity;
import com.pelmevex.app130937.wedgit.camera.cover.SelectCoverBottomSheetDialog;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;

import contract.EditVideoContract;

/**
 * The steps of editing a recorded video: the preview plays through the short-video editor, a
 * filter is chosen from the sheet or by a sideways swipe, a cover frame from the cover sheet, and
 * the next step saves the video and hands it, with its cover time, to the publish screen.
 */
public class EditVideoPresenter implements EditVideoContract.Presenter {

    private final Context context;
    private final EditVideoContract.EditVideoView view;
    private final String videoOriginPath;
    private PLShortVideoEditor editor;
    private PLBuiltinFilter[] filters;
    private int filterIndex;
    private int coverPosition;
    private int coverMode;

    public EditVideoPresenter(Context context, EditVideoContract.EditVideoView view, String videoOriginPath) {
        this.context = context;
        this.view = view;
        this.videoOriginPath = videoOriginPath;
    }

    @Override
    public void start() {
        // The editor draws its preview on the view's surface.
        editor = new PLShortVideoEditor(view.getSurface(), videoOriginPath);
        // filterIndex starts at 0, so before any choice the first filter in this list counts as
        // the current one.
        filters = editor.getBuiltinFilterList();
        view.detectFilterGesture();
        view.dispatchTouchEvent();
    }

    @Override
    public void onResume() {
        editor.startPlayback();
    }

    @Override
    public void onPause() {
        editor.stopPlayback();
    }

    @Override
    public void release() {
        editor.stopPlayback();
    }

    @Override
    public void onFilterClick() {
        view.showFilterBottomSheet(filters, filters[filterIndex].getName());
    }

    @Override
    public void onCoverClick() {
        editor.stopPlayback();
        // Playback stays stopped while the cover sheet is up; onCoverDialogDismiss restarts it.
        view.showCoverBottomSheet(videoOriginPath, 0, editor.getDurationMs());
    }

    /** A swipe moves to the next (1) or previous (-1) filter, round the list. */
    @Override
    public void switchFilter(int direction) {
        // Adding the length keeps the left operand non-negative, since Java's % can return a
        // negative number. Example: 5 filters at index 0 with direction -1 gives (0 - 1 + 5) % 5 =
        // 4, the last filter.
        String name = filters[(filterIndex + direction + filters.length) % filters.length].getName();
        applyFilter(name);
        view.showFilterDesc(name);
    }

    @Override
    public void applyFilter(String filterName) {
        // There is no break, so with duplicate names the last match wins; an unknown name leaves
        // filterIndex as it was, but the name still goes to the editor.
        for (int i = 0; i < filters.length; i++) {
            if (filters[i].getName().equals(filterName)) {
                filterIndex = i;
            }
        }
        editor.setBuiltinFilter(filterName);
    }

    @Override
    public void onCoverPositionSelected(int pos) {
        coverPosition = pos;
        editor.seekTo(coverTime());
    }

    @Override
    public void onCoverModeChanged(int coverMode) {
        this.coverMode = coverMode;
    }

    @Override
    public void onCoverDialogDismiss() {
        editor.startPlayback();
    }

    /** The cover frame's time: the chosen one of the sheet's evenly spaced frames. */
    private long coverTime() {
        // Integer division truncates. For example, were FRAME_COUNT 8, position 3 of a 12000 ms
        // video gives 12000 * 3 / 8 = 4500 ms, and position 0 gives the first frame.
        return editor.getDurationMs() * coverPosition / SelectCoverBottomSheetDialog.FRAME_COUNT;
    }

    @Override
    public void nextStep(final Activity activity) {
        editor.stopPlayback();
        // The progress stays up until one of the save callbacks dismisses it.
        view.showProgress("正在处理视频...");
        editor.save(new PLShortVideoEditor.SaveListener() {
            @Override
            public void onSaveVideoSuccess(String path) {
                view.dismissProgress();
                Intent intent = new Intent(activity, PaiPublishActivity.class);
                intent.putExtra("path", path);
                // Worked out at save time from the last chosen position, so with no choice made
                // the cover is at 0 ms.
                intent.putExtra("cover_time", coverTime());
                intent.putExtra("need_start_photo_select_activity", false);
                activity.startActivity(intent);
                // The editing screen closes, so going back from the publish screen does not return
                // to it.
                activity.finish();
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                view.dismissProgress();
                Toast.makeText(context, "视频处理失败: " + errorCode, Toast.LENGTH_SHORT).show();
                // On failure the user stays here and the preview plays again.
                editor.startPlayback();
            }
        });
    }
}
