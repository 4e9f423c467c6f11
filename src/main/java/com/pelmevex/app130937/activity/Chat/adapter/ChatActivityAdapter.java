/*
 * Feeds a RecyclerView chat screen. getItemViewType turns each QfMessage's type, direction and
 * extension keys into a view-type number, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder hands the row to a bind method that casts to that same holder. Rows
 * come from messages, which a Handler built in the constructor reloads on what 0: it takes the
 * conversation's list, sorts it by send time, inserts a meet tip, indexes image previews, then
 * refreshes; what 1 and 2 scroll the list. Long-press menus are built from small Item classes that
 * quote, delete, recall or save through the IM core, the message store and callbacks the screen
 * registers.
 */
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
import account.UserSession;
import timeutil.TimeUtil;
import messagetype.MessageTypeChecker;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.pelmevex.app130937.activity.My.PersonHomeActivity;
import com.pelmevex.app130937.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app130937.util.AppNavigator;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.wangjing.utilslibrary.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.activity.Chat.IntTextAppender;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.cyrofen.base.entity.chat.KeyWordReplyEntity;
import com.cyrofen.base.entity.event.chat.SendClassifyEvent;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.bumptech.glide.request.target.Target;
import fileprovider.FileProviderUtil;
import imageurl.ImageUrlUtil;
import java.io.File;
import android.text.Html;
import android.text.Spanned;
import androidx.core.content.ContextCompat;
import com.pelmevex.app130937.activity.Pai.MapAddressPicker;
import com.pelmevex.app130937.util.LatLng;
import com.qianfan.qfim.core.ImMessageSender;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.chat.ServicePushMixedEntity;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import com.pelmevex.app130937.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app130937.util.DateUtils;
import com.pelmevex.app130937.util.SmileUtils;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.base.entity.chat.ChatRedPacketEntity;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.util.RedPacketManager;
import java.util.Date;
import org.json.JSONArray;
import android.media.MediaPlayer;
import com.pelmevex.app130937.activity.Pai.VideoPlayActivity;
import com.pelmevex.app130937.util.MessageSummaryUtil;
import com.pelmevex.app130937.wedgit.dialog.DisplayTextDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.SaveImageUtils;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionCollectionState;
import com.cyrofen.base.wedgit.expression.service.SmileDataApi;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import audio.AudioPlayerUtil;
import callback.ApiCallback;
import network.ApiClient;
import com.pelmevex.app130937.activity.Chat.ServiceDetailActivity;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.cyrofen.base.entity.chat.ServicePushTemplateEntity;
import com.cyrofen.base.entity.chat.ServicePushTextEntity;
import com.wangjing.utilslibrary.DimenUtils;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import com.pelmevex.app130937.TextViewUtils;
import com.pelmevex.app130937.wedgit.MaxWidthRecyclerView;
import fileutil.FileSizeUtils;
import pathutil.FilePathUtils;
import android.widget.Button;
import com.pelmevex.app130937.wedgit.FullyLinearLayoutManager;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import dialog.ProgressDialogFactory;
import image.ImageLoader;
import image.ImageOptions;
import listener.NoDoubleClickListener;

