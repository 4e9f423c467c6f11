/*
 * Binds each UploadTask row of the uploading list: it picks a thumbnail and video mark, counts
 * uploaded files against the total, and sets a progress bar and count text. The cancel control is
 * shown only while files remain. Rows are handled by task type (OldPublishForumTask,
 * ForumUploadTask, PaiPublishTask), each attaching an Open listener to the whole row and a Cancel
 * listener to the cancel control. The static accessors all return mContext, so those listeners can
 * build dialogs, read colors and start the detail activity.
 */
package com.pelmevex.app130937.activity.My.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.forum.OldPublishForumTask;
import com.pelmevex.app130937.entity.pai.PaiPublishTask;
import com.pelmevex.app130937.activity.Chat.IntTextAppender;
import com.pelmevex.app130937.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app130937.newforum.entity.OldPublishForumPageData;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.rlayout.RImageView;

import java.util.List;

import upload.ForumUploadTask;
import upload.UploadTask;

import image.ImageLoader;

public class UploadTaskAdapter extends BaseQuickAdapter<UploadTask, BaseView> {
    public final PublishUploadingFragment fragment;

    public UploadTaskAdapter(PublishUploadingFragment fragment, int layoutResId, List<UploadTask> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    // Accessors for the protected context, used by the item listeners
    public static Context getOldForumDetailContext(UploadTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getOldForumDialogContext(UploadTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getPaiContentColorContext(UploadTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getPaiConfirmColorContext(UploadTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getOldForumContentColorContext(UploadTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getOldForumConfirmColorContext(UploadTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getForumDetailContext(UploadTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getForumDialogContext(UploadTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getForumContentColorContext(UploadTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getForumConfirmColorContext(UploadTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getPaiDetailContext(UploadTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getPaiDialogContext(UploadTaskAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * The three type checks are separate ifs, not else-if. An item of none of these types only has
     * its views looked up, and they keep whatever they last showed.
     */
    @Override
    public void convert(@NonNull BaseView helper, UploadTask item) {
        TextView progressTip = (TextView) helper.getView(R.id.tv_progress_tip);
        TextView cancelTip = (TextView) helper.getView(R.id.cancel);
        ImageView videoMark = (ImageView) helper.getView(R.id.iv_video_begin);
        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progress);
        RImageView ivPic = (RImageView) helper.getView(R.id.iv_pic);

        if (item instanceof OldPublishForumTask) {
            OldPublishForumTask task = (OldPublishForumTask) item;

            helper.itemView.setOnClickListener(new OpenOldForumTaskListener(this, task));

            OldPublishForumPageData pageData = task.pageData;
            // The thumbnail comes from the first file of the first content block; mAddList.get(0)
            // requires at least one block.
            if (pageData.mAddList.get(0).getImagePath().size() > 0) {
                if (pageData.mAddList.get(0).getImagePath().size() > 0) {
                    ImageLoader.INSTANCE.loadImage(ivPic, pageData.mAddList.get(0).getImagePath().get(0).getPath());
                    // File type 0 hides the video mark; any other type shows it.
                    if (pageData.mAddList.get(0).getImagePath().get(0).getType() == 0) {
                        videoMark.setVisibility(View.GONE);
                    } else {
                        videoMark.setVisibility(View.VISIBLE);
                    }

                }
            } else {
                // When the first block has no file the image is cleared, even if later blocks hold
                // files.
                ivPic.setImageDrawable(null);
                videoMark.setVisibility(View.GONE);
            }

            // The total spans files in all blocks; for example, blocks of 2 and 3 files give 5.
            int fileCount = 0;
            for (NewAddImgTextEntity entity : pageData.mAddList) {
                fileCount += entity.getImagePath().size();
            }
            // A file counts as uploaded only at upload state 2. With 4 such files out of 5, the
            // text shows 4 of 5 and cancel stays visible.
            int uploadedCount = 0;
            for (NewAddImgTextEntity entity : pageData.mAddList) {
                for (FileEntity fileEntity : entity.getImagePath()) {
                    if (fileEntity.getUploadState() == 2) {
                        uploadedCount++;
                    }
                }
            }

            // Both values are scaled by 100 and truncated to int, so a total of 1.0 and a current
            // of 0.456 give max 100 and progress 45.
            progressBar.setMax((int) (task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100.0));
            IntTextAppender.appendNumberAndText(new StringBuilder("正在上传中（").append(uploadedCount).append("/"), fileCount, ")", progressTip);

            // When every file is uploaded the cancel control is hidden and gets no listener. This
            // includes zero files, where 0 equals 0.
            if (uploadedCount == fileCount) {
                cancelTip.setVisibility(View.GONE);
            } else {
                cancelTip.setVisibility(View.VISIBLE);
                cancelTip.setOnClickListener(new CancelOldForumTaskListener(this, task));
            }

        }

        if (item instanceof ForumUploadTask) {
            ForumUploadTask task = (ForumUploadTask) item;

            helper.itemView.setOnClickListener(new OpenForumTaskListener(this, task));

            PublishForumPageData pageData = task.pageData;
            // Media files take priority for the thumbnail, and attachments alone show a fixed
            // icon. With neither, the image and video mark are left untouched.
            if (pageData.uploadFiles.size() > 0) {
                ImageLoader.INSTANCE.loadImage(ivPic, pageData.uploadFiles.get(0).getPath());
                if (pageData.uploadFiles.get(0).getType() == 0) {
                    videoMark.setVisibility(View.GONE);
                } else {
                    videoMark.setVisibility(View.VISIBLE);
                }
            } else if (pageData.fujianFiles.size() > 0) {
                ImageLoader.INSTANCE.loadResourceImage(ivPic, R.mipmap.fujian_icon);
                videoMark.setVisibility(View.GONE);
            }

            // The uploaded count covers both the media and attachment lists, with each file at
            // state 2 adding one.
            int uploadedCount = 0;
            for (FileEntity uploadedEntity : pageData.uploadFiles) {
                if (uploadedEntity.getUploadState() == 2) {
                    uploadedCount++;
                }
            }
            for (FileEntity uploadedEntity : pageData.fujianFiles) {
                if (uploadedEntity.getUploadState() == 2) {
                    uploadedCount++;
                }
            }

            // For example, 3 media files and 1 attachment give a total of 4; with 3 at state 2,
            // cancel stays visible.
            int uploadTotal = pageData.uploadFiles.size() + pageData.fujianFiles.size();

            progressBar.setMax((int) (task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100.0));
            IntTextAppender.appendNumberAndText(new StringBuilder("正在上传中（").append(uploadedCount).append("/"), uploadTotal, ")", progressTip);

            if (uploadedCount == uploadTotal) {
                cancelTip.setVisibility(View.GONE);
            } else {
                cancelTip.setVisibility(View.VISIBLE);
                cancelTip.setOnClickListener(new CancelForumTaskListener(this, task));
            }

        }

        if (item instanceof PaiPublishTask) {
            PaiPublishTask task = (PaiPublishTask) item;

            helper.itemView.setOnClickListener(new OpenPaiTaskListener(this, task));

            // Pai tasks keep their files in uploadData.fileEntityList; if it is empty, the
            // thumbnail and video mark keep their previous state.
            PaiPublishPageData pageData = task.uploadData;
            if (pageData.fileEntityList.size() > 0) {
                ImageLoader.INSTANCE.loadImage(ivPic, pageData.fileEntityList.get(0).getPath());
                if (pageData.fileEntityList.get(0).getType() == 0) {
                    videoMark.setVisibility(View.GONE);
                } else {
                    videoMark.setVisibility(View.VISIBLE);
                }
            }

            int uploadedCount = 0;
            for (FileEntity uploadedEntity : pageData.fileEntityList) {
                if (uploadedEntity.getUploadState() == 2) {
                    uploadedCount++;
                }
            }

            progressBar.setMax((int) (task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100.0));
            // Unlike the two forum branches, this count text is built by plain concatenation
            // rather than through IntTextAppender.
            progressTip.setText("正在上传中（" + uploadedCount + "/" + pageData.fileEntityList.size() + ")");

            // An empty fileEntityList gives 0 of 0, which hides the cancel control.
            if (uploadedCount == pageData.fileEntityList.size()) {
                cancelTip.setVisibility(View.GONE);
            } else {
                cancelTip.setVisibility(View.VISIBLE);
                cancelTip.setOnClickListener(new CancelPaiTaskListener(this, task));
            }

        }
    }
}
