package com.pelmevex.app130937.activity.Chat.adapter;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.FullyLinearLayoutManager;
import com.cyrofen.base.wedgit.button.VariableStateButton;

/**
 * 专用adapter给ChatActivity
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_COUNT = 2;
    /**
     * Static, so every adapter instance shares it. The service-push and template holders pass it
     * to their nested adapters and divider while they are constructed. It therefore has to be
     * assigned before the first of those view types is created; otherwise they receive null.
     */
    public static Context appContext;
    public boolean hasMore;

    /**
     * This is an inner (non-static) holder, so it can only be created through an adapter instance,
     * e.g. adapter.new EncounterSendViewHolder(view). Each lookup below returns null when the
     * inflated layout lacks that id. A cast throws ClassCastException when the id sits on a
     * different widget type.
     */
    public class EncounterSendViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView userHead;
        public ImageView myHeader;
        public ImageView heHeader;
        public TextView ageText;
        public TextView heightText;
        public TextView pairDesText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendProgress;
        public View dividerLine;
        public RelativeLayout picLayout;

        public EncounterSendViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            myHeader = (ImageView) itemView.findViewById(R.id.smv_my_header);
            heHeader = (ImageView) itemView.findViewById(R.id.smv_he_header);
            ageText = (TextView) itemView.findViewById(R.id.tv_age);
            heightText = (TextView) itemView.findViewById(R.id.tv_height);
            pairDesText = (TextView) itemView.findViewById(R.id.tv_pair_des);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            dividerLine = itemView.findViewById(R.id.line1);
            picLayout = (RelativeLayout) itemView.findViewById(R.id.row_sent_pic);

        }

    }

    /**
     * This is an inner holder as well, and it needs an adapter instance to be constructed. Unlike
     * the sent row, it has no status, ack, delivered or progress views.
     */
    public class EncounterReceiveViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView userHead;
        public ImageView myHeader;
        public ImageView heHeader;
        public TextView ageText;
        public View dividerLine;
        public TextView heightText;
        public TextView pairDesText;
        public RelativeLayout picLayout;

        public EncounterReceiveViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            myHeader = (ImageView) itemView.findViewById(R.id.smv_my_header);
            heHeader = (ImageView) itemView.findViewById(R.id.smv_he_header);
            ageText = (TextView) itemView.findViewById(R.id.tv_age);
            dividerLine = itemView.findViewById(R.id.line1);
            heightText = (TextView) itemView.findViewById(R.id.tv_height);
            pairDesText = (TextView) itemView.findViewById(R.id.tv_pair_des);
            // The received row looks up the same row_sent_pic id as the sent row, so both layouts
            // must give their picture container that id.
            picLayout = (RelativeLayout) itemView.findViewById(R.id.row_sent_pic);
        }

    }

    /**
     * This is a static holder. It keeps no reference to the adapter and can be created without
     * one.
     */
    public static class SentVoiceViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView headImage;
        public RelativeLayout voiceLayout;
        public ImageView voiceImage;
        public TextView lengthText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendProgress;

        public SentVoiceViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            headImage = (ImageView) itemView.findViewById(R.id.sdv_head);
            // ll_voice is cast to RelativeLayout, so the layout must put that id on a
            // RelativeLayout or a subclass of it.
            voiceLayout = (RelativeLayout) itemView.findViewById(R.id.ll_voice);
            voiceImage = (ImageView) itemView.findViewById(R.id.iv_voice);
            lengthText = (TextView) itemView.findViewById(R.id.tv_length);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
        }
    }

    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView receiveName;
        public ImageView avatar;
        /**
         * As in the sent voice row, ll_voice must be a RelativeLayout here.
         */
        public RelativeLayout voiceLayout;
        public ImageView voiceImage;
        public TextView lengthText;
        public ImageView unreadVoice;
        public ProgressBar progressBar;

        public ItemVoice_ReceivedViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            receiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            voiceLayout = (RelativeLayout) itemView.findViewById(R.id.ll_voice);
            voiceImage = (ImageView) itemView.findViewById(R.id.iv_voice);
            lengthText = (TextView) itemView.findViewById(R.id.tv_length);
            unreadVoice = (ImageView) itemView.findViewById(R.id.iv_unread_voice);
            // Even in this received row, the progress bar is found under the pb_sending id.
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_sending);
        }

    }

    public static class LocationSendViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView headImage;
        public TextView locationText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendProgress;
        public RelativeLayout locationLayout;

        public LocationSendViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            headImage = (ImageView) itemView.findViewById(R.id.sdv_head);
            locationText = (TextView) itemView.findViewById(R.id.tv_location);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            locationLayout = (RelativeLayout) itemView.findViewById(R.id.rel_location);
        }

    }

    public static class SentVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView headImage;
        public ImageView contentImage;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButton;
        public ProgressBar progress;
        public TextView percentageText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ImageView coverImage;

        public SentVideoViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            headImage = (ImageView) itemView.findViewById(R.id.sdv_head);
            contentImage = (ImageView) itemView.findViewById(R.id.chatting_content_iv);
            // sizeText and lengthText come from ids ending in _iv but are cast to TextView, so the
            // widgets carrying these ids must be TextViews.
            sizeText = (TextView) itemView.findViewById(R.id.chatting_size_iv);
            lengthText = (TextView) itemView.findViewById(R.id.chatting_length_iv);
            statusButton = (ImageView) itemView.findViewById(R.id.chatting_status_btn);
            progress = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentageText = (TextView) itemView.findViewById(R.id.percentage);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            coverImage = (ImageView) itemView.findViewById(R.id.sdv_cover);
        }

    }

    public static class ReceivedVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView userHead;
        public ImageView contentImage;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButton;
        public TextView receiveNameText;
        public ImageView coverImage;

        /**
         * Unlike the sent video row, this one has no progress, percentage or delivery views, and
         * its timestamp uses the timestamp id rather than tv_time.
         */
        public ReceivedVideoViewHolder(View itemView) {
            super(itemView);
            receiveNameText = (TextView) itemView.findViewById(R.id.tv_receive_name);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            contentImage = (ImageView) itemView.findViewById(R.id.chatting_content_iv);
            sizeText = (TextView) itemView.findViewById(R.id.chatting_size_iv);
            lengthText = (TextView) itemView.findViewById(R.id.chatting_length_iv);
            statusButton = (ImageView) itemView.findViewById(R.id.chatting_status_btn);
            coverImage = (ImageView) itemView.findViewById(R.id.sdv_cover);
        }

    }

    /**
     * Besides the file views, this holder looks up a gif container and a gif image. In a layout
     * without fl_gif or sdv_gif, those two fields stay null.
     */
    public static class SentFileViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView userHead;
        public LinearLayout fileContainer;
        public TextView fileNameText;
        public TextView fileSizeText;
        public TextView fileStateText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendProgress;
        public TextView percentageText;
        public LinearLayout gifLayout;
        public ImageView gifImage;

        public SentFileViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            fileContainer = (LinearLayout) itemView.findViewById(R.id.ll_file_container);
            fileNameText = (TextView) itemView.findViewById(R.id.tv_file_name);
            fileSizeText = (TextView) itemView.findViewById(R.id.tv_file_size);
            fileStateText = (TextView) itemView.findViewById(R.id.tv_file_state);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            percentageText = (TextView) itemView.findViewById(R.id.percentage);
            gifLayout = (LinearLayout) itemView.findViewById(R.id.fl_gif);
            gifImage = (ImageView) itemView.findViewById(R.id.sdv_gif);
        }

    }

    public static class ReceivedFileViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView receiveNameText;
        public ImageView userHead;
        public LinearLayout fileContainer;
        public TextView fileNameText;
        public TextView fileSizeText;
        public TextView fileStateText;
        public ProgressBar sendProgress;
        public ImageView gifImage;

        public ReceivedFileViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            receiveNameText = (TextView) itemView.findViewById(R.id.tv_receive_name);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            fileContainer = (LinearLayout) itemView.findViewById(R.id.ll_file_container);
            fileNameText = (TextView) itemView.findViewById(R.id.tv_file_name);
            fileSizeText = (TextView) itemView.findViewById(R.id.tv_file_size);
            fileStateText = (TextView) itemView.findViewById(R.id.tv_file_state);
            sendProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            gifImage = (ImageView) itemView.findViewById(R.id.sdv_gif);
        }

    }

    /**
     * The container id differs by direction: row_sent_classify here and row_recv_classify in the
     * received holder.
     */
    public static class SentClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView userHead;
        public LinearLayout classifyLayout;
        public ImageView classifyImage;
        public TextView contentText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendProgress;

        public SentClassifyViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            classifyLayout = (LinearLayout) itemView.findViewById(R.id.row_sent_classify);
            classifyImage = (ImageView) itemView.findViewById(R.id.sdv_classify);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
        }

    }

    public static class ReceivedClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView userHead;
        public ImageView classifyImage;
        public TextView contentText;
        public LinearLayout classifyLayout;

        public ReceivedClassifyViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            classifyImage = (ImageView) itemView.findViewById(R.id.sdv_classify);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            classifyLayout = (LinearLayout) itemView.findViewById(R.id.row_recv_classify);
        }

    }

    /**
     * No avatar is looked up here, unlike the other sent rows.
     */
    public static class SendButtonViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView imageView;
        public TextView contentText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendProgress;
        public Button sendButton;

        /**
         * The lookups are not in field order. Each field depends only on its own id, so reordering
         * them changes nothing.
         */
        public SendButtonViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            sendButton = (Button) itemView.findViewById(R.id.btn_send);
        }
    }

    /**
     * This is an inner holder and needs an adapter instance. viewButton must be a
     * VariableStateButton in the layout, or the cast fails.
     */
    public class SentPictureViewHolder2 extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView userHead;
        public ImageView pictureImage;
        public TextView contentText;
        public VariableStateButton viewButton;
        public ProgressBar progressBar;
        public TextView percentageText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public RelativeLayout picLayout;

        public SentPictureViewHolder2(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            pictureImage = (ImageView) itemView.findViewById(R.id.iv_send_Picture);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            viewButton = (VariableStateButton) itemView.findViewById(R.id.bt_view);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentageText = (TextView) itemView.findViewById(R.id.percentage);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            picLayout = (RelativeLayout) itemView.findViewById(R.id.row_sent_pic);
        }

    }

    /**
     * This is an inner holder. Its picture container is row_recv_pic and its image is
     * iv_receive_Picture, both differing from the sent picture row.
     */
    public class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView userHead;
        public ImageView pictureImage;
        public TextView nameText;
        public TextView contentText;
        public VariableStateButton viewButton;
        public ProgressBar progressBar;
        public TextView percentageText;
        public RelativeLayout picLayout;

        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            pictureImage = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            viewButton = (VariableStateButton) itemView.findViewById(R.id.bt_view);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentageText = (TextView) itemView.findViewById(R.id.percentage);
            picLayout = (RelativeLayout) itemView.findViewById(R.id.row_recv_pic);
        }

    }


    /**
     * Each push row owns one nested list and one adapter, both created once in this constructor.
     * Binding code can refill the adapter from getMixedAdapter(), so a recycled row keeps a single
     * adapter instead of gaining a new one each time.
     */
    public class ServicePushViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public ImageView topImage;
        public TextView topInnerTitle;
        public TextView topOuterTitle;
        public RecyclerView recyclerView;
        public MixedItemAdapter mixedAdapter;

        public ServicePushViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_timestamp);
            topImage = (ImageView) itemView.findViewById(R.id.sdv_top);
            topInnerTitle = (TextView) itemView.findViewById(R.id.tv_top_inner_title);
            topOuterTitle = (TextView) itemView.findViewById(R.id.tv_top_outer_title);
            // The layout must contain a RecyclerView with the recyclerView id. The calls below
            // dereference it and throw NullPointerException otherwise.
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            // The layout manager takes its context from getAppContext(), while the adapter and
            // divider below read the appContext field directly.
            recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
            mixedAdapter = new MixedItemAdapter(appContext);
            // The divider is added in the constructor, which runs once per holder. Adding it
            // during binding would stack another decoration on every rebind.
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(appContext));
            // Nested scrolling is turned off so the inner list does not take part in the chat
            // list's scrolling.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mixedAdapter);
        }

        /**
         * This returns the same adapter instance for the whole life of the holder.
         */
        public MixedItemAdapter getMixedAdapter() {
            return mixedAdapter;
        }
    }

    /**
     * This is an inner holder, built like the push row: one nested list and one adapter per
     * holder, both set up in the constructor.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView title;
        public TextView date;
        public RecyclerView recyclerView;
        public TextView content;
        public RelativeLayout detailLayout;
        public View divider;
        /**
         * Final, so the nested adapter cannot be swapped after construction. Rebinding can only
         * change what this adapter holds.
         */
        public final TemplateItemAdapter templateAdapter;


        public TemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_timestamp);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            date = (TextView) itemView.findViewById(R.id.tv_date);
            // As in the push row, the recyclerView id must resolve to a RecyclerView, or the setup
            // calls below throw NullPointerException.
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            detailLayout = (RelativeLayout) itemView.findViewById(R.id.rl_detail);
            divider = itemView.findViewById(R.id.divider);
            // The context comes from getAppContext() here too, while the adapter below uses the
            // appContext field.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getAppContext()));
            recyclerView.setNestedScrollingEnabled(false);

            templateAdapter = new TemplateItemAdapter(appContext);
            recyclerView.setAdapter(templateAdapter);
        }

        public TemplateItemAdapter getTemplateAdapter() {
            return templateAdapter;
        }
    }

}
