package com.pelmevex.app130937.activity.Chat.adapter;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.PersonHomeActivity;
import com.pelmevex.app130937.activity.Pai.LocationNavigator;
import com.pelmevex.app130937.activity.Pai.VideoPlayActivity;
import com.pelmevex.app130937.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app130937.util.AppNavigator;
import com.pelmevex.app130937.util.MessageSummaryUtil;
import com.pelmevex.app130937.util.SmileUtils;
import com.pelmevex.app130937.wedgit.dialog.DisplayTextDialog;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.http.download.DownloadListener;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import image.ImageLoader;
import com.cyrofen.base.util.SaveImageUtils;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionCollectionState;
import com.cyrofen.base.wedgit.expression.service.SmileDataApi;
import com.wangjing.utilslibrary.LoginStateUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

import account.UserSession;
import audio.AudioPlayerUtil;
import callback.ApiCallback;
import com.wangjing.utilslibrary.LogUtil;
import network.ApiClient;
import retrofit2.Call;
import voice.VoiceDownloader;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static Context appContext;
    public final AppCompatActivity activity;
    public boolean hasMore;
    public Custom2btnDialog customDialog;

    public static final int TYPE_SYSTEM = 11;
    public final String avatarUrl;
    public final String myAvatar;
    public final String chatId;
    public final String userId;
    public final String groupAvatar;

    public final Handler handler2;

    public static final int MAX_MESSAGES = 10;
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final List<String> pendingIds  = new ArrayList<>();
    public final List<String> pendingIds2 = new ArrayList<>();

    public static final int VIEW_TYPE_13 = 13;
    /**
     * Voice players keyed by message id; bindReferenceView looks them up with the quoted message's
     * id.
     */
    public Map<String, VoicePlayer> listenersByKey = new HashMap<>();

    public final float density;
    public final ClipboardManager clipboardManager;
    public final LayoutInflater inflater;
    public static final int VIEW_TYPE_2 = 2;








    /**
     * Binds a sent red-packet bubble: timestamp, own avatar, send progress, then title and status
     * from the "red_packet" ext JSON. Any exception during binding is swallowed, so the row may be
     * left partly bound instead of crashing the list.
     */
    public final void bindRedPacketHolder(RecyclerView.ViewHolder h, int position, QfMessage message) {
        try {
            SentRedPacketViewHolder holder = (SentRedPacketViewHolder) h;
            showTimestamp(holder.timestamp, position);
            bindAvatar(holder.avatar);
            showSendProgress(position, holder.progressBar, holder.status);
            // These defaults apply when the fields are absent or the JSON cannot be read: an empty
            // title and status 0, which shows the full-colour "查看红包" look.
            String title = "";
            int redPacketStatus = 0;
            try {
                JSONObject jsonObject = null;
                if (message.containsKey("red_packet")) {
                    jsonObject = message.getJsonObjectExt("red_packet");
                }
                if (jsonObject.has("red_packet_msg")) {
                    title = jsonObject.getString("red_packet_msg");
                }
                if (jsonObject.has("red_packet_status")) {
                    redPacketStatus = jsonObject.getInt("red_packet_status");
                }
                LogUtil.debug("绑定红包状态 -->" + jsonObject.toString());
            } catch (JSONException e) {
            }

            holder.msg.setText(title);

            //红包状态的替换
            switch (redPacketStatus) {
                case 0:
                    holder.statusText.setText("查看红包");
                    holder.packetLayout.setBackgroundTintList(
                            ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
                case 2:
                    holder.statusText.setText("已领取");
                    holder.packetLayout.setBackgroundTintList(
                            ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    holder.statusText.setText("红包已领完");
                    holder.packetLayout.setBackgroundTintList(
                            ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    holder.statusText.setText("红包已失效");
                    holder.packetLayout.setBackgroundTintList(
                            ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    holder.statusText.setText("查看红包");
                    holder.packetLayout.setBackgroundTintList(
                            ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
            }


            // 点击红包
            holder.packetLayout.setOnClickListener(v -> {
                openRedPacket(ChatActivityAdapter.this, message);
            });

            //长按弹窗
            holder.packetLayout.setOnLongClickListener(v -> {
                ChatLongClickPopupWindow.with(getAppContext()).setStyle(2)
                        .addItem(new MessageActionItem(message))
                        .addItem(new RecallItem(message))
                        .showAt(holder.packetLayout);
                return true;
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * 撤回item
     */
    public class RecallItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;

        public RecallItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return v -> {
                if (getConversation(ChatActivityAdapter.this) != null) {
                    if (conversation.getType() == 1) {
                        ImCore.INSTANCE.recallPrivateMessage(message);
                    } else {
                        ImCore.INSTANCE.recallGroupMessage(message);
                    }
                }
            };
        }
    }


    /**
     * Clears any text selection before handing the message to quoteListener. The click does
     * nothing else when no listener is set.
     */
    public class QuoteItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;

        public QuoteItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return v -> {
                clearTextSelection();

                if (ChatActivityAdapter.this.quoteListener != null) {
                    ChatActivityAdapter.this.quoteListener.onQuote(message);
                }
            };
        }
    }


    public class SaveItem implements ChatLongClickPopupWindow.Item {
        public final String text;

        public SaveItem(String text) {
            this.text = text;
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return v -> {
                onSaveImage(ChatActivityAdapter.this, text);
            };
        }
    }


    public class AddEmojiItem implements ChatLongClickPopupWindow.Item {
        public final String text;

        public AddEmojiItem(String text) {
            this.text = text;
        }

        @NonNull
        @Override
        public String getText() {
            return "添加到表情";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return v -> {
                onAddExpression(ChatActivityAdapter.this, text);
            };
        }
    }


    /**
     * The dialog is created once and reused. Both button listeners are reassigned on every call,
     * so OK always resends the message and position from the latest call.
     */
    public final void showResendDialog(QfMessage message, int position) {
        if (customDialog == null) {
            customDialog = new Custom2btnDialog(appContext);
        }
        customDialog.showInfo("重发该消息？", "重发", "取消");
        customDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before resending, so it is closed even if resendMessage
                // fails.
                getCustomDialog(ChatActivityAdapter.this).dismiss();
                resendMessage(message, position);
            }
        });

        customDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomDialog(ChatActivityAdapter.this).dismiss();
            }
        });
    }

    /**
     * Shows the quoted-message block only when the message carries a "reference_message" ext and
     * hides it otherwise. Because RecyclerView reuses row views, the GONE branch is needed to
     * clear a block left over from a previous row.
     */
    public final void bindReferenceView(final ViewGroup referenceCL, final QfMessage reference) {
        if (reference.containsKey("reference_message")) {
            // The quoted message is stored as a JSON string in the ext and parsed back into a
            // QfMessage on each bind.
            QfMessage quoted = com.alibaba.fastjson.JSON.parseObject(reference.getStringExt("reference_message"), QfMessage.class);
            referenceCL.setVisibility(View.VISIBLE);
            TextView textView = referenceCL.findViewById(R.id.tv_reference);
            // The preview reads "nickname：summary", with smileys rendered in the given highlight
            // colour.
            String refStr = quoted.getStringExt("from_nickname") + "：" + MessageSummaryUtil.getSummary(quoted);
            textView.setText(SmileUtils.getSmiledText(appContext, refStr, textView, R.color.color_15bfff));
            referenceCL.setOnClickListener(v -> {


                // The tap action depends on the quoted message type. Type 2 opens an image
                // preview, 3 plays voice, 4 opens the video player and 5 shows a location. Type 1
                // opens a classify or share link, or shows the raw content in a dialog. Other
                // types do nothing on tap.
                switch (quoted.getType()) {
                    case 1:
                        // classify_info takes precedence over shareInfo. Only classify_info_direct
                        // is used for navigation; the content and image fields are read but not
                        // used.
                        if (quoted.containsKey("classify_info")) {
                            if (quoted.containsKey("classify_info")) {
                                JSONObject jsonObject = quoted.getJsonObjectExt("classify_info");
                                if (jsonObject != null) {
                                    try {
                                        String classify_info_content = "";
                                        String classify_info_image = "";
                                        String classify_info_direct = "";
                                        if (jsonObject.has("classify_info_content")) {
                                            classify_info_content = jsonObject.getString("classify_info_content");
                                        }
                                        if (jsonObject.has("classify_info_image")) {
                                            classify_info_image = jsonObject.getString("classify_info_image");
                                        }
                                        if (jsonObject.has("classify_info_direct")) {
                                            classify_info_direct = jsonObject.getString("classify_info_direct");
                                        }

                                        AppNavigator.openUrlWithLogin(getAppContext(), classify_info_direct, false);
                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }
                        } else if (quoted.containsKey("shareInfo")) {
                            JSONObject jsonObject;
                            // Share type 5 navigates only to shareDirect, which may be an empty
                            // string. Every other share type prefers shareDirect and falls back to
                            // shareURL.
                            if (quoted.getFastJsonObjectExt("shareInfo").getInteger("shareType") == 5) {
                                if (quoted.containsKey("shareInfo")) {
                                    jsonObject = quoted.getJsonObjectExt("shareInfo");
                                    try {
                                        String shareDirect = "";

                                        if (jsonObject.has("shareDirect")) {
                                            shareDirect = jsonObject.getString("shareDirect");
                                        }
                                        AppNavigator.openUrlWithLogin(getAppContext(), shareDirect, false);
                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            } else {
                                if (quoted.containsKey("shareInfo")) {
                                    jsonObject = quoted.getJsonObjectExt("shareInfo");
                                    if (jsonObject != null) {
                                        try {
                                            String shareTitle = "";
                                            String shareContent = "";
                                            String shareImageURL = "";
                                            String shareDirect = "";
                                            String shareURL = "";
                                            if (jsonObject.has("shareTitle")) {
                                                shareTitle = jsonObject.getString("shareTitle");
                                            }
                                            if (jsonObject.has("shareContent")) {
                                                shareContent = jsonObject.getString("shareContent");
                                            }
                                            if (jsonObject.has("shareImageURL")) {
                                                shareImageURL = jsonObject.getString("shareImageURL");
                                            }
                                            if (jsonObject.has("shareDirect")) {
                                                shareDirect = jsonObject.getString("shareDirect");
                                            }
                                            if (jsonObject.has("shareURL")) {
                                                shareURL = jsonObject.getString("shareURL");
                                            }
                                            if (TextUtils.isEmpty(shareContent)) {
                                            }
                                            // For example, shareDirect "" with shareURL "u" opens
                                            // "u". A non-empty shareDirect always wins over
                                            // shareURL.
                                            AppNavigator.openUrlWithLogin(getAppContext(), TextUtils.isEmpty(shareDirect) ? shareURL : shareDirect, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }
                            }
                        } else {
                            DisplayTextDialog dialog = new DisplayTextDialog();
                            dialog.content = quoted.getContent();
                            dialog.show(getActivity(ChatActivityAdapter.this).getSupportFragmentManager(), "");
                        }
                        break;
                    case 2:
                        // The preview gets a one-element list and starts at index 0.
                        String url = ((QfImageMessageContent) quoted.getContentObject()).getUrl();
                        ArrayList<PhotoPreviewEntity> photos = new ArrayList<>();
                        PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                        photoPreviewEntity.src = url;
                        photos.add(photoPreviewEntity);
                        PhotoSeeAndSaveChatActivity.navToActivity(getAppContext(), photos, 0, true);
                        break;
                    case 3:
                        // A VoicePlayer already registered under the quoted message id is reused.
                        // Otherwise the voice is downloaded and played once by a standalone
                        // MediaPlayer that listenersByKey does not track.
                        if (listenersByKey.containsKey(quoted.getId())) {
                            VoicePlayer player = listenersByKey.get(quoted.getId());
                            player.setPlaying(Boolean.TRUE);
                            player.play();
                        } else {
                            VoiceDownloader.INSTANCE.download(quoted, new DownloadListener() {
                                @Override
                                public void onSuccess(@NonNull String filePath) {
                                    // The shared audio player is stopped first so the quoted voice
                                    // does not overlap other playback.
                                    AudioPlayerUtil.INSTANCE.stop(LoginStateUtil.getContext());
                                    MediaPlayer mediaPlayer = new MediaPlayer();
                                    try {
                                        mediaPlayer.setDataSource(filePath);
                                        mediaPlayer.prepare();
                                        mediaPlayer.start();
                                        // Each download creates its own MediaPlayer, released here
                                        // on completion. Download progress, start and failure are
                                        // ignored, so a failed download gives no feedback.
                                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer completedPlayer) {
                                                mediaPlayer.release();
                                            }
                                        });
                                    } catch (IOException e) {
                                        throw new RuntimeException(e);
                                    }
                                }

                                @Override
                                public void onProgress(int progress) {
                                }

                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onFailure(@NonNull String reason) {
                                }
                            });
                        }


                        break;



                    case 5:
                        QfLocationMessageContent location = (QfLocationMessageContent) quoted.getContentObject();
                        String addr = location.getAddress();
                        double lon = location.getLng();
                        double lat = location.getLat();
                        // Latitude comes before longitude, and both are passed as strings built by
                        // concatenation.
                        LocationNavigator.showLocation(getAppContext(), "" + lat, "" + lon, addr, true, "聊天发送位置信息", new GetDataListener<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData mapAddressResultData) {

                            }
                        });
                        break;
                    case 4:
                        QfVideoMessageContent video = (QfVideoMessageContent) quoted.getContentObject();
                        // Extras passed to VideoPlayActivity: the long-click dialog is disabled,
                        // and the cover and dimensions come from the quoted video content.
                        Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                        intent.putExtra("video_path", video.getUrl());
                        intent.putExtra("show_long_click_dialog", false);
                        intent.putExtra("cover_url", video.getCover());
                        intent.putExtra("width", video.getWidth());
                        intent.putExtra("height", video.getHeight());
                        intent.putExtra("no_loop", false);
                        activity.startActivity(intent);
                        break;
                }



            });
        } else {
            referenceCL.setVisibility(View.GONE);
        }
    }


    /**
     * Sorts in place by ascending send time. Collections.sort is stable, so messages with equal
     * times keep their existing order. Explicit comparisons are used rather than subtraction, so
     * values far apart cannot overflow the result.
     */
    public void sortMessagesByTime(List<QfMessage> messages) {
        Collections.sort(messages, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage left, QfMessage right) {
                if (left.getSend_time() > right.getSend_time()) {
                    return 1;
                } else if (left.getSend_time() == (right.getSend_time())) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Always loads myAvatar and opens the current session user's home page, whatever message is
     * bound. Concatenating with "" turns a null myAvatar into the text "null" rather than passing
     * null to Uri.parse.
     */
    public final void bindAvatar(ImageView avatar) {
        ImageLoader.loadImage(avatar, Uri.parse("" + myAvatar));
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点头像
                Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                // The uid is passed as a string extra.
                intent.putExtra("uid", "" + UserSession.getInstance().getUid());
                appContext.startActivity(intent);
            }
        });
    }

    // 收藏表情
    public final void collectExpression(String text) {
        SmileDataApi api = ApiClient.getInstance().create(SmileDataApi.class);
        api.collect(text).enqueue(new ApiCallback<BaseEntity<EveryBigSmileExpression>>() {
            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> data) {
                Toast.makeText(getAppContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<EveryBigSmileExpression> be, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<EveryBigSmileExpression>> call, Throwable t, int errorCode) {

            }

            @Override
            public void onAfter() {

            }
        });
    }


    /**
     * The long-press menu is built only after the collection-status request succeeds with data.
     * With status 0, "添加到表情" is listed first. Any other status omits it. No menu appears when data
     * is null or the request fails.
     */
    public final void showExpressionMenu(View itemView, String text, QfMessage message) {
        SmileDataApi api = ApiClient.getInstance().create(SmileDataApi.class);
        api.collectStatus(text).enqueue(new ApiCallback<BaseEntity<ExpressionCollectionState>>() {
            @Override
            public void onSuc(BaseEntity<ExpressionCollectionState> data) {
                List<ChatLongClickPopupWindow.Item> itemList = new ArrayList<>();
                if (data.getData() != null) {
                    if (data.getData().getStatus() == 0) {
                        ChatLongClickPopupWindow.with(getAppContext()).setStyle(1).addItem(new AddEmojiItem(text))
                                .addItem(new QuoteItem(message))
                                .addItem(new SaveItem(text))
                                .addItem(new MessageActionItem(message))
                                .showAt(itemView);
                    } else {
                        ChatLongClickPopupWindow.with(getAppContext()).setStyle(1)
                                .addItem(new QuoteItem(message))
                                .addItem(new SaveItem(text))
                                .addItem(new MessageActionItem(message))
                                .showAt(itemView);
                    }
                }
            }
            @Override
            public void onOtherRet(BaseEntity<ExpressionCollectionState> be, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<ExpressionCollectionState>> call, Throwable t, int errorCode) {

            }

            @Override
            public void onAfter() {

            }
        });

    }

    /**
     * Error toasts show the message supplied by SaveImageUtils. Success always shows a fixed text.
     */
    public final void saveImage(String url) {
        SaveImageUtils.saveImage(url, new SaveImageUtils.SaveImageListenerCallBack() {
            @Override
            public void onError(String msg) {
                Toast.makeText(getAppContext(), msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String msg) {
                Toast.makeText(getAppContext(), "保存成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    public static class SensitiveHintHolder extends BaseView {

        public TextView hintTitle;
        public TextView hintContent;

        public SensitiveHintHolder(@NonNull View itemView) {
            super(itemView);
            hintTitle = (TextView) itemView.findViewById(R.id.tv_hint_title);
            hintContent = (TextView) itemView.findViewById(R.id.tv_hint_content);
        }
    }

    /**
     * Reads the "sensitive_hint" ext as JSON and fills the title from "title" and the content from
     * "des".
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder h, int position, QfMessage message) {

        SensitiveHintHolder holder = (SensitiveHintHolder) h;
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(message.getStringExt("sensitive_hint"));

        holder.hintTitle.setText(jsonObject.getString("title"));
        holder.hintContent.setText(jsonObject.getString("des"));

    }


}
