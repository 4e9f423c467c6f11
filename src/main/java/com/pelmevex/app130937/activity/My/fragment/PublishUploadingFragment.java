/*
 * Lists the UploadManager tasks whose state is 1 in a pull-to-refresh list, refreshing on a
 * three-second timer, on bus events and on being shown after a hide. lazyLoad starts everything:
 * it registers on the bus, fills the list, installs the adapter and starts the timer. Every
 * refresh path ends in reloadUploadTasks, which refills uploadTasks in place and notifies the
 * adapter. onDestroy unregisters from the bus and stops the timer.
 */
package com.pelmevex.app130937.activity.My.fragment;

import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.LinearSpacesBottomItemDecoration;
import com.pelmevex.app130937.base.BaseLazyFragment;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import upload.UploadManager;
import upload.UploadTask;

import event.TaskFailedEvent;
import event.TaskFinishedEvent;
import event.TaskProgressEvent;
import event.TaskStateEvent;

public class PublishUploadingFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;
    /**
     * This same list object is handed to UploadTaskAdapter; reloadUploadTasks clears and refills
     * it rather than replacing it.
     */
    public List<UploadTask> uploadTasks = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_uploading;
    }

    @Override
    public void init() {

    }

    @Override
    public void lazyLoad() {
        MyApplication.getBus().register(this);
        loadingView.showLoading(false);
        loadUploadTasks();
        // The handler and runnable are created only here, so onDestroy null-checks both before
        // removing callbacks.
        handler = new Handler();
        // Polls the upload list every 3 seconds
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                reloadUploadTasks();
                // Reposting itself after each reload keeps the poll running until onDestroy
                // removes the callback.
                handler.postDelayed(this, 3 * 1000);
            }

        };
        handler.postDelayed(refreshRunnable, 3 * 1000);
    }

    /**
     * Set by onHidden and read by onShown. Nothing here sets it back to false, so every show after
     * the first hide reloads.
     */
    public boolean needsRefresh = false;
    public Handler handler;
    public Runnable refreshRunnable;

    private void loadUploadTasks() {
        for (UploadTask uploadTask : UploadManager.getInstance().taskList) {
            // Only tasks reporting state 1 are listed; all other entries in taskList are skipped.
            if (uploadTask.getTaskState() == 1) {
                uploadTasks.add(uploadTask);
            }
        }
        if (uploadTasks.size() == 0) {
            loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            loadingView.dismissLoadingView();
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(new UploadTaskAdapter(this, R.layout.item_my_draft_uploading, uploadTasks));
        pullRecyclerView.setmPageSize(999);
        // Adds bottom spacing of 14 dp between items, converted to pixels for the host activity.
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dipToPx(getActivity(), 14.0f), true));
    }

    private void reloadUploadTasks() {
        // Clearing first drops any task that has left state 1 and keeps a task from being listed
        // twice.
        uploadTasks.clear();

        for (UploadTask uploadTask : UploadManager.getInstance().taskList) {
            if (uploadTask.getTaskState() == 1) {
                uploadTasks.add(uploadTask);
            }
        }

        // The adapter check covers reloads that arrive before loadUploadTasks has installed the
        // adapter, since the bus is registered first.
        if (pullRecyclerView.getRecycleView().getAdapter() != null) {
            pullRecyclerView.getRecycleView().getAdapter().notifyDataSetChanged();
        }
        // Ends the pull indicator that onShown starts with startRefresh; it runs on every reload,
        // including timer and event reloads.
        pullRecyclerView.finishRefresh();
        if (uploadTasks.size() == 0) {
            loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            loadingView.dismissLoadingView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onHidden() {
        needsRefresh = true;
    }

    @Override
    public void onShown() {
        if (needsRefresh) {
            pullRecyclerView.startRefresh();
            reloadUploadTasks();
        }
    }

    /**
     * Each event type delivered by the bus, including a FileEntity, triggers a full reload; no
     * payload is read.
     */
    public void onEvent(FileEntity entity) {
        reloadUploadTasks();
    }

    public void onEvent(TaskProgressEvent event) {
        reloadUploadTasks();
    }

    public void onEvent(TaskStateEvent event) {
        reloadUploadTasks();
    }

    public void onEvent(TaskFinishedEvent event) {
        reloadUploadTasks();
    }

    public void onEvent(TaskFailedEvent event) {
        reloadUploadTasks();
    }

}
