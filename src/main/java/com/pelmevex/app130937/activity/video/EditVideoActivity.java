/*
 * Lets the user pick a segment of a local video, cuts it with ffmpeg, then opens the publish
 * screen with the result. init reads the video entity from the intent, and loadVideoInfo measures
 * a thumbnail on a pool thread; back on the UI thread it sizes and starts the player, wires the
 * two-sided seek bar and fills a horizontal strip of frame thumbnails. Seek bar moves and strip
 * scrolls both restart playback at the time getCurrentTime derives from the left handle's x offset
 * over the strip. Strip frames are extracted lazily per adapter position on the shared executor
 * and saved as JPEGs in a cache directory, which is emptied at setup and deleted on destroy.
 * Commit shuts the executor down, trims on a new thread and forwards the cut file's path.
 */
package com.pelmevex.app130937.activity.video;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.PaiPublishActivity;
import com.cyrofen.base.base.BaseActivity;
import config.AppConfig;
import com.pelmevex.app130937.entity.photo.FileEntity;
import com.pelmevex.app130937.entity.video.VideoImageEntity;
import com.pelmevex.app130937.util.BitmapUtil;
import files.FileUtil;
import image.ImageLoader;
import com.wangjing.utilslibrary.LogUtil;
import com.pelmevex.app130937.util.ResourceUtils;
import com.pelmevex.app130937.util.StatusBarUtil;
import com.pelmevex.app130937.util.VideoThumbUtil;
import com.pelmevex.app130937.video.edit.TwoSideSeekBar;
import com.pelmevex.app130937.wedgit.listVideo.widget.TextureVideoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoFrameLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 选取视频片段并裁剪，完成后进入发布页
 */
