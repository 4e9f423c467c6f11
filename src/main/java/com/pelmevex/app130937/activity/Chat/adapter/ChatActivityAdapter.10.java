package com.pelmevex.app130937.activity.Chat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.MapLocationHelper;
import com.pelmevex.app130937.util.LatLng;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;
import com.wangjing.utilslibrary.ClickUtil;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

/**
 * The adapter is typed on the base RecyclerView.ViewHolder so one list can mix all the holder
 * classes below. Binding code must cast each holder to the class that matches its item.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AppCompatActivity activity;

    /**
     * Hashtable is synchronized and rejects null keys and null values with a NullPointerException,
     * so every key and Timer put here must be non-null.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public boolean hasMore;

    /**
     * Each holder resolves its child views once, when it is created, so binding does not repeat
     * the lookups. findViewById returns null for an id the inflated layout does not contain, so a
     * field is null whenever its layout omits that id.
     */
    public static class SentTextViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView content;
        public TextView timestamp;
        public TextView ack;
        public ImageView status;

        public SentTextViewHolder(View itemView) {
            super(itemView);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.avatar = itemView.findViewById(R.id.iv_userhead);
            this.content = itemView.findViewById(R.id.tv_chatcontent);
            this.status = itemView.findViewById(R.id.msg_status);
            this.ack = itemView.findViewById(R.id.tv_ack);
        }
    }

    public static class SentTextAckViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView content;
        public TextView timestamp;
        public TextView ack;
        public ImageView status;

        /**
         * The lookups are identical to SentTextViewHolder's. The separate class exists so a bound
         * holder can be told apart from a SentTextViewHolder by its type.
         */
        public SentTextAckViewHolder(View itemView) {
            super(itemView);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.avatar = itemView.findViewById(R.id.iv_userhead);
            this.content = itemView.findViewById(R.id.tv_chatcontent);
            this.status = itemView.findViewById(R.id.msg_status);
            this.ack = itemView.findViewById(R.id.tv_ack);
        }
    }

    public static class ReceivedTextViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView content;
        public TextView timestamp;

        public ReceivedTextViewHolder(View itemView) {
            super(itemView);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.avatar = itemView.findViewById(R.id.iv_userhead);
            this.content = itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    public static class SentPictureViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public ImageView picture;
        public TextView time;
        public LinearLayout messageLayout;
        public LinearLayout pictureLayout;
        public TextView percentage;
        public ProgressBar progressBar;
        public ImageView status;
        public TextView ack;
        public TextView delivered;

        /**
         * This holder reads tv_time and sdv_head, where most holders read timestamp and
         * iv_userhead, so its layout must use those ids.
         */
        public SentPictureViewHolder(View itemView) {
            super(itemView);
            messageLayout = itemView.findViewById(R.id.ll_sent_message);
            time = itemView.findViewById(R.id.tv_time);
            avatar = itemView.findViewById(R.id.sdv_head);
            pictureLayout = itemView.findViewById(R.id.rl_picture);
            picture = itemView.findViewById(R.id.iv_sendPicture);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
        }
    }

    public static class ReceivedPictureRowViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView timeView;
        public LinearLayout pictureLayout;
        public TextView senderNameView;
        public ImageView avatarImage;
        public TextView receiveName;
        public TextView msg;

        public ReceivedPictureRowViewHolder(View itemView) {
            super(itemView);
            // Two avatar views are resolved, iv_userhead into avatar and smv_avatar into
            // avatarImage. There are also two name views, tv_user_name and tv_receive_name.
            avatar = itemView.findViewById(R.id.iv_userhead);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.smv_avatar);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            senderNameView = itemView.findViewById(R.id.tv_user_name);
            pictureLayout = itemView.findViewById(R.id.row_recv_pic);
            msg = itemView.findViewById(R.id.tv_msg);
        }
    }

    public static class SentShareViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;

        public TextView timestamp;
        public LinearLayout pictureLayout;
        public ProgressBar progressBar;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView image;

        public SentShareViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            image = itemView.findViewById(R.id.smv_image);
        }
    }

    public static class ReceivedChatShareHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView timestamp;
        public LinearLayout picRow;
        public TextView receiveName;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView image;

        public ReceivedChatShareHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            picRow = itemView.findViewById(R.id.row_rec_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            image = itemView.findViewById(R.id.smv_image);
        }
    }

    public static class SentRedPacketViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView timestamp;
        public TextView msg;
        public LinearLayout pictureLayout;
        public ProgressBar progressBar;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ConstraintLayout packetLayout;
        public TextView statusText;

        public SentRedPacketViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            msg = itemView.findViewById(R.id.tv_msg);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
            statusText = itemView.findViewById(R.id.tv_status);
            // packetLayout must be a ConstraintLayout in the layout, or the assignment throws
            // ClassCastException.
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    public static class ReceivedRedPacketViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView timestamp;
        public TextView receiveName;
        public TextView msg;
        public LinearLayout pictureLayout;
        public ConstraintLayout packetLayout;
        public TextView statusText;

        public ReceivedRedPacketViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            msg = itemView.findViewById(R.id.tv_msg);
            pictureLayout = itemView.findViewById(R.id.row_rec_pic);
            statusText = itemView.findViewById(R.id.tv_status);
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    public static class SentGiftViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView timestamp;
        public LinearLayout pictureLayout;
        public ProgressBar progressBar;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView sendMore;
        public ImageView picture;
        public View detailLine;

        public SentGiftViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            // The id is iv_send_Picture, which is not the iv_sendPicture id read by
            // SentPictureViewHolder. The layout must define this exact spelling.
            picture = itemView.findViewById(R.id.iv_send_Picture);
            giftName = itemView.findViewById(R.id.tv_gift_name);
            giftHot = itemView.findViewById(R.id.tv_gift_hot);
            giftValue = itemView.findViewById(R.id.tv_gift_value);
            sendMore = itemView.findViewById(R.id.tv_send_more);
            detailLine = itemView.findViewById(R.id.detail_line);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    public static class ReceivedGiftViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView timestamp;
        public TextView receiveName;
        public TextView content;
        public LinearLayout messageLayout;
        public ImageView picture;
        public LinearLayout pictureLayout;
        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView detail;
        public TextView buyGift;
        public View detailLine;
        public FrameLayout buyGiftLayout;

        public ReceivedGiftViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            content = itemView.findViewById(R.id.tv_chatcontent);
            messageLayout = itemView.findViewById(R.id.ll_received_message);
            picture = itemView.findViewById(R.id.iv_receive_Picture);
            pictureLayout = itemView.findViewById(R.id.row_recv_pic);
            giftName = itemView.findViewById(R.id.tv_gift_name);
            giftHot = itemView.findViewById(R.id.tv_gift_hot);
            giftValue = itemView.findViewById(R.id.tv_gift_value);
            detail = itemView.findViewById(R.id.tv_detail);
            buyGift = itemView.findViewById(R.id.tv_buy_gift);
            detailLine = itemView.findViewById(R.id.detail_line);
            buyGiftLayout = itemView.findViewById(R.id.fl_buy_gift);
        }
    }

    public static class SentReferenceViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView content;
        public TextView time;
        public ImageView sendFail;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public FrameLayout referenceLayout;

        /**
         * The failure icon is read from imv_send_fail, not msg_status, and time and avatar use
         * tv_time and sdv_head, so this layout needs those ids.
         */
        public SentReferenceViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            avatar = itemView.findViewById(R.id.sdv_head);
            content = itemView.findViewById(R.id.tv_chatcontent);
            sendFail = itemView.findViewById(R.id.imv_send_fail);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }

    public static class ReceivedReferenceViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView timestamp;
        public TextView receiveName;
        public TextView content;
        /**
         * row_recv_pic is looked up here as a RelativeLayout, but ReceivedPictureRowViewHolder and
         * ReceivedGiftViewHolder look it up as a LinearLayout. Each layout must declare that view
         * with the matching class, or the generic findViewById throws ClassCastException when the
         * holder is built.
         */
        public RelativeLayout pictureLayout;
        public LinearLayout messageLayout;
        public FrameLayout referenceLayout;

        public ReceivedReferenceViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            content = itemView.findViewById(R.id.tv_chatcontent);
            pictureLayout = itemView.findViewById(R.id.row_recv_pic);
            messageLayout = itemView.findViewById(R.id.ll_received_message);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }

    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public TextView groupNotice;

        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            groupNotice = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * The lookups are identical to GroupNoticeViewHolder's; only the class differs.
     */
    public static class GroupNoticeSecondaryViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public TextView groupNotice;

        public GroupNoticeSecondaryViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            groupNotice = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public ImageView picture;
        public TextView nameView;
        public TextView timestamp;
        public TextView percentage;
        public ProgressBar progressBar;

        public PictureViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            nameView = itemView.findViewById(R.id.tv_receive_name);
            avatar = itemView.findViewById(R.id.iv_userhead);
            picture = itemView.findViewById(R.id.iv_receive_Picture);
            // The progress bar id here is progressBar, as in SentPictureViewHolder, not the
            // pb_sending id used by the other sending holders.
            progressBar = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);

        }
    }

    /**
     * The lookups are identical to ReceivedTextViewHolder's; only the class differs.
     */
    public static class ReceivedTextPlainViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView content;
        public TextView timestamp;

        public ReceivedTextPlainViewHolder(View itemView) {
            super(itemView);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.avatar = itemView.findViewById(R.id.iv_userhead);
            this.content = itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    public static class LocationReceiveViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView nameView;
        public TextView timeView;
        public RelativeLayout locationLayout;
        public TextView addressView;

        public LocationReceiveViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_receive_name);
            timeView = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            addressView = itemView.findViewById(R.id.tv_location);
            locationLayout = itemView.findViewById(R.id.rel_location);
        }
    }

    public static class SentMessageFullViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView timestamp;
        public TextView msg;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public LinearLayout pictureLayout;
        public ImageView avatarImage;
        public TextView userName;

        public SentMessageFullViewHolder(View itemView) {
            super(itemView);
            msg = itemView.findViewById(R.id.tv_msg);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
            // smv_avatar and tv_user_name fill avatarImage and userName, separate from the avatar
            // and status views above.
            avatarImage = itemView.findViewById(R.id.smv_avatar);
            userName = itemView.findViewById(R.id.tv_user_name);
        }
    }

    /**
     * This is an inner class, so each instance keeps a reference to its adapter, and through it to
     * the activity, for as long as a view holds the listener.
     */
    public class LocationClickListener implements View.OnClickListener {

        public LatLng latLng;
        public String address;

        /**
         * Both values are stored as given, with no null check. A null latLng only fails once the
         * view is clicked.
         */
        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // A tap that ClickUtil.isFastClick() flags is dropped without opening the map.
            if (ClickUtil.isFastClick()) {
                return;
            }

            // A null latLng throws NullPointerException here, before the map is shown. String
            // concatenation turns each coordinate into text, and address is passed on unchanged
            // even when null.
            MapLocationHelper.showLocation(getAppContext(), "" + latLng.latitude, "" + latLng.longitude, address, true, "聊天发送位置信息", new GetDataListener<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData object) {
                    // the resolved address is not needed here
                }
            });
        }

    }

    public interface StringCallback {
        void onString(String string);
    }
}
