/*
 * Holds its own item list. The square screen fills it through addAll for server pages and
 * addUploadItems for local posts, and empties it with clearItems; a footer row always sits one
 * past the last item. Local posts are told apart by an id of 0, and their state picks the sending
 * or failed caption and decides whether a long press deletes them. Rows changed elsewhere are
 * refreshed through notifyItem, updateItem, refreshLikes and removeItem, and a failed footer sends
 * TRYAGAIN to the screen's handler.
 */
package com.pelmevex.app130937.activity.Pai.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Delete;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.adapter.TextFooterHolder;
import com.pelmevex.app130937.activity.Pai.Pai_NewForumSquareActivity;
import com.pelmevex.app130937.entity.pai.PaiRecommendEntity;
import com.pelmevex.app130937.entity.pai.Pai_PublishEntity;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.pelmevex.app130937.util.AppNavigator;
import com.pelmevex.app130937.wedgit.YcNineImageLayout.YcNineGridView;
import com.pelmevex.app130937.wedgit.listVideo.widget.TextureVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The Pai square: this user's local posts still sending (state 1) or failed (state 2) on top,
 * then the server's pais, then a footer that tells the load state (1 more to load, 2 all loaded,
 * 3 failed: a tap asks the screen's handler to try again). A tap on a sent pai opens it (one with a
 * video in the short-video pager, as the smallvideos link does); a long
 * press on a failed local post removes it from the device.
 */
public class PaiRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 1;

    public interface OnRemoveListener {
        void onRemove(int position);
    }

    private final Context context;
    private final Handler handler;
    /**
     * Owned here, not shared with the screen; getItem and the index-based methods use positions
     * that count the local posts too.
     */
    private final List<PaiRecommendEntity.DataEntity.ListEntity> items = new ArrayList<>();
    private final List<TextureVideoView> videoViews = new ArrayList<>();
    private int footerState = 1;
    private OnRemoveListener onRemoveListener;

    public PaiRecommendAdapter(Context context, Handler handler, FragmentManager fragmentManager) {
        this.context = context;
        this.handler = handler;
    }

    public void setOnRemoveListener(OnRemoveListener listener) {
        onRemoveListener = listener;
    }

    public void addAll(List<PaiRecommendEntity.DataEntity.ListEntity> data) {
        // Server pages go after everything already held, local posts included: with 3 items and 10
        // new, rows 3 to 12 are inserted.
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /** The local posts go on top, in the order given. */
    public void addUploadItems(List<PaiRecommendEntity.DataEntity.ListEntity> uploads) {
        // Inserting at 0 shifts every held row, and the footer, down by uploads.size().
        items.addAll(0, uploads);
        notifyItemRangeInserted(0, uploads.size());
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public PaiRecommendEntity.DataEntity.ListEntity getItem(int position) {
        return items.get(position);
    }

    /** The video players of the rows: none, the rows show a video's cover picture. */
    public List<TextureVideoView> getVideoViews() {
        return videoViews;
    }

    public void notifyItem(int position) {
        notifyItemChanged(position);
    }

    public void updateItem(int type, int position) {
        notifyItemChanged(position);
    }

    /**
     * Rebinds every row and the footer so changed like counts show.
     */
    public void refreshLikes(int type) {
        notifyDataSetChanged();
    }

    /** Drops the pai with this id (deleted elsewhere). */
    public void removeItem(int id) {
        // Scans from the top and removes only the first match; local posts carry id 0, so
        // removeItem(0) drops the topmost local post.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    public void setFooterState(int state) {
        footerState = state;
        // items.size() is the footer's position.
        notifyItemChanged(items.size());
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new TextFooterHolder(context, false);
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_dynamic, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextFooterHolder) holder).bind(footerState == 2 ? R.string.pai_footer_no_more
                    : footerState == 3 ? R.string.pai_footer_failed : R.string.pai_footer_loading, footerState != 3 ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setFooterState(1);
                    handler.sendEmptyMessage(Pai_NewForumSquareActivity.TRYAGAIN);
                }
            });
            return;
        }
        final PaiRecommendEntity.DataEntity.ListEntity pai = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_name)).setText(pai.getNickname());
        ((TextView) row.findViewById(R.id.tv_content)).setText(pai.getContent());
        ((YcNineGridView) row.findViewById(R.id.nine_grid)).setData(pai, true, 0);
        TextView counts = row.findViewById(R.id.tv_counts);
        // Id 0 marks a local post: state 1 shows sending and any other state shows failed; only
        // server pais show like and reply counts.
        if (pai.getId() == 0 && pai.getState() == 1) {
            counts.setText(R.string.pai_upload_sending);
        } else if (pai.getId() == 0) {
            counts.setText(R.string.pai_upload_failed);
        } else {
            counts.setText(context.getString(R.string.pai_detail_counts, pai.getLike_num(), pai.getReply_num()));
        }
        // Local posts get no tap listener; setting null also clears a listener left over from a
        // recycled row.
        row.setOnClickListener(pai.getId() == 0 ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pai.getVideo() != null) {
                    // A pai with any video object goes to the smallvideos route under the app's
                    // own scheme, built from app_name_pinyin, with the pai id as target_id.
                    AppNavigator.openRoute(context, context.getString(R.string.app_name_pinyin) + "://smallvideos?target_id=" + pai.getId(), false, null, false);
                    return;
                }
                context.startActivity(AppIntentHelper.buildPaiDetailIntent(String.valueOf(pai.getId()), "0", "", false, "", null));
            }
        });
        // Only a local post (id 0) in state 2 gets the long press; a sending one (state 1) and
        // every server pai get none.
        row.setOnLongClickListener(pai.getId() != 0 || pai.getState() != 2 ? null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is read at press time rather than captured at bind, because rows
                // inserted or removed above since the bind would shift it.
                int at = holder.getAdapterPosition();
                // The database row is deleted by the post's stored local id before the list row
                // goes, and then the listener hears the same position.
                new Delete().from(Pai_PublishEntity.class).where(" Id = ? ", Long.valueOf(pai.getUploadItemDBId())).execute();
                items.remove(at);
                notifyItemRemoved(at);
                if (onRemoveListener != null) {
                    onRemoveListener.onRemove(at);
                }
                return true;
            }
        });
    }
}
