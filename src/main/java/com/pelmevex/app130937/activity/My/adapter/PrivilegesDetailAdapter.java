/*
 * Shows a fixed set of ten membership privileges, each an icon paired with a localized title.
 * icons and titles are parallel arrays indexed by position, and titles are filled once in the
 * constructor. The row count follows icons.length. A tap on any row calls the single listener set
 * through setListener, without saying which row it was.
 */
package com.pelmevex.app130937.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;

public class PrivilegesDetailAdapter extends RecyclerView.Adapter<PrivilegesDetailAdapter.MyViewHolder>{
    public LayoutInflater inflater;
    public Context context;
    /**
     * Entry i pairs with titles[i]; both arrays must stay the same length, since the row count
     * comes from icons and bind indexes titles by the same position.
     */
    public  int[] icons={
        R.mipmap.ic_vip_detail1, R.mipmap.ic_vip_detail2,R.mipmap.ic_vip_detail3, R.mipmap.ic_vip_detail4,R.mipmap.ic_vip_detail5 ,
        R.mipmap.ic_vip_detail6, R.mipmap.ic_vip_detail7,R.mipmap.ic_vip_detail8, R.mipmap.ic_vip_detail9,R.mipmap.ic_vip_detail10

    };
    /**
     * Sized to match the ten icons; each slot is filled from string resources in the constructor.
     */
    public  String[]titles=new String[10];
    public OnItemClickListener2 listener;

    public PrivilegesDetailAdapter(Context context) {
        this.context = context;
        this.titles[0]= context.getString(R.string.privilege_filter);
        this.titles[1] = context.getString(R.string.mem_identity);
        this.titles[2] = context.getString(R.string.nolimit_chat);
        this.titles[3] = context.getString(R.string.privilege_gift);
        this.titles[4] = context.getString(R.string.direct_chat);
        this.titles[5] = context.getString(R.string.online_notify);
        this.titles[6] = context.getString(R.string.heart_view);
        this.titles[7] = context.getString(R.string.more_img);
        this.titles[8] = context.getString(R.string.exact_match);
        this.titles[9] = context.getString(R.string.dating_info);
        // The inflater is created once here and reused for every row.
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return icons.length;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.icon.setImageResource(icons[position]);
        holder.title.setText(titles[position]);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // listener is used without a null check, so setListener must be called before any
               // row can be tapped.
               listener.onItemClick();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_rv_vip_rights, parent, false));
    }



    /**
     * Non-static, so each holder keeps a reference to its adapter; views are found with
     * findViewById rather than ButterKnife.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        public ImageView icon;
        public TextView title;
        public MyViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_check_jiaoyou_info);
            title = (TextView) itemView.findViewById(R.id.tv_check_jiaoyou_info);
        }


    }
    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }
    /**
     * The callback takes no arguments: it reports that some privilege row was tapped, not which
     * one.
     */
    public interface OnItemClickListener2{
        void onItemClick();

    }
}
