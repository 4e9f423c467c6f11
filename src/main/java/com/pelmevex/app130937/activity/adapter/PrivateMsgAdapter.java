package com.pelmevex.app130937.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.privateMessage.MyPrivateMsgActivity;
import com.pelmevex.app130937.activity.My.privateMessage.MyPrivateMsgHistoryActivity;
import com.pelmevex.app130937.entity.my.ResultPrivateMsgEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Private-message conversations (MyPrivateMsgActivity), each opening its history, followed by one footer row. Footer states: 1 loading, 2 no
 * more, 3 failed; tapping the failed footer sends TRYAGAIN to the screen's handler.
 */
public class PrivateMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public final Context context;
    public final Handler handler;
    public final List<ResultPrivateMsgEntity.DataEntity> dataList;
    public int footerState = 1;

    public PrivateMsgAdapter(Context context, Handler handler) {
        this.context = context;
        this.dataList = new ArrayList<>();
        this.handler = handler;
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<ResultPrivateMsgEntity.DataEntity> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(dataList.size());
    }

    @Override
    public int getItemViewType(int position) {
        return position == dataList.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return dataList.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.item_private_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            footer.progressBar.setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
            footer.loadMoreText.setVisibility(View.GONE);
            footer.noMoreText.setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
            footer.againText.setVisibility(footerState == 3 ? View.VISIBLE : View.GONE);
            footer.loadAllText.setVisibility(View.GONE);
            footer.againText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setFooterState(1);
                    handler.sendEmptyMessage(MyPrivateMsgActivity.TRYAGAIN);
                }
            });
            return;
        }
        final ResultPrivateMsgEntity.DataEntity entity = dataList.get(position);
        ItemViewHolder item = (ItemViewHolder) holder;
        item.name.setText(entity.getUsername());
        item.content.setText(entity.getContent());
        item.time.setText(entity.getTime());
        item.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyPrivateMsgHistoryActivity.class);
                intent.putExtra(MyPrivateMsgHistoryActivity.TOU_ID, entity.getTouid());
                intent.putExtra(MyPrivateMsgHistoryActivity.USERNAME, entity.getUsername());
                intent.putExtra("plid", entity.getPl_id());
                intent.putExtra("icon", entity.getAvatar());
                context.startActivity(intent);
            }
        });
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView content;
        public final TextView time;

        public ItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public final ProgressBar progressBar;
        public final TextView loadMoreText;
        public final TextView noMoreText;
        public final TextView againText;
        public final TextView loadAllText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            againText = itemView.findViewById(R.id.tv_footer_again);
            loadAllText = itemView.findViewById(R.id.tv_footer_load_all);
        }
    }
}
