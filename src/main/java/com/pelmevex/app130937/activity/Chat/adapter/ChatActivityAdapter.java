package com.pelmevex.app130937.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.ChatActivity;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfan.qfim.http.download.DownloadListener;
import com.cyrofen.base.entity.chat.ServicePushImageEntity;
import com.cyrofen.base.util.VideoSaveUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.dialog.videodownload.VideoDownloader;
import com.cyrofen.base.wedgit.freecopy.SelectTextHelper;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LoginStateUtil;
import com.wangjing.utilslibrary.video.VideoUtils;
import config.AppConfig;
import dialog.ProgressDialogFactory;
import files.FileUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import okhttp3.Call;

import imstore.MessageStore;

import imdownload.MessageFileDownloader;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public Map<String, VoicePlayer> listenersByKey = new HashMap<>();
    public ProgressDialog progressDialog;

    public interface StringCallback {
        void onString(String result);
    }
    public StringCallback stringListener;
    public String currentPath;
    public Custom2btnDialog twoButtonDialog;
    public void clearSelectTextHelpers(){
        if (!selectHelpers.isEmpty()) {
            selectHelpers.clear();
        }
    }

    public interface QuoteListener{
        void onQuote(QfMessage message);
    }
    public QuoteListener quoteListener;

    public interface FileSaveListener{
        void onFileSave(String name, String url);
    }

    public FileSaveListener fileSaveListener;

    public final QfConversation conversation;
    public List<QfMessage> messages;
    public final String myAvatar;
    public final String avatarUrl;
    public final String groupAvatar;
    public String selectedText;
    public final ImCore.ImSendMessageStatusListener sendStatusListener;
    public int initialMessageCount;
    public int selectedPosition = -1;
    public boolean isEditing = false;
    public final String userId;
    public VoicePlayer listener = null;
    public final String chatId;
    public final AppCompatActivity activity;
    public final Handler handler2;
    public final LayoutInflater inflater;
    public final ClipboardManager clipboardManager;
    public final String eid;
    public static final String TAG="ChatActivityAdapter";
    public static final int TYPE_RECEIVED_TEXT = 0;
    public static final int TYPE_SENT_TEXT = 1;
    public static final int TYPE_SENT_PICTURE = 2;
    public static final int TYPE_GROUP_NOTICE = 3;
    public static final int TYPE_RECEIVE_PICTURE = 4;
    public static final int VIEW_TYPE_17 = 17;
    public static final int VIEW_TYPE_24 = 24;
    public static final int TYPE_RECEIVED_LOCATION = 5;
    public static final int TYPE_KEYWORD_REPLY = 6;
    public static final int VIEW_TYPE_18 = 18;
    public static final int VIEW_TYPE_25 = 25;
    public static final int VIEW_TYPE_19 = 19;
    public static final int TYPE_CLASSIFY = 7;
    public static final int TYPE_ENCOUNTER_RECEIVE = 8;
    public static final int TYPE_LOCATION_SEND = 9;
    public static final int MAX_MESSAGES = 10;
    public static final int TYPE_SERVICE_PUSH = 12;
    public static final int VIEW_TYPE_20 = 20;
    public static final int VIEW_TYPE_30 = 30;
    public static final int VIEW_TYPE_31 = 31;
    public static final int VIEW_TYPE_32 = 32;
    public static final int VIEW_TYPE_26 = 26;
    public static final int VIEW_TYPE_33 = 33;
    public static final int VIEW_TYPE_34 = 34;
    public static final int VIEW_TYPE_27 = 27;
    public static final int VIEW_TYPE_35 = 35;
    public static final int VIEW_TYPE_36 = 36;
    public static final int VIEW_TYPE_28 = 28;
    public static final int VIEW_TYPE_37 = 37;
    public static final int TYPE_SYSTEM = 11;
    public static final int VIEW_TYPE_13 = 13;
    public static final int VIEW_TYPE_38 = 38;
    public static final int VIEW_TYPE_39 = 39;
    public static final int VIEW_TYPE_29 = 29;
    public static final int VIEW_TYPE_40 = 40;
    public static final int VIEW_TYPE_41 = 41;
    public static final int VIEW_TYPE_42 = 42;
    public static final int VIEW_STATE_0 = 0;
    public static final int VIEW_STATE_1 = 1;
    public static final int VIEW_STATE_2 = 2;
    public static Context appContext;
    public final Drawable placeholderDrawable = LoginStateUtil.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));


    public static final int VIEW_TYPE_14 = 14;
    public static final int VIEW_TYPE_21 = 21;
    public static final int VIEW_TYPE_15 = 15;
    public static final int VIEW_TYPE_22 = 22;
    public static final int VIEW_TYPE_16 = 16;
    public static final int VIEW_TYPE_23 = 23;
    public static List<SelectTextHelper> selectHelpers = new ArrayList<>();
    public final float density;
    public final float maxImageWidth;
    public boolean hasMore;
    public Handler handler;
    public final List<String> pendingIds;
    public final List<String> pendingIds2;
    public List<QfMessage> unlistenedVoiceMessages;
    public final float bubbleMaxWidth;
    public final float bubbleMinWidth;
    public final float bubblePadding;
    public String searchKeyword="";
    /**
     * Hashtable so the map can be used from timer threads without extra locking.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();

    public class ImageSize {
        public float width;
        public float height;
    }
    public ChatActivityAdapter(Context context, String chatId, String userId, String myAvatar, String groupAvatar,
                               String avatarUrl, int conversationType, String eid,
                               Handler handler,
                               ImCore.ImSendMessageStatusListener sendStatusListener, boolean hasMore) {
        this.pendingIds = new ArrayList<>();
        this.pendingIds2 = new ArrayList<>();
        this.messages = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        // appContext is static, so it holds the context of the adapter created most recently.
        this.appContext=context;
        // The context must be an AppCompatActivity or this cast throws.
        this.activity = (AppCompatActivity) context;
        this.chatId = chatId;
        this.userId = userId;
        this.groupAvatar = groupAvatar;
        this.avatarUrl = avatarUrl;
        this.handler2 = handler;
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        this.myAvatar = myAvatar;
        this.eid=eid;
        // The no-argument Handler binds to the constructing thread's Looper, so the adapter must
        // be created on a thread that has one. what 0 reloads, what 1 scrolls to the last item,
        // and what 2 scrolls to arg1.
        this.handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        load();
                        break;
                    case 1:
                        try {
                            if (activity instanceof ChatActivity) {
                                LinearLayoutManager layoutManager = ((ChatActivity) activity).getListView();
                                //定位到最后一条消息。
                                if (messages.size() > 0) {
                                    layoutManager.scrollToPositionWithOffset(messages.size() -1, 0);
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        break;
                    case 2:
                        try {
                            int position = msg.arg1;
                            if (activity instanceof ChatActivity) {
                                LinearLayoutManager layoutManager = ((ChatActivity) activity).getListView();
                                //定位到指定位置。
                                layoutManager.scrollToPosition(position);
                            }
                        } catch (Exception ignored) {
                        }
                        break;
                }
            }

            // Runs on handler what 0. Until then messages stays the empty list from the
            // constructor. Any exception drops the whole reload, including notifyDataSetChanged.
            private void load(){
                try {
                    pendingIds.clear();
                    pendingIds2.clear();
                    unlistenedVoiceMessages=new ArrayList<>();
                    if(conversation!=null){
                        // messages is replaced by the conversation's own list, so later edits to
                        // it also edit the conversation.
                        messages = conversation.getMessageList();

                        // 在加载消息之后立即对消息列表进行排序
                        sortMessagesByTime(messages);
                        // Read state is only written while the activity still exists.
                        if(!activity.isDestroyed()) {
                            conversation.markAllMessageRead(MessageStore.currentUserId);
                        }
                    }
                    //插入一条本地的聚会提示消息。
                    addMeetingTips(messages);
                    for (QfMessage message : messages) {
                        if (message.getType() == 2) {
                            QfImageMessageContent content = (QfImageMessageContent)message.getContentObject();
                            // Direct 0, or direct 1 with send status 2, takes the remote url.
                            // Every other case takes the local path.
                            if(message.getDirect()==0 || (message.getDirect()==1 && message.getSend_status()==2 )){
                                pendingIds2.add(content.getUrl());
                            }else {
                                //这样，发送出去的图片先显示本地的，发送完成后再刷新成网络大图。
                                pendingIds2.add(content.getLocal_path());
                            }

                            // The index points into pendingIds2, which holds one entry per picture
                            // in message order, so removing or reordering entries shifts every
                            // later index.
                            message.setImagePosition(pendingIds2.size() - 1);
                        }
                        //服务端发送的图片显示
                        if (message.getType() == 1) {
                            if (message.containsKey("showType")) {
                                int showType = message.getIntExt("showType");
                                if (showType == 200) {
                                    ServicePushImageEntity servicePushImageEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                                    pendingIds2.add(servicePushImageEntity.getIcon());
                                }
                            }
                            // This runs for every type 1 message. Without showType 200 it gets the
                            // index of the last picture added before it, or -1 if there is none.
                            message.setImagePosition(pendingIds2.size() - 1);

                        }
                        if (message.getType() == 3) {
                            if (message.getDirect() == 0) {
                                QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
                                boolean listened = content.getListened();
                                if (!listened) {
                                    unlistenedVoiceMessages.add(message);
                                }
                            }
                        }
                    }
                    ChatActivityAdapter.this.notifyDataSetChanged();

                }catch (Exception ignored){

                }
            }
        };
        this.sendStatusListener = sendStatusListener;
        this.conversation=com.qianfan.qfim.core.ConversationManager.INSTANCE.getConversation(chatId,conversationType);
        this.hasMore=hasMore;
        if(conversation!=null) {
            conversation.markAllMessageRead(MessageStore.currentUserId);
        }
        // All bubble limits derive from 145 dp. At 3x density that is 435 px, giving maxImageWidth
        // ≈ 475.9, bubbleMaxWidth 543.75, bubbleMinWidth ≈ 190.4 and bubblePadding 217.5.
        density = DensityUtil.dp2px(context, 145f);
        maxImageWidth = 1.094f * density;
        bubbleMaxWidth = density * 1.25f;
        bubbleMinWidth = maxImageWidth / 2.5f;
        bubblePadding = bubbleMaxWidth / 2.5f;
        // initialMessageCount records the size before the tip is inserted, and that index is
        // reused on every reload.
        List<QfMessage> messageList = conversation != null ? conversation.getMessageList() : null;
        if(messageList==null){
            messageList=new ArrayList<>();
            initialMessageCount=0;
        }else {
            initialMessageCount=messageList.size();
        }
        addMeetingTips(messageList);
    }

    public final void copySelectedText() {
        if (clipboardManager != null) {
            // Copies searchKeyword, then clears any text selection.
            String copiedText = "" + searchKeyword;
            ClipData clipData = ClipData.newPlainText(null, copiedText);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }

        clearTextSelection();
    }


    public final void removeMessage(QfMessage message,int position) {
        try {
            if (message != null) {
                List<QfMessage> messageList = conversation.getMessageList();
                // The position must index the conversation's list, which also holds the inserted
                // tip.
                messageList.remove(position);

                MessageStore.INSTANCE.deleteMessage(message);
            }

            // The reload and the scroll are queued in order, so the list is rebuilt before
            // scrolling. arg1 is taken from the item count before that reload runs.
            handler.sendEmptyMessage(0);
            Message handleMessage = handler.obtainMessage(2);
            handleMessage.arg1 = getItemCount() - 1;
            handler.sendMessage(handleMessage);

            clearTextSelection();

        } catch (Exception ignored) {

        }
    }

    public final void saveVideo(String path, String name) {
        // If a file with this name already exists, success is reported without downloading.
        if(FileUtil.exists(AppConfig.SAVE_VIDEO_PATH+name+".mp4")){
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
        }else {
            // One dialog is created lazily and reused for every later save.
            if (progressDialog == null) {
                progressDialog = ProgressDialogFactory.create(appContext);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            }
            progressDialog.setMessage("正在下载中0%");
            VideoDownloader.getInstance().download(path, new com.cyrofen.base.wedgit.dialog.videodownload.DownloadCallback() {
                @Override
                public void onStartDownload(Call call) {
                    // Download callbacks are posted to the UI thread before touching the dialog.
                    // Showing it on a finishing activity is skipped.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!activity.isFinishing()) {
                                progressDialog.show();
                            }
                        }
                    });
                }

                @Override
                public void onDownloadProgress(final long current, final long total, boolean isDownload) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // For example, 512 of 2048 bytes shows 25%. When total is 0, the float
                            // division gives NaN or infinity before the int cast.
                            progressDialog.setMessage("正在下载中" + (int) (current * 1.0f / total * 100) + "%");
                        }
                    });
                }

                @Override
                public void onDownloadSuccess(final String path) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The downloaded file is only reported saved after VideoSaveUtil
                            // copies it. Both outcomes dismiss the dialog if it is showing.
                            VideoSaveUtil.save(appContext, path, new VideoUtils.SaveCallback() {
                                @Override
                                public void onFailure() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                }

                @Override
                public void onDownloadFailure(String msg) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });

        }
    }



    public final void downloadAndRefresh(QfMessage messageNeedRefresh, int positionToRefresh) {
        MessageFileDownloader.INSTANCE.download(messageNeedRefresh, new DownloadListener() {
            @Override
            public void onSuccess(String filePath) {
                // Refreshes by position, so the row must still be at that index when the download
                // finishes. Failures leave the row as it is.
                notifyItemChanged(positionToRefresh);
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    public QfMessage getFirstMessage() {
        // Throws on an empty list.
        return messages.get(0);
    }
    public String getSessionTag() {
        return selectedText;
    }
    public QfConversation getChatConversation() {
        return conversation;
    }



    //获取图片的最终大小
    public ImageSize calculateImageSize(ImageSize imageSize) {
        float intrinsicWidth = imageSize.width;//宽度
        float intrinsicHeight = imageSize.height;//高度

        // A zero side is replaced by density, so a 0x0 size comes out as a density-by-density
        // square.
        intrinsicWidth = intrinsicWidth == 0.0f ? density : intrinsicWidth;
        intrinsicHeight = intrinsicHeight == 0.0f ? density : intrinsicHeight;
        float h5;
        float h6;
        //宽度大于高度
        if (intrinsicWidth > intrinsicHeight) {
            float r = intrinsicWidth / intrinsicHeight;
            // Landscape allows a ratio of exactly 2 in this branch, but portrait switches at 2, so
            // 2:1 and 1:2 are sized by different rules.
            if (r <= 2.0f) {
                h5 = density;
                h6 = h5 / r;
            } else {
                h5 = maxImageWidth;
                h6 = h5 / r;
                if (h6 < bubbleMinWidth) {
                    h6 = bubbleMinWidth;
                }
            }
        } else {
            // Square images fall into this branch with r 1 and get density on both sides.
            float r = intrinsicHeight / intrinsicWidth;
            if (r < 2.0f) {
                h6 = density;
                h5 = h6 / r;
            } else {
                h6 = bubbleMaxWidth;
                h5 = h6 / r;
                if (h5 < bubblePadding) {
                    h5 = bubblePadding;
                }
            }
        }
        imageSize.height = h6;//高度
        imageSize.width = h5;//宽度
        return imageSize;
    }

    public VoicePlayer getVoicePlayer() {
        return listener;
    }

    //消息添加聚会提示语
    public final synchronized void addMeetingTips(List<QfMessage> messages) {
        synchronized (messages) {
            try {
                if (hasMore) {
                    QfMessage meetTips = new QfMessage();
                    meetTips.putExt("meet_tips", "tips");
                    if(messages.contains(meetTips)){
                        messages.remove(meetTips);
                    }
                    // initialMessageCount is fixed at construction. If the list is now shorter
                    // than that, add throws and the exception is swallowed, leaving no tip.
                    messages.add(initialMessageCount, meetTips);
                }
            } catch (Exception ignored) {

            }
        }

    }

    /**
     * selectHelpers is static, so this resets selections from every adapter instance. Errors from
     * any helper stop the loop silently.
     */
    public void clearTextSelection() {
        try {
            if(!selectHelpers.isEmpty()) {
                if (selectHelpers.size() > 0) {
                    for (SelectTextHelper selectTextHelper : selectHelpers) {
                        selectTextHelper.reset();
                    }
                }
            }
        }catch (Exception ignored){

        }
    }

    public final void bindTagViews(@Nullable TextView view, @Nullable TextView view1, QfMessage message) {
        setTagViews(view, view1, message);
    }

    public final void bindNicknameView(QfMessage message, TextView nickname) {
        // Chat type 1 hides the nickname. A null message leaves the view unchanged.
        if (message != null && message.getChat_type() == 1) {
            nickname.setVisibility(android.view.View.GONE);
        } else if (message != null) {
            nickname.setVisibility(android.view.View.VISIBLE);
            nickname.setText(message.getStringExt("from_nickname"));
        }
    }


}
