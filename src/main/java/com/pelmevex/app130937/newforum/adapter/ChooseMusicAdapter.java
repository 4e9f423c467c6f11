/*
 * Lists the songs found on the device so one can be picked. updateLocalSongs replaces the
 * adapter's own list with MusicScanner's result and refreshes the rows. Each bound row shows one
 * song's title and singer, and a tap passes that row's song to the listener set by
 * setMusicLisener. Nothing shows until updateLocalSongs is called, because the list starts empty.
 */
package com.pelmevex.app130937.newforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.util.MusicScanner;
import com.wangjing.dbhelper.model.SongEntity;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/** The songs on this device (MusicScanner), one row each: title and singer; a tap chooses the song. */
public class ChooseMusicAdapter extends RecyclerView.Adapter<ChooseMusicAdapter.SongHolder> {

    /** Told of the song a row's tap chose. */
    public interface MusicChoosedListener {
        void musicChoose(SongEntity song);
    }

    private final Context context;
    /**
     * Owned by the adapter and filled only by updateLocalSongs; the scanner's result is added into
     * it, not kept as is.
     */
    private final List<SongEntity> songs = new ArrayList<>();
    private MusicChoosedListener listener;

    public ChooseMusicAdapter(Context context) {
        this.context = context;
    }

    public void setMusicLisener(MusicChoosedListener listener) {
        this.listener = listener;
    }

    /** Reads the device's songs again. */
    public void updateLocalSongs() {
        // Clearing before the query means a URISyntaxException leaves the list empty rather than
        // stale. notifyDataSetChanged still runs in that case, so the old rows vanish.
        songs.clear();
        try {
            songs.addAll(MusicScanner.queryLocalSongs(context));
        } catch (URISyntaxException ignored) {
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SongHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SongHolder(LayoutInflater.from(context).inflate(R.layout.item_local_music, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SongHolder holder, int position) {
        // The song is captured on each bind, so a recycled row's click handler is replaced with
        // the song it now shows.
        final SongEntity song = songs.get(position);
        holder.title.setText(song.getTitle());
        holder.singer.setText(song.getSinger());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any listener is set does nothing.
                if (listener != null) {
                    listener.musicChoose(song);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    static class SongHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView singer;

        SongHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_music_title);
            singer = itemView.findViewById(R.id.tv_music_singer);
        }
    }
}
