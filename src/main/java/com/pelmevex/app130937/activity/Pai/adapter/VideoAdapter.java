/*
 * Shows a list of temp videos that the caller owns and passes in. Position 0 is reserved for the
 * header, so video i sits at position i+1. setContent rebinds only the header, and switchEditMode
 * rebinds every cell so its label switches between the plain name and the delete prompt.
 */
package com.pelmevex.app130937.activity.Pai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.pai.TempVideoEntity;

import java.io.File;
import java.util.List;

/**
 * The temp videos in a grid: a full-row header (type 3) with the text being published, then one
 * cell per video with its file name. In edit mode a tap on a cell deletes that video's file.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 3;
    public static final int TYPE_VIDEO = 1;

    private final Context context;
    private final List<TempVideoEntity> videos;
    private String content;
    private boolean editMode;

    public VideoAdapter(Context context, List<TempVideoEntity> videos) {
        this.context = context;
        this.videos = videos;
    }

    public void setContent(String content) {
        this.content = content;
        notifyItemChanged(0);
    }

    public void switchEditMode() {
        editMode = !editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_VIDEO;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header; an empty list still shows the header alone.
        return videos.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(viewType == TYPE_HEADER ? Gravity.START : Gravity.CENTER);
        // Padding is given in raw pixels, not dp.
        view.setPadding(16, 16, 16, 16);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        if (position == 0) {
            // An empty or null content falls back to the default title string.
            view.setText(TextUtils.isEmpty(content) ? context.getString(R.string.pai_temp_video_title) : content);
            return;
        }
        final TempVideoEntity video = videos.get(position - 1);
        String name = new File(video.getPath()).getName();
        view.setText(editMode ? context.getString(R.string.pai_temp_video_delete, name) : name);
        // The listener is set in both modes and checks editMode at click time, so a tap outside
        // edit mode does nothing.
        view.setOnClickListener(v -> {
            // The entry leaves the list only when the file was actually deleted; a failed delete
            // keeps the cell.
            if (editMode && new File(video.getPath()).delete()) {
                // The index is looked up at click time because earlier deletions shift positions:
                // for videos a, b, c, deleting b gives index 1 and notifies position 2, past the
                // header.
                int index = videos.indexOf(video);
                videos.remove(index);
                notifyItemRemoved(index + 1);
            }
        });
    }
}