public class EditVideoActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayoutManager layoutManager;
    private ThumbnailAdapter thumbnailAdapter;
    /**
     * Shared by loadVideoInfo and thumbnail extraction; commit and onDestroy shut it down, after
     * which onBindViewHolder queues no more frames.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(12);
    /**
     * Set on every scroll callback and in onDestroy, cleared when scrolling goes idle; while true,
     * bindings queue no extraction and tasks already queued return without work.
     */
    private boolean stopLoading = false;
    private int thumbWidth, thumbHeight;
    /**
     * One entry per strip cell, indexed by adapter position; the async flag on each entry keeps a
     * frame from being queued twice.
     */
    private List<VideoImageEntity> thumbEntities;
    //导入进来视频的宽高
    private int videoWidth, videoHeight;
    /**
     * Video file name without ".mp4", used as the prefix of every thumbnail file name.
     */
    private String videoName;
    /**
     * startOffset is the left handle's x in pixels over the strip; endOffset is stored but
     * getCurrentTime does not use it.
     */
    private float startOffset, endOffset = 0f;
    private FileEntity videoFile;

    private ProgressDialog progressDialog;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.videoView)
    TextureVideoView videoView;
    @BindView(R.id.seekBar)
    TwoSideSeekBar seekBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_video);
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Everything below needs the entity's path, id and duration, so the screen closes at once
        // without it.
        videoFile = getIntent().getParcelableExtra("video");
        if (videoFile == null) {
            finish();
            return;
        }

        LogUtil.log("file path====>" + videoFile.getPath());
        // Created once here; crop reuses the same dialog.
        if (progressDialog == null) progressDialog = new ProgressDialog(mContext);
        loadVideoInfo();
    }

    /**
     * 加载视频基本信息，这里主要读取视频宽度和高度
     */
    private void loadVideoInfo() {
        progressDialog.setTitle("正在处理视频...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The thumbnail is read off the UI thread; videoWidth and videoHeight are written here
        // before the UI runnable is posted, so setupVideoView sees them.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = VideoThumbUtil.getVideoThumbnail(getContentResolver(), videoFile.getVideoId());
                videoWidth = bitmap.getWidth();
                videoHeight = bitmap.getHeight();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // setupVideoView must run before setupThumbnails because it sets
                        // videoName, which the thumbnail paths are built from; clicks are wired
                        // only after all setup.
                        setupVideoView();
                        setupSeekBar();
                        setupThumbnails();
                        btnCommit.setOnClickListener(EditVideoActivity.this);
                        rlFinish.setOnClickListener(EditVideoActivity.this);
                        progressDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void setAppTheme() {
        setTransparencyBar(false);
        StatusBarUtil.setStatusBar(this);
    }

    /**
     * 设置视频播放的宽度和高度
     */
    private void setupVideoView() {
        // For example "clip.mp4" gives "clip".
        videoName = new File(videoFile.getPath()).getName().replace(".mp4", "");
        LogUtil.logWithTag("initVideoSize", "video_name==>" + videoName);
        LogUtil.log("width====>" + videoView.getWidth() + "height====>" + videoView.getHeight());
        // Height left for the player: screen height minus status bar minus two fixed bands of 50dp
        // and 95dp.
        int maxHeight = ResourceUtils.getScreenHeight(this)
                - ResourceUtils.getStatusBarHeight(this)
                - ResourceUtils.dp2px(mContext, 50)
                - ResourceUtils.dp2px(mContext, 95);
        LogUtil.log("maxHeight=====>" + maxHeight);
        thumbWidth = ResourceUtils.dp2px(this, 100);
        // Thumbnail size keeps the video's aspect ratio at 100dp width, and the swap below keeps
        // the longer side as width; e.g. with 100dp = 300px, a 1080x1920 video gives 533 high,
        // swapped to 533x300.
        thumbHeight = (int) (thumbWidth * ((float) videoHeight / (float) videoWidth));

        if (thumbHeight > thumbWidth) {
            int temp = thumbHeight;
            thumbHeight = thumbWidth;
            thumbWidth = temp;
        }

        LogUtil.log("thumbWidth===>" + thumbWidth + "thumbHeight===>" + thumbHeight);

        int screenWidth = ResourceUtils.getScreenWidth(this);
        Log.d("video", "width====>" + videoWidth + "height======>" + videoHeight);
        AutoFrameLayout.LayoutParams layoutParams = (AutoFrameLayout.LayoutParams) videoView.getLayoutParams();

        // If the video is proportionally taller than the available box, height is pinned to
        // maxHeight; otherwise width fills the screen. E.g. screen 1080 wide and maxHeight 1500
        // (ratio 1.39): a 1080x1920 video (ratio 1.78) gets height 1500 and width 843.
        if ((float) videoHeight / (float) videoWidth > (float) maxHeight / (float) screenWidth) {
            layoutParams.height = maxHeight;
            layoutParams.width = (int) (maxHeight * ((float) videoWidth / (float) videoHeight));
        } else {
            layoutParams.width = screenWidth;
            layoutParams.height = (int) (screenWidth * ((float) videoHeight / (float) videoWidth));
        }

        Log.d("video", "targetWidth=====>" + layoutParams.width + "targetHeight======>" + layoutParams.height);
        videoView.setLayoutParams(layoutParams);
        videoView.setVideoPath(videoFile.getPath());
        videoView.start();
    }

    /**
     * 加载视频在底部显示的缩略图
     */
    private void setupThumbnails() {
        thumbEntities = new ArrayList<>();

        // The directory is emptied after being ensured because onBindViewHolder treats any
        // existing file at an entry's path as a finished frame, so files left from an earlier run
        // would be shown instead of extracted.
        File thumbDir = new File(AppConfig.VIDEO_THUMB_DIR);
        if (!thumbDir.exists()) thumbDir.mkdirs();
        ResourceUtils.cleanDirectory(AppConfig.VIDEO_THUMB_DIR);

        // Duration is in milliseconds and the seek bar's default total in seconds, hence the
        // factor of 1000. A longer video gets one cell per grid step plus 2, e.g. 60000 ms at 5000
        // ms per grid gives 14; otherwise 12 cells. getItemCount repeats this formula and must
        // stay in step, since bindings index this list by position.
        if (videoFile.getDuration() > seekBar.getmDefaultTotalDuration() * 1000) {
            for (int i = 0; i < (videoFile.getDuration()
                    / seekBar.getDurationPerGrid()) + 2; i++) {
                thumbEntities.add(new VideoImageEntity(AppConfig.VIDEO_THUMB_DIR + videoName + "_" + i + ".jpeg"));
            }
        } else {
            for (int i = 0; i < 12; i++) {
                thumbEntities.add(new VideoImageEntity(AppConfig.VIDEO_THUMB_DIR + videoName + "_" + i + ".jpeg"));
            }
        }


        thumbnailAdapter = new ThumbnailAdapter();
        recyclerView.setAdapter(thumbnailAdapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Any scroll motion blocks extraction; once idle, playback restarts at the new start, the
        // seek bar progress restarts, and every cell is rebound so frames skipped during the
        // scroll get queued.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    stopLoading = false;
                    //滚动完成的时候播放
                    videoView.playFrom(getCurrentTime(startOffset, endOffset));
                    seekBar.startProgress();
                    thumbnailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                stopLoading = true;
            }
        });

        thumbnailAdapter.notifyDataSetChanged();
    }

    /**
     * 给左右拖动控件设置监听器
     */
    private void setupSeekBar() {
        // Seeds the left offset at 30dp in pixels so getCurrentTime has a point to probe before
        // any drag; the total duration is passed in seconds.
        startOffset = ResourceUtils.dp2px(this, 30);
        seekBar.setTotalDuration(videoFile.getDuration() / 1000);
        seekBar.setOnVideoStateChangeListener(new TwoSideSeekBar.OnVideoStateChangeListener() {
            @Override
            public void onRangeChanged(float left, float right) {
                // Both handle offsets are kept, and playback restarts at the new start.
                startOffset = left;
                endOffset = right;
                videoView.playFrom(getCurrentTime(startOffset, endOffset));
            }

            @Override
            public void onStartTracking() {
                // Playback pauses while a handle is dragged and restarts at the chosen start on
                // release.
                if (videoView.isPlaying()) videoView.pause();
            }

            @Override
            public void onStopTracking() {
                videoView.playFrom(getCurrentTime(startOffset, endOffset));
            }
        });
    }

    /**
     * 根据偏移位置找到缩略图列表中对应的项，计算出所选视频的开始时间
     *
     * @param startOffset 视频开始偏移量
     * @param endOffset   视频结束偏移量
     */
    private int getCurrentTime(float startOffset, float endOffset) {
        // Takes the item under startOffset at the list's mid height and maps it to (position - 1) *
        // durationPerGrid milliseconds, e.g. position 3 with a 1000ms grid gives 2000. Position 0
        // yields a negative time, which crop clamps.
        int position = recyclerView.getChildAdapterPosition(recyclerView.findChildViewUnder(startOffset, recyclerView.getHeight() / 2f));
        Log.d("currentTime", "currentTime====>" + (position - 1) * seekBar.getDurationPerGrid());
        return (position - 1) * seekBar.getDurationPerGrid();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_commit:
                // Stops new thumbnail tasks, since onBindViewHolder checks isShutdown; tasks
                // already queued can still run.
                executor.shutdown();
                LogUtil.log("currentTime====>" + getCurrentTime(startOffset, endOffset) + "current length===>" + seekBar.getCropTime());
                this.crop();
                break;
            default:
                break;
        }
    }

    public void crop() {
        // Playback and seek bar progress halt during the trim; onCropFailed restarts both.
        seekBar.stopProgress();
        videoView.stop();
        if (progressDialog == null) progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("正在处理视频...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The trim runs on its own thread because the executor has just been shut down.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long startTime = getCurrentTime(startOffset, endOffset);
                    // A start at position 0 comes out as -durationPerGrid and is clamped to 0
                    // here.
                    startTime = startTime < 0 ? 0 : startTime;
                    final long cropTime = seekBar.getCropTime();
                    Log.d("crop", "startTime======>" + startTime + "cropTime=====>" + cropTime);

                    //准备命令行，需要设置运行目录、输入文件和输出文件
                    File dir = new File(getApplicationInfo().dataDir);
                    org.ffmpeg.android.FfmpegController ffmpeg = new org.ffmpeg.android.FfmpegController(EditVideoActivity.this, dir);
                    File targetDir = new File(AppConfig.VIDEO_CROP_DIR);
                    if (!targetDir.exists()) targetDir.mkdirs();
                    // Earlier cuts go before this one is written; it is handed on below.
                    ResourceUtils.cleanDirectory(AppConfig.VIDEO_CROP_DIR);

                    // The timestamp gives each run a distinct output name.
                    final String targetFile = AppConfig.VIDEO_CROP_DIR + "crop_" + System.currentTimeMillis() + ".mp4";

                    // shellOut only logs ffmpeg output; processComplete dismisses the dialog on
                    // the UI thread, then opens the publish screen without inspecting processId
                    // and closes this one.
                    ffmpeg.trim(videoFile.getPath(), targetFile, startTime, cropTime, new org.ffmpeg.android.ShellUtils.ShellCallback() {
                        @Override
                        public void shellOut(String shellLine) {
                            Log.d("shellout", "shellLine====>" + shellLine);
                        }

                        @Override
                        public void processComplete(int processId) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                }
                            });
                            LogUtil.log("bitmap width====>" + videoWidth + "height===>" + videoHeight);
                            Intent intent = new Intent(mContext, PaiPublishActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("path", targetFile);
                            // Width and height are the source dimensions measured in
                            // loadVideoInfo, not measured from the cut file.
                            intent.putExtra("width", videoWidth);
                            intent.putExtra("height", videoHeight);
                            intent.putExtra("video_id", videoFile.getVideoId());
                            LogUtil.log("targetFilePaht===>" + targetFile);
                            intent.putExtra("need_start_photo_select_activity",false);
                            mContext.startActivity(intent);
                            finish();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    onCropFailed();
                } catch (Exception e) {
                    e.printStackTrace();
                    onCropFailed();
                }
            }
        }).start();
    }

    /**
     * Dismisses the dialog and restarts playback and seek bar progress; the executor stays shut
     * down, so no further thumbnails are extracted.
     */
    private void onCropFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                videoView.playFrom(getCurrentTime(startOffset, endOffset));
                seekBar.startProgress();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoView.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback at the selected start after onStop stopped it.
        videoView.playFrom(getCurrentTime(startOffset, endOffset));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Raising the flag makes queued extraction tasks return early before the thumbnail
        // directory is deleted.
        stopLoading = true;
        videoView.stop();
        FileUtil.deleteFile(new File(AppConfig.VIDEO_THUMB_DIR));
        if (seekBar != null) seekBar.release();
        if (executor != null) executor.shutdown();
    }

    /**
     * Binds the thumbnail strip; each position maps to the frame at position times durationPerGrid
     * milliseconds.
     */
    class ThumbnailAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ThumbnailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_edit_video, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
            // Each cell takes the seek bar's single width and height, the same dimensions the
            // image load below targets.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(seekBar.getSingleWidth(),
                    seekBar.getSingleHeight());
            viewHolder.thumbView.setLayoutParams(layoutParams);
            final VideoImageEntity entity = thumbEntities.get(position);
            // The image is loaded from the entity's path whether or not the file exists yet;
            // existence decides only whether extraction is queued.
            ImageLoader.load(viewHolder.thumbView,"file://" + entity.getImagePath()
                    , seekBar.getSingleWidth(), seekBar.getSingleHeight());
            // A file already on disk marks the entity async so it is never extracted again.
            if (!TextUtils.isEmpty(entity.getImagePath()) && new File(entity.getImagePath()).exists()) {
                Log.e("onBindViewHolder", "position=>" + position + "图片存在");
                entity.setAsync(true);
            } else {
                Log.e("onBindViewHolder", "position=>" + position + "图片不存在");

                // Queue only if this entity has no task yet, the executor is still running and the
                // strip is not scrolling.
                if (!entity.isAsync()
                        && !executor.isShutdown()
                        && !stopLoading) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because scrolling may have started between queuing and
                            // running.
                            if (stopLoading) return;
                            //设置为该图片正在异步加载
                            entity.setAsync(true);
                            MediaMetadataRetriever retriever = null;
                            try {
                                Log.e("doInBackground", position + "--start==>" + System.currentTimeMillis());
                                retriever = new MediaMetadataRetriever();
                                retriever.setDataSource(videoFile.getPath());
                                // getFrameAtTime takes microseconds, so milliseconds are
                                // multiplied by 1000 and the long cast keeps the product from
                                // overflowing int; e.g. position 3 at 5000 ms per grid asks for
                                // 15,000,000 µs, snapped to the nearest sync frame.
                                Bitmap bitmap = retriever.getFrameAtTime(position * (long) seekBar.getDurationPerGrid() * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                                if (bitmap != null) {
                                    // The factor 2 × singleWidth / bitmap width targets a width of
                                    // twice the cell; e.g. a 1920-wide frame with 150-px cells
                                    // gives factor 0.156, about 300 px.
                                    Bitmap scaleBitmap = BitmapUtil.scaleBitmap(bitmap,
                                            seekBar.getSingleWidth() * 2f / bitmap.getWidth(),
                                            bitmap.getWidth(), bitmap.getHeight()
                                    );
                                    // The file name matches the entity's path, so the rebind below
                                    // finds the file, marks the entity async and shows the image.
                                    boolean saved = BitmapUtil.saveBitmap(scaleBitmap, AppConfig.VIDEO_THUMB_DIR, videoName + "_" + position + ".jpeg");
                                    if (scaleBitmap != null && !scaleBitmap.isRecycled()) scaleBitmap.recycle();
                                    if (saved) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                thumbnailAdapter.notifyItemChanged(position);
                                            }
                                        });
                                    }
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            } finally {
                                // release() declares IOException on the SDK built against.
                                try {
                                    // release() runs in finally so the retriever is freed whether
                                    // extraction succeeded or threw.
                                    retriever.release();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    });
                }
            }

        }

        @Override
        public int getItemCount() {

            // Same count as setupThumbnails, which must stay equal to thumbEntities' size for
            // get(position) to stay in range.
            return videoFile.getDuration() > seekBar.getmDefaultTotalDuration() * 1000 ?
                    videoFile.getDuration()
                            / seekBar.getDurationPerGrid() + 2 : 12;
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
        }

        class ThumbnailViewHolder extends RecyclerView.ViewHolder {

            public ThumbnailViewHolder(View itemView) {
                super(itemView);
                thumbView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_crop);
            }

            SimpleDraweeView thumbView;
        }
    }


}
