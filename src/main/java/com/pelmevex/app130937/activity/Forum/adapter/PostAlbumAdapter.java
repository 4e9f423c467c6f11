/*
 * Shows a grid of up to nine photo tiles plus a trailing add tile, from a list the adapter owns
 * and refills through replacePhotos. getItemCount reports one slot more than there are photos, and
 * onBindViewHolder decides for each position whether it is a photo, the add tile or hidden.
 * Tapping a photo opens SeeSelectedPhotoActivity and tapping the add tile opens PhotoActivity. The
 * delete icon or a long press removes a photo at once, also removing it by path from
 * MyApplication's selected list.
 */
package com.pelmevex.app130937.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.photo.PhotoActivity;
import com.pelmevex.app130937.activity.photo.SeeSelectedPhotoActivity;
import com.wangjing.utilslibrary.LogUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class PostAlbumAdapter extends RecyclerView.Adapter {
    Context context;
    Activity activity;

    /**
     * Owned by the adapter: replacePhotos copies into it, so later changes to the caller's list
     * are not seen here.
     */
    List<String> photos = new ArrayList<>();

    public PostAlbumAdapter(Activity activity) {
        this.context = activity;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_forum_publish_recyclerview,null);
        return new ItemViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder)holder;


        // Nine or fewer slots means at most eight photos, so the last slot is the add tile: 3
        // photos give 4 slots, with positions 0-2 as photos and 3 as the add tile.
        if (getItemCount() <= 9) {
            itemViewHolder.image.setVisibility(View.VISIBLE);

            if (position + 1 == getItemCount()) {
                itemViewHolder.icon_pic_del.setVisibility(View.GONE);
                itemViewHolder.image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2130903280"));
                // Cleared so that a long-press listener left on a recycled photo holder does not
                // fire on the add tile.
                itemViewHolder.image.setOnLongClickListener(null);
                itemViewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivityForResult(new Intent(context, PhotoActivity.class), 520);
                    }
                });
                LogUtil.e("ycc", "position:" + position + "add");
            } else {
                itemViewHolder.image.setImageURI(Uri.parse("file://" + photos.get(position)));
                itemViewHolder.image.setOnClickListener(new PostAlbumClickListener(position));
                itemViewHolder.image.setOnLongClickListener(new PostAlbumLongClickListener(position));
                LogUtil.e("ycc", "position:" + position + photos.get(position));
                itemViewHolder.icon_pic_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removePhoto(position);
                    }
                });
                itemViewHolder.icon_pic_del.setVisibility(View.VISIBLE);
            }
        } else {
            // With nine or more photos only the first nine are shown and no add tile appears: 9
            // photos give 10 slots, with positions 0-8 shown and 9 hidden.
            if (position < 9) {
                itemViewHolder.image.setVisibility(View.VISIBLE);
                itemViewHolder.icon_pic_del.setVisibility(View.VISIBLE);
                itemViewHolder.image.setImageURI(Uri.parse("file://" + photos.get(position)));
                itemViewHolder.image.setOnClickListener(new PostAlbumClickListener(position));
                itemViewHolder.image.setOnLongClickListener(new PostAlbumLongClickListener(position));
                itemViewHolder.icon_pic_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removePhoto(position);
                    }
                });
            } else {
                itemViewHolder.image.setVisibility(View.GONE);
                itemViewHolder.icon_pic_del.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is for the add tile, so an empty list still shows one tile.
        return photos.size() + 1;
    }

    public void replacePhotos(List<String> photos) {
        this.photos.clear();
        this.photos.addAll(0, photos);
        notifyDataSetChanged();
    }

    public void clearPhotos() {
        this.photos.clear();
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_image)
        SimpleDraweeView image;

        @BindView(R.id.icon_pic_del)
        SimpleDraweeView icon_pic_del;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    class PostAlbumClickListener implements View.OnClickListener {

        private int position;

        public PostAlbumClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            Intent intent = new Intent(context, SeeSelectedPhotoActivity.class);
            intent.putExtra("position", position);
            // Uses request code 720, unlike the add tile's 520, so the activity's result callback
            // can tell a preview return from a picker return.
            activity.startActivityForResult(intent, 720);
        }
    }
    class PostAlbumLongClickListener implements  View.OnLongClickListener{
        private int position;

        public PostAlbumLongClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onLongClick(View view) {
            // Deletes immediately, with no animation or delay; returning true keeps a click from
            // following the long press.
            removePhoto(position);
            return true;
        }
    }

    /**
     * The path is read before removal so it can be removed by value from the shared selected list,
     * so the order of that list does not matter here.
     */
    private void removePhoto(int position) {
        String path = photos.get(position);
        photos.remove(position);
        // notifyDataSetChanged rebinds all slots, so listeners holding old positions are replaced
        // before the next tap.
        notifyDataSetChanged();

        MyApplication.getInstance();
        MyApplication.getmSeletedImg().remove(path);
    }


}