/**
 * RecyclerView adapter for chat rows. Most binders wrap their work in a catch that swallows
 * exceptions, so a malformed message leaves a row partly bound instead of failing the list.
 *
 * Adapter that binds chat messages to their view holders.
 *
 * Adapter over messages; each row's layout comes from getItemViewType, which maps a message's
 * type, direct value and extension keys to a view type number.
 *
 * RecyclerView adapter for a chat screen. It binds sent and received video and voice rows,
 * including their long-press menus, send progress and voice playback state.
 *
 * 专用adapter给ChatActivity
 *
 * The adapter is typed on the base RecyclerView.ViewHolder so one list can mix all the holder
 * classes below. Binding code must cast each holder to the class that matches its item.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Keyed by message id. bindReferenceView looks a quoted voice message up here; on a hit it
     * replays the voice through the stored VoicePlayer, and on a miss it downloads the file and
     * plays it with a fresh MediaPlayer.
     */
    public Map<String, VoicePlayer> listenersByKey = new HashMap<>();
    /**
     * Created by the first saveVideo call that has to download, then reused by later calls. Every
     * callback that dismisses it first checks for null and isShowing. The start callback shows it
     * only while the activity is not finishing.
     */
    public ProgressDialog progressDialog;

    /**
     * 定义String操作的回调接口
     */
    public interface StringCallback {
        /**
         * Called by dispatchString. The old popup menu's save entry, for a picture body that is
         * not a big face, reaches this through saveTxt and passes that body text.
         */
        void onString(String result);
    }
    /**
     * Set through setStringCallback; while it is null, dispatchString drops the text without
     * calling anything.
     */
    public StringCallback stringListener;
    public String currentPath;
    public Custom2btnDialog twoButtonDialog;
    /**
     * Empties the shared static helper list without calling reset on its helpers.
     * clearTextSelection does the opposite: it resets each helper and does not clear the list
     * itself.
     */
    public void clearSelectTextHelpers(){
        if (!selectHelpers.isEmpty()) {
            selectHelpers.clear();
        }
    }

    /**
     * Receives the message a QuoteItem was built for. QuoteItem resets the text selection helpers
     * before calling it and skips the call when no listener is set.
     */
    public interface QuoteListener{
        void onQuote(QfMessage message);
    }
    /**
     * Set through setQuoteListener; while it is null, a quote entry in a menu only clears the
     * selection.
     */
    public QuoteListener quoteListener;

    /**
     * loadAvatar's long-press handler calls onAvatarLongClick with the sender's uid and nickname,
     * on rows whose chat type is not 1. It reaches the listener through the longPressListener
     * field, not through fileSaveListener.
     */
    public interface FileSaveListener{
        void onFileSave(String name, String url);

        void onAvatarLongClick(String uid, String nickname);
    }

    public FileSaveListener fileSaveListener;

    /**
     * Looked up once in the constructor from ConversationManager by chatId and conversation type,
     * and never replaced. It may be null; load then leaves messages as they are, and the
     * constructor counts no initial messages.
     */
    public final QfConversation conversation;
    /**
     * Backing list for getItemCount, getItemViewType and every binder. It starts as an empty
     * ArrayList. Each handler reload replaces it with the list conversation.getMessageList
     * returns, sorted by send time, so the positions passed to binders index this list.
     */
    public List<QfMessage> messages;
    /**
     * The current user's avatar. bindAvatar, the say-hi rows and the encounter rows prefix it with
     * an empty string before Uri.parse, so a null value is parsed as the text null instead of
     * reaching Uri.parse as null.
     */
    public final String myAvatar;
    /**
     * Avatar used for the other side. loadAvatar prefers it over the message's from_avatar when it
     * is non-empty and the chat type is 1. handleRedPacketMessage puts it into the entity for
     * packets the current user sent, and the received encounter row loads it into its corner
     * avatar.
     */
    public final String avatarUrl;
    public final String groupAvatar;
    /**
     * Written by the selection listener as an empty string plus the selected content, so a null
     * selection is stored as the text null. copySelectedText puts this value on the clipboard, and
     * hasSelectedText only tests it for null.
     */
    public String selectedText;
    /**
     * Passed to every ImMessageSender call the adapter makes (resends by message type and keyword
     * replies), so send results reach the listener the screen supplied.
     */
    public final ImCore.ImSendMessageStatusListener sendStatusListener;
    /**
     * Size of the conversation's message list at construction, 0 when there is none.
     * addMeetingTips inserts the meet tip at this index, so the tip sits after the messages
     * present at construction. Example: 12 messages puts the tip at index 12, just before any
     * later ones.
     */
    public int initialMessageCount;
    /**
     * Starts at -1. loadAvatar's click handler reads it: a negative value opens the sender's home
     * page, and any other value is sent as the service_id extra to ServiceDetailActivity.
     */
    public int selectedPosition = -1;
    public boolean isEditing = false;
    public final String userId;
    /**
     * The voice player set through setListener. getPlayingVoiceId asks it whether it is playing
     * and which message it holds, and the voice rows compare that id to decide whether to animate.
     */
    public VoicePlayer listener = null;
    /**
     * Id of the conversation. It serves the conversation lookup, is the recipient of keyword
     * replies, and is parsed as an integer uid when the gift sheet opens.
     */
    public final String chatId;
    /**
     * The context passed to the constructor, cast to AppCompatActivity. Binders use it to start
     * activities, run callbacks on the UI thread and reach the fragment manager.
     */
    public final AppCompatActivity activity;
    /**
     * Handler supplied by the screen. The adapter only posts to it: MSG_REFRESH from
     * sendRefreshMessage2, and what 4 at the start of handleRedPacketMessage. What these mean is
     * decided by its owner.
     */
    public final Handler handler2;
    public final LayoutInflater inflater;
    /**
     * Fetched once from the system service. copySelectedText and the old popup's copy entry both
     * skip the clipboard write when it is null.
     */
    public final ClipboardManager clipboardManager;
    /**
     * Copied into the red packet entity by handleRedPacketMessage; the adapter uses it for nothing
     * else.
     */
    public final String eid;
    public static final String TAG="ChatActivityAdapter";
    /**
     * View-type numbers. The switches in onCreateViewHolder and onBindViewHolder refer by name
     * only to TYPE_SENT_PICTURE and TYPE_GROUP_NOTICE and write the other cases as literals. A
     * constant's value, not its name, decides the row: for example 3 is the received picture row
     * and 5 the received video row.
     */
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
    /**
     * Static, so every new adapter overwrites it with its own context, and getAppContext returns
     * the most recent one. It is the same object as activity, because the constructor casts that
     * context to AppCompatActivity.
     */
    public static Context appContext;
    /**
     * Loaded once per adapter and shared as the loading drawable of every picture row, so rows do
     * not each fetch the resource.
     */
    public final Drawable placeholderDrawable = LoginStateUtil.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * Fully transparent colour used as the placeholder of received say-hi pictures, so the cell
     * stays blank while the image loads.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));


    public static final int VIEW_TYPE_14 = 14;
    public static final int VIEW_TYPE_21 = 21;
    public static final int VIEW_TYPE_15 = 15;
    public static final int VIEW_TYPE_22 = 22;
    public static final int VIEW_TYPE_16 = 16;
    public static final int VIEW_TYPE_23 = 23;
    /**
     * Static and shared by all adapters. A selection helper's onLongClick adds itself here,
     * onReset empties the list, and clearTextSelection calls reset on every entry.
     */
    public static List<SelectTextHelper> selectHelpers = new ArrayList<>();
    /**
     * Despite its name, this is 145 dp converted to pixels: the base edge length for image sizing.
     * On a 3x screen it is 435 px, and the fields below follow from it (about 475.9, 543.75, 190.4
     * and 217.5 px).
     */
    public final float density;
    /**
     * About 1.094 times the base. calculateImageSize uses it as the width of images more than
     * twice as wide as tall.
     */
    public final float maxImageWidth;
    /**
     * When true, addMeetingTips inserts the local tip row and removeMeetTips takes it out. When
     * false, neither method touches the list.
     */
    public boolean hasMore;
    /**
     * A no-argument Handler, bound to the looper of the thread that ran the constructor. Reloads
     * and scrolls therefore run one at a time, in the order they were posted.
     */
    public Handler handler;
    /**
     * Cleared at the start of every load, together with pendingIds2.
     */
    public final List<String> pendingIds;
    /**
     * Preview sources for every image in list order, rebuilt on each load. Each image message
     * stores its index here through setImagePosition, and openChatImages opens the whole list at
     * that index.
     */
    public final List<String> pendingIds2;
    /**
     * Rebuilt by each load with the received voice messages whose content is not yet marked
     * listened.
     */
    public List<QfMessage> unlistenedVoiceMessages;
    /**
     * 1.25 times the base. calculateImageSize uses it as the height of images more than twice as
     * tall as wide.
     */
    public final float bubbleMaxWidth;
    /**
     * maxImageWidth divided by 2.5. It is the smallest height a very wide image is given, so a
     * thin panorama does not shrink to a sliver.
     */
    public final float bubbleMinWidth;
    /**
     * bubbleMaxWidth divided by 2.5. It is the smallest width a very tall image is given.
     */
    public final float bubblePadding;
    public String searchKeyword="";
    public final Map<String, Timer> timers = new Hashtable<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();

    /**
     * Mutable width and height pair in pixels. calculateImageSize overwrites both fields in place
     * and returns the same object.
     */
    public class ImageSize {
        public float width;
        public float height;
    }
    /**
     * The context must be an AppCompatActivity whose intent may carry nickname and headimagename
     * extras. The reload handler is created before conversation is assigned, but it reads
     * conversation only when a message arrives, by which time the field is set.
     */
    public ChatActivityAdapter(Context context, String chatId, String userId, String myAvatar, String groupAvatar,
                               String avatarUrl, int conversationType, String eid,
                               Handler handler,
                               ImCore.ImSendMessageStatusListener sendStatusListener, boolean hasMore) {
        this.pendingIds = new ArrayList<>();
        this.pendingIds2 = new ArrayList<>();
        // Starts empty. Rows appear only after the first what-0 reload replaces this list, even
        // though the constructor already reads the conversation's list further down.
        this.messages = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.appContext=context;
        // Throws ClassCastException when the context is not an AppCompatActivity, so the adapter
        // cannot be built from an application context.
        this.activity = (AppCompatActivity) context;
        this.chatId = chatId;
        this.userId = userId;
        this.groupAvatar = groupAvatar;
        this.avatarUrl = avatarUrl;
        this.handler2 = handler;
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        this.myAvatar = myAvatar;
        this.eid=eid;
        // nickname and toUserName both hold the intent's nickname extra, or null when it is
        // absent. The encounter rows print it, and red packets received in a private chat carry it
        // as the sender name.
        this.toUserName = activity.getIntent().getStringExtra("nickname");
        this.nickname = toUserName;
        // Avatar of the person chatted with, from the intent's headimagename extra. It goes into
        // the red packet entity for packets that person sent in a private chat.
        this.toUserAvatar = activity.getIntent().getStringExtra("headimagename");
        this.handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Full reload on the handler thread. sendRefreshMessage,
                    // scheduleDelayedRefresh and every delete or resend path post this.
                    case 0:
                        load();
                        break;
                    // Scrolls to the last row. scheduleDelayedRefresh posts it 50 ms out, after
                    // its own reload, so the last index is taken from the reloaded list.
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
                            // arg1 carries the target index set by the sender: the last index
                            // after a delete, or the row just resent. Only a ChatActivity supplies
                            // the layout manager; any other activity ignores the message.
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

            // Rebuilds the list and its derived state, then notifies once. Clears the preview
            // lists, takes the conversation's list, sorts it, marks everything read, re-inserts
            // the meet tip, walks every message to index images and unlistened voices, and calls
            // notifyDataSetChanged. An exception at any step skips the rest, including the notify.
            private void load(){
                try {
                    // Cleared first so indexes written by the loop below start again at 0 on every
                    // reload.
                    pendingIds.clear();
                    pendingIds2.clear();
                    unlistenedVoiceMessages=new ArrayList<>();
                    // Without a conversation, messages keeps its current contents and only the tip
                    // and image indexes are recomputed.
                    if(conversation!=null){
                        messages = conversation.getMessageList();

                        // 在加载消息之后立即对消息列表进行排序
                        sortMessagesByTime(messages);
                        // Marking read is skipped once the activity is destroyed, while the reload
                        // itself still runs.
                        if(!activity.isDestroyed()) {
                            conversation.markAllMessageRead(MessageStore.currentUserId);
                        }
                    }
                    //插入一条本地的聚会提示消息。
                    addMeetingTips(messages);
                    // Sorting happens before this loop, so image indexes follow send-time order,
                    // and the meet tip, having no image, adds nothing to pendingIds2.
                    for (QfMessage message : messages) {
                        if (message.getType() == 2) {
                            QfImageMessageContent content = (QfImageMessageContent)message.getContentObject();
                            // Direct 0 is a received message and send status 2 a finished send;
                            // both have a remote URL. Other sent images preview from the local
                            // file until a later reload sees status 2.
                            if(message.getDirect()==0 || (message.getDirect()==1 && message.getSend_status()==2 )){
                                pendingIds2.add(content.getUrl());
                            }else {
                                //这样，发送出去的图片先显示本地的，发送完成后再刷新成网络大图。
                                pendingIds2.add(content.getLocal_path());
                            }

                            // Records size minus one, so the first image gets index 0, the second
                            // 1, and so on. openChatImages opens the preview at this index.
                            message.setImagePosition(pendingIds2.size() - 1);
                        }
                        //服务端发送的图片显示
                        if (message.getType() == 1) {
                            // A type-1 message with showType 200 is a pushed image, and its icon
                            // joins the preview list like any other picture.
                            if (message.containsKey("showType")) {
                                int showType = message.getIntExt("showType");
                                if (showType == 200) {
                                    ServicePushImageEntity servicePushImageEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                                    pendingIds2.add(servicePushImageEntity.getIcon());
                                }
                            }
                            // Runs for every type-1 message, image or not, so a plain text message
                            // gets the index of the latest image before it, or -1 when there is
                            // none yet.
                            message.setImagePosition(pendingIds2.size() - 1);

                        }
                        // Only received voices (direct 0) are checked for the listened flag;
                        // voices the user sent never enter the unlistened list.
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
                    // A single full refresh after all derived state is rebuilt, so binders never
                    // see a half-updated preview list.
                    ChatActivityAdapter.this.notifyDataSetChanged();

                }catch (Exception ignored){

                }
            }
        };
        // Stored before any send call can use it; resends and keyword replies pass it to
        // ImMessageSender.
        this.sendStatusListener = sendStatusListener;
        // Looked up by id and conversation type; the result may be null, and later code tests for
        // that before using it.
        this.conversation=com.qianfan.qfim.core.ConversationManager.INSTANCE.getConversation(chatId,conversationType);
        this.hasMore=hasMore;
        // Marks the conversation read as soon as the adapter exists, before any row is shown; load
        // repeats this on every reload.
        if(conversation!=null) {
            conversation.markAllMessageRead(MessageStore.currentUserId);
        }
        // dp2px converts 145 dp to pixels for this screen, and the four sizes below are fixed
        // ratios of it. Example: at 3x density it is 435 px, giving about 475.9, 543.75, 190.4 and
        // 217.5 px.
        density = DensityUtil.dp2px(context, 145f);
        maxImageWidth = 1.094f * density;
        bubbleMaxWidth = density * 1.25f;
        bubbleMinWidth = maxImageWidth / 2.5f;
        bubblePadding = bubbleMaxWidth / 2.5f;
        // With no conversation or no list, a fresh empty list stands in and the initial count is
        // 0, so the tip goes to index 0.
        List<QfMessage> messageList = conversation != null ? conversation.getMessageList() : null;
        if(messageList==null){
            messageList=new ArrayList<>();
            initialMessageCount=0;
        }else {
            initialMessageCount=messageList.size();
        }
        // The tip is added to the conversation's own list here, while messages is still empty;
        // rows show it only after a reload makes that list the adapter's.
        addMeetingTips(messageList);
    }

    /**
     * The toast shows only when a clipboard is available, but the selection is cleared either way.
     * A null selection is copied as the text null.
     */
    public final void copySelectedText() {
        if (clipboardManager != null) {
            // Copies the selected text, then clears any text selection.
            String copiedText = "" + selectedText;
            ClipData clipData = ClipData.newPlainText(null, copiedText);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }

        clearTextSelection();
    }


    /**
     * Removes one message from the conversation and the store, then reloads and scrolls to the
     * end. All exceptions are swallowed, so a bad index leaves the list as it was without any
     * message.
     */
    public final void removeMessage(QfMessage message,int position) {
        try {
            if (message != null) {
                List<QfMessage> messageList = conversation.getMessageList();
                // Removes by index from the conversation's own list; the caller's position must
                // point at the same message in that list.
                messageList.remove(position);

                // Deletes the record from MessageStore after the in-memory removal; the two steps
                // are not rolled back together on failure.
                MessageStore.INSTANCE.deleteMessage(message);
            }

            // The reload goes into the queue before the scroll posted below, so the list is
            // rebuilt when the scroll runs. The scroll index itself is computed now, from the
            // current count.
            handler.sendEmptyMessage(0);
            Message handleMessage = handler.obtainMessage(MSG_SCROLL_TO_POSITION);
            handleMessage.arg1 = getItemCount() - 1;
            handler.sendMessage(handleMessage);

            clearTextSelection();

        } catch (Exception ignored) {

        }
    }

    /**
     * A file of the same name already in SAVE_VIDEO_PATH counts as saved, and nothing is
     * downloaded. Otherwise the video is downloaded with a progress dialog and handed to
     * VideoSaveUtil, and a toast reports the result.
     */
    public final void saveVideo(String path, String name) {
        if(FileUtil.exists(AppConfig.SAVE_VIDEO_PATH+name+".mp4")){
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
        }else {
            // The dialog is created on first use and kept. Its text is reset to 0% on every call
            // so an earlier download's percentage does not flash.
            if (progressDialog == null) {
                progressDialog = ProgressDialogFactory.create(appContext);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            }
            progressDialog.setMessage("正在下载中0%");
            // Every callback below hops to the UI thread with runOnUiThread, so the dialog and
            // toasts are touched on the main thread whatever thread the downloader calls from.
            VideoDownloader.getInstance().download(path, new com.cyrofen.base.wedgit.dialog.videodownload.DownloadCallback() {
                @Override
                public void onStartDownload(Call call) {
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
                            // Percent is current over total times 100, truncated. Example:
                            // 3,000,000 of 12,000,000 bytes shows 25%. With a total of 0, the
                            // float division gives Infinity or NaN, which cast to int become
                            // Integer.MAX_VALUE or 0.
                            progressDialog.setMessage("正在下载中" + (int) (current * 1.0f / total * 100) + "%");
                        }
                    });
                }

                @Override
                public void onDownloadSuccess(final String path) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The downloaded file goes to VideoSaveUtil, and the dialog stays up
                            // until one of its two callbacks dismisses it.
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



    /**
     * Downloads a message's file through MessageFileDownloader. On success only the row at the
     * given position is rebound, so it can show the new download state. Start, progress and
     * failure do nothing, and a position that shifted in the meantime refreshes whatever row is
     * there now.
     */
    public final void downloadAndRefresh(QfMessage messageNeedRefresh, int positionToRefresh) {
        MessageFileDownloader.INSTANCE.download(messageNeedRefresh, new DownloadListener() {
            @Override
            public void onSuccess(String filePath) {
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

    /**
     * Throws IndexOutOfBoundsException on an empty list. When a meet tip was inserted at index 0,
     * it returns that local tip message.
     */
    public QfMessage getFirstMessage() {
        return messages.get(0);
    }
    /**
     * Returns the last text selection, the same value copySelectedText puts on the clipboard; null
     * until something is selected.
     */
    public String getSessionTag() {
        return selectedText;
    }
    public QfConversation getChatConversation() {
        return conversation;
    }



    //获取图片的最终大小
    public ImageSize calculateImageSize(ImageSize imageSize) {
        // Works on the image's pixel size, and a zero edge falls back to the base size so the
        // ratio never divides by zero. Example with a 435 px base: 0x0 becomes 435x435, a square
        // of base size.
        float intrinsicWidth = imageSize.width;//宽度
        float intrinsicHeight = imageSize.height;//高度

        intrinsicWidth = intrinsicWidth == 0.0f ? density : intrinsicWidth;
        intrinsicHeight = intrinsicHeight == 0.0f ? density : intrinsicHeight;
        float h5;
        float h6;
        //宽度大于高度
        if (intrinsicWidth > intrinsicHeight) {
            // Wide images: up to 2:1, width is the base and height follows the ratio; beyond that,
            // width is maxImageWidth and height is floored at bubbleMinWidth. Example: 800x600
            // gives 435x326.25, and 3000x1000 gives 475.9 wide with 158.6 raised to 190.4 tall.
            float r = intrinsicWidth / intrinsicHeight;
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
            // Tall or square images: up to just under 2:1, height is the base and width follows
            // the ratio; from 2:1 on, height is bubbleMaxWidth and width is floored at
            // bubblePadding. Example: 600x900 gives 290x435, and 500x2000 gives 543.75 tall with
            // 135.9 raised to 217.5 wide.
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
        // Writes the result back into the argument, so callers that ignore the return value still
        // see the scaled size.
        imageSize.height = h6;//高度
        imageSize.width = h5;//宽度
        return imageSize;
    }

    /**
     * The same object getPlayingVoiceId reads; null until setListener is called.
     */
    public VoicePlayer getVoicePlayer() {
        return listener;
    }

    //消息添加聚会提示语
    public final synchronized void addMeetingTips(List<QfMessage> messages) {
        // Locks the adapter (the method is synchronized) and then the list itself, so two reloads
        // cannot insert the tip into the same list at once.
        synchronized (messages) {
            try {
                // Without more history there is no tip: nothing is removed or added and the list
                // is untouched.
                if (hasMore) {
                    // The tip is an otherwise empty QfMessage whose only extension is meet_tips.
                    // getItemViewType recognises it by that key and returns 41.
                    QfMessage meetTips = new QfMessage();
                    meetTips.putExt("meet_tips", "tips");
                    // Any earlier tip is removed first so repeated reloads do not stack tips.
                    // Whether one is found depends on QfMessage's equality.
                    if(messages.contains(meetTips)){
                        messages.remove(meetTips);
                    }
                    // Adds at the count taken at construction. An index past the list's end
                    // throws, and the catch leaves the list with the old tip already removed and
                    // no new one.
                    messages.add(initialMessageCount, meetTips);
                }
            } catch (Exception ignored) {

            }
        }

    }

    /**
     * Calls reset on every shared selection helper and leaves the list to the helpers' own
     * callbacks. Any exception from a helper is swallowed, and the remaining helpers in the loop
     * are skipped.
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

    /**
     * Same work as bindTextViews and updateReadStatus, under the name some binders call.
     */
    public final void bindTagViews(@Nullable TextView view, @Nullable TextView view1, QfMessage message) {
        setTagViews(view, view1, message);
    }

    /**
     * Chat type 1 hides the name line. Any other type shows the sender's from_nickname. A null
     * message changes nothing, so a recycled view keeps its previous visibility and text.
     */
    public final void bindNicknameView(QfMessage message, TextView nickname) {
        if (message != null && message.getChat_type() == 1) {
            nickname.setVisibility(android.view.View.GONE);
        } else if (message != null) {
            nickname.setVisibility(android.view.View.VISIBLE);
            nickname.setText(message.getStringExt("from_nickname"));
        }
    }


    public static final int TYPE_STATUS = 2;

    public UserLongPressListener chatUserInfo;
    public Custom2btnDialog customDialog;

    /**
     * Forwards the text to stringListener; with no listener the text is dropped.
     */
    public final void dispatchString(final String value) {
        if (stringListener != null) {
            stringListener.onString(value);
        }
    }


    /**
     * Holder for view type 33, the received classify card; every field is looked up once when the
     * row is created.
     */
    public static class ReceivedClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView userHead;
        public ImageView classifyImage;
        public TextView contentText;
        public LinearLayout classifyLayout;

        public ReceivedClassifyViewHolder(final View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            classifyImage = (ImageView) itemView.findViewById(R.id.sdv_classify);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            classifyLayout = (LinearLayout) itemView.findViewById(R.id.row_recv_classify);

        }
    }

    /**
     * Binds time, sender avatar, the card's text and picture from the classify_info extension, a
     * tap that opens the card's link, and a long-press menu with quote and delete. Failures inside
     * are swallowed, so a bad card leaves the row partly bound.
     */
    public final void bindReceivedClassify(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final ReceivedClassifyViewHolder viewHolder = (ReceivedClassifyViewHolder) holder;
            showTimestamp(viewHolder.timeText, position);
            loadAvatar(message, viewHolder.userHead);
            try {
                JSONObject cardObj = null;
                // Each of the three card keys is optional; a missing key leaves its value as an
                // empty string.
                if (message.containsKey("classify_info")) {
                    cardObj = message.getJsonObjectExt("classify_info");
                }
                if (cardObj != null) {
                    String content = "", image = "", direct = "";
                    if (cardObj.has("classify_info_content")) {
                        content = cardObj.getString("classify_info_content");
                    }
                    if (cardObj.has("classify_info_image")) {
                        image = cardObj.getString("classify_info_image");
                    }
                    if (cardObj.has("classify_info_direct")) {
                        direct = cardObj.getString("classify_info_direct");
                    }

                    viewHolder.contentText.setText(content);
                    // An empty image key shows the packaged no-image background instead of loading
                    // a URL; both paths use the same grey placeholder and error colour.
                    if (!TextUtils.isEmpty(image)) {
                        ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
                        options.placeholderRes = R.color.color_c3c3c3;
                        options.placeholderDrawable = null;
                        options.errorRes = R.color.color_c3c3c3;
                        options.errorDrawable = null;
                        ImageLoader.INSTANCE.display(viewHolder.classifyImage, image, options.build());
                    } else {
                        ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
                        options.placeholderRes = R.color.color_c3c3c3;
                        options.placeholderDrawable = null;
                        options.errorRes = R.color.color_c3c3c3;
                        options.errorDrawable = null;
                        ImageLoader.INSTANCE.displayRes(viewHolder.classifyImage, R.mipmap.bg_classify_noimage, options.build());
                    }
                    // The link is copied to a final local so the click handler opens the value
                    // read in this bind, even after the holder is recycled.
                    final String finalDirect = direct;
                    viewHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppNavigator.openUrlWithLogin(getAppContext(), finalDirect, false);
                        }
                    });
                }
            } catch (JSONException ignored) {
            }

            // Set outside the card parsing, so the menu works even when classify_info is missing
            // or malformed.
            viewHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Context context = getAppContext();
                    ChatLongClickPopupWindow.with(context).setType(1)
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message))
                            .show(viewHolder.classifyLayout);
                    return true;
                }
            });

        } catch (Exception e) {
        }
    }


    /**
     * Binds the gift card from the card extension: icon, title, description, price text, an
     * optional bottom line, and a buy button when type is 1. A tap opens the card URL and a long
     * press offers delete only.
     */
    public final void bindReceivedGift(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final ReceivedGiftViewHolder viewHolder = (ReceivedGiftViewHolder) holder;
            showTimestamp(viewHolder.timestamp, position);
            loadAvatar(message, viewHolder.avatar);
            String icon = "", desc = "", right = "", title = "", bottom = "", url = "";
            int type = 0;
            try {
                // Keys are read one by one in a fixed order, so when one read throws, the keys
                // already read keep their values and the rest stay empty (type stays 0).
                JSONObject cardObj = message.getJsonObjectExt("card");
                if (cardObj.has("icon")) {
                    icon = cardObj.getString("icon");
                }
                if (cardObj.has("title")) {
                    title = cardObj.getString("title");
                }
                if (cardObj.has("desc")) {
                    desc = cardObj.getString("desc");
                }
                if (cardObj.has("right")) {
                    right = cardObj.getString("right");
                }
                if (cardObj.has("bottom")) {
                    bottom = cardObj.getString("bottom");
                }
                if (cardObj.has("url")) {
                    url = cardObj.getString("url");
                }
                // type 1 is the only value that shows the buy button below; any other value,
                // including a missing key, hides it.
                if (cardObj.has("type")) {
                    type = cardObj.getInt("type");
                }
            } catch (JSONException ignored) {
            }
            ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
            options.placeholderRes = R.color.color_c3c3c3;
            options.placeholderDrawable = null;
            options.errorRes = R.color.color_c3c3c3;
            options.errorDrawable = null;
            ImageLoader.INSTANCE.display(viewHolder.picture, icon, options.build());
            viewHolder.giftName.setText(title);
            viewHolder.detail.setText(desc);
            viewHolder.giftValue.setText(right);
            // The bottom text and the divider above it appear or disappear together.
            if (!TextUtils.isEmpty(bottom)) {
                viewHolder.giftHot.setVisibility(View.VISIBLE);
                viewHolder.giftHot.setText(bottom);
                viewHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.giftHot.setVisibility(View.GONE);
                viewHolder.detailLine.setVisibility(View.GONE);
            }
            final String finalUrl = url;
            viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppNavigator.openUrlWithLogin(getAppContext(), finalUrl, false);
                }
            });
            if (type == 1) {
                viewHolder.buyGiftLayout.setVisibility(View.VISIBLE);
                viewHolder.buyGift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // onBuyGiftClick opens the gift sheet aimed at the uid parsed from chatId.
                        ChatActivityAdapter.onBuyGiftClick(ChatActivityAdapter.this);
                    }
                });
            } else {
                viewHolder.buyGiftLayout.setVisibility(View.GONE);
            }
            // Received gifts offer only delete, with no quote or recall, and the menu uses layout
            // type 1.
            viewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Context context = getAppContext();
                    ChatLongClickPopupWindow.with(context).setType(1)
                            .addItem(new DeleteItem(message))
                            .show(viewHolder.pictureLayout);
                    return true;
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Binds a received say-hi card from the sayHi extension, showing its image and text. A tap
     * opens redirect_url, or the chat user's home page when the URL is empty, and the avatar opens
     * the same home page.
     */
    public final void bindReceivedSayHi(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        // The cast sits outside the try, so a holder of the wrong class throws out of
        // onBindViewHolder instead of being swallowed.
        final ReceivedPictureViewHolder viewHolder = (ReceivedPictureViewHolder) holder;
        try {
            showTimestamp(viewHolder.timeText, position);
            loadAvatar(message, viewHolder.userHead);
            // from_nickname and the age, distance and height keys are read and their values
            // dropped. getString still throws when a key is missing, which sends the bind straight
            // to the catch before the picture or click handlers are set.
            JSONObject sayHiObj = message.getJsonObjectExt("sayHi");
            message.getStringExt("from_nickname");
            String image = "", msg = "", click = "";
            if (sayHiObj != null) {
                sayHiObj.getString("age");
                sayHiObj.getString("distance");
                sayHiObj.getString("height");
                image = sayHiObj.getString("image");
                msg = sayHiObj.getString("msg");
                if(sayHiObj.has("redirect_url")){
                    click = sayHiObj.getString("redirect_url");
                }

                if (image == null) {
                    image = "";
                }
                if (msg == null) {
                    msg = "";
                }
            }
            ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
            options.placeholderDrawable = transparentDrawable;
            options.placeholderRes = 0;
            options.errorRes = R.mipmap.icon_pai_friend_failure;
            options.errorDrawable = null;
            ImageLoader.INSTANCE.
                    display(viewHolder.pictureImage,
                            ImageUrlUtil.fixUrl(image),
                            options.build());

            // An empty redirect opens PersonHomeActivity for userId with enter_type enter_jiayou;
            // any other value goes to AppNavigator, which may ask for login first.
            final String finalClick = click;
            viewHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // without a redirect URL, open the sender's home page
                        if(StringUtils.isEmpty(finalClick)){
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", userId);
                            intent.putExtra("enter_type", "enter_jiayou");
                            appContext.startActivity(intent);
                        }else {
                            AppNavigator.openUrlWithLogin(getAppContext(), finalClick, false);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // Opens the home page of userId, the uid the adapter was created with, not a uid read
            // from the message.
            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + userId);
                    appContext.startActivity(intent);
                }
            });
            // The row's position is stored on the progress bar, apparently so later code can find
            // which row it belongs to.
            viewHolder.progressBar.setTag(Integer.valueOf(position));
            viewHolder.contentText.setText(msg);
        } catch (Exception e) {

        }

    }

    /**
     * Binds a sent gift card the same way as a received one, plus send progress. Here the
     * description goes into the giftHot text, and the bottom line is shown in sendMore. A long
     * press offers delete and recall.
     */
    public final void bindSentGift(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final SentGiftViewHolder viewHolder = (SentGiftViewHolder) holder;
            showTimestamp(viewHolder.timestamp, position);
            bindAvatar(viewHolder.avatar);
            // Send progress is drawn before parsing, so the spinner or failed icon shows even when
            // the card JSON is broken.
            showSendProgress(position, viewHolder.progressBar, viewHolder.status);
            String icon = "", desc = "", right = "", title = "", bottom = "", url = "";
            try {
                JSONObject cardObj = message.getJsonObjectExt("card");
                if (cardObj.has("icon")) {
                    icon = cardObj.getString("icon");
                }
                if (cardObj.has("title")) {
                    title = cardObj.getString("title");
                }
                if (cardObj.has("desc")) {
                    desc = cardObj.getString("desc");
                }
                if (cardObj.has("right")) {
                    right = cardObj.getString("right");
                }
                if (cardObj.has("bottom")) {
                    bottom = cardObj.getString("bottom");
                }
                if (cardObj.has("url")) {
                    url = cardObj.getString("url");
                }
                // type is read only for its exception: a malformed value aborts the parse, while a
                // valid one is ignored for sent cards.
                if (cardObj.has("type")) {
                    cardObj.getInt("type");
                }
            } catch (JSONException ignored) {
            }
            ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
            options.errorRes = R.color.color_c3c3c3;
            options.errorDrawable = null;
            options.placeholderRes = R.color.color_c3c3c3;
            options.placeholderDrawable = null;
            ImageLoader.INSTANCE.display(viewHolder.picture, icon, options.build());
            viewHolder.giftName.setText(title);
            viewHolder.giftHot.setText(desc);
            viewHolder.giftValue.setText(right);
            if (!TextUtils.isEmpty(bottom)) {
                viewHolder.sendMore.setVisibility(View.VISIBLE);
                viewHolder.detailLine.setVisibility(View.VISIBLE);
                viewHolder.sendMore.setText(bottom);
            } else {
                viewHolder.sendMore.setVisibility(View.GONE);
                viewHolder.detailLine.setVisibility(View.GONE);
            }
            final String finalUrl = url;
            viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppNavigator.openUrlWithLogin(getAppContext(), finalUrl, false);
                }
            });
            // Sent cards add recall to the menu and use layout type 2, where received cards use
            // type 1.
            viewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Context context = getAppContext();
                    ChatLongClickPopupWindow.with(context).setType(2)
                            .addItem(new DeleteItem(message))
                            .addItem(new RecallItem(message))
                            .show(viewHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Binds a sent classify card: time, own avatar, read labels, send progress, the card's text,
     * picture and link, and a long-press menu with quote, delete and recall.
     */
    public final void bindSentClassify(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final SentClassifyViewHolder viewHolder = (SentClassifyViewHolder) holder;
            showTimestamp(viewHolder.timeText, position);
            bindAvatar(viewHolder.userHead);
            bindTextViews(viewHolder.ackText, viewHolder.deliveredText, message);
            showSendProgress(position, viewHolder.sendProgress, viewHolder.statusIcon);
            try {
                JSONObject cardObj = null;
                if (message.containsKey("classify_info")) {
                    cardObj = message.getJsonObjectExt("classify_info");
                }
                if (cardObj != null) {
                    String content = "", image = "", direct = "";
                    if (cardObj.has("classify_info_content")) {
                        content = cardObj.getString("classify_info_content");
                    }
                    if (cardObj.has("classify_info_image")) {
                        image = cardObj.getString("classify_info_image");
                    }
                    if (cardObj.has("classify_info_direct")) {
                        direct = cardObj.getString("classify_info_direct");
                    }

                    viewHolder.contentText.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
                        options.errorRes = R.color.color_c3c3c3;
                        options.errorDrawable = null;
                        options.placeholderRes = R.color.color_c3c3c3;
                        options.placeholderDrawable = null;
                        ImageLoader.INSTANCE.display(viewHolder.classifyImage, image, options.build());
                    } else {
                        ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
                        options.errorRes = R.color.color_c3c3c3;
                        options.errorDrawable = null;
                        options.placeholderRes = R.color.color_c3c3c3;
                        options.placeholderDrawable = null;
                        ImageLoader.INSTANCE.displayRes(viewHolder.classifyImage, R.mipmap.bg_classify_noimage, options.build());
                    }
                    final String finalDirect = direct;
                    viewHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppNavigator.openUrlWithLogin(getAppContext(), finalDirect, false);
                        }
                    });
                }
            } catch (JSONException ignored) {
            }
            // Replaces the click listener bindAvatar set just before; both open the current user's
            // home page.
            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + account.UserSession.getInstance().getUid());
                    appContext.startActivity(intent);
                }
            });
            // Set outside the card parsing, so the menu still works when classify_info is missing.
            viewHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Context context = getAppContext();
                    ChatLongClickPopupWindow.with(context).setType(2)
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message))
                            .addItem(new RecallItem(message))
                            .show(viewHolder.classifyLayout);
                    return true;
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * True once any selection has been recorded, even when it was stored as the text null.
     */
    public boolean hasSelectedText() {
        return selectedText != null;
    }

    /**
     * Reads the base setting switch; only the value 1 counts as enabled.
     */
    public final boolean isSettingEnabled() {
        return BaseSettingUtils.getInstance().getSwitchState() == 1;
    }

    /**
     * The url argument is not read. The preview shows every image gathered by the last reload,
     * opened at the message's stored index. Example: three images get indexes 0, 1 and 2, and
     * tapping the second opens the viewer at 1. A negative index or an empty list opens nothing.
     */
    public final void openChatImages(String url,QfMessage message){
        if (pendingIds2.size() > 0) {
            if (message.getImagePosition() >= 0) {
                ArrayList<PhotoPreviewEntity> list = new ArrayList<>();
                PhotoPreviewEntity photoPreviewEntity;
                for (int i = 0; i < pendingIds2.size(); i++) {
                    photoPreviewEntity = new PhotoPreviewEntity();
                    photoPreviewEntity.src = pendingIds2.get(i);
                    list.add(photoPreviewEntity);
                }
                if (list.size() > 0) {
                    // The final true is passed on to the preview screen as-is; what it switches
                    // there is decided by that screen.
                    PhotoSeeAndSaveChatActivity.navToActivity(appContext, list, message.getImagePosition(), true);
                }
            }
        }
    }

    /**
     * Resends only when the message status is not 2 and the chat type is 1; every other case
     * returns without doing anything. It hands the message to ImCore and leaves the row to later
     * refreshes.
     */
    public final void resendMessage(final QfMessage message) {
        if (null == message) {
            return;
        }
        if (message.getStatus() != 2) {
            if(message.getChat_type()==1){
                ImCore.INSTANCE.resendMessage(message);
            }
        }
    }

    /**
     * Every binder that adds this entry does so on a row of the current user's own message. A tap
     * asks ImCore to recall the message and does not touch the adapter's list itself.
     */
    public class RecallItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public RecallItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "\u64a4\u56de";
        }

        @Override
        public @NonNull View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getConversation returns the same conversation field read on the next line;
                    // with no conversation the tap does nothing.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        // conversation type 1 and the other types are recalled through different calls
                        if (conversation.getType() == 1) {
                            ImCore.INSTANCE.recallPrivateMessage(message);
                        } else {
                            ImCore.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }


    /**
     * Menu entry that hands its message to quoteListener; the entry stays inert when no listener
     * is set.
     */
    public class QuoteItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public QuoteItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "\u5f15\u7528";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets any text selection helpers first, so the selection handles on a text
                    // row go away before the quote starts.
                    clearTextSelection();
                    if (quoteListener != null) {
                        quoteListener.onQuote(message);
                    }
                }
            };
        }
    }
    public static final int TYPE_SAY_HI = 2;

    /**
     * Menu entry that saves the image at the URL it was built with.
     */
    public class SaveItem implements ChatLongClickPopupWindow.Item{
        public final String text;
        public SaveItem(String text){
            this.text = text;
        }
        @Override
        public @NonNull String getText() {
            return "保存";
        }

        @Override
        public @NonNull View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through saveImage to SaveImageUtils, and the result appears as a long
                    // toast with either the error text or a success message.
                    saveImage(ChatActivityAdapter.this, text);
                }
            };
        }
    }
    /**
     * Binds the sent say-hi card: time, send progress, read labels, own avatar and the card image.
     * The view button opens redirect_url or, when it is empty, the current user's home page with
     * enter_type enter_jiayou.
     */
    public final void bindSayHi(RecyclerView.ViewHolder holder, int  position, QfMessage message){

        // The cast sits outside the try, so a holder of the wrong class throws out of
        // onBindViewHolder instead of being swallowed.
        SentPictureViewHolder2 viewHolder  = (SentPictureViewHolder2) holder;

        try{
            showTimestamp(viewHolder.timeText,position);
            showSendProgress(position,viewHolder.progressBar,viewHolder.statusIcon);
            bindTextViews(viewHolder.ackText,viewHolder.deliveredText,message);
            JSONObject jsonObject = message.getJsonObjectExt("sayHi");
            String image = "";
            String redirectUrl = "";

            if(jsonObject!=null)
            {
                // age, distance, height and msg are read only for their exceptions: a missing key
                // ends the bind in the catch before the image and buttons are set.
                jsonObject.getString("age");
                jsonObject.getString("distance");
                jsonObject.getString("height");
                image = jsonObject.getString("image");
                jsonObject.getString("msg");
                if(jsonObject.has("redirect_url")){
                    redirectUrl =  jsonObject.getString("redirect_url");
                }
                if(image ==null){
                    image = "";
                }
            }
            // Appending "" turns a null myAvatar into the text "null", so Uri.parse never
            // receives null.
            ImageLoader.loadAvatar( viewHolder.userHead, Uri.parse(myAvatar + ""));
            // The image URL passes through ImageUrlUtil.fixUrl before loading; a failed load shows
            // the friend-failure icon over a transparent loading drawable.
            String imageUrl = ImageUrlUtil.fixUrl(image);
            ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
            options.loadingDrawable = transparentDrawable;
            options.loadingResId = 0;
            options.errorResId = R.mipmap.icon_pai_friend_failure;
            options.errorDrawable = null;
            ImageLoader.INSTANCE.loadUrl(viewHolder.pictureImage, imageUrl, options.build());
            String finalRedirectUrl = redirectUrl;

            // Unlike the received card, an empty redirect here opens the current user's own page
            // (UserSession uid), not the page of the uid passed to the adapter.
            viewHolder.viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String urlStr =   finalRedirectUrl;
                        if(StringUtils.isEmpty(urlStr))
                        {
                            Intent intent = new Intent(getAppContext(),PersonHomeActivity.class);
                            intent.putExtra("uid",String.valueOf(UserSession.getInstance().getUid()));
                            intent.putExtra("enter_type","enter_jiayou");
                            appContext.startActivity(intent );
                        }
                        else
                        { 
                            AppNavigator.openUrlWithLogin(getAppContext(),urlStr,false);
                        }
                    }catch (Exception ex){

                    }
                }
            });

            // The avatar of a sent card always opens the current user's home page.
            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(),PersonHomeActivity.class);
                    intent.putExtra("uid",String.valueOf(UserSession.getInstance().getUid()));
                    appContext.startActivity(intent );
                }
            });

        }catch (Exception e){

        }

    }

    public final void onMessageEmpty(QfMessage message) {

    }
    /**
     * Holder for view type 22, a group notice shown as plain text.
     */
    public static class GroupNoticeSecondaryViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public TextView groupNotice;
        public GroupNoticeSecondaryViewHolder(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            groupNotice = (TextView) view.findViewById(R.id.tv_group_notice);
        }
    }
    /**
     * Shows the message content as is, with no smileys or links; any failure is swallowed after
     * the time is set.
     */
    public final void bindGroupNotice(RecyclerView.ViewHolder holder, int  position, QfMessage message){
        try{

            GroupNoticeSecondaryViewHolder viewHolder  = (GroupNoticeSecondaryViewHolder) holder;
            showTimestamp(viewHolder.timestamp,position);


            String showTxt = message.getContent();

            viewHolder.groupNotice.setText(showTxt);

        }catch (Exception e){

        }

    }
    /**
     * Coalesces reloads: while a what-0 message is still queued, the call returns without adding
     * another. Example: ten send-progress callbacks in a burst lead to a single reload.
     */
    public void sendRefreshMessage(){
        if(handler.hasMessages(0)){
            return;
        }
        Message message = handler.obtainMessage(0);
        handler.sendMessage(message);
    }
    /**
     * Holder shared by view type 3 (received image message) and 36 (pushed image);
     * bindReceivePicture tells them apart by the view type.
     */
    public static class PictureViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;

        public TextView nameView;

        public ImageView avatar;

        public ImageView picture;

        public ProgressBar progressBar;

        public TextView percentage;

        public PictureViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            nameView = (TextView)itemView.findViewById(R.id.tv_receive_name);
            avatar =(ImageView) itemView.findViewById(R.id.iv_userhead);
            picture = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
        }
    }
    /**
     * Binds a received picture: time, sender avatar and name, a box sized by scaleSize, the
     * thumbnail, a tap that opens the preview, and a long-press menu. Big-face images get the
     * expression menu instead of the plain one.
     */
    public final void bindReceivePicture(RecyclerView.ViewHolder holder, int  position, QfMessage message){

        // The cast sits outside the try, so a holder of the wrong class throws out of
        // onBindViewHolder instead of being swallowed.
        PictureViewHolder viewHolder  = (PictureViewHolder) holder;
        try{
            showTimestamp(viewHolder.timestamp,position);
            loadAvatar(message,viewHolder.avatar);
            bindNicknameView(message,viewHolder.nameView);
            viewHolder.progressBar.setTag(position);
            int width;
            int height;
            String thumb;
            String image;
            // View type 3 reads the image message content, with the cover as thumbnail and the
            // full URL as fallback. Type 36 parses showData as a pushed image and uses its icon
            // for both.
            if(getItemViewType(position) == TYPE_GROUP_NOTICE){
                QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();

                width = content.getWidth();
                height = content.getHeight();
                thumb = content.getCover();
                image =content.getUrl();
                if(StringUtils.isEmpty(thumb)){
                    thumb = image;
                }
            } else {
                ServicePushImageEntity imageEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                width = imageEntity.getWidth();
                height = imageEntity.getHeight();
                thumb = imageEntity.getIcon();
                image = imageEntity.getIcon();
            }
            ImageSize imageSize = new ImageSize();
            imageSize.width = width;
            imageSize.height = height;
            // scaleSize maps the reported size to display pixels, and zero edges fall back to the
            // base size. The result becomes exact RelativeLayout params for the picture.
            imageSize = scaleSize(imageSize);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) imageSize.width,(int) imageSize.height);
            viewHolder.picture.setLayoutParams(layoutParams);
            // Appending an empty string turns a null thumbnail into the text null, so Uri.parse
            // never receives null.
            Uri parse = Uri.parse(thumb + "");
            ImageOptions.Builder options = ImageOptions.Companion.newBuilder().cornerRadius(3);
            options.loadingDrawable = placeholderDrawable;
            options.loadingResId = 0;
            options.errorResId = R.color.color_c3c3c3;
            options.errorDrawable = null;
            ImageLoader.INSTANCE.loadUri( viewHolder.picture, parse, options.build());

            // The full image, not the thumbnail, is what the click and the long-press menus use.
            final String finalImage = image;
            viewHolder.picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openImagePreview(ChatActivityAdapter.this, finalImage,message);
                }
            });
            viewHolder.picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtil.e("setOnLongClickListener","iv_receive_Picture");
                    // A URL containing bigface counts as a big-face sticker. The menu for it is
                    // built only after the server reports its collect status.
                    if(finalImage.contains("bigface")){
                        showBigFaceMenu(ChatActivityAdapter.this, viewHolder.picture, finalImage,message);
                    }else{
                        ChatLongClickPopupWindow.create(getAppContext())
                                .setAlignment(1)
                                .addItem(new SaveItem(finalImage))
                                .addItem(new QuoteItem(message))
                                .addItem(new MessageActionItem(message))
                                .show(viewHolder.picture);
                    }
                    return true;
                }
            });
        }catch (Exception e){

        }

    }

    /**
     * Posts a reload and then a scroll to the given position. The reload is queued first, so the
     * scroll runs against the rebuilt list.
     */
    public void sendUpdateMessage(int position){
        handler.sendMessage(handler.obtainMessage(0));
        Message message = handler.obtainMessage(MSG_SCROLL_TO_POSITION);

        message.arg1 = position;

        handler.sendMessage(message);
    }
    /**
     * Binds a sent picture: time, own avatar, read labels, the image, a long-press menu, send
     * progress, and an upload percentage while sending. A local file, when it still exists, is
     * shown and previewed instead of the remote image.
     */
    public final void bindSendPicture(RecyclerView.ViewHolder holder, int position, QfMessage message){

        try{
            SentPictureViewHolder viewHolder  = (SentPictureViewHolder) holder;
            showTimestamp(viewHolder.time,position);
            bindAvatar(viewHolder.avatar);
            bindTextViews(viewHolder.ack, viewHolder.delivered, message);

            QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();
            String localPath = content.getLocal_path();
            // Only a path that still points at an existing file takes the local branch; otherwise
            // the remote URL and the size stored in the content are used.
            if (localPath != null && (new File(localPath)).exists()) {

                LogUtil.e("图片","文件存在");

                final String finalLocalPath = localPath;


                // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without
                // loading pixels, so measuring a large photo stays cheap.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localPath, options);
                ImageSize imageSize = new ImageSize();
                imageSize.width = Float.valueOf(options.outWidth);
                imageSize.height = Float.valueOf(options.outHeight);
                LogUtil.e("bitmap","bitmapWidth==>"+ imageSize.width);
                LogUtil.e("bitmap","bitmapHeight==>"+ imageSize.height);
                // When the file cannot be measured (non-positive size), a fixed 200x200 pixel box
                // is used instead of the scaled size.
                if(options.outWidth > 0 && options.outHeight > 0){
                    imageSize = scaleSize(imageSize);
                }else{
                    imageSize.width = 200;
                    imageSize.height = 200;
                }
                viewHolder.pictureLayout.setGravity(Gravity.RIGHT);
                int width = (int) imageSize.width;
                int height = (int)imageSize.height;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,height);
                viewHolder.picture.setLayoutParams(layoutParams);
                // The local path is turned into a FileProvider URI before loading.
                Uri imageUri = FileProviderUtil.getUriForFile(appContext, localPath);
                ImageOptions.Builder imageOptions = ImageOptions.Companion.newBuilder();
                imageOptions.errorResId = R.color.color_c3c3c3;
                imageOptions.errorDrawable = null;
                ImageOptions.Builder roundedOptions = imageOptions.cornerRadius(3);
                roundedOptions.loadingDrawable = placeholderDrawable;
                roundedOptions.loadingResId = 0;
                ImageLoader.INSTANCE.loadUri( viewHolder.picture, imageUri, roundedOptions.build());
                viewHolder.picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                        public void onClick(View view) {
                            openImagePreview(ChatActivityAdapter.this, finalLocalPath,message);
                        }
                });
                // Read labels are bound a second time after the picture is loaded; the result is
                // the same as the first call above.
                bindTextViews(viewHolder.ack,viewHolder.delivered,message);
            } else {
                // Remote branch: the cover is the thumbnail when present, else the full URL; the
                // full URL is what the preview opens.
                String image =content.getUrl();
                String thumb = content.getCover();
                if(StringUtils.isEmpty(thumb)){
                    thumb = image;
                }
                ImageSize imageSize = new ImageSize();
                imageSize.width = content.getWidth();
                imageSize.height = content.getHeight();
                // The return value is ignored, but scaleSize scales the object in place, so
                // imageSize already holds the display size read below.
                scaleSize(imageSize);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) imageSize.width,(int) imageSize.height);
                viewHolder.picture.setLayoutParams(layoutParams);
                // Glide crops the thumbnail to the box and rounds 3 dp corners. A failed load
                // returns false, so Glide still shows the grey error colour.
                Glide.with(viewHolder.picture)
                        .load(Uri.parse(thumb ))
                        .placeholder(placeholderDrawable)
                        .error( R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The read labels are refreshed once the image is ready; returning
                                // false lets Glide set the image itself.
                                refreshTextViews(ChatActivityAdapter.this, viewHolder.ack, viewHolder.delivered, message);
                                return false;
                            }
                        })
                        .transform(new com.bumptech.glide.load.MultiTransformation<>( new CenterCrop(),new RoundedCorners(DensityUtil.dp2px(appContext,3f)))).into(viewHolder.picture);
                viewHolder.picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openImagePreview(ChatActivityAdapter.this, image,message);
                    }
                });
            }
            // Menu anchored on the picture with delete, quote and recall; alignment 2 is the value
            // sent rows pass.
            viewHolder.picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                            ChatLongClickPopupWindow.create(getAppContext())
                                    .addItem(new MessageActionItem(message))
                                    .addItem(new QuoteItem(message))
                                    .addItem(new RecallItem(message))
                                    .setAlignment(2)
                                    .show(viewHolder.picture);
                    return true;
                }

            });

            // The spinner or failed icon is set from send_status before the percentage logic
            // below.
            showSendProgress(position,viewHolder.progressBar,viewHolder.status);

            // Status 1 means sending: the percentage starts at 0% and a listener on the message
            // updates it. Any other status hides the percentage.
            if (message.getSend_status() == 1 ) {
                viewHolder.percentage.setVisibility(View.VISIBLE);
                viewHolder.percentage.setText("0%");
                // The listener sits on the message and closes over this holder. Each callback
                // posts to the UI thread: errors show the failed icon, progress rewrites the text,
                // and success hides both indicators.
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        viewHolder.progressBar.setVisibility(View.GONE);
                                        viewHolder.percentage.setVisibility(View.GONE);
                                        viewHolder.status.setVisibility(View.VISIBLE);
                                    }
                                });
                    }

                    @Override
                    public void onProgress(int progress) {
                                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // IntTextAppender writes the number followed by % into the
                                        // percentage view, using a fresh builder each time.
                                        IntTextAppender.appendNumberAndText(new StringBuilder(), progress, "%", viewHolder.percentage);
                                    }
                                });
                    }

                    @Override
                    public void onSuccess() {
                                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        viewHolder.progressBar.setVisibility(View.GONE);
                                        viewHolder.percentage.setVisibility(View.GONE);
                                    }
                                });
                    }
                });
            } else {
                viewHolder.percentage.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }

    }

    /**
     * Throttled reload plus scroll to the bottom. Pending what-0 and what-1 messages are dropped
     * and both are posted again 50 ms out, so calls within that window collapse into one pair. The
     * reload, posted first with the same time, runs before the scroll.
     */
    public void scheduleDelayedRefresh(){
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(0, 50L);
        handler.sendEmptyMessageDelayed(1,50L);
    }

    /**
     * Binds a keyword auto-reply: time, avatar, name and the keyword list parsed from showData. A
     * tapped keyword is sent as a text message through sendKeywordReply.
     */
    public final void bindKeyWordReply(RecyclerView.ViewHolder holder,int position, QfMessage message){
        ReceivedKeyWordViewHolder viewHolder  = (ReceivedKeyWordViewHolder) holder;

        // No try around the parse: malformed showData throws out of onBindViewHolder.
        List<KeyWordReplyEntity> keyWordReplyEntityList = JSON.parseArray(message.getStringExt("showData"),KeyWordReplyEntity.class);

        showTimestamp(viewHolder.timeText,position);

        loadAvatar(message,viewHolder.avatarView);
        bindNicknameView(message,viewHolder.nameText);

        // An empty or missing list leaves the nested adapter with the data of the row this holder
        // showed before.
        if(keyWordReplyEntityList!=null&&keyWordReplyEntityList.size()>0){
            viewHolder.keywordAdapter.setData( keyWordReplyEntityList);
            viewHolder.keywordAdapter.setOnKeywordClickListener(keyword -> sendKeywordReply(keyword));
        }

    }

    /**
     * Removes the local meet tip from messages when hasMore is set. The match relies on QfMessage
     * equality against a new message with the same extension. It does not notify; the next reload
     * or notify shows the change.
     */
    public void removeMeetTips() {

        if(!hasMore)
            return;

        QfMessage message = new QfMessage();

        message.putExt("meet_tips","tips");

            if(messages!=null&&messages.contains(message))
            {
                messages.remove(message);
            }
    }

    /**
     * Binds view type 34, the classify template card: time, text and picture from classify_temp,
     * and a send button that posts SendClassifyEvent on the app bus.
     */
    public final void bindClassify(RecyclerView.ViewHolder holder,int position, QfMessage message){
        SendButtonViewHolder viewHolder  = (SendButtonViewHolder) holder;
        showTimestamp(viewHolder.timeText,position);

        try{

            JSONObject jsonObject = null;
            if(message.containsKey("classify_temp")){
                jsonObject = message.getJsonObjectExt("classify_temp");
            }
            if(jsonObject!=null)
            {
                String content = "";
                String image = "";
                if(jsonObject.has("classify_info_content")){
                    content = jsonObject.getString("classify_info_content");
                }
                if(jsonObject.has("classify_info_image")){
                    image = jsonObject.getString("classify_info_image");
                }
                if(jsonObject.has("classify_info_direct")){
                    jsonObject.getString("classify_info_direct");
                }

                viewHolder.contentText.setText(content + "");
                // The no-image background serves as both loading and error image, and the picture
                // is cached on disk.
                ImageOptions.Builder options = ImageOptions.Companion.newBuilderWithLoading(R.mipmap.bg_classify_noimage);
                options.errorResId = R.mipmap.bg_classify_noimage;
                options.errorDrawable = null;
                options.cacheOnDisk = true;
                ImageLoader.INSTANCE.loadUrl( viewHolder.imageView, image, options.build());

                viewHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Quick repeated taps are ignored, so one card posts one event.
                        if(ClickUtil.isFastClick()){
                            return;
                        }
                       MyApplication.getBus().post(new SendClassifyEvent());
                    }
                });
            }}catch (Exception e){

        }

    }
    public final String nickname;

    public static final int TYPE_DEFAULT = 2;
    public UserLongPressListener userLongPressListener;

    /**
     * Binds a mixed service push: showData is a list of entries shown as a headline with a
     * circle-cropped image, plus any further entries in a nested list. Taps report the entry and
     * service message id to BuryPointManager before opening the entry's link.
     */
    public final void bindServicePush(RecyclerView.ViewHolder holder, int i, QfMessage msg) {

        ChatActivityAdapter.ServicePushViewHolder vh = (ChatActivityAdapter.ServicePushViewHolder) holder;
        String stringExt = msg.getStringExt("showData");
        // No try around this bind: malformed showData throws out of onBindViewHolder.
        List<ServicePushMixedEntity> mixedList = JSON.parseArray(stringExt, ServicePushMixedEntity.class);

        showTimestamp(vh.timeText, i);

        // Each entry is stamped with the push's service_message_id so the click reports carry it.
        String service_message_id = msg.getStringExt("service_message_id");
        for (ServicePushMixedEntity servicePushMixedEntity : mixedList) {
            servicePushMixedEntity.setService_message_id(service_message_id);
        }
        if (mixedList.size() > 0) {
            ServicePushMixedEntity first = mixedList.get(0);

            // Built from ImageOptions.DEFAULT, not from newBuilder as the other rows are, and
            // circle-cropped.
            ImageOptions.Builder options = ImageOptions.DEFAULT.newBuilder();
            options.placeholderColor = R.color.color_c3c3c3;
            options.placeholderDrawable = null;
            options.errorColor = R.color.color_c3c3c3;
            options.errorDrawable = null;
            options.circleCrop = true;
            ImageLoader.INSTANCE.display(vh.topImage, first.getIcon(), options.build());
            vh.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuryPointManager.getInstance().toutiaoClick(first.getId(), "" + first.getService_message_id());
                    AppNavigator.openUrlWithLogin(ChatActivityAdapter.getAppContext(), first.getDirect(), false);
                }
            });
            // One entry shows its title outside the image and hides the nested list. Several
            // entries put the first title inside the image and the rest in the list.
            if (mixedList.size() == 1) {
                vh.topInnerTitle.setVisibility(View.GONE);

                vh.topOuterTitle.setVisibility(View.VISIBLE);
                vh.topOuterTitle.setText(first.getTitle());
                vh.topOuterTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuryPointManager.getInstance().toutiaoClick(first.getId(), "" + first.getService_message_id());
                        AppNavigator.openUrlWithLogin(ChatActivityAdapter.getAppContext(), first.getDirect(), false);
                    }
                });

                vh.recyclerView.setVisibility(View.GONE);

            } else {
                vh.topOuterTitle.setVisibility(View.GONE);
                vh.topInnerTitle.setVisibility(View.VISIBLE);
                vh.topInnerTitle.setText(first.getTitle());

                vh.recyclerView.setVisibility(View.VISIBLE);

                // subList is a view over the parsed list holding entries 1 to n-1. Example: four
                // entries put three in the nested list.
                vh.getMixedAdapter().setData(mixedList.subList(1, mixedList.size()));
            }

        }

    }

    public void setQuoteListener(QuoteListener listener) {
        this.quoteListener = listener;
    }

    /**
     * Called by loadAvatar's long press, next to the FileSaveListener, with the sender's uid and
     * nickname on rows whose chat type is not 1.
     */
    public interface UserLongPressListener {
        void onLongPress(String userId, String username);
    }

    public void setUserLongPressListener(UserLongPressListener listener) {
        this.userLongPressListener = listener;
    }

    /**
     * Binds a sent location: time, own avatar, read labels, the address, a tap that opens the map,
     * a long-press menu with quote, delete and recall, and send progress.
     */
    public final void bindLocationSend(RecyclerView.ViewHolder holder, final int i, final QfMessage msg) {
        LocationSendViewHolder vh = (LocationSendViewHolder) holder;
        showTimestamp(vh.timeText, i);
        bindAvatar(vh.headImage);
        bindTextViews(vh.ackText, vh.deliveredText, msg);

        QfLocationMessageContent locationMessage = (QfLocationMessageContent) msg.getContentObject();

        String locationAddress = locationMessage.getAddress();
        double longitude = locationMessage.getLng();
        final double latitude = locationMessage.getLat();
        vh.locationText.setText(locationAddress);
        // The coordinates are wrapped once here and handed to the click listener, which turns them
        // into strings for the map screen.
        LatLng mLatLng = new LatLng(latitude, longitude);
        vh.locationLayout.setOnClickListener(new LocationClickListener(mLatLng,
                locationAddress));
        // Sent locations use style 2 and add recall; received ones use style 1 without it.
        vh.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow popupWindow = ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setStyle(2)
                        .addItem(new QuoteItem(msg))
                        .addItem(new MessageActionItem(msg));
                popupWindow.addItem(new RecallItem(msg));

                popupWindow.show(vh.locationLayout);
                return true;
            }
        });

        showSendProgress(i, vh.sendProgress, vh.statusIcon);
    }

    /**
     * Binds a received encounter card: three avatars, age, height and a bold "liked each other"
     * line built from HTML. A tap opens redirect_url, or the chat user's home page when it is
     * empty.
     */
    public final void bindEncounterReceive(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            EncounterReceiveViewHolder viewHolder = (EncounterReceiveViewHolder) holder;
            // The name starts as the intent's nickname and the avatar as the message's
            // from_avatar; the encounter object can override both.
            String name = nickname;
            showTimestamp(viewHolder.timeText, position);
            String age = "";
            String link = "";
            String height = "";
            JSONObject encounterMessage = message.getJsonObjectExt("encounter");
            String fromAvatar = message.getStringExt("from_avatar");
            if (encounterMessage != null) {
                // age, distance and height are required: a missing key throws, and the catch
                // leaves the rest of the row as it was.
                age = encounterMessage.getString("age");
                encounterMessage.getString("distance");
                height = encounterMessage.getString("height");
                if (encounterMessage.has("from_nickname")) {
                    name = encounterMessage.getString("from_nickname");
                }
                if (encounterMessage.has("from_avatar")) {
                    fromAvatar = encounterMessage.getString("from_avatar");
                }
                if (encounterMessage.has("redirect_url")) {
                    link = encounterMessage.getString("redirect_url");
                }
                if (age == null) {
                    age = "";
                }
                if (height == null) {
                    height = "";
                }
            }

            // myHeader is the current user, heHeader the sender from the card or message, and
            // userHead the adapter's avatarUrl.
            ImageLoader.load(viewHolder.myHeader, Uri.parse("" + myAvatar));
            ImageLoader.load(viewHolder.heHeader, Uri.parse("" + fromAvatar));
            ImageLoader.load(viewHolder.userHead, Uri.parse("" + avatarUrl));
            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + userId);
                    appContext.startActivity(intent);
                }
            });
            final String finalLink = link;
            viewHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(finalLink)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", userId);
                            intent.putExtra("enter_type", "enter_jiayou");

                            appContext.startActivity(intent);
                        } else {
                            AppNavigator.openUrlWithLogin(getAppContext(), finalLink, false);
                        }
                    } catch (Exception e) {

                    }
                }
            });
            // An age of exactly 0岁 or an empty one hides both the age and its divider.
            if ("0岁".equals(age) || StringUtils.isEmpty(age)) {
                viewHolder.ageText.setVisibility(View.GONE);
                viewHolder.dividerLine.setVisibility(View.GONE);
            } else {
                viewHolder.ageText.setVisibility(View.VISIBLE);
                viewHolder.dividerLine.setVisibility(View.VISIBLE);
                viewHolder.ageText.setText(age);
            }
            // The name goes into the HTML without escaping, so markup characters in a nickname are
            // parsed as HTML.
            Spanned biography = Html.fromHtml("你和 <b><font>" + name + "</font></b> 互相喜欢了对方");
            viewHolder.pairDesText.setText(biography);
            viewHolder.heightText.setText(height);
        } catch (Exception e) {

        }
    }

    /**
     * Binds a sent encounter card like the received one, plus read labels and send progress. The
     * other person's avatar comes from the to_avatar extension, and the line prints the intent's
     * nickname.
     */
    public final void bindEncounterSend(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            EncounterSendViewHolder viewHolder = (EncounterSendViewHolder) holder;
            showTimestamp(viewHolder.timeText, position);
            bindTextViews(viewHolder.ackText, viewHolder.deliveredText, message);
            showSendProgress(position, viewHolder.sendProgress, viewHolder.statusIcon);
            String age = "";
            String link = "";
            String height = "";
            JSONObject encounterMessage = message.getJsonObjectExt("encounter");
            if (encounterMessage != null) {
                age = encounterMessage.getString("age");
                encounterMessage.getString("distance");
                height = encounterMessage.getString("height");
                if (encounterMessage.has("redirect_url")) {
                    link = encounterMessage.getString("redirect_url");
                }
                if (age == null) {
                    age = "";
                }
                if (height == null) {
                    height = "";
                }
            }
            // The other person's avatar comes from the message's to_avatar extension, since the
            // encounter object is not asked for one on sent cards.
            final String toAvatar = message.getStringExt("to_avatar");

            ImageLoader.load(viewHolder.userHead, Uri.parse("" + myAvatar));
            ImageLoader.load(viewHolder.myHeader, Uri.parse("" + myAvatar));
            ImageLoader.load(viewHolder.heHeader, Uri.parse("" + toAvatar));

            final String finalLink = link;
            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    // The row avatar opens the current user's page through getUserId, where other
                    // binders use getUid.
                    intent.putExtra("uid", "" + UserSession.getInstance().getUserId());
                    appContext.startActivity(intent);
                }
            });
            viewHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(finalLink)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", userId);
                            intent.putExtra("enter_type", "enter_jiayou");

                            appContext.startActivity(intent);
                        } else {
                            AppNavigator.openUrlWithLogin(getAppContext(), finalLink, false);
                        }
                    } catch (Exception e) {

                    }
                }
            });
            if ("0岁".equals(age) || StringUtils.isEmpty(age)) {
                viewHolder.ageText.setVisibility(View.GONE);
                viewHolder.dividerLine.setVisibility(View.GONE);
            } else {
                viewHolder.ageText.setVisibility(View.VISIBLE);
                viewHolder.dividerLine.setVisibility(View.VISIBLE);
                viewHolder.ageText.setText(age);
            }
            Spanned biography = Html.fromHtml("你和 <b><font>" + nickname + "</font></b> 互相喜欢了对方");
            viewHolder.pairDesText.setText(biography);
            viewHolder.heightText.setText(height);
        } catch (Exception e) {

        }
    }

    /**
     * 显示发送进度和状态
     */
    public final void showSendProgress(int position, ProgressBar progressBar, ImageView statusIcon) {
        // Reaches bindSendStatus through updateSendStatus; every binder that shows a spinner and
        // failed icon calls in here.
        updateSendStatus(position, progressBar, statusIcon);
    }

    /**
     * Marks the message as sending and sends it again through ImMessageSender, chosen by content
     * type: 1 text, 2 image, 3 voice, 4 location, 5 video. Other types only change status. Then it
     * reloads and scrolls to the given row.
     */
    public final void resendMessage(QfMessage msg, int i) {
        // Status 1 is set first, so the reload below draws the spinner instead of the failed icon.
        msg.setSend_status(1);
        switch (msg.getType()) {
            case 1:
                ImMessageSender.INSTANCE.sendTextMessage(conversation.getType(), msg, sendStatusListener);
                break;
            case 2:
                ImMessageSender.INSTANCE.sendImageMessage(conversation.getType(), msg, sendStatusListener);
                break;
            case 3:
                ImMessageSender.INSTANCE.sendVoiceMessage(conversation.getType(), msg, sendStatusListener);
                break;
            case 4:
                ImMessageSender.INSTANCE.sendLocationMessage(conversation.getType(), msg, sendStatusListener);
                break;
            case 5:
                ImMessageSender.INSTANCE.sendVideoMessage(conversation.getType(), msg, sendStatusListener);
                break;

        }
        // The reload and scroll are queued after the send call starts; how far the send has got by
        // then depends on ImMessageSender.
        sendUpdateMessage(i);
    }

    /**
     * Voice bubble width in dp: 60 up to 2 seconds, then 60 plus 2 per second up to 60 seconds,
     * and 180 beyond that. Example: 10 s gives 80 dp, 60 s gives 180 dp, and 61 s also gives 180
     * dp, so the width is continuous at the cap.
     */
    public final void setVoiceWidth(int length, RelativeLayout vLayout) {
        int MIN_VOICE_WIDTH = 60;
        int MAX_VOICE_WIDTH = 180;
        int INCREMENT = 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vLayout.getLayoutParams();
        int width = DensityUtil.dp2px(appContext, MIN_VOICE_WIDTH);
        int increment = DensityUtil.dp2px(appContext, INCREMENT);
        // A length of 2 or less, including 0 and negative values, keeps the 60 dp minimum.
        if (length > 2) {
            if (length <= 60) {
                width += length * increment;
            } else {
                width = DensityUtil.dp2px(appContext, MAX_VOICE_WIDTH);
            }
        }
        layoutParams.width = width;
        vLayout.setLayoutParams(layoutParams);
    }

    public String unseenRedPackets;



    public void setStringCallback(StringCallback stringListener) {
        this.stringListener = stringListener;
    }

    public void setUnseenRedPackets(String unseenRedPackets) {
        this.unseenRedPackets = unseenRedPackets;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Shows the read or unread label of a sent private message when read receipts are enabled,
     * otherwise hides both labels.
     */
    public final void updateReadStatus(TextView unreadView, TextView readView, QfMessage message) {
        // All three conditions must hold: the global setting is 1, the chat type is 1, and the
        // send succeeded (status 2). Otherwise both labels are hidden.
        if (BaseSettingUtils.getInstance().getShowReadStatus() == 1 && message.getChat_type() == 1
                && message.getSend_status() == 2) {
            // Status 1 counts as read; any other status shows the unread label. INVISIBLE rather
            // than GONE keeps the space the labels take in the layout.
            if (message.getStatus() != 1) {
                if (readView != null) {
                    readView.setVisibility(View.INVISIBLE);
                }
                if (unreadView != null) {
                    unreadView.setVisibility(View.VISIBLE);
                }
            } else {
                if (unreadView != null) {
                    unreadView.setVisibility(View.INVISIBLE);
                }
                if (readView != null) {
                    readView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (unreadView != null) {
                unreadView.setVisibility(View.INVISIBLE);
            }
            if (readView != null) {
                readView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The copy action takes no message. It works on whatever copySelectedText reads from the adapter.
     */
    public class CopyItem implements ChatLongClickPopupWindow.Item {
        @NonNull
        @Override
        public String getText() {

            return "复制";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Copies the adapter's selectedText, not any message text, and then clears the
                    // selection.
                    copySelectedText(ChatActivityAdapter.this);
                }
            };
        }
    }


    /**
     * Attaches a SelectTextHelper to a text view and configures its handle colour, size and
     * selection colour, with select-all on long press. Its listener records the selected text,
     * registers the helper for later resets, and builds the copy, quote and delete menu, plus
     * recall when canRecall is true.
     */
    public void setupTextSelect(QfMessage msg, TextView vTextMsg, int position, boolean canRecall) {


        try {
            // The helper is not stored in a field. Only its listener holds it, until onLongClick
            // adds it to the shared list.
            SelectTextHelper.Builder builder = new SelectTextHelper.Builder(vTextMsg);
            builder.cursorHandleColor = ContextCompat.getColor(appContext, R.color.color_ff5964);
            builder.cursorHandleSize = 12f;
            builder.selectedColor = ContextCompat.getColor(appContext, R.color.label_unselected);
            // With selectAll set, a long press selects the whole text, so copy takes the full
            // message unless the user shrinks the selection.
            builder.selectAll = true;
            builder.scrollShow = false;
            builder.selectedAllNoPop = false;
            builder.canScroll = false;
            builder.defaultCustomPop = 2;
            new SelectTextHelper(builder).selectListener = new SelectTextHelper.OnSelectListener() {
                @Override
                public void onTextSelected(@Nullable String content) {

                    // The selected text is stored with an empty-string prefix, so a null content
                    // becomes the text null.
                    setSelectedText(ChatActivityAdapter.this, "" + content);

                }


                @Override
                public void onSelectAllShowCustomPop() {
                    LogUtil.log("====", "onSelectAllShowCustomPop--" + getSelectTextHelpers().size());

                }

                @Override
                public void onDismiss() {
                    LogUtil.log("====", "onDismiss--" + getSelectTextHelpers().size());


                }

                @Override
                public void onClick(@Nullable View v, @Nullable String content) {
                    LogUtil.log("====", "onClick--" + getSelectTextHelpers().size());
                }

                @Override
                public void onClickUrl(@Nullable String url) {
                    LogUtil.log("====", "onClickUrl--" + getSelectTextHelpers().size());
                }


                @Override
                public void onDismissCustomPop() {
                    LogUtil.log("====", "onDismissCustomPop--" + getSelectTextHelpers().size());

                }

                @Override
                public void onShowPopupWindow() {
                    // Style 2 with recall serves sent text (bindPlaceholder passes true); style 1
                    // without recall serves received text (bindText passes false).
                    ChatLongClickPopupWindow popupWindow = ChatLongClickPopupWindow.with(getAppContext()).setStyle(canRecall ? 2 : 1)
                            .addItem(new ChatActivityAdapter.CopyItem())
                            .addItem(new ChatActivityAdapter.QuoteItem(msg))
                            .addItem(new ChatActivityAdapter.MessageActionItem(msg));
                    if (canRecall) {
                        popupWindow.addItem(new ChatActivityAdapter.RecallItem(msg));

                    }
                    popupWindow.show(vTextMsg);

                }

                @Override
                public void onReset() {
                    LogUtil.log("====", "onReset--" + getSelectTextHelpers().size());
                    // A reset from any helper empties the shared list for all rows, not only this
                    // helper's entry.
                    selectHelpers.clear();

                }

                @Override
                public void onScrolling() {
                    LogUtil.log("====", "onScrolling--" + getSelectTextHelpers().size());


                }

                @Override
                public void onLongClick(@Nullable View v, SelectTextHelper mSelectTextHelper) {
                    LogUtil.log("====", "onLongClick--" + getSelectTextHelpers().size());
                    // Registering here lets clearTextSelection reset this helper before a quote,
                    // copy, delete or popup starts.
                    selectHelpers.add(mSelectTextHelper);


                }
            };
        } catch (Exception e) {

        }
    }

    /**
     * Binds a received location: time, sender avatar and name, the address, a tap that opens the
     * map, and a long-press menu with quote and delete. There is no try, so bad content throws out
     * of onBindViewHolder.
     */
    public final void bindLocationReceive(RecyclerView.ViewHolder holder, int i, QfMessage msg) {
        LocationReceiveViewHolder vh = (LocationReceiveViewHolder) holder;
        showTimestamp(vh.timeText, i);
        loadAvatar(msg, vh.avatar);
        bindNicknameView(msg, vh.nameView);
        QfLocationMessageContent locationMessage = (QfLocationMessageContent) msg.getContentObject();
        String locationAddress = locationMessage.getAddress();
        double longitude = locationMessage.getLng();
        final double latitude = locationMessage.getLat();

        vh.addressView.setText(locationAddress);
        LatLng mLatLng = new LatLng(latitude, longitude);
        vh.locationLayout.setOnClickListener(new LocationClickListener(mLatLng,
                locationAddress));

        vh.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow popupWindow = ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setStyle(1)
                        .addItem(new ChatActivityAdapter.QuoteItem(msg))
                        .addItem(new ChatActivityAdapter.MessageActionItem(msg)
                        );
                popupWindow.show(vh.locationLayout);
                return true;
            }
        });
    }

    public static class LocationReceiveViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView nameView;
        public RelativeLayout locationLayout;
        public TextView addressView;

        public LocationReceiveViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            nameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            addressView = (TextView) itemView.findViewById(R.id.tv_location);
            locationLayout = (RelativeLayout) itemView.findViewById(R.id.rel_location);
        }
    }


    /**
     * Opens the map picker on a stored position and address. Fast repeated taps are ignored, and
     * the picker's result callback does nothing.
     */
    public class LocationClickListener implements View.OnClickListener {

        public LatLng latLng;
        public String address;


        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            if (ClickUtil.isFastClick()) {
                return;
            }
            // The coordinates become strings by concatenation, so a value such as 39.9042 reaches
            // the picker as the text 39.9042.
            String latitude = latLng.latitude + "";
            String longitude = latLng.longitude + "";

            MapAddressPicker.openAddressMap(
                    ChatActivityAdapter.getAppContext(),
                    latitude,
                    longitude,
                    address,
                    true,
                    "聊天发送位置信息",
                    new GetDataListener<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData data) {

                        }
                    }
            );
        }

    }
    /**
     * Sent to handler2, the screen's handler, not to the adapter's handler; its value 2 equals
     * MSG_SCROLL_TO_POSITION only by number.
     */
    public static final int MSG_REFRESH = 2;
    public final String toUserName;
    public final String toUserAvatar;
    public Map<String, ItemVoice_ReceivedViewHolder> holders_voice_received = new HashMap<>();

    /**
     * Acts only on the current user's messages (direct 1). Status 2 hides the spinner and failed
     * icon, status 3 shows the failed icon and makes it resend on tap, and any other status shows
     * the spinner. Rows of received messages are left unchanged.
     */
    public final void bindSendStatus(final int position, ProgressBar progressBar, ImageView failedView) {
        final QfMessage message = messages.get(position);
        if (message.getDirect() == 1) {
            int sendStatus = message.getSend_status();
            if (sendStatus == 2) {
                progressBar.setVisibility(View.GONE);
                failedView.setVisibility(View.GONE);
            } else if (sendStatus == 3) {
                progressBar.setVisibility(View.GONE);
                failedView.setVisibility(View.VISIBLE);
                // The tap resends with the position of this bind and marks the message as sending,
                // then reloads and scrolls to that position.
                failedView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatActivityAdapter.resendMessage(ChatActivityAdapter.this, message, position);
                    }
                });
            } else {
                progressBar.setVisibility(View.VISIBLE);
                failedView.setVisibility(View.GONE);
            }
        }
    }

    public void setListener(VoicePlayer listener) {
        this.listener = listener;
    }

    public final void showSendTime(TextView timeView, int position) {
        // Times come from the messages list. Row 0 always shows its formatted time; any other row
        // compares with the message directly above it.
        long sendTime = messages.get(position).getSend_time();
        // The first row always shows its time. Later rows hide it when TimeUtil reports that it
        // is within the interval of the previous message's time.
        if (position == 0) {
            timeView.setText(DateUtils.formatTime(new Date(sendTime)));
            timeView.setVisibility(View.VISIBLE);
        } else {
            // A null previous entry counts as far apart, so the time is shown.
            QfMessage previous = messages.get(position - 1);
            // 与上一条消息时间相近时不显示时间
            if (previous != null && TimeUtil.isWithinInterval(sendTime, previous.getSend_time())) {
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setText(DateUtils.formatTime(new Date(sendTime)));
                timeView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks the screen's handler to refresh; the adapter's own list and handler are not touched.
     */
    public final void sendRefreshMessage2() {
        handler2.sendEmptyMessage(MSG_REFRESH);
    }

    /**
     * Own recalled messages show the send_recall string resource. For other people's recalls, the
     * message content is shown as the notice text.
     */
    public final void bindRecall(final RecyclerView.ViewHolder abstractHolder, final int position, final QfMessage message) {
        RecallHolder holder = (RecallHolder) abstractHolder;
        showTimestamp(holder.timeText, position);

        if (message.getDirect() == 1) {
            holder.recallText.setText(appContext.getString(R.string.send_recall));
        } else {
            String content = message.getContent();
            holder.recallText.setText(content);
        }
    }

    /**
     * Opens a red packet from the red_packet extension. It builds a ChatRedPacketEntity with the
     * ids, status and message text, picks the sender by chat type and direction, and hands it to
     * RedPacketManager. A JSON or number-format failure opens nothing.
     */
    public final void handleRedPacketMessage(QfMessage message) {
        // Posted to the screen's handler before the double-click check, so even an ignored second
        // tap sends what 4.
        handler2.sendEmptyMessage(4);
        //避免重复点击

        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        try {
            JSONObject redJson = null;
            // Without the red_packet key, or when it is not an object, the method returns after
            // the notice and opens nothing.
            if (message.containsKey("red_packet")) {
                redJson = message.getJsonObjectExt("red_packet");
            }
            if (redJson == null) return;

            int packetId = 0;
            if (redJson.has("red_packet_id")) {
                packetId = redJson.getInt("red_packet_id");
            }

            String msg = "";
            if (redJson.has("red_packet_msg")) {
                msg = redJson.getString("red_packet_msg");
            }

            int status = 0;
            if (redJson.has("red_packet_status")) {
                status = redJson.getInt("red_packet_status");
            }

            String failureMsg = "";
            if (redJson.has("red_packet_failure_msg")) {
                failureMsg = redJson.getString("red_packet_failure_msg");
            }

            ChatRedPacketEntity packetEntity = new ChatRedPacketEntity();
            packetEntity.setEmMessageId(message.getId());
            packetEntity.setEid(eid);
            // Chat type 1 targets a private chat. Own packets carry the current user; other
            // packets carry ChatActivity.toUserUid parsed as an int, plus the intent's nickname
            // and avatar.
            if (message.getChat_type() == 1) {
                packetEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (message.getDirect() == 1) {
                    packetEntity.setUid(UserSession.getInstance().getUid());
                    packetEntity.setUserName(UserSession.getInstance().getUserName());
                    packetEntity.setUserAvatar(avatarUrl);
                } else {
                    // A non-numeric toUserUid throws NumberFormatException, which the catch below
                    // swallows, and no packet opens.
                    packetEntity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    packetEntity.setUserName(toUserName);
                    packetEntity.setUserAvatar(toUserAvatar);
                }
            } else {
                packetEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                if (message.getDirect() == 1) {
                    packetEntity.setUid(UserSession.getInstance().getUid());
                    packetEntity.setUserName(UserSession.getInstance().getUserName());
                    packetEntity.setUserAvatar(avatarUrl);
                } else {
                    // In a group, another member's packet takes uid, name and avatar from the
                    // message's from_ fields; a missing or non-numeric from_uid also ends in the
                    // catch.
                    packetEntity.setUid(Integer.parseInt(message.getStringExt("from_uid")));
                    packetEntity.setUserName(message.getStringExt("from_nickname"));
                    packetEntity.setUserAvatar(message.getStringExt("from_avatar"));
                }
            }
            packetEntity.setPid(packetId);
            packetEntity.setStatus(status);
            packetEntity.setMsg(msg);
            packetEntity.setFailureMsg(failureMsg);
            // Missing keys keep their defaults: id 0, status 0, empty message and empty failure
            // text.
            RedPacketManager.openRedPacket(packetEntity);
        } catch (JSONException | NumberFormatException e) {
        }
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * Zero for a null list. The count includes the local meet tip row when one was inserted.
     */
    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * Each view type of getItemViewType gets its row: its layout and the holder its binder reads
     * (2/3 picture sent/received, 4/5 video, 6/7 voice, 8/9 location, 25/26 red packet received/sent,
     * 28/29 share card and 30/31 name card received/sent, 18/19 encounter, 20/21 say-hi and 23/24
     * gift card received/sent, 33/32 classify card received/sent, 34 classify send card, the
     * service pushes 37 keyword reply, 38 mixed and 39 template, and 41 the meet tip).
     * Notices (22/27), recall (40) and hint (42) rows have their own too; every other type, the
     * service push text 35 among them, shows as a text row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A holder of the wrong class for its view type throws ClassCastException in the binder,
        // so every case here must agree with getItemViewType and with the cast in the binder that
        // onBindViewHolder picks.
        switch (viewType) {
            case 1:
                return new SentReferenceViewHolder(inflater.inflate(R.layout.item_chat_sent_text, parent, false));
            case TYPE_SENT_PICTURE:
                return new SentPictureViewHolder(inflater.inflate(R.layout.item_chat_sent_picture, parent, false));
            case TYPE_GROUP_NOTICE:
            // Types 3 and 36 share the received picture layout and holder; bindReceivePicture
            // tells them apart by the view type.
            case 36:
                return new PictureViewHolder(inflater.inflate(R.layout.item_chat_received_picture, parent, false));
            case 22:
                return new GroupNoticeSecondaryViewHolder(inflater.inflate(R.layout.item_chat_notice, parent, false));
            case 27:
                return new GroupNoticeViewHolder(inflater.inflate(R.layout.item_chat_notice, parent, false));
            case 4:
                return new SentVideoViewHolder(inflater.inflate(R.layout.item_chat_sent_video, parent, false));
            case 5:
                return new ReceivedVideoViewHolder(inflater.inflate(R.layout.item_chat_received_video, parent, false));
            case 6:
                return new SentVoiceViewHolder(inflater.inflate(R.layout.item_chat_sent_voice, parent, false));
            case 7:
                return new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.item_chat_received_voice, parent, false));
            case 8:
                return new LocationSendViewHolder(inflater.inflate(R.layout.item_chat_sent_location, parent, false));
            case 9:
                return new LocationReceiveViewHolder(inflater.inflate(R.layout.item_chat_received_location, parent, false));
            case 25:
                return new ReceivedRedPacketViewHolder(inflater.inflate(R.layout.item_chat_received_red_packet, parent, false));
            case 26:
                return new SentRedPacketViewHolder(inflater.inflate(R.layout.item_chat_sent_red_packet, parent, false));
            case 28:
                return new ReceivedChatShareHolder(inflater.inflate(R.layout.item_chat_received_share, parent, false));
            case 29:
                return new SentShareViewHolder(inflater.inflate(R.layout.item_chat_sent_share, parent, false));
            case 30:
                return new ReceivedPictureRowViewHolder(inflater.inflate(R.layout.item_chat_received_card, parent, false));
            case 31:
                return new SentMessageFullViewHolder(inflater.inflate(R.layout.item_chat_sent_card, parent, false));
            case 40:
                return new RecallHolder(inflater.inflate(R.layout.item_chat_recall, parent, false));
            case 42:
                return new SensitiveHintHolder(inflater.inflate(R.layout.item_chat_sensitive_hint, parent, false));
            case 18:
                return new EncounterReceiveViewHolder(inflater.inflate(R.layout.item_chat_received_encounter, parent, false));
            case 19:
                return new EncounterSendViewHolder(inflater.inflate(R.layout.item_chat_sent_encounter, parent, false));
            case 20:
                return new ReceivedPictureViewHolder(inflater.inflate(R.layout.item_chat_received_say_hi, parent, false));
            case 21:
                return new SentPictureViewHolder2(inflater.inflate(R.layout.item_chat_sent_say_hi, parent, false));
            case 23:
                return new ReceivedGiftViewHolder(inflater.inflate(R.layout.item_chat_received_gift, parent, false));
            case 24:
                return new SentGiftViewHolder(inflater.inflate(R.layout.item_chat_sent_gift, parent, false));
            case 32:
                return new SentClassifyViewHolder(inflater.inflate(R.layout.item_chat_sent_classify, parent, false));
            case 33:
                return new ReceivedClassifyViewHolder(inflater.inflate(R.layout.item_chat_received_classify, parent, false));
            case 34:
                return new SendButtonViewHolder(inflater.inflate(R.layout.item_chat_classify_send, parent, false));
            case 37:
                return new ReceivedKeyWordViewHolder(inflater.inflate(R.layout.item_chat_keyword_reply, parent, false));
            case 38:
                return new ServicePushViewHolder(inflater.inflate(R.layout.item_chat_service_push, parent, false));
            case 39:
                return new TemplateViewHolder(inflater.inflate(R.layout.item_chat_service_template, parent, false));
            case 41:
                return new MeetTipsHolder(inflater.inflate(R.layout.item_chat_meet_tips, parent, false));
            // The default covers received text (0), pushed text (35), and -1 for a null message;
            // all of them get the received text holder.
            default:
                return new ReceivedReferenceViewHolder(inflater.inflate(R.layout.item_chat_received_text, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Takes the message at the position and computes its view type again. The recomputed type
        // must match the one the holder was created with, since each binder casts to its own
        // holder class.
        QfMessage message = messages.get(position);
        // Types 28 and 29 share bindShareCard, which checks the holder class; type 41 binds
        // nothing, and the default goes to bindText.
        switch (getItemViewType(position)) {
            case 1:
                bindPlaceholder(holder, position, message);
                break;
            case TYPE_SENT_PICTURE:
                bindSendPicture(holder, position, message);
                break;
            case TYPE_GROUP_NOTICE:
            case 36:
                bindReceivePicture(holder, position, message);
                break;
            case 22:
                bindGroupNotice(holder, position, message);
                break;
            case 27:
                bindGroupNotice2(holder, position, message);
                break;
            case 4:
                bindSentVideo(holder, position, message);
                break;
            case 5:
                bindReceivedVideo(holder, position, message);
                break;
            case 6:
                bindSentVoice(holder, position, message);
                break;
            case 7:
                bindReceivedVoice(holder, position, message);
                break;
            case 8:
                bindLocationSend(holder, position, message);
                break;
            case 9:
                bindLocationReceive(holder, position, message);
                break;
            case 25:
                bindRedPacket(holder, position, message);
                break;
            case 26:
                bindRedPacketHolder(holder, position, message);
                break;
            case 28:
            case 29:
                bindShareCard(holder, position, message);
                break;
            case 30:
                bindReceivedShare(holder, position, message);
                break;
            case 31:
                bindSentShare(holder, position, message);
                break;
            case 40:
                bindRecall(holder, position, message);
                break;
            case 42:
                bindSensitiveHint(holder, position, message);
                break;
            case 18:
                bindEncounterReceive(holder, position, message);
                break;
            case 19:
                bindEncounterSend(holder, position, message);
                break;
            case 20:
                bindReceivedSayHi(holder, position, message);
                break;
            case 21:
                bindSayHi(holder, position, message);
                break;
            case 23:
                bindReceivedGift(holder, position, message);
                break;
            case 24:
                bindSentGift(holder, position, message);
                break;
            case 32:
                bindSentClassify(holder, position, message);
                break;
            case 33:
                bindReceivedClassify(holder, position, message);
                break;
            case 34:
                bindClassify(holder, position, message);
                break;
            case 37:
                bindKeyWordReply(holder, position, message);
                break;
            case 38:
                bindServicePush(holder, position, message);
                break;
            case 39:
                bindServiceTemplate(holder, position, message);
                break;
            case 41:
                // The meet tip's text is the row layout's own.
                break;
            default:
                bindText(holder, position, message);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gets -1, which onCreateViewHolder and onBindViewHolder both treat as the
        // received text row.
        QfMessage message = messages.get(position);
        if (message == null) {
            return -1;
        }
        try {
            // The local meet tip comes first, so the tip row is never mistaken for a text message.
            // Any exception in this check is ignored and the rest of the rules run.
            if (!StringUtils.isEmpty(message.getStringExt("meet_tips"))) {
                return 41;
            }
        } catch (Exception e) {

        }
        // Messages the checker wants shown as text skip every other rule, whatever their type or
        // extensions.
        if (MessageTypeChecker.shouldShowAsText(message)) {
            if (message.getDirect() == 0) {
                return 0;
            }
            return 1;
        }
        // Content types first: -1 recall (40), 2 picture, 3 voice, 4 location, 5 video, each with
        // a received or sent variant. Types 0 and 1 fall through to the extension checks below;
        // any other type is plain text.
        switch (message.getType()) {
            case -1:
                return 40;
            case 0:
                // A type-0 message with sys_msg returns the system notice (27) at once; without
                // it, the message falls through with type 1 to the extension checks.
                if (message.containsKey("sys_msg")) {
                    return 27;
                }
                break;
            // Type 1 carries no layout of its own, so its extensions below decide the row.
            case 1:
                break;
            case 2:
                if (message.getDirect() == 0) {
                    return 3;
                }
                return 2;
            case 3:
                if (message.getDirect() == 0) {
                    return 7;
                }
                return 6;
            case 4:
                if (message.getDirect() == 0) {
                    return 9;
                }
                return 8;
            case 5:
                if (message.getDirect() == 0) {
                    return 5;
                }
                return 4;
            default: {//未知的显示类型
                if (message.getDirect() == 0) {
                    return 0;
                }
                return 1;
            }
        }
        // The extension checks run in this fixed order, and the first match wins. Example: a
        // received type-1 message with both red_packet and card returns 25, because red_packet is
        // checked before card.
        if (message.containsKey("sensitive_hint")) {
            return 42;
        }
        // Red packet rows: 25 received, 26 sent.
        if (message.containsKey("red_packet")) {
            if (message.getDirect() == 0) {
                return 25;
            }
            return 26;
        }
        if (message.containsKey("card")) {
            if (message.getDirect() == 0) {
                return 23;
            }
            return 24;
        }
        // A sayHi key with an empty value does not count, and the message moves on to the next
        // rule.
        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
            return message.getDirect() == 0 ? 20 : 21;
        }
        // The encounter object must parse and hold at least one key to give rows 18 or 19.
        if (message.containsKey("encounter") && message.getJsonObjectExt("encounter") != null
                && message.getJsonObjectExt("encounter").length() > 0) {
            return message.getDirect() == 0 ? 18 : 19;
        }
        if (message.containsKey("sys_msg")) {
            return 27;
        }
        // A group message (chat type 2) without a sender uid is shown as the plain group notice,
        // 22.
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }
        // Service pushes by showType: 100 text (35), 101 keyword reply (37), 200 image (36), 201
        // mixed (38), 300 template (39). Other values fall through to the checks below.
        if (message.containsKey("showType")) {
            int showType = message.getIntExt("showType");
            if (showType == 100) {
                return 35;
            }
            if (showType == 101) {
                return 37;
            }
            if (showType == 200) {
                return 36;
            }
            if (showType == 201) {
                return 38;
            }
            if (showType == 300) {
                return 39;
            }
        }
        // The classify template card, 34, has no sent or received variant.
        if (message.containsKey("classify_temp")) {
            return 34;
        }
        if (message.containsKey("classify_info")) {
            return message.getDirect() == 0 ? 33 : 32;
        }
        // shareType 5 is the name card (30 received, 31 sent); any other share type is the share
        // card (28 and 29).
        if (message.containsKey("shareInfo")) {
            if (message.getFastJsonObjectExt("shareInfo").getInteger("shareType").intValue() == 5) {
                return message.getDirect() == 0 ? 30 : 31;
            }
            return message.getDirect() == 0 ? 28 : 29;
        }
        // A group message flagged group_notice 1 also becomes the notice row, even when it has a
        // sender uid.
        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return 22;
        }
        if (message.getDirect() == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Binds view type 27, the system notice. The sys_msg object may replace the text and add a
     * red-packet icon. The text is converted for smileys, and each entry of the redirct array
     * becomes a clickable link over its name.
     */
    public final void bindGroupNotice2(final RecyclerView.ViewHolder abstractHolder, final int position, final QfMessage message) {
        try {
            GroupNoticeViewHolder holder = (GroupNoticeViewHolder) abstractHolder;
            showTimestamp(holder.timestamp, position);
            String txtBody = message.getContent();
            int type = 0;
            try {
                // When sys_msg is present, its type and text replace the message content; a parse
                // failure keeps the content and type 0.
                if (message.containsKey("sys_msg")) {
                    JSONObject jsonObject = message.getJsonObjectExt("sys_msg");
                    type = jsonObject.getInt("type");
                    txtBody = jsonObject.getString("text");
                }
            } catch (JSONException e) {

            }
            // Type 0 clears any icon left by a recycled row; type 1 adds the red packet icon at
            // its natural size with 14 px of padding.
            if (type == 0) { //txt
                holder.groupNotice.setCompoundDrawables(null, null, null, null);
            } else if (type == 1) {
                Drawable drawable = appContext.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.groupNotice.setCompoundDrawables(drawable, null, null, null);
                holder.groupNotice.setCompoundDrawablePadding(14);
            }
            // Smiley images are put into the text first, so the links added below are applied on
            // top of them.
            SpannableStringBuilder span = SmileUtils.getSmiledText(appContext, txtBody, holder.groupNotice, R.color.color_15bfff);
            JSONArray jsonArray = null;
            // The key is spelled redirct here and in bindText; a missing or unreadable array
            // leaves the notice without links.
            if (message.containsKey("redirct")) {
                try {
                    jsonArray = message.getJsonArrayExt("redirct");
                } catch (Exception e) {

                }
            }
            if (jsonArray != null) {
                List<ChatAdminDirectEntity> chatAdminRedirectEntities = JSON.parseArray(jsonArray.toString(), ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity chatAdminRedirectEntity : chatAdminRedirectEntities) {
                    // Each entry links its redirect_name text in the span to its URL, in the link
                    // colour.
                    DigitsUtils.addClickableLink(appContext, holder.groupNotice, span, chatAdminRedirectEntity.getRedirect_name(), chatAdminRedirectEntity.getRedirct_url(), R.color.color_15bfff);
                }
            }
            holder.groupNotice.setText(span);
        } catch (Exception e) {

        }
    }

    /**
     * Shows the older full-width popup above a message with copy, delete and recall entries. The
     * type argument decides the first entry: copy, cancel, add-expression or save for pictures,
     * save for video, or nothing. Recall shows only on the user's own messages, and delete removes
     * the message by position and reloads.
     */
    public final void showMessagePopup(final View view, final String txtBody, final int type,
                                  final int position) {
        clearTextSelection();
        final QfMessage message = messages.get(position);
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(appContext).inflate(R.layout.chat_popwindow_choose, null);
        // 复制功能
        final TextView copyTxt = (TextView) contentView.findViewById(R.id.tv_copy);

        TextView delete = (TextView) contentView.findViewById(R.id.tv_delete);
        TextView tv_add_smile = (TextView) contentView.findViewById(R.id.tv_add_smile);
        View tv_add_smile_divier = contentView.findViewById(R.id.add_smile_divier);
        tv_add_smile.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

            }
        });
        View ll_divier = contentView.findViewById(R.id.divier);
        // Focusable, with a transparent background so that touches outside dismiss it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置一个透明的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int[] location = new int[2];
        // The view's top-left corner on screen anchors the popup.
        view.getLocationOnScreen(location);

        // Type 1 copies the whole message; 2 and the default only cancel; 3 is a picture; 4 is a
        // video; 5 and 6 hide the first entry and its divider.
        switch (type) {
            case 1:// 文字
                copyTxt.setVisibility(View.VISIBLE);
                ll_divier.setVisibility(View.VISIBLE);
                copyTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (ChatActivityAdapter.getClipboardManager(ChatActivityAdapter.this) != null) {
                            try {
                                if (message != null) {
                                    // The whole message content is copied, with an empty-string
                                    // prefix so a null content becomes the text null.
                                    ClipData clipDataTest = ClipData.newPlainText(null, "" + message.getContent());
                                    clipboardManager.setPrimaryClip(clipDataTest);
                                    Toast.makeText(copyTxt.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {

                            }
                        }
                        popupWindow.dismiss();
                    }
                });
                break;
            case 2:
                copyTxt.setVisibility(View.VISIBLE);
                ll_divier.setVisibility(View.VISIBLE);
                copyTxt.setText("取消");
                copyTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case 3:
                // A picture body containing bigface gets add-to-expression, which calls
                // collectExpression; any other picture body is passed to stringListener as the
                // save action.
                if (txtBody.contains("bigface")) {
                    copyTxt.setVisibility(View.VISIBLE);
                    ll_divier.setVisibility(View.VISIBLE);
                    copyTxt.setText("添加到表情");
                    copyTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            ChatActivityAdapter.addSmile(ChatActivityAdapter.this, txtBody);
                            popupWindow.dismiss();
                        }
                    });
                } else {
                    copyTxt.setVisibility(View.VISIBLE);
                    ll_divier.setVisibility(View.VISIBLE);
                    copyTxt.setText("保存");
                    copyTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            ChatActivityAdapter.saveTxt(ChatActivityAdapter.this, txtBody);
                            popupWindow.dismiss();
                        }
                    });
                }
                break;
            case 4://视频
                copyTxt.setVisibility(View.VISIBLE);
                ll_divier.setVisibility(View.VISIBLE);
                copyTxt.setText("保存");
                copyTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        popupWindow.dismiss();
                        QfVideoMessageContent videoMessage = (QfVideoMessageContent) message.getContentObject();
                        String mp4Path = videoMessage.getUrl();
                        // A time-based file name makes each save a new file, so saveVideo's
                        // already-saved check only matches a file saved earlier under that exact
                        // name.
                        String fileName = "qf_im_video_" + System.currentTimeMillis();
                        ChatActivityAdapter.doDownLoadVideo(ChatActivityAdapter.this, mp4Path, fileName);
                    }
                });
                break;

            case 5:
                copyTxt.setVisibility(View.GONE);
                ll_divier.setVisibility(View.GONE);
                break;
            case 6:
                copyTxt.setVisibility(View.GONE);
                ll_divier.setVisibility(View.GONE);
                break;
            default:
                copyTxt.setVisibility(View.VISIBLE);
                ll_divier.setVisibility(View.VISIBLE);
                copyTxt.setText("取消");
                copyTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }

        TextView tv_recall = (TextView) contentView.findViewById(R.id.tv_recall);
        View ll_divier_recall_other = contentView.findViewById(R.id.divier_recall);

        // Only the user's own messages (direct 1) get recall: conversation type 1 uses the C2C
        // recall, and any other type uses the group recall.
        if (message.getDirect() == 1) {
            ll_divier_recall_other.setVisibility(View.VISIBLE);
            tv_recall.setVisibility(View.VISIBLE);
            tv_recall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                        ImCore.INSTANCE.recallC2cMessage(message);
                    } else {
                        ImCore.INSTANCE.recallGroupMessage(message);
                    }
                    popupWindow.dismiss();
                }
            });
        } else {
            ll_divier_recall_other.setVisibility(View.GONE);
            tv_recall.setVisibility(View.GONE);
        }

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    if (message != null) {
                        // Removes by position from the conversation's list, then from the store,
                        // then queues a reload and a scroll to the last index.
                        ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getMessageList().remove(position);
                        MessageStore.INSTANCE.deleteMessage(message);
                    }

                    // After the delete, handler gets what 0 and then the scroll, with arg1 set to
                    // the last index of the list at this moment.
                    handler.sendEmptyMessage(0);
                    Message msg2 = handler.obtainMessage(MSG_SCROLL_TO_POSITION);
                    msg2.arg1 = getItemCount() - 1;
                    handler.sendMessage(msg2);
                    popupWindow.dismiss();
                } catch (Exception e) {

                }
            }
        });

        // getHeight returns the height given to the constructor, WRAP_CONTENT (-2), so the popup's
        // y is the view's top plus 2 px.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }

    /**
     * Binds a received red packet: time, sender avatar and name, the packet text, and a label and
     * tint chosen by red_packet_status. A tap opens the packet and a long press offers delete.
     */
    public final void bindRedPacket(final RecyclerView.ViewHolder abstractHolder, final int position, final QfMessage message) {
        try {
            final ReceivedRedPacketViewHolder holder = (ReceivedRedPacketViewHolder) abstractHolder;
            showTimestamp(holder.timestamp, position);
            loadAvatar(message, holder.avatar);
            bindNicknameView(message, holder.receiveName);

            // Read with fastjson; a missing status counts as 0, the default look.
            com.alibaba.fastjson.JSONObject red_packet = message.getFastJsonObjectExt("red_packet");
            String red_packet_msg = red_packet.getString("red_packet_msg");
            int red_packet_status;
            if (red_packet.containsKey("red_packet_status")) {
                red_packet_status = red_packet.getIntValue("red_packet_status");
            } else {
                red_packet_status = 0;
            }
            holder.msg.setText(red_packet_msg);

            // Statuses 2, 3 and 4 each get their own label on the _40 colour. Status 0 and any
            // unknown value show the default label on the full colour.
            switch (red_packet_status) {
                case 2:
                    holder.statusText.setText("已领取");
                    holder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    holder.statusText.setText("红包已领完");
                    holder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    holder.statusText.setText("红包已失效");
                    holder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    holder.statusText.setText("查看红包");
                    holder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
            }

            // Taps go through handleRedPacketMessage, which ignores fast double taps after
            // notifying the screen.
            holder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.onRedPacketClick(ChatActivityAdapter.this, message);
                }
            });
            holder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                            .setType(1).addItem(new MessageActionItem(message)).show(holder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Holder for view type 40, the recall notice; its time view id is tv_time, where most received
     * rows use timestamp.
     */
    public class RecallHolder extends BaseView {
        public TextView timeText;
        public TextView recallText;

        public RecallHolder(@NonNull View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);//time
            recallText = (TextView) itemView.findViewById(R.id.tv_recall);
        }
    }

    /**
     * Holder for view type 27, the system notice; the notice view can also carry a left icon.
     */
    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView groupNotice;

        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            groupNotice = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }
    public static final int VIEW_TYPE_2 = 2;








    /**
     * Binds a sent red packet: time, own avatar, send progress, the packet text and a status label
     * and tint. A tap opens the packet and a long press offers delete and recall.
     */
    public final void bindRedPacketHolder(RecyclerView.ViewHolder h, int position, QfMessage message) {
        try {
            SentRedPacketViewHolder holder = (SentRedPacketViewHolder) h;
            showTimestamp(holder.timestamp, position);
            bindAvatar(holder.avatar);
            showSendProgress(position, holder.progressBar, holder.status);
            String title = "";
            // Without a status key the status stays 0, which shows the default label like any
            // unknown value.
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
                // Opens through handleRedPacketMessage, with the user's own uid and name since
                // direct is 1.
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
     * Menu entry that asks the server to collect a big-face image as an expression; only a success
     * shows a toast.
     */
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
     * Asks before resending. The dialog is created once and reused, and both buttons get new
     * listeners on every call, so they act on the latest message and position.
     */
    public final void showResendDialog(QfMessage message, int position) {
        if (customDialog == null) {
            customDialog = new Custom2btnDialog(appContext);
        }
        // Title, confirm and cancel texts are set again each time, since the dialog object is
        // shared.
        customDialog.showInfo("重发该消息？", "重发", "取消");
        customDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomDialog(ChatActivityAdapter.this).dismiss();
                // Dismisses first, then resends with the position captured for this call.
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
     * Shows the quoted message above a text bubble when reference_message is present, and hides
     * the box otherwise. The box reads as sender name, a full-width colon and a summary. A tap
     * opens the quoted content by type: a link, a text dialog, an image preview, voice playback, a
     * map or a video player.
     */
    public final void bindReferenceView(final ViewGroup referenceCL, final QfMessage reference) {
        if (reference.containsKey("reference_message")) {
            // The quote is stored as JSON text and parsed again on every bind into a separate
            // QfMessage that is not in the list.
            QfMessage quoted = com.alibaba.fastjson.JSON.parseObject(reference.getStringExt("reference_message"), QfMessage.class);
            referenceCL.setVisibility(View.VISIBLE);
            TextView textView = referenceCL.findViewById(R.id.tv_reference);
            // MessageSummaryUtil gives a short form of the quoted content, and smileys are then
            // drawn into it.
            String refStr = quoted.getStringExt("from_nickname") + "：" + MessageSummaryUtil.getSummary(quoted);
            textView.setText(SmileUtils.getSmiledText(appContext, refStr, textView, R.color.color_15bfff));
            referenceCL.setOnClickListener(v -> {


                // Quoted type 1 opens a classify card or share link, or else shows the text in a
                // dialog; 2 previews one image; 3 plays voice; 5 opens a location on the map; 4
                // plays a video.
                switch (quoted.getType()) {
                    case 1:
                        // A classify card opens its classify_info_direct link; the content and
                        // image keys are read but do not affect where the tap goes.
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
                            // shareType 5, a name card, opens its shareDirect; other shares open
                            // shareDirect, or shareURL when that is empty.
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
                                            AppNavigator.openUrlWithLogin(getAppContext(), TextUtils.isEmpty(shareDirect) ? shareURL : shareDirect, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Plain quoted text shows in full in a DisplayTextDialog over the
                            // activity's fragment manager.
                            DisplayTextDialog dialog = new DisplayTextDialog();
                            dialog.content = quoted.getContent();
                            dialog.show(getActivity(ChatActivityAdapter.this).getSupportFragmentManager(), "");
                        }
                        break;
                    case 2:
                        // A quoted image opens a one-image preview at index 0, apart from the
                        // chat's own preview list.
                        String url = ((QfImageMessageContent) quoted.getContentObject()).getUrl();
                        ArrayList<PhotoPreviewEntity> photos = new ArrayList<>();
                        PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                        photoPreviewEntity.src = url;
                        photos.add(photoPreviewEntity);
                        PhotoSeeAndSaveChatActivity.navToActivity(getAppContext(), photos, 0, true);
                        break;
                    case 3:
                        // A voice found in listenersByKey replays through its own player;
                        // otherwise the file is downloaded and played below.
                        if (listenersByKey.containsKey(quoted.getId())) {
                            VoicePlayer player = listenersByKey.get(quoted.getId());
                            player.setPlaying(Boolean.TRUE);
                            player.play();
                        } else {
                            MessageFileDownloader.INSTANCE.download(quoted, new DownloadListener() {
                                @Override
                                public void onSuccess(@NonNull String filePath) {
                                    // Stops whatever AudioPlayerUtil is playing, then plays the
                                    // file with a fresh MediaPlayer. The player is released when
                                    // playback ends or when setup throws IOException.
                                    AudioPlayerUtil.INSTANCE.stop(LoginStateUtil.getContext());
                                    MediaPlayer mediaPlayer = new MediaPlayer();
                                    try {
                                        mediaPlayer.setDataSource(filePath);
                                        mediaPlayer.prepare();
                                        mediaPlayer.start();
                                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer completedPlayer) {
                                                mediaPlayer.release();
                                            }
                                        });
                                    } catch (IOException e) {
                                        mediaPlayer.release();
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
                        MapAddressPicker.openAddressMap(getAppContext(), "" + lat, "" + lon, addr, true, "聊天发送位置信息", new GetDataListener<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData mapAddressResultData) {

                            }
                        });
                        break;
                    case 4:
                        // The player gets the remote URL and cover with the stored width and
                        // height, the long-press dialog off and no_loop false, as in the video
                        // rows.
                        QfVideoMessageContent video = (QfVideoMessageContent) quoted.getContentObject();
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
     * Sorts in place by send_time, oldest first. Collections.sort is stable, so messages with
     * equal times keep their order.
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
     * Loads the current user's avatar, with an empty-string prefix so a null value is parsed as
     * the text null. A tap opens the current user's home page.
     */
    public final void bindAvatar(ImageView avatar) {
        ImageLoader.loadImage(avatar, Uri.parse("" + myAvatar));
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点头像
                Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserSession.getInstance().getUid());
                appContext.startActivity(intent);
            }
        });
    }

    // 收藏表情
    public final void collectExpression(String text) {
        // Creates the API and sends the collect request with the image text. Only success shows a
        // toast; other results and failures pass silently.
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
            public void onFail(retrofit2.Call<BaseEntity<EveryBigSmileExpression>> call, Throwable t, int errorCode) {

            }

            @Override
            public void onAfter() {

            }
        });
    }


    /**
     * Asks the server whether the big-face image is already collected, and only when the answer
     * arrives shows the long-press menu. Status 0 adds an add-to-expression entry before quote,
     * save and delete. No data or a failed request shows no menu.
     */
    public final void showExpressionMenu(View itemView, String text, QfMessage message) {
        SmileDataApi api = ApiClient.getInstance().create(SmileDataApi.class);
        api.collectStatus(text).enqueue(new ApiCallback<BaseEntity<ExpressionCollectionState>>() {
            @Override
            public void onSuc(BaseEntity<ExpressionCollectionState> data) {
                List<ChatLongClickPopupWindow.Item> itemList = new ArrayList<>();
                if (data.getData() != null) {
                    // Status 0 means not yet collected, so the add entry is offered; any other
                    // status leaves it out.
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
            public void onFail(retrofit2.Call<BaseEntity<ExpressionCollectionState>> call, Throwable t, int errorCode) {

            }

            @Override
            public void onAfter() {

            }
        });

    }

    /**
     * Hands the URL to SaveImageUtils and reports the result in a long toast, showing the
     * utility's own error text on failure.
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

    /**
     * Holder for view type 42, the sensitive-content hint with a title and a description.
     */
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
     * Parses the sensitive_hint extension with fastjson and shows its title and des keys; there is
     * no try, so bad JSON throws out of onBindViewHolder.
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder h, int position, QfMessage message) {

        SensitiveHintHolder holder = (SensitiveHintHolder) h;
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(message.getStringExt("sensitive_hint"));

        holder.hintTitle.setText(jsonObject.getString("title"));
        holder.hintContent.setText(jsonObject.getString("des"));

    }

    /**
     * The FileSaveListener loadAvatar uses for avatar long presses; it is read through
     * getFileSaveListener.
     */
    public FileSaveListener longPressListener;

    public static final int TYPE_MESSAGE = 2;

    public boolean enabled;

    /**
     * Holder for view type 30, the received name card.
     */
    public static class ReceivedPictureRowViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatar;
        public ImageView avatarImage;
        public TextView receiveName;
        public TextView senderNameView;
        public TextView msg;
        public LinearLayout pictureLayout;

        public ReceivedPictureRowViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_userhead);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.smv_avatar);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            senderNameView = itemView.findViewById(R.id.tv_user_name);
            pictureLayout = itemView.findViewById(R.id.row_recv_pic);
            msg = itemView.findViewById(R.id.tv_msg);
        }
    }

    /**
     * Binds a received name card from shareInfo: the card title, its image or the launcher icon, a
     * type label, and a tap that opens shareDirect. A long press offers quote and delete.
     */
    public final void bindReceivedShare(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {

        try {
            final ReceivedPictureRowViewHolder pictureHolder = (ReceivedPictureRowViewHolder) holder;
            showTimestamp(pictureHolder.timeView, position);
            loadAvatar(message, pictureHolder.avatar);
            bindNicknameView(message, pictureHolder.receiveName);

            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject jsonObject = message.getJsonObjectExt("shareInfo");
                    if (jsonObject != null) {
                        String shareTitle = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                        String shareImageUrl = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
                        String type = "个人名片";
                        // is_user 1, or no is_user key, keeps the first label; any other value
                        // switches to the enterprise label.
                        if (jsonObject.has("is_user") && jsonObject.getInt("is_user") != 1) {
                            type = "企业名片";
                        }
                        pictureHolder.msg.setText(type);
                        String directText = jsonObject.has("shareDirect") ? jsonObject.getString("shareDirect") : "";
                        pictureHolder.senderNameView.setText(shareTitle);
                        // Without an image URL, the app's launcher icon stands in.
                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            ImageOptions.Builder options = ImageOptions.Companion.builder();
                            options.placeholderResId = R.color.color_c3c3c3;
                            options.placeholderDrawable = null;
                            options.errorResId = R.color.color_c3c3c3;
                            options.errorDrawable = null;
                            ImageLoader.INSTANCE.loadUrl(pictureHolder.avatarImage, shareImageUrl, options.build());
                        } else {
                            ImageOptions.Builder options = ImageOptions.Companion.builder();
                            options.placeholderResId = R.color.color_c3c3c3;
                            options.placeholderDrawable = null;
                            options.errorResId = R.color.color_c3c3c3;
                            options.errorDrawable = null;
                            ImageLoader.INSTANCE.loadResource(pictureHolder.avatarImage, R.mipmap.ic_launcher, options.build());
                        }
                        pictureHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppNavigator.openUrlWithLogin(getAppContext(), directText, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
            }

            // Set outside the parsing, so the menu works even when shareInfo is broken; direction
            // 1 is the received variant.
            pictureHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setDirection(1)
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message))
                            .showAt(pictureHolder.pictureLayout);
                    return true;
                }
            });

        } catch (Exception e) {
        }

    }

    /**
     * Binds a sent name card like the received one, plus own avatar and send progress. A long
     * press adds recall.
     */
    public final void bindSentShare(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {

            final SentMessageFullViewHolder pictureViewHolder = (SentMessageFullViewHolder) holder;
            showTimestamp(pictureViewHolder.timestamp, position);
            bindAvatar(pictureViewHolder.avatar);
            // Send progress is drawn before the card is parsed, so a broken card still shows its
            // send state.
            showSendProgress(position, pictureViewHolder.progressBar, pictureViewHolder.status);

            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject jsonObject = message.getJsonObjectExt("shareInfo");
                    String shareTitle = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                    String shareImageUrl = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
                    String type1 = "个人名片";
                    if (jsonObject.has("is_user") && jsonObject.getInt("is_user") != 1) {
                        type1 = "企业名片";
                    }
                    pictureViewHolder.msg.setText(type1);
                    String directText = jsonObject.has("shareDirect") ? jsonObject.getString("shareDirect") : "";
                    pictureViewHolder.userName.setText(shareTitle);
                    if (!TextUtils.isEmpty(shareImageUrl)) {
                        ImageOptions.Builder options = ImageOptions.Companion.builder();
                        options.errorResId = R.color.color_c3c3c3;
                        options.errorDrawable = null;
                        options.placeholderResId = R.color.color_c3c3c3;
                        options.placeholderDrawable = null;
                        ImageLoader.INSTANCE.loadUrl(pictureViewHolder.avatarImage, shareImageUrl, options.build());
                    } else {
                        ImageOptions.Builder options = ImageOptions.Companion.builder();
                        options.errorResId = R.color.color_c3c3c3;
                        options.errorDrawable = null;
                        options.placeholderResId = R.color.color_c3c3c3;
                        options.placeholderDrawable = null;
                        ImageLoader.INSTANCE.loadResource(pictureViewHolder.avatarImage, R.mipmap.ic_launcher, options.build());
                    }
                    pictureViewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppNavigator.openUrlWithLogin(getAppContext(), directText, false);
                        }
                    });
                }

            } catch (JSONException e) {
            }

            // Direction 2 is the sent variant, with recall added after delete.
            pictureViewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setDirection(2)
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message))
                            .addItem(new RecallItem(message))
                            .showAt(pictureViewHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Binds a share card (any share type but 5) from the "shareInfo" extension: its title, text
     * and picture; a tap opens shareDirect, else shareURL, as a quoted share does.
     */
    public final void bindShareCard(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        TextView title;
        TextView content;
        ImageView image;
        View card;
        // The holder class decides the side: sent rows get own avatar and send progress, received
        // rows get sender avatar and name. The card fields are then filled the same way for both.
        if (holder instanceof SentShareViewHolder) {
            SentShareViewHolder sent = (SentShareViewHolder) holder;
            showTimestamp(sent.timestamp, position);
            bindAvatar(sent.avatar);
            showSendProgress(position, sent.progressBar, sent.status);
            title = sent.shareTitle;
            content = sent.shareContent;
            image = sent.image;
            card = sent.pictureLayout;
        } else {
            ReceivedChatShareHolder received = (ReceivedChatShareHolder) holder;
            showTimestamp(received.timestamp, position);
            loadAvatar(message, received.avatar);
            bindNicknameView(message, received.receiveName);
            title = received.shareTitle;
            content = received.shareContent;
            image = received.image;
            card = received.picRow;
        }
        // No try here: a message without shareInfo throws out of onBindViewHolder.
        com.alibaba.fastjson.JSONObject info = message.getFastJsonObjectExt("shareInfo");
        title.setText(info.getString("shareTitle"));
        // Empty share content shows the share URL instead.
        content.setText(TextUtils.isEmpty(info.getString("shareContent")) ? info.getString("shareURL") : info.getString("shareContent"));
        ImageOptions.Builder options = ImageOptions.Companion.builder();
        options.placeholderResId = R.color.color_c3c3c3;
        options.placeholderDrawable = null;
        options.errorResId = R.color.color_c3c3c3;
        options.errorDrawable = null;
        if (!TextUtils.isEmpty(info.getString("shareImageURL"))) {
            ImageLoader.INSTANCE.loadUrl(image, info.getString("shareImageURL"), options.build());
        } else {
            ImageLoader.INSTANCE.loadResource(image, R.mipmap.ic_launcher, options.build());
        }
        // The tap target is worked out once at bind time: shareDirect, or shareURL when
        // shareDirect is empty.
        final String target = TextUtils.isEmpty(info.getString("shareDirect")) ? info.getString("shareURL") : info.getString("shareDirect");
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.openUrlWithLogin(getAppContext(), target, false);
            }
        });
    }

    /**
     * Binds a service template: title and date, an optional settings list, optional body text,
     * and, when a URL is present, a detail row with the whole item opening the URL on tap.
     */
    public final void bindServiceTemplate(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final TemplateViewHolder templateViewHolder = (TemplateViewHolder) holder;
        showTimestamp(templateViewHolder.timeText, position);

        // No try: malformed showData throws out of onBindViewHolder.
        final ServicePushTemplateEntity template = JSON.parseObject(message.getStringExt("showData"), ServicePushTemplateEntity.class);
        templateViewHolder.title.setText(template.getTitle());
        templateViewHolder.date.setText(template.getDate());
        // A null or empty settings list hides the nested list; otherwise the list shows with the
        // template's settings.
        if (template.getSetting() == null || template.getSetting().size() <= 0) {
            templateViewHolder.recyclerView.setVisibility(View.GONE);
        } else {
            templateViewHolder.recyclerView.setVisibility(View.VISIBLE);
            templateViewHolder.getTemplateAdapter().setData(template.getSetting());
        }

        if (TextUtils.isEmpty(template.getContent())) {
            templateViewHolder.content.setVisibility(View.GONE);
        } else {
            templateViewHolder.content.setVisibility(View.VISIBLE);
            templateViewHolder.content.setText(template.getContent());
            LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) templateViewHolder.content.getLayoutParams();
            // The body loses its top margin when the list above it is hidden, and takes the
            // template margin dimension when the list shows.
            if (templateViewHolder.recyclerView.getVisibility() == View.GONE) {
                contentLayoutParams.topMargin = 0;
            } else {
                contentLayoutParams.topMargin = (int) DimenUtils.getDimension(R.dimen.template_content_margin_top);
            }
        }

        // Without a URL the detail row and its divider are hidden. The click listener set by an
        // earlier bind of this holder is not removed.
        if (TextUtils.isEmpty(template.getUrl())) {
            templateViewHolder.detailLayout.setVisibility(View.GONE);
            templateViewHolder.divider.setVisibility(View.GONE);
        } else {
            templateViewHolder.detailLayout.setVisibility(View.VISIBLE);
            templateViewHolder.divider.setVisibility(View.VISIBLE);
            templateViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openUrlWithLogin(getAppContext(), template.getUrl(), false);
                }
            });
        }
    }

    /**
     * Binds a received text row: time, sender avatar and name, the text with smileys and admin
     * links, text selection and the quote box. View type 0 reads the text content; other types,
     * such as 35, read pushed text from showData.
     */
    public final void bindText(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedReferenceViewHolder textViewHolder = (ReceivedReferenceViewHolder) holder;
            showTimestamp(textViewHolder.timestamp, position);
            loadAvatar(message, textViewHolder.avatar);
            bindNicknameView(message, textViewHolder.receiveName);

            SpannableStringBuilder span;
            String content = "";
            // The view type is computed again; non-text content under type 0 leaves the body
            // empty.
            if (getItemViewType(position) == 0) {
                if (message.getContentObject() instanceof QfTextMessageContent) {
                    content = ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }
            } else {
                ServicePushTextEntity serviceText = JSON.parseObject(message.getStringExt("showData"), ServicePushTextEntity.class);
                content = serviceText.getContent();
            }

            span = new SpannableStringBuilder();
            // Limited messages show their limitedStr, or a default notice when it is empty,
            // without link colouring.
            if (MessageTypeChecker.isLimitedMessage(message)) { // 受限消息
                String limitedText = message.getStringExt("limitedStr");
                if (TextUtils.isEmpty(limitedText)) {
                    limitedText = "暂不支持此类型消息";
                }
                span = SmileUtils.getSmiledText(appContext, limitedText);
            } else {
                span = SmileUtils.getSmiledText(appContext, content, textViewHolder.content, R.color.color_15bfff);
            }

            // The redirct array adds clickable admin links; a missing or bad array is ignored.
            JSONArray jsonArray = null;
            try {
                jsonArray = message.getJsonArrayExt("redirct");
            } catch (Exception e) {
            }
            if (null != jsonArray) {
                try {
                    List<ChatAdminDirectEntity> list = JSON.parseArray(jsonArray.toString(), ChatAdminDirectEntity.class);
                    for (ChatAdminDirectEntity chatAdminDirectEntity : list) {
                        DigitsUtils.addClickableLink(appContext,
                                textViewHolder.content,
                                span,
                                chatAdminDirectEntity.getRedirect_name(),
                                chatAdminDirectEntity.getRedirct_url(),
                                R.color.color_15bfff);
                    }
                } catch (Exception e) {
                }
            }
            // BufferType.SPANNABLE lets the later selection helper add spans to the text.
            textViewHolder.content.setText(span, TextView.BufferType.SPANNABLE);
            // Received text passes canRecall false, so its selection menu has no recall.
            setupTextSelect(message, textViewHolder.content, position, false);
            bindReferenceView(textViewHolder.referenceLayout, message);
        } catch (Exception e) {
        }

    }

    /**
     * Binds a sent text row (view type 1): time, own avatar, read labels, send progress and failed
     * icon, the quote box, then the text. Text matching a file, map, picture, voice or video
     * placeholder string is replaced with the error text.
     */
    public final void bindPlaceholder(RecyclerView.ViewHolder holder, int position, QfMessage message) {

        try {
            SentReferenceViewHolder placeholderViewHolder2 = (SentReferenceViewHolder) holder;
            showTimestamp(placeholderViewHolder2.time, position);
            bindAvatar(placeholderViewHolder2.avatar);
            bindTextViews(placeholderViewHolder2.ack, placeholderViewHolder2.delivered, message);
            showSendProgress(position, placeholderViewHolder2.progressBar, placeholderViewHolder2.sendFail);
            bindReferenceView(placeholderViewHolder2.referenceLayout, message);

            SpannableStringBuilder span;

            // Assumes text content: any other content type throws ClassCastException, which the
            // catch swallows after the time, avatar and status are bound.
            String content = ((QfTextMessageContent) message.getContentObject()).getMessageText();
            // matches compares the whole content against the resource string used as a regular
            // expression; only a full match triggers the replacement.
            if (content.matches(appContext.getResources().getString(R.string.chat_file))) {
                // 文件
                content = content.replace(appContext.getResources().getString(R.string.chat_file),
                    appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, content);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_map))) {
                // 地图
                content = content.replace(appContext.getResources().getString(R.string.chat_map),
                    appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, content);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_picture))) {
                // 图片
                content = content.replace(appContext.getResources().getString(R.string.chat_picture),
                    appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, content);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_voice))) {
                // 语音
                content = content.replace(appContext.getResources().getString(R.string.chat_voice),
                    appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, content);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_video))) {
                // 视频
                content = content.replace(appContext.getResources().getString(R.string.chat_video),
                    appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, content);
            } else {
                // 限制的消息
                if (MessageTypeChecker.isLimitedMessage(message)) {
                    String limitedText = message.getStringExt("limitedStr");
                    if (TextUtils.isEmpty(limitedText)) {
                        limitedText = "暂不支持此类型消息";
                    }
                    span = SmileUtils.getSmiledText(appContext, limitedText);
                } else {
                    // Ordinary sent text colours links in the lighter sent-bubble colour instead
                    // of the received one.
                    span = SmileUtils.getSmiledText(appContext, content, placeholderViewHolder2.content, R.color.color_b0edff);
                }
            }

            placeholderViewHolder2.content.setText(span, TextView.BufferType.SPANNABLE);
            // Sent text passes canRecall true, so its selection menu ends with recall.
            setupTextSelect(message, placeholderViewHolder2.content, position, true);

        } catch (Exception e) {
        }

    }


    /**
     * First link of the chain showTimestamp, bindTime, showSendTime, which does the work.
     */
    public final void showTimestamp(TextView timeView, int position) {
        bindTime(timeView, position);
    }

    /**
     * Loads the sender's avatar and wires its taps. A tap opens the sender's home page, or a
     * service detail page when selectedPosition is set. A long press in a group hands the sender
     * to both avatar listeners.
     */
    public final void loadAvatar(final QfMessage message, final ImageView avatarView) {
        String selfAvatarUrl = message.getStringExt("from_avatar");
        // In a private chat (type 1) a non-empty adapter avatarUrl wins over the message's
        // from_avatar; groups always use from_avatar.
        if (!TextUtils.isEmpty(avatarUrl) && message.getChat_type() == 1) {
            ImageLoader.loadImage(avatarView, Uri.parse(avatarUrl + ""));
        } else {
            ImageLoader.loadImage(avatarView, Uri.parse(selfAvatarUrl + ""));
        }

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A negative selectedPosition opens the from_uid home page; any other value is
                // passed as service_id to ServiceDetailActivity.
                if (getSelectedPosition(ChatActivityAdapter.this) < 0) {
                    Intent selfIntent = new Intent(appContext, PersonHomeActivity.class);
                    selfIntent.putExtra("uid", message.getStringExt("from_uid"));
                    appContext.startActivity(selfIntent);
                } else {
                    Intent selfIntent = new Intent(appContext, ServiceDetailActivity.class);
                    selfIntent.putExtra("service_id", ChatActivityAdapter.this.selectedPosition);
                    appContext.startActivity(selfIntent);
                }
            }
        });

        avatarView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Private chats ignore the long press. In other chats, both the FileSaveListener
                // and the UserLongPressListener are called when set.
                if (message.getChat_type() != 1) {
                    String nickName = message.getStringExt("from_nickname");
                    String fromUid = message.getStringExt("from_uid");
                    if (getFileSaveListener(ChatActivityAdapter.this) != null) {
                        longPressListener.onAvatarLongClick(fromUid, nickName);
                    }
                    if (userLongPressListener != null) {
                        userLongPressListener.onLongPress(fromUid, nickName);
                    }
                }
                return true;
            }
        });

    }
    /**
     * Matches the handler's case 2, whose arg1 is the row to scroll to.
     */
    public static final int MSG_SCROLL_TO_POSITION = 2;
    public ChatItemListener chatItemListener;
    /**
     * Message id to voice click listener; every voice bind puts a new listener here, replacing the
     * older one for that id.
     */
    public Map<String, VoicePlayClickListener> voiceListeners = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> receivedVoiceHolders = new HashMap<>();
    /**
     * The same rounded grey drawable resource as placeholderDrawable, loaded as a separate
     * instance for video thumbnails.
     */
    public final Drawable videoPlaceholder = LoginStateUtil.getContext()
            .getDrawable(com.pelmevex.app130937.R.drawable.corner_3_c3c3c3);

    /**
     * Binds a received video: time, sender avatar and name, duration and size when known, the
     * remote cover, and a tap that marks it played and opens VideoPlayActivity. A long press
     * offers save, quote and delete.
     */
    public final void bindReceivedVideo(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        ReceivedVideoViewHolder holder = (ReceivedVideoViewHolder) viewHolder;
        bindTimestamp(holder.timeText, position);
        bindSenderAvatar(message, holder.userHead);
        bindNicknameView(message, holder.receiveNameText);
        // The menu is anchored on statusButton, the row's status button view, while the press
        // itself is on the content image.
        holder.contentImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setDirection(1)
                        .addItem(new SaveVideoItem(message)).addItem(new QuoteItem(message))
                        .addItem(new DeleteItem(message)).show(holder.statusButton);
                return true;
            }
        });
        QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        content.getLocal_path();
        content.getLocal_cover();
        String url = content.getUrl();
        String cover = content.getCover();
        float length = content.getLength();
        long size = content.getSize();
        // Duration and size are written only when positive; zero leaves the text from the previous
        // bind.
        if (length > 0.0F) {
            TextViewUtils.setText("", TimeUtil.formatDuration((int) length), holder.lengthText);
        }
        if (size > 0L) {
            String sizeText = FileSizeUtils.formatSize(size);
            holder.sizeText.setText(sizeText);
        }
        // The status button is always hidden, and the cover image always shown.
        holder.statusButton.setVisibility(View.GONE);
        holder.contentImage.setVisibility(View.VISIBLE);
        // Only the remote cover is used; the local cover and path are read and not applied.
        Uri uri = Uri.parse(cover);
        ImageLoader loader = ImageLoader.INSTANCE;
        ImageView thumbnail = holder.contentImage;
        ImageOptions.Builder options = ImageOptions.Companion.withPlaceholder(videoPlaceholder);
        options.errorDrawable = videoPlaceholder;
        options.errorResId = 0;
        loader.loadImage(thumbnail, uri, options.cornerRadius(3).build());
        holder.contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String videoPath = url;
                String coverUrl = cover;
                Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", videoPath);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverUrl);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                // Sets status 1 on the message before the player opens; the adapter does not
                // persist it.
                ChatActivityAdapter.this.markVideoPlayed(message);
                ChatActivityAdapter.this.activity.startActivity(intent);
            }
        });
    }

    /**
     * Binds a sent video: time, own avatar, read labels, cover, duration, size, a long-press menu
     * with quote, delete and recall, send status, and an upload percentage while sending.
     */
    public final void bindSentVideo(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        SentVideoViewHolder holder = (SentVideoViewHolder) viewHolder;
        bindTimestamp(holder.timeText, position);
        bindMyAvatar(holder.headImage);
        bindTextViews(holder.ackText, holder.deliveredText, message);
        QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        String localPath = content.getLocal_path();
        String localCover = content.getLocal_cover();
        String url = content.getUrl();
        String cover = content.getCover();
        float length = content.getLength();
        long size = content.getSize();
        holder.statusButton.setVisibility(View.GONE);
        holder.contentImage.setVisibility(View.VISIBLE);
        // prefer the local cover file while it is still present
        Uri uri = !TextUtils.isEmpty(localCover)
                ? Uri.parse("file://" + FilePathUtils.toLocalPath(localCover))
                : Uri.parse(cover);
        ImageLoader loader = ImageLoader.INSTANCE;
        ImageView thumbnail = holder.contentImage;
        ImageOptions.Builder options = ImageOptions.Companion.withError(videoPlaceholder);
        options.placeholderDrawable = videoPlaceholder;
        options.placeholderResId = 0;
        loader.loadImage(thumbnail, uri, options.cornerRadius(3).build());
        holder.contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback uses the local file when a path is recorded, else the remote URL; the
                // cover follows the same rule.
                String videoPath = !TextUtils.isEmpty(localPath) ? localPath : url;
                String coverUrl = !TextUtils.isEmpty(localCover) ? localCover : cover;
                Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", videoPath);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverUrl);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                ChatActivityAdapter.this.activity.startActivity(intent);
            }
        });
        if (length > 0.0F) {
            String lengthText = TimeUtil.formatDuration((int) length);
            holder.lengthText.setText(lengthText);
        }
        if (size > 0L) {
            String sizeText = FileSizeUtils.formatSize(size);
            holder.sizeText.setText(sizeText);
        }
        // Anchored on statusButton like the received row; direction 2 is the sent variant.
        holder.contentImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setDirection(2)
                        .addItem(new QuoteItem(message)).addItem(new DeleteItem(message))
                        .addItem(new RecallItem(message)).show(holder.statusButton);
                return true;
            }
        });
        // Calls bindSendStatus directly, not through showSendProgress, with the same effect.
        bindSendStatus(position, holder.progress, holder.statusIcon);
        // Status 1 (sending) attaches a listener whose callbacks post to the UI thread. Errors
        // show the failed icon, progress rewrites the percentage, and success hides the
        // indicators.
        if (message.getSend_status() == 1) {
            holder.percentageText.setVisibility(View.VISIBLE);
            holder.percentageText.setText("0%");
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            holder.progress.setVisibility(View.GONE);
                            holder.percentageText.setVisibility(View.GONE);
                            holder.statusIcon.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onProgress(int progress) {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TextView percentageView = holder.percentageText;
                            IntTextAppender.appendNumberAndText(new StringBuilder(), progress, "%", percentageView);
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            holder.progress.setVisibility(View.GONE);
                            holder.percentageText.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            holder.percentageText.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a received voice: time, sender avatar and name, length, a fresh play listener, the
     * playing animation and the unread dot. A voice not downloaded yet is downloaded, and its row
     * refreshes when the download succeeds.
     */
    public final void bindReceivedVoice(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        ItemVoice_ReceivedViewHolder holder = (ItemVoice_ReceivedViewHolder) viewHolder;
        if (!receivedVoiceHolders.containsValue(message.getId())) {
            receivedVoiceHolders.put(message.getId(), holder);
        }
        bindTimestamp(holder.timestamp, position);
        bindSenderAvatar(message, holder.avatar);
        bindNicknameView(message, holder.receiveName);
        // When the sender name shows, the avatar moves down 7 dp to line up with the bubble;
        // otherwise its top margin is 0.
        if (holder.receiveName.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) holder.avatar.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 7.0F);
        } else {
            ((RelativeLayout.LayoutParams) holder.avatar.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 0.0F);
        }
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int length = content.getLength();
        // The length shows as seconds followed by a double quote mark, for example 8"; zero or
        // less hides it but keeps its space.
        if (length > 0) {
            holder.lengthText.setText(length + "\"");
            holder.lengthText.setVisibility(View.VISIBLE);
        } else {
            holder.lengthText.setVisibility(View.INVISIBLE);
        }
        boolean listened = content.getListened();
        // The listener gets the voice image and unread dot, and true when the voice is still
        // unheard.
        VoicePlayClickListener listener = new VoicePlayClickListener(message, holder.voiceImage, holder.unreadVoice, this, !listened);
        // Removing first and then putting leaves exactly one listener per message id, the one from
        // this bind.
        voiceListeners.remove(message.getId());
        voiceListeners.put(message.getId(), listener);
        holder.voiceLayout.setOnClickListener(listener);
        holder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setDirection(1)
                        .addItem(new QuoteItem(message)).addItem(new DeleteItem(message)).show(holder.voiceLayout);
                return true;
            }
        });
        // The row playing now gets the animated drawable started; every other row shows the static
        // icon, so recycled rows stop animating.
        if (getPlayingVoiceId() != null && getPlayingVoiceId().equals(message.getId())) {
            holder.voiceImage.setImageDrawable(ContextCompat.getDrawable(appContext, com.pelmevex.app130937.R.drawable.voice_from_icon));
            ((AnimationDrawable) holder.voiceImage.getDrawable()).start();
        } else {
            holder.voiceImage.setImageResource(com.pelmevex.app130937.R.mipmap.icon_voice_chatfrom_playing_03);
        }
        // The unread dot reads the listened flag, the same flag the reload uses to build
        // unlistenedVoiceMessages.
        if (content.getListened()) {
            holder.unreadVoice.setVisibility(View.INVISIBLE);
        } else {
            holder.unreadVoice.setVisibility(View.VISIBLE);
        }
        // Status 1 shows the spinner and 2 hides it; any other value except 0 and 3 returns and
        // leaves the spinner as it was.
        int downloadStatus = content.getDownload_status();
        if (downloadStatus != 0) {
            if (downloadStatus == 1) {
                holder.progressBar.setVisibility(View.VISIBLE);
                return;
            }
            if (downloadStatus == 2) {
                holder.progressBar.setVisibility(View.GONE);
                return;
            }
            if (downloadStatus != 3) {
                return;
            }
        }
        // status 0 or 3: the voice file still has to be downloaded
        holder.progressBar.setVisibility(View.GONE);
        // downloadVoice goes to downloadAndRefresh, which on success rebinds only this position.
        downloadVoice(message, position);
    }

    /**
     * Binds a sent voice: time, own avatar, read labels, length and bubble width, a play listener,
     * a long-press menu with quote, delete and recall, the playing animation and send status.
     */
    public final void bindSentVoice(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        SentVoiceViewHolder holder = (SentVoiceViewHolder) viewHolder;
        bindTimestamp(holder.timeText, position);
        bindMyAvatar(holder.headImage);
        bindTextViews(holder.ackText, holder.deliveredText, message);
        int length = ((QfVoiceMessageContent) message.getContentObject()).getLength();
        if (length > 0) {
            holder.lengthText.setText(length + "\"");
            holder.lengthText.setVisibility(View.VISIBLE);
        } else {
            holder.lengthText.setVisibility(View.INVISIBLE);
        }
        // Only sent voices scale their bubble with length; setVoiceWidth keeps it between 60 and
        // 180 dp.
        setVoiceWidth(length, holder.voiceLayout);
        // False marks the voice as not unheard, and the failed-status icon is handed over in the
        // dot's place.
        VoicePlayClickListener listener = new VoicePlayClickListener(message, holder.voiceImage, holder.statusIcon, this, false);
        voiceListeners.put(message.getId(), listener);
        holder.voiceLayout.setOnClickListener(listener);
        holder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setDirection(2)
                        .addItem(new QuoteItem(message)).addItem(new DeleteItem(message))
                        .addItem(new RecallItem(message)).show(holder.voiceLayout);
                return true;
            }
        });
        // Same playing check as received voices, with the outgoing animation and icon.
        if (getPlayingVoiceId() != null && getPlayingVoiceId().equals(message.getId())) {
            holder.voiceImage.setImageDrawable(ContextCompat.getDrawable(appContext, com.pelmevex.app130937.R.drawable.voice_to_icon));
            ((AnimationDrawable) holder.voiceImage.getDrawable()).start();
        } else {
            holder.voiceImage.setImageResource(com.pelmevex.app130937.R.mipmap.icon_voice_chatto_playing_03);
        }
        bindSendStatus(position, holder.sendProgress, holder.statusIcon);
        // While sending, every callback only asks for a coalesced reload. The next bind then
        // redraws status from the message, rather than touching this holder's views directly.
        if (message.getSend_status() == 1) {
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    ChatActivityAdapter.this.notifySendStatusChanged();
                }

                @Override
                public void onProgress(int progress) {
                    ChatActivityAdapter.this.notifySendStatusChanged();
                }

                @Override
                public void onSuccess() {
                    ChatActivityAdapter.this.notifySendStatusChanged();
                }
            });
        }
    }

    /**
     * Menu entry that saves a received video under a new time-stamped name through saveVideo.
     */
    public class SaveVideoItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public SaveVideoItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String videoUrl = ((QfVideoMessageContent) message.getContentObject()).getUrl();
                    // Each tap builds a new name, so every save downloads again rather than
                    // finding an earlier file.
                    String fileNm = "qf_im_video_" + System.currentTimeMillis();
                    ChatActivityAdapter.saveVideo(ChatActivityAdapter.this, videoUrl, fileNm);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }

    }

    /**
     * Menu entry that deletes its message from the conversation and the store, then reloads and
     * scrolls to the last row; any failure is swallowed.
     */
    public class DeleteItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public DeleteItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (message != null) {
                            // Removes by object, the first equal element in the conversation's
                            // list, unlike removeMessage and the old popup, which remove by
                            // position.
                            ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getMessageList().remove(message);
                            // This path calls MessageStore.delete, while removeMessage and the old
                            // popup call deleteMessage.
                            MessageStore.INSTANCE.delete(message);
                        }
                        handler.sendEmptyMessage(0);
                        // The scroll is sent after the plain refresh (what 0), so the scroll target
                        // is computed against the list after deletion. With no items left, arg1 is
                        // -1.
                        Message msg = handler.obtainMessage(MSG_SCROLL_TO_POSITION);
                        msg.arg1 = getItemCount() - 1;// 刷新后定位到最后一条
                        handler.sendMessage(msg);
                    } catch (Exception unused) {

                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "删除";
        }

    }

    /**
     * Clickable span drawn in the paint's link colour without an underline; its own click does
     * nothing.
     */
    public class NoUnderlineSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Holder for view type 41; the binder sets nothing, so the layout's own text shows.
     */
    public static class MeetTipsHolder extends BaseView {

        public TextView tipsText;

        public MeetTipsHolder(@NonNull View itemView) {
            super(itemView);
            tipsText = (TextView) itemView.findViewById(com.pelmevex.app130937.R.id.tv_tips1);
        }
    }

    /**
     * Holder for view type 37. Each holder gets its own vertical layout manager and
     * KeyWordReplyAdapter, which bindKeyWordReply fills with the keywords.
     */
    public class ReceivedKeyWordViewHolder extends BaseView {

        /**
         * Field initialisers run after super(itemView), so getView already has the item view when
         * these lookups run.
         */
        public TextView timeText = (TextView) getView(com.pelmevex.app130937.R.id.timestamp);
        public ImageView avatarView = (ImageView) getView(com.pelmevex.app130937.R.id.iv_userhead);
        public TextView nameText = (TextView) getView(com.pelmevex.app130937.R.id.tv_receive_name);
        public RelativeLayout picRow = (RelativeLayout) getView(com.pelmevex.app130937.R.id.row_recv_pic);
        public LinearLayout messageLayout = (LinearLayout) getView(com.pelmevex.app130937.R.id.ll_received_message);
        public MaxWidthRecyclerView keywordList = (MaxWidthRecyclerView) getView(com.pelmevex.app130937.R.id.rlv_keyword_list);
        public LinearLayoutManager keywordLayoutManager;
        public KeyWordReplyAdapter keywordAdapter;

        public ReceivedKeyWordViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout manager and adapter are made from the static app context; they are
            // created here in the constructor body, after the fields are set.
            keywordLayoutManager = new LinearLayoutManager(ChatActivityAdapter.getAppContext());
            this.keywordList.setLayoutManager(keywordLayoutManager);
            keywordAdapter = new KeyWordReplyAdapter(appContext);
            this.keywordList.setAdapter(keywordAdapter);
        }
    }

    public static final int VIEW_TYPE_COUNT = 2;

    /**
     * Holder for view type 19, the sent encounter card.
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
     * Holder for view type 18, the received encounter card; it shares the row_sent_pic id with the
     * sent layout for its clickable area.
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
            picLayout = (RelativeLayout) itemView.findViewById(R.id.row_sent_pic);
        }

    }

    /**
     * Holder for view type 6, the sent voice row.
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
            voiceLayout = (RelativeLayout) itemView.findViewById(R.id.ll_voice);
            voiceImage = (ImageView) itemView.findViewById(R.id.iv_voice);
            lengthText = (TextView) itemView.findViewById(R.id.tv_length);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Holder for view type 7, the received voice row; pb_sending shows the download progress here.
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView receiveName;
        public ImageView avatar;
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
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_sending);
        }

    }

    /**
     * Holder for view type 8, the sent location row.
     */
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

    /**
     * Holder for view type 4, the sent video row.
     */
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

    /**
     * Holder for view type 5, the received video row.
     */
    public static class ReceivedVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView userHead;
        public ImageView contentImage;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButton;
        public TextView receiveNameText;
        public ImageView coverImage;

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
     * Holder for view type 32, the sent classify card.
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

    /**
     * Holder for view type 34, the classify template card with its send button.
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
     * Holder for view type 21, the sent say-hi card.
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
     * Holder for view type 20, the received say-hi card.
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
     * Holder for view type 38. It builds the nested list once, with a vertical layout manager, a
     * divider and nested scrolling off, so each bind only swaps data.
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
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            // Nested scrolling is off so the inner list scrolls with the chat list instead of on
            // its own.
            recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
            mixedAdapter = new MixedItemAdapter(appContext);
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(appContext));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mixedAdapter);
        }

        public MixedItemAdapter getMixedAdapter() {
            return mixedAdapter;
        }
    }

    /**
     * Holder for view type 39. FullyLinearLayoutManager lays out all the settings rows inside the
     * bubble, with nested scrolling off.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView title;
        public TextView date;
        public RecyclerView recyclerView;
        public TextView content;
        public RelativeLayout detailLayout;
        public View divider;
        public final TemplateItemAdapter templateAdapter;


        public TemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_timestamp);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            date = (TextView) itemView.findViewById(R.id.tv_date);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            detailLayout = (RelativeLayout) itemView.findViewById(R.id.rl_detail);
            divider = itemView.findViewById(R.id.divider);
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getAppContext()));
            recyclerView.setNestedScrollingEnabled(false);

            templateAdapter = new TemplateItemAdapter(appContext);
            recyclerView.setAdapter(templateAdapter);
        }

        public TemplateItemAdapter getTemplateAdapter() {
            return templateAdapter;
        }
    }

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

    /**
     * Holder for view type 2, the sent picture row.
     */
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

    /**
     * Holder for view type 29, the sent share card.
     */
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

    /**
     * Holder for view type 28, the received share card.
     */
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

    /**
     * Holder for view type 26, the sent red packet; packetLayout carries the tint and the taps.
     */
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
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Holder for view type 25, the received red packet.
     */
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

    /**
     * Holder for view type 24, the sent gift card.
     */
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
            picture = itemView.findViewById(R.id.iv_send_Picture);
            giftName = itemView.findViewById(R.id.tv_gift_name);
            giftHot = itemView.findViewById(R.id.tv_gift_hot);
            giftValue = itemView.findViewById(R.id.tv_gift_value);
            sendMore = itemView.findViewById(R.id.tv_send_more);
            detailLine = itemView.findViewById(R.id.detail_line);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Holder for view type 23, the received gift card.
     */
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

    /**
     * Holder for view type 1, sent text; sendFail is the icon bindSendStatus shows on failure and
     * makes resend on tap.
     */
    public static class SentReferenceViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView content;
        public TextView time;
        public ImageView sendFail;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public FrameLayout referenceLayout;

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

    /**
     * Holder for the default view type: received text, pushed text 35 and null entries.
     */
    public static class ReceivedReferenceViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView timestamp;
        public TextView receiveName;
        public TextView content;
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

    /**
     * Holder for view type 31, the sent name card.
     */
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
            avatarImage = itemView.findViewById(R.id.smv_avatar);
            userName = itemView.findViewById(R.id.tv_user_name);
        }
    }

    // The binders call the adapter's members in these forms (as static accessors taking the
    // adapter, and under other names); each hands on to the member that does the work.
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * These static forwards only read or write the adapter's fields; the work stays in the
     * instance methods they lead to.
     */
    static AppCompatActivity getActivity(ChatActivityAdapter adapter) {
        return adapter.activity;
    }

    static QfConversation getConversation(ChatActivityAdapter adapter) {
        return adapter.conversation;
    }

    static ClipboardManager getClipboardManager(ChatActivityAdapter adapter) {
        return adapter.clipboardManager;
    }

    static Custom2btnDialog getCustomDialog(ChatActivityAdapter adapter) {
        return adapter.customDialog;
    }

    static FileSaveListener getFileSaveListener(ChatActivityAdapter adapter) {
        return adapter.longPressListener;
    }

    static int getSelectedPosition(ChatActivityAdapter adapter) {
        return adapter.selectedPosition;
    }

    static void setSelectedText(ChatActivityAdapter adapter, String text) {
        adapter.selectedText = text;
    }

    static List<SelectTextHelper> getSelectTextHelpers() {
        return selectHelpers;
    }

    /**
     * Forwards to openChatImages; the URL passes through without being read there.
     */
    static void openImagePreview(ChatActivityAdapter adapter, String url, QfMessage message) {
        adapter.openChatImages(url, message);
    }

    static void showBigFaceMenu(ChatActivityAdapter adapter, View view, String text, QfMessage message) {
        adapter.showExpressionMenu(view, text, message);
    }

    /**
     * Forwards to updateReadStatus, used by the Glide callback once a remote sent image is ready.
     */
    static void refreshTextViews(ChatActivityAdapter adapter, TextView unreadView, TextView readView, QfMessage message) {
        adapter.updateReadStatus(unreadView, readView, message);
    }

    /**
     * Both this and onAddExpression post the same collect request.
     */
    static void addSmile(ChatActivityAdapter adapter, String text) {
        adapter.collectExpression(text);
    }

    static void onAddExpression(ChatActivityAdapter adapter, String text) {
        adapter.collectExpression(text);
    }

    /**
     * Forwards the text to stringListener through dispatchString.
     */
    static void saveTxt(ChatActivityAdapter adapter, String text) {
        adapter.dispatchString(text);
    }

    static void doDownLoadVideo(ChatActivityAdapter adapter, String path, String name) {
        adapter.saveVideo(path, name);
    }

    static void saveVideo(ChatActivityAdapter adapter, String path, String name) {
        adapter.saveVideo(path, name);
    }

    static void saveImage(ChatActivityAdapter adapter, String url) {
        adapter.saveImage(url);
    }

    static void copySelectedText(ChatActivityAdapter adapter) {
        adapter.copySelectedText();
    }

    /**
     * Both red packet entry points lead to handleRedPacketMessage.
     */
    static void onRedPacketClick(ChatActivityAdapter adapter, QfMessage message) {
        adapter.handleRedPacketMessage(message);
    }

    static void openRedPacket(ChatActivityAdapter adapter, QfMessage message) {
        adapter.handleRedPacketMessage(message);
    }

    /**
     * Forwards to the two-argument resendMessage, which resends by content type and reloads; the
     * one-argument version only covers private chats.
     */
    static void resendMessage(ChatActivityAdapter adapter, QfMessage message, int position) {
        adapter.resendMessage(message, position);
    }

    /**
     * Same as setTagViews and bindTagViews, all ending in updateReadStatus.
     */
    public final void bindTextViews(TextView unreadView, TextView readView, QfMessage message) {
        updateReadStatus(unreadView, readView, message);
    }

    public final void setTagViews(TextView unreadView, TextView readView, QfMessage message) {
        updateReadStatus(unreadView, readView, message);
    }

    public final void bindTimestamp(TextView timeView, int position) {
        showTimestamp(timeView, position);
    }

    public final void bindSenderAvatar(QfMessage message, ImageView avatarView) {
        loadAvatar(message, avatarView);
    }

    public final void bindMyAvatar(ImageView avatarView) {
        bindAvatar(avatarView);
    }

    /**
     * Middle link of the timestamp chain; showSendTime decides whether the time shows.
     */
    public final void bindTime(TextView timeView, int position) {
        showSendTime(timeView, position);
    }

    /**
     * Leads to bindSendStatus, which changes nothing on received rows.
     */
    public final void updateSendStatus(int position, ProgressBar progressBar, ImageView failedView) {
        bindSendStatus(position, progressBar, failedView);
    }

    /**
     * Returns the same object it was given, with width and height already overwritten.
     */
    public final ImageSize scaleSize(ImageSize imageSize) {
        return calculateImageSize(imageSize);
    }

    /**
     * Leads to downloadAndRefresh, which rebinds this position after a successful download.
     */
    public final void downloadVoice(QfMessage message, int position) {
        downloadAndRefresh(message, position);
    }

    /**
     * Leads to the coalescing sendRefreshMessage, so frequent send callbacks cause at most one
     * queued reload.
     */
    public final void notifySendStatusChanged() {
        sendRefreshMessage();
    }

    /** The gift row's "buy" opens the gift sheet for the user chatted with. */
    static void onBuyGiftClick(ChatActivityAdapter adapter) {
        com.cyrofen.base.entity.gift.GiftSourceEntity source = new com.cyrofen.base.entity.gift.GiftSourceEntity();
        try {
            // A chatId that is not numeric leaves the target uid unset, and the gift sheet still
            // opens.
            source.setToUid(Integer.parseInt(adapter.chatId));
        } catch (NumberFormatException ignored) {
        }
        new com.cyrofen.base.wedgit.dialog.gift.GiftDialog().show(adapter.activity.getSupportFragmentManager(), source);
    }

    /** A tapped keyword of an automatic reply goes into the chat as a text message. */
    public final void sendKeywordReply(String keyword) {
        // A new message with only recipient and content set, sent as text through the
        // conversation's type with the adapter's status listener.
        QfMessage reply = new QfMessage();
        reply.setTo(chatId);
        reply.setContent(keyword);
        ImMessageSender.INSTANCE.sendTextMessage(conversation.getType(), reply, sendStatusListener);
        // Queues a reload unless one is already pending, so the new message can appear once the
        // conversation holds it.
        sendRefreshMessage();
    }

    public final void markVideoPlayed(QfMessage message) {
        // Changes only the in-memory status to 1; nothing here saves it or refreshes the row.
        message.setStatus(1);
    }

    /** The id of the voice message playing now, or null. */
    public final String getPlayingVoiceId() {
        // Null when no player is set or it is not playing; otherwise the id of the message the
        // player holds.
        return listener != null && listener.isPlaying() ? listener.getMessage().getId() : null;
    }

    /** The row menu's further action on a message: deleting it from the chat. */
    public class MessageActionItem extends DeleteItem {
        /**
         * Inherits its label and its click from DeleteItem, so it behaves exactly like a delete
         * entry.
         */
        public MessageActionItem(QfMessage message) {
            super(message);
        }
    }
}
