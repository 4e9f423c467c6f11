package com.pelmevex.app130937.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.IntTextAppender;
import com.pelmevex.app130937.activity.My.PersonHomeActivity;
import com.pelmevex.app130937.util.AppNavigator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.cyrofen.base.entity.chat.KeyWordReplyEntity;
import com.cyrofen.base.entity.chat.ServicePushImageEntity;
import com.cyrofen.base.entity.event.chat.SendClassifyEvent;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.ContextProvider;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import account.UserSession;

import com.bumptech.glide.request.target.Target;

import fileprovider.FileProviderUtil;

import image.ImageLoader;
import image.ImageOptions;

import imageurl.ImageUrlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

/**
 * RecyclerView adapter for chat rows. Most binders wrap their work in a catch that swallows
 * exceptions, so a malformed message leaves a row partly bound instead of failing the list.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_SAY_HI = 2;
    public static final int TYPE_GROUP_NOTICE = 3;
    public static final int TYPE_RECEIVE_PICTURE = 4;
    public static final int TYPE_RECEIVED_LOCATION = 5;
    public static final int TYPE_KEYWORD_REPLY = 6;
    public static final int TYPE_CLASSIFY = 7;
    public static final int MAX_MESSAGES = 10;

    public final LayoutInflater inflater;
    public final AppCompatActivity activity;

    public final String chatId;

    /**
     * Hashtable is synchronized and rejects null keys and values, so every timer must have a
     * non-null id.
     */
    public final Map<String, Timer> timers = new Hashtable<>();

    public final String userId;

    public final String myAvatar;

    public final String groupAvatar;

    public final String avatarUrl;
    public final Handler handler2;

    public static Context appContext;
    public final String eid;

    public final ClipboardManager clipboardManager;

    public List<QfMessage> messages = new ArrayList<>();

    public Custom2btnDialog customDialog;
    public boolean hasMore;
    public String currentPath;
    public ProgressDialog progressDialog;

    public final float maxImageWidth;

    public final float bubbleMinWidth;

    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> pendingIds2 = new ArrayList<>();

    /**
     * Placeholder shared by every picture row, loaded once per adapter.
     */
    public final Drawable placeholderDrawable = ContextProvider.getContext()
            .getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * A fully transparent loading drawable, so nothing shows behind the say-hi image until it
     * loads.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

    /**
     * Long-press menu entry that saves the image at the given path or URL.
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
                    saveImage(ChatActivityAdapter.this, text);
                }
            };
        }
    }

    /**
     * Long-press menu entry that recalls the message. Nothing happens when no conversation is
     * available.
     */
    public class RecallItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;

        public RecallItem(QfMessage message) {
            this.message = message;
        }

        @Override
        public @NonNull String getText() {
            return "撤回";
        }

        @Override
        public @NonNull View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
     * Long-press menu entry that hands the message to the quote listener, if one is set.
     */
    public class QuoteItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;

        public QuoteItem(QfMessage message) {
            this.message = message;
        }

        @Override
        public @NonNull String getText() {
            return "引用";
        }

        @Override
        public @NonNull View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any selection is cleared before the quote is started.
                    clearTextSelection();
                    // Read into a local so the null check and the call see the same listener.
                    QuoteListener listener = quoteListener;
                    if (listener != null) {
                        listener.onQuote(message);
                    }
                }
            };
        }
    }
    /**
     * Mutable width and height pair passed to and returned from scaleSize.
     */
    public class ImageSize {
         public float width,height;
     }
    /**
     * Binds a say-hi card: the image, the "view" button target and the avatar click.
     */
    public final void bindSayHi(RecyclerView.ViewHolder holder, int  position, QfMessage message){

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
                // org.json getString throws when a key is absent, so these discarded reads act as
                // a presence check. A payload missing age, distance, height or msg stops binding
                // here through the catch below, leaving the row partly bound.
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
            // Appending "" turns a null avatarUrl into the text "null", so Uri.parse never
            // receives null.
            ImageLoader.loadAvatar( viewHolder.userHead, Uri.parse(avatarUrl + ""));
            String imageUrl = ImageUrlUtil.fixUrl(image);
            ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
            options.loadingDrawable = transparentDrawable;
            options.loadingResId = 0;
            options.errorResId = R.mipmap.icon_pai_friend_failure;
            options.errorDrawable = null;
            ImageLoader.INSTANCE.loadUrl(viewHolder.pictureImage, imageUrl, options.build());
            // The anonymous listener can only capture an effectively final variable, and
            // redirectUrl is reassigned above.
            String finalRedirectUrl = redirectUrl;

            viewHolder.viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String urlStr =   finalRedirectUrl;
                        // An empty redirect opens PersonHomeActivity with enter_type
                        // "enter_jiayou". Any other value is opened as a URL.
                        if(StringUtils.isEmpty(urlStr))
                        {
                            Intent intent = new Intent(getAppContext(),PersonHomeActivity.class);
                            // Passes the signed-in user's uid from UserSession.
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
     * Shows the notice text as stored in the message content.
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
    public void sendRefreshMessage(){
        // Coalesces refresh requests. If a refresh is already queued, nothing new is posted, so a
        // burst of calls produces a single refresh.
        if(handler.hasMessages(0)){
            return;
        }
        Message message = handler.obtainMessage(0);
        handler.sendMessage(message);
    }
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
     * Binds a received picture, sized through scaleSize, with preview on tap and a menu on long
     * press.
     */
    public final void bindReceivePicture(RecyclerView.ViewHolder holder, int  position, QfMessage message){

        PictureViewHolder viewHolder  = (PictureViewHolder) holder;
        try{
            showTimestamp(viewHolder.timestamp,position);
            loadAvatar(message,viewHolder.avatar);
            bindNicknameView(message,viewHolder.nameView);
            // Tags the bar with its adapter position so later updates can match the bar to its
            // row.
            viewHolder.progressBar.setTag(position);
            int width;
            int height;
            String thumb;
            String image;
            // TYPE_GROUP_NOTICE rows take size and URLs from the image content. Any other row type
            // parses the showData extra instead.
            if(getItemViewType(position) == TYPE_GROUP_NOTICE){
                QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();

                width = content.getWidth();
                height = content.getHeight();
                thumb = content.getCover();
                image =content.getUrl();
                // An empty cover falls back to the full image URL, so a thumbnail is always
                // requested.
                if(StringUtils.isEmpty(thumb)){
                    thumb = image;
                }
            } else {
                // fastjson returns null for a null showData. The next line then throws into the
                // catch and the picture is not sized or loaded.
                ServicePushImageEntity imageEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                width = imageEntity.getWidth();
                height = imageEntity.getHeight();
                thumb = imageEntity.getIcon();
                // Service-push images have a single icon URL, used for both the thumbnail and the
                // preview.
                image = imageEntity.getIcon();
            }
            ImageSize imageSize = new ImageSize();
            imageSize.width = width;
            imageSize.height = height;
            imageSize = scaleSize(imageSize);
            // Layout params must match the type of the picture's parent layout. The size is set
            // before loading so the placeholder takes the scaled box.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) imageSize.width,(int) imageSize.height);
            viewHolder.picture.setLayoutParams(layoutParams);
            // Appending "" keeps a null thumb from reaching Uri.parse.
            Uri parse = Uri.parse(thumb + "");
            ImageOptions.Builder options = ImageOptions.Companion.newBuilder().cornerRadius(3);
            options.loadingDrawable = placeholderDrawable;
            options.loadingResId = 0;
            options.errorResId = R.color.color_c3c3c3;
            options.errorDrawable = null;
            ImageLoader.INSTANCE.loadUri( viewHolder.picture, parse, options.build());

            // Copied into a final local for capture by the listeners below.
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
                    // Images whose URL contains "bigface" get their own menu instead of the save,
                    // quote and action menu.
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
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
        }catch (Exception e){

        }

    }

    /**
     * Messages on one handler run in posting order, so the refresh (0) is handled before the
     * position update (2). Unlike sendRefreshMessage, message 0 is posted even if one is already
     * pending.
     */
    public void sendUpdateMessage(int position){
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(0));
        Message message = handler.obtainMessage(2);

        message.arg1 = position;

        handler.sendMessage(message);
    }
    /**
     * Binds a sent picture, its upload progress and its long-press menu.
     */
    public final void bindSendPicture(RecyclerView.ViewHolder holder, int position, QfMessage message){

        try{
            SentPictureViewHolder viewHolder  = (SentPictureViewHolder) holder;
            showTimestamp(viewHolder.time,position);
            bindAvatar(viewHolder.avatar);
            bindTextViews(viewHolder.ack, viewHolder.delivered, message);

            QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();
            String localPath = content.getLocal_path();
            // A local file that still exists is shown directly. This is the case while sending or
            // right after. Otherwise the remote cover and URL are used.
            if (localPath != null && (new File(localPath)).exists()) {

                LogUtil.e("图片","文件存在");

                // Copied into a final local for capture by the click listener.
                final String finalLocalPath = localPath;


                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds only the header is read. No bitmap is allocated,
                // decodeFile returns null, and only outWidth and outHeight are filled in.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localPath, options);
                ImageSize imageSize = new ImageSize();
                imageSize.width = Float.valueOf(options.outWidth);
                imageSize.height = Float.valueOf(options.outHeight);
                LogUtil.e("bitmap","bitmapWidth==>"+ imageSize.width);
                LogUtil.e("bitmap","bitmapHeight==>"+ imageSize.height);
                // If the header could not be read, the sizes are not positive. A fixed 200 x 200
                // box is used instead of scaling a zero or negative size.
                if(options.outWidth > 0 && options.outHeight > 0){
                    imageSize = scaleSize(imageSize);
                }else{
                    imageSize.width = 200;
                    imageSize.height = 200;
                }
                // Sent pictures are aligned to the right edge.
                viewHolder.pictureLayout.setGravity(Gravity.RIGHT);
                int width = (int) imageSize.width;
                int height = (int)imageSize.height;
                // Sent pictures sit in a LinearLayout, so LinearLayout params are required here.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,height);
                viewHolder.picture.setLayoutParams(layoutParams);
                // A FileProvider content Uri is used rather than the raw path.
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
                bindTextViews(viewHolder.ack,viewHolder.delivered,message);
            } else {
                String image =content.getUrl();
                String thumb = content.getCover();
                // An empty cover falls back to the full image URL.
                if(StringUtils.isEmpty(thumb)){
                    thumb = image;
                }
                ImageSize imageSize = new ImageSize();
                imageSize.width = content.getWidth();
                imageSize.height = content.getHeight();
                scaleSize(imageSize);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) imageSize.width,(int) imageSize.height);
                viewHolder.picture.setLayoutParams(layoutParams);
                Glide.with(viewHolder.picture)
                        .load(Uri.parse(thumb ))
                        .placeholder(placeholderDrawable)
                        .error( R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                // Returning false lets Glide apply the error drawable itself.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Text views are refreshed only once the remote image is ready.
                                // Returning false still lets Glide set the drawable.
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
            viewHolder.picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                            ChatLongClickPopupWindow.create(getAppContext())
                                    .addItem(new MessageActionItem(message))
                                    .addItem(new QuoteItem(message))
                                    .addItem(new RecallItem(message))
                                    .setAlignment(2)
                                    .show(viewHolder.picture);
                    // Returning true consumes the long press, so the preview does not also open.
                    return true;
                }

            });

            showSendProgress(position,viewHolder.progressBar,viewHolder.status);

            // Status 1 marks a message still sending. Progress starts at 0% and the listener keeps
            // it updated.
            if (message.getSend_status() == 1 ) {
                viewHolder.percentage.setVisibility(View.VISIBLE);
                // Reset to 0% so a recycled holder does not show an older value.
                viewHolder.percentage.setText("0%");
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                                // The listener is not assumed to call back on the main thread, and
                                // views may only be changed there.
                                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On error the progress views are hidden and the status
                                        // icon is shown in their place.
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
                                        // Shows the progress value followed by "%", e.g. 42
                                        // becomes "42%".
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
                // Only sending messages show a percentage.
                viewHolder.percentage.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }

    }

    /**
     * Debounces both refreshes. Each call drops any pending 0 and 1 messages and reposts them 50
     * ms later. Calls every 20 ms therefore keep pushing the refresh back until they stop.
     */
    public void scheduleDelayedRefresh(){
        Handler handler = this.handler;
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(0, 50L);
        handler.sendEmptyMessageDelayed(1,50L);
    }

    /**
     * Binds a keyword-reply card. Tapping a keyword sends it through sendKeywordReply.
     */
    public final void bindKeyWordReply(RecyclerView.ViewHolder holder,int position, QfMessage message){
        ReceivedKeyWordViewHolder viewHolder  = (ReceivedKeyWordViewHolder) holder;

        List<KeyWordReplyEntity> keyWordReplyEntityList = JSON.parseArray(message.getStringExt("showData"),KeyWordReplyEntity.class);

        showTimestamp(viewHolder.timeText,position);

        loadAvatar(message,viewHolder.avatarView);
        bindNicknameView(message,viewHolder.nameText);

        // A null or empty list leaves the keyword adapter's data and listener untouched.
        if(keyWordReplyEntityList!=null&&keyWordReplyEntityList.size()>0){
            viewHolder.keywordAdapter.setData( keyWordReplyEntityList);
            viewHolder.keywordAdapter.setOnKeywordClickListener(keyword -> sendKeywordReply(keyword));
        }

    }

    public void removeMeetTips() {

        // The tip is looked for only when hasMore is set.
        if(!hasMore)
            return;

        // A probe message carrying only the meet_tips extra. contains and remove use
        // QfMessage.equals, and remove drops only the first equal element.
        QfMessage message = new QfMessage();

        message.putExt("meet_tips","tips");

            if(messages!=null&&messages.contains(message))
            {
                messages.remove(message);
            }
    }

    /**
     * Binds a classify card whose send button posts a SendClassifyEvent on the app bus.
     */
    public final void bindClassify(RecyclerView.ViewHolder holder,int position, QfMessage message){
        SendButtonViewHolder viewHolder  = (SendButtonViewHolder) holder;
        showTimestamp(viewHolder.timeText,position);

        try{

            JSONObject jsonObject = null;
            // The extra is read only when the key exists. A missing or null object skips the whole
            // row body.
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
                    // The direct value is read but not used. The has() guard keeps a missing key
                    // from throwing.
                    jsonObject.getString("classify_info_direct");
                }

                // Appending "" shows "null" rather than throwing when content is null.
                viewHolder.contentText.setText(content + "");
                ImageOptions.Builder options = ImageOptions.Companion.newBuilderWithLoading(R.mipmap.bg_classify_noimage);
                options.errorResId = R.mipmap.bg_classify_noimage;
                options.errorDrawable = null;
                options.cacheOnDisk = true;
                ImageLoader.INSTANCE.loadUrl( viewHolder.imageView, image, options.build());

                viewHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rapid repeat taps are dropped so one tap posts one SendClassifyEvent.
                        if(ClickUtil.isFastClick()){
                            return;
                        }
                       MyApplication.getBus().post(new SendClassifyEvent());
                    }
                });
            }}catch (Exception e){

        }

    }


}
