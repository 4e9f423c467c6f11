/*
 * Shows forum photo tiles from a caller-owned list of ForumQiNiuKeyEntity items, where an entity
 * whose url is "add" marks the tile that opens the picker. Each bind builds a list of the real
 * photo urls and wires the tile. The add tile checks the app-wide upload limit before starting
 * PhotoActivity, and a photo tile opens SeeSelectedPhotoActivity; both first copy the urls into
 * MyApplication's selected list. Deleting plays an explosion on the tile, then after a delay drops
 * the entity and its url, restores the add tile and redraws everything.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.MyApplication;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.explosion.ExplosionField;
import com.pelmevex.app130937.activity.photo.PhotoActivity;
import com.pelmevex.app130937.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app130937.entity.forum.ForumQiNiuKeyEntity;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;

import java.util.ArrayList;
import java.util.List;

public class ForumAddPhotoAdapter extends RecyclerView.Adapter{

    private Context context;
    private Activity activity;
    /**
     * Held by reference, so deletions here also change the caller's list; entries with url "add"
     * are markers, not photos.
     */
    private List<ForumQiNiuKeyEntity> entities;
    private ExplosionField explosionField;
    /**
     * Only passed on to PhotoActivity as ADD_POSITION.
     */
    private int addPosition;
    public ForumAddPhotoAdapter(Activity activity, List<ForumQiNiuKeyEntity> entities,int addPosition){
        this.entities = entities;
        this.context = activity;
        this.activity = activity;
        explosionField = new ExplosionField(activity);
        this.addPosition = addPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_forum_add_recyclerview,null);
        return new ItemViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
        itemViewHolder.image.setVisibility(View.VISIBLE);
        // Rebuilt on every bind and without the add marker, so it holds only real photo paths in
        // list order; the click handlers below hand it to the next screen.
        final List<String> urls = new ArrayList<>();
        for(int i=0;i<entities.size();i++){
            if(!"add".equals(entities.get(i).getUrl())){
                urls.add(entities.get(i).getUrl());
            }
        }
        if(entities.get(position).getUrl().equals("add")) {
            itemViewHolder.image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2130903280"));
            itemViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The limit is checked against the app-wide image list, so the quota counts
                    // everything in that shared list, not only this adapter's tiles.
                    if(MyApplication.getAllImageList().size() >= BaseSettingUtils.getInstance().getBbsUploadNum()){
                        Toast.makeText(context,"单帖最多上传"+BaseSettingUtils.getInstance().getBbsUploadNum()+"张图片",Toast.LENGTH_LONG).show();
                        return;
                    }
                    // num is the number of slots still free, and PHOTO_NUM adds the photos already
                    // selected here: with a limit of 9, 5 images app-wide and 2 here, num is 4 and
                    // PHOTO_NUM is 6.
                    int num = BaseSettingUtils.getInstance().getBbsUploadNum() - MyApplication.getAllImageList().size();
                    // The selected list is replaced rather than appended to, so it matches this
                    // adapter's photos when the picker opens.
                    MyApplication.getmSeletedImg().clear();
                    MyApplication.getmSeletedImg().addAll(urls);
                    Intent intent = new Intent(context,PhotoActivity.class);
                    intent.putExtra("ADD_POSITION",addPosition);
                    intent.putExtra("FROM_FORUM",true);
                    intent.putExtra("PHOTO_NUM",num + MyApplication.getmSeletedImg().size());
                    activity.startActivityForResult(intent,522);
                }
            });
            itemViewHolder.icon_pic_del.setVisibility(View.GONE);
            LogUtil.e("ycc", "position:" + position +"add");
        }else {
            itemViewHolder.icon_pic_del.setVisibility(View.VISIBLE);
            String path = entities.get(position).getUrl();
            Uri uri = Uri.parse("file://"+path);
            // All cached copies for this file URI are dropped before loading, so a file changed at
            // the same path is read again instead of being shown from cache.
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            imagePipeline.evictFromMemoryCache(uri);
            imagePipeline.evictFromDiskCache(uri);
            imagePipeline.evictFromCache(uri);
            if(!StringUtils.isEmpty(path)) {
                itemViewHolder.image.setImageURI(uri);
                itemViewHolder.image.setTag(path);
            }
            itemViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.getmSeletedImg().clear();
                    MyApplication.getmSeletedImg().addAll(urls);
                    Intent intent = new Intent(context, SeeSelectedPhotoActivity.class);
                    intent.putExtra("position", position);
                    activity.startActivityForResult(intent, 520);
                }
            });
        }
        itemViewHolder.icon_pic_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                LogUtil.d("deleteClick", "position: " + position);
                // Hiding the icon stops further taps on it while the explosion runs; the list
                // change waits 490 ms on a Handler bound to the main thread, where clicks arrive.
                v.setVisibility(View.INVISIBLE);
                explosionField.explode(itemViewHolder.image);
                final ForumQiNiuKeyEntity entity = entities.get(position);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The entity is taken at tap time, so an earlier removal in the delay
                        // window cannot shift which photo is dropped here.
                        MyApplication.getAllImageList().remove(entity.getUrl());
                        entities.remove(entity);
                        // ensureAddItem runs before the refresh so the rebound grid has an add
                        // tile, and notifyDataSetChanged rebinds every holder, giving all
                        // listeners their new positions.
                        ensureAddItem();
                        notifyDataSetChanged();
                    }
                }, 490);

            }
        });
    }
    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Holds the photo view and the delete icon, which ButterKnife fills from the item layout.
     */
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
     * Appends one "add" entity at the end only when none exists; an existing marker is never
     * moved, and an empty list ends up holding just the marker.
     */
    public void ensureAddItem() {
        boolean hasAddButton = false;
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getUrl().equals("add")) {
                hasAddButton = true;
            }
        }
        if (!hasAddButton) {
            ForumQiNiuKeyEntity addButton = new ForumQiNiuKeyEntity();
            addButton.setUrl("add");
            entities.add(addButton);
        }
    }


}
