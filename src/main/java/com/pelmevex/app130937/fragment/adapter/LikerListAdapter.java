/*
 * Feeds a ListView with one row per liker, showing avatar, user name and liked count. getView
 * inflates the item layout once per new row, caches its three views in a LikerViewHolder stored as
 * the row's tag, and rebinds them from the liker at that position on every call.
 */
package com.pelmevex.app130937.fragment.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.cyrofen.base.entity.my.MakeFriendsData;
import image.ImageLoader;

import java.util.List;

public class LikerListAdapter extends BaseAdapter {

    public Context context;
    /**
     * Kept by reference, so changes to the caller's list show up on the next getCount or getView
     * once the adapter is notified.
     */
    public List<MakeFriendsData.Liker>  likers;

    public LayoutInflater inflater;


    public LikerListAdapter(Context context, List<MakeFriendsData.Liker> likers){

        this.likers = likers;
        this.context  = context;

        inflater = LayoutInflater.from(context);

    }


    @Override
    public int getCount() {
        return likers.size();
    }

    @Override
    public Object getItem(int position) {
        return likers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LikerViewHolder viewHolder;
        // A null convertView means no row to recycle; otherwise the tag set below already holds
        // the three view lookups.
        if(convertView==null){
            viewHolder =  new LikerViewHolder();
             convertView = inflater.inflate(R.layout.item_liker,null);

             viewHolder.avatarView = (ImageView)convertView.findViewById(R.id.img_head);
             viewHolder.nameView = (TextView)convertView.findViewById(R.id.tv_name);
             viewHolder.popularityView = (TextView)convertView.findViewById(R.id.tv_popularity_num);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (LikerViewHolder)convertView.getTag();
        }

        MakeFriendsData.Liker liker = likers.get(position);

        ImageLoader.loadImage(viewHolder.avatarView, Uri.parse(liker.getAvatar()));

        viewHolder.nameView.setText(liker.getUser_name());
        viewHolder.popularityView.setText(liker.getLiked_times());


        return convertView;
    }


    public static class LikerViewHolder {
         public ImageView avatarView;
         public TextView nameView;
         public TextView popularityView;

    }
}
