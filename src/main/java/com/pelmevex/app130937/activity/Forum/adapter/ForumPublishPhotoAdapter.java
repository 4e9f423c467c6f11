/*
 * Shows the photos chosen for a forum post as tiles, from a caller-owned list of paths in which
 * the entry "add" marks the tile that opens PhotoActivity. A parallel attaches list holds one
 * entry per photo. removePhoto keeps attaches, the path list and MyApplication's selected list
 * aligned by index. A photo tile opens SeeSelectedPhotoActivity on tap. A photo is deleted either
 * by its delete icon, after a 490 ms explosion, or by a long press, after 1000 ms; each delete
 * records the path first and finds it again later, so a photo already gone is ignored.
 */
package com.pelmevex.app130937.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.explosion.ExplosionField;
import com.pelmevex.app130937.activity.photo.PhotoActivity;
import com.pelmevex.app130937.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app130937.entity.AttachesEntity;
import com.wangjing.utilslibrary.LogUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ForumPublishPhotoAdapter extends RecyclerView.Adapter{

    private List<String> photoPaths;
    private List<AttachesEntity> attaches;
    private Context context;
    private Activity activity;
    private ExplosionField explosionField;

    /**
     * The lists are kept by reference: photoPaths (the shown tiles, ending with the "add" marker)
     * and attaches (one per photo) are the editor's own, and removals here change them.
     */
    public ForumPublishPhotoAdapter(Activity activity, List<String> photoPaths, List<AttachesEntity> attaches) {
        this.activity = activity;
        this.context = activity;
        this.photoPaths = photoPaths;
        this.attaches = attaches;
        explosionField = new ExplosionField(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_forum_publish_recyclerview,null);
        return new ItemViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
        itemViewHolder.image.setVisibility(View.VISIBLE);
        if(photoPaths.get(position).equals("add")) {
            itemViewHolder.image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2130903280"));
            itemViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivityForResult(new Intent(context, PhotoActivity.class), 520);
                }
            });
            // Holders are recycled, so a long-press listener left over from an earlier photo is
            // cleared here; otherwise a long press on the add tile could delete a photo.
            itemViewHolder.image.setOnLongClickListener(null);
            itemViewHolder.icon_pic_del.setVisibility(View.GONE);
            LogUtil.e("ycc", "position:" + position +"add");
        }else {
            itemViewHolder.icon_pic_del.setVisibility(View.VISIBLE);
            // Photo entries are local file paths, turned into file URIs for Fresco.
            itemViewHolder.image.setImageURI(Uri.parse("file://" + photoPaths.get(position)));
            // Listeners are recreated on every bind, so the position each one holds matches the
            // list after each notifyDataSetChanged.
            itemViewHolder.image.setOnClickListener(new PhotoClickListener(position));
            itemViewHolder.image.setOnLongClickListener(new PhotoLongClickListener(position));
            LogUtil.e("ycc", "position:" + position + photoPaths.get(position));
        }
        itemViewHolder.icon_pic_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                LogUtil.d("deleteClick", "position: " + position);
                // Hiding the icon stops a second tap. The path is read now, while position still
                // points at this photo, and the delayed removal looks it up again.
                v.setVisibility(View.INVISIBLE);
                explosionField.explode(itemViewHolder.image);
                final String path = photoPaths.get(position);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removePhoto(path);
                    }
                }, 490);

            }
        });
    }
    @Override
    public int getItemCount() {
        return photoPaths.size();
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
    /**
     * Appends "add" at the end only when no entry equals it; it never moves or removes an existing
     * marker.
     */
    public void ensureAddItem() {
        boolean hasAddButton = false;
        for (int i = 0; i < photoPaths.size(); i++) {
            if (photoPaths.get(i).equals("add")) {
                hasAddButton = true;
            }
        }
        if (!hasAddButton) {
            photoPaths.add("add");
        }
    }
    /**
     * The same index is removed from photoPaths, attaches and the shared selected list. All three
     * must stay in the same order for this to remove one photo. The add tile is restored before
     * the refresh, so the rebound list includes it.
     */
    private void removePhoto(String path) {
        // Looking the path up again absorbs shifts caused by other removals during the delay. If
        // both the icon and a long press queued the same path, the second run finds index -1 and
        // returns; with duplicate paths, the first match is removed.
        int index = photoPaths.indexOf(path);
        if (index < 0) {
            return;
        }
        photoPaths.remove(index);
        attaches.remove(index);
        ensureAddItem();
        notifyDataSetChanged();
        // Removed by index like the other two lists: for paths [a, b, add], deleting b drops entry
        // 1 from each of them.
        MyApplication.getmSeletedImg().remove(index);
    }
    /*setOnClick时提供
    * 提供参数position
    * */
    class PhotoClickListener implements View.OnClickListener {

        /**
         * Fixed at bind time; the preview screen receives it as "position".
         */
        private int position;

        public PhotoClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            Intent intent = new Intent(context, SeeSelectedPhotoActivity.class);
            intent.putExtra("position", position);
            activity.startActivityForResult(intent, 520);
        }
    }
    class PhotoLongClickListener implements  View.OnLongClickListener{
        private int position;

        public PhotoLongClickListener(int position) {
            this.position = position;
        }
        @Override
        public boolean onLongClick(final View view) {
            // The explosion plays on the pressed view itself, and the path read now is removed
            // 1000 ms later.
            explosionField.explode(view);
            final String path = photoPaths.get(position);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    removePhoto(path);
                    }
            }, 1000);
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }
}
