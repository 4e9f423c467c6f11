/*
 * Screen for writing a reply to a forum thread as a list of text-and-image items and then
 * publishing it. Thread and reply ids arrive as intent extras. The first list item holds the reply
 * text, and the user can add more items up to a total of nine. Publishing strips the trailing
 * "add" placeholders and counts the images. If there are any, it starts an upload service whose
 * per-image keys come back as bus events; once all have arrived, or at once when there are no
 * images, text and keys are merged by item position and sent with the reply request. Leaving asks
 * for confirmation when the first item's text or selected images exist, unless publish was
 * pressed.
 */
package com.pelmevex.app130937.activity.Forum;

import android.app.ProgressDialog;
import account.UserSession;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.MyApplication;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.api.EntityRequester;
import com.pelmevex.app130937.activity.Forum.adapter.ContentAdapter;
import com.pelmevex.app130937.activity.Forum.adapter.EmojiPagerAdapter;
import com.pelmevex.app130937.activity.LoginActivity;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.callback.HttpCallback;
import lib.app.common.emoji.util.EmojiInserter;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.pelmevex.app130937.event.forum.ForumEvent;
import com.pelmevex.app130937.event.reply.ReplySuccessEvent;
import com.wangjing.dbhelper.model.AddImgTextEntity;
import com.pelmevex.app130937.entity.forum.ForumQiNiuKeyEntity;
import com.pelmevex.app130937.entity.forum.ResultPublishForumEntity;
import com.pelmevex.app130937.service.UpLoadService;
import com.wangjing.utilslibrary.StringUtils;
import com.pelmevex.app130937.wedgit.CircleIndicator;
import com.pelmevex.app130937.wedgit.ConfirmDialog;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class PostPublicActivity extends BaseActivity {

    /**
     * Request code for the photo picker; its result carries the index of the edited item under
     * BACK_POSITION.
     */
    public static final int REQUEST_CODE_ADD_PHOTO = 522;
    /**
     * Intent extra keys read in init.
     */
    public static final String F_ID = "fid";
    public static final String F_TITLE = "threadtitle";
    public static final String P_ID = "p_id";
    public static final String R_ID = "r_Id";
    public static final String R_NAME = "r_Name";
    public static final String TOUCH_ID = "replyId";
    public static final String T_ID = "t_id";
    public static final String R_HINT_NAME = "r_hint_Name";

    @BindView(R.id.rv_add_content)
    CustomRecyclerView rv_add_content;

    @BindView(R.id.img_photo)
    ImageView img_photo;

    @BindView(R.id.tv_add_image_text)
    TextView tv_add_image_text;

    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;

    @BindView(R.id.emoji_viewpager)
    ViewPager emoji_viewpager;

    @BindView(R.id.lin_face)
    LinearLayout linFace;

    @BindView(R.id.img_face)
    ImageView imgFace;

    @BindView(R.id.publish_forum_toolbar)
    Toolbar toolbar;

    @BindView(R.id.sv_root)
    ScrollView sv_root;

    @BindView(R.id.tv_forum_publish)
    TextView tv_forum_publish;

    @BindView(R.id.rl_finish)
    Button rl_finish;


    /**
     * Items of the compose list, held by contentAdapter as well. Index 0 is the text item created
     * in setupContentList and is the one checked for emptiness.
     */
    private ArrayList<AddImgTextEntity> datas;
    private EmojiPagerAdapter emojiAdapter;
    private ContentAdapter contentAdapter;
    private ConfirmDialog remindDialog;
    private ProgressDialog progressDialog;
    private EntityRequester<ResultPublishForumEntity> publishRequest = new EntityRequester<>();
    /**
     * forumJson is a serialized snapshot of the items taken in submitPublish.
     */
    private String forumId, forumJson, hintName;

    /**
     * EditText from the last type_focus event; emoji taps go into it and are ignored while it is
     * null.
     */
    private EditText focusEditText;

    /**
     * Upload keys received during one publish. Cleared in submitPublish and compared with imgSize
     * to tell when every image is done.
     */
    private List<ForumQiNiuKeyEntity> listPath = new ArrayList<>();

    private String oId = "";
    private String pId = "";
    private String tId = "";
    private String hintId = "";
    private String replyName = "";
    private String replyTid = "";
    private String threadtitle = "";

    /**
     * Bound to the thread that creates the activity; used to defer the scroll after adding an
     * item.
     */
    private Handler mHandler = new Handler();

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_post_public);
        ButterKnife.bind(this);
        setSlideBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Registered for the activity's lifetime and unregistered in onDestroy, so onEvent
        // receives bus events only in between.
        MyApplication.getBus().register(this);
        // Each extra is read in its own try, so a null extras bundle falls back to the default
        // instead of crashing. A missing key alone already yields the empty-string default.
        try {
            oId = getIntent().getExtras().getString(T_ID, "");
        } catch (Exception e) {
            oId = "";
        }
        try {
            pId = getIntent().getExtras().getString(P_ID, "");
        } catch (Exception e) {
            pId = "";
        }
        try {
            tId = getIntent().getExtras().getString(R_ID, "");
        } catch (Exception e) {
            tId = "";
        }
        try {
            replyName = getIntent().getExtras().getString(R_NAME, "");
        } catch (Exception e) {
            replyName = "";
        }
        try {
            hintId = getIntent().getExtras().getString(TOUCH_ID, "");
        } catch (Exception e) {
            hintId = "";
        }
        try {
            threadtitle = getIntent().getExtras().getString(F_TITLE, "");
        } catch (Exception e) {
            threadtitle = "";
        }
        // hintName takes the fallback label only when there is no extras bundle at all; with a
        // bundle but no key it is empty.
        try {
            hintName = getIntent().getExtras().getString(R_HINT_NAME, "");
        } catch (Exception e) {
            hintName = "回复";
        }
        // When the reply target id equals the touched id, the request sends "0" for it. For
        // example, R_ID "15" and replyId "15" give tId "0", and two absent values also match.
        if (tId.equals(hintId)) {
            tId = "0";
        }
        // Non-cancelable spinner that stays up for the whole publish. Only the request callbacks
        // or an upload failure event dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("评论发布中...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Read without a default, unlike the other extras, so it is null when absent.
        forumId = getIntent().getStringExtra(F_ID);
        emojiAdapter = new EmojiPagerAdapter(getSupportFragmentManager());
        setupViews();
    }


    @Override
    public void setAppTheme() {
    }

    /**
     * 初始化View
     */
    private void setupViews() {
        // Must exist before any finish, since closeActivity dismisses it.
        remindDialog = new ConfirmDialog(mContext);
        setupFaceToggle();
        setupContentList();
        LinearLayoutManager faceLayoutManager = new LinearLayoutManager(this);
        faceLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        emoji_viewpager.setAdapter(emojiAdapter);
        // The indicator follows the emoji pager's pages.
        circleIndicator.setViewPager(emoji_viewpager);
    }

    /**
     * 显示或者隐藏表情面板
     */
    private void setupFaceToggle() {
        // The panel starts hidden. Each tap flips its visibility, tints the icon to match and
        // hides the soft keyboard either way.
        linFace.setVisibility(View.GONE);
        imgFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linFace.getVisibility() == View.VISIBLE) {
                    imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                    linFace.setVisibility(View.GONE);
                } else {
                    imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_pai_zan_tint));
                    linFace.setVisibility(View.VISIBLE);
                }
                hideKeyboard();
            }
        });
    }

    private void setupContentList() {
        // The list starts with one text item labelled with hintName.
        datas = new ArrayList<>();
        AddImgTextEntity textInputItem = new AddImgTextEntity();
        textInputItem.setHintName(hintName);
        datas.add(textInputItem);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_add_content.setLayoutManager(linearLayoutManager);
        // The adapter works on the same list object, so the add and photo paths below change what
        // it shows.
        contentAdapter = new ContentAdapter(this, datas);
        rv_add_content.setAdapter(contentAdapter);
    }

    @OnClick({R.id.img_photo, R.id.tv_add_image_text, R.id.tv_forum_publish, R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_finish:
                finish();
                break;

            case R.id.tv_forum_publish:
                // Set before submitting, so any later finish closes without the discard prompt,
                // even when submitPublish stops at the login or empty-text check.
                publishClicked = true;
                submitPublish();
                break;

            case R.id.img_photo:
            case R.id.tv_add_image_text:
                if (linFace.getVisibility() == View.VISIBLE) {
                    linFace.setVisibility(View.GONE);
                    imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                }
                // The cap counts every item including the initial text item. With nine items the
                // tap only shows a toast.
                if (datas.size() >= 9) {
                    Toast.makeText(this, "最多只能添加9个图文", Toast.LENGTH_LONG).show();
                    return;
                }
                AddImgTextEntity add = new AddImgTextEntity();
                contentAdapter.addItem(add);
                // Posted to run after the current click handling, so the scroll reaches the newly
                // added item.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        sv_root.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ADD_PHOTO:
                if (data != null) {
                    // Index of the item whose pictures were picked; -1 when absent, in which case
                    // the result is ignored.
                    int lastPositin = data.getIntExtra("BACK_POSITION", -1);
                    Log.e("LUYS", "lastPositin : " + lastPositin);
                    if (lastPositin != -1) {
                        // Reads the application-wide selection; an empty selection leaves the item
                        // unchanged.
                        if (MyApplication.getmSeletedImg().size() > 0) {
                            // When the selection has reached the upload limit, the trailing "add"
                            // placeholder is removed from the item's current list.
                            if (MyApplication.getmSeletedImg().size() == BaseSettingUtils.getInstance().getBbsUploadNum()) {
                                List<ForumQiNiuKeyEntity> currentData = datas.get(lastPositin).getImagePath();
                                ForumQiNiuKeyEntity temp = currentData.get(currentData.size() - 1);
                                if (temp.getUrl().equals("add")) {
                                    currentData.remove(temp);
                                }
                            }
                            // The item's images are replaced by one entry per selected path, in
                            // selection order.
                            List<ForumQiNiuKeyEntity> itemData = new ArrayList<>();
                            for (int i = 0; i < MyApplication.getmSeletedImg().size(); i++) {
                                ForumQiNiuKeyEntity item = new ForumQiNiuKeyEntity();
                                item.setUrl(MyApplication.getmSeletedImg().get(i));
                                itemData.add(item);
                            }
                            datas.get(lastPositin).setImagePath(itemData);
                            contentAdapter.notifyDataSetChanged();

                            // Rebuilds the app-wide list of image paths from every item, skipping
                            // "add" placeholders, so it covers the whole compose list and not just
                            // this item.
                            MyApplication.getAllImageList().clear();
                            for (int i = 0; i < datas.size(); i++) {
                                List<ForumQiNiuKeyEntity> temp = datas.get(i).getImagePath();
                                for (int j = 0; j < temp.size(); j++) {
                                    if (!temp.get(j).getUrl().equals("add")) {
                                        MyApplication.getAllImageList().add(temp.get(j).getUrl());
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Number of upload keys expected for the current publish, set in submitPublish.
     */
    private int imgSize;

    /**
     * Bus callback that dispatches on the event's type string; unmatched types do nothing.
     */
    public void onEvent(ForumEvent event) {
        if ("qiniu_image_key".equals(event.getType())) {
            ForumQiNiuKeyEntity forumQiNiuKeyEntity = event.getQiNiuKeyEntity();
            listPath.add(forumQiNiuKeyEntity);
            // The equality check fires uploadContent once, when the last expected key arrives.
            // With 3 images, the third key triggers it.
            if (listPath.size() == imgSize) {
                uploadContent();
            }
        } else if ("type_hide_emoji".equals(event.getType())) {
            linFace.setVisibility(View.GONE);
            imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
        } else if ("type_emoji".equals(event.getType())) {
            if (focusEditText != null) {
                // The last cell of a sliced emoji page acts as delete (only those get the delete
                // entry). In a 21-item list, position 20 deletes and positions 0 to 19 insert.
                if (MainTabActivity.EMOJI_TAB_CONTENT <= 1 && event.getPosition() + 1 == event.getEmojiList().size()) {
                    EmojiInserter.delete(focusEditText);
                } else {
                    // Inserts the emoji that the event's grid adapter holds at the tapped
                    // position.
                    EmojiInserter.insert(focusEditText, (Emojicon) event.getGridView().getAdapter().getItem
                            (event.getPosition()));
                }
            }
        } else if ("type_focus".equals(event.getType())) {
            if (event.hasFocus() && linFace.getVisibility() == View.VISIBLE) {
                linFace.setVisibility(View.GONE);
                imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
            }
            // Stored whether the event reports gaining or losing focus.
            focusEditText = (EditText) event.getFocusView();

        } else if ("comment_image_fail".equals(event.getType())) {
            // Upload failure leaves the screen open. listPath keeps any partial keys until the
            // next submitPublish clears them.
            Toast.makeText(getApplicationContext(), "帖子回复失败", Toast.LENGTH_LONG).show();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the toolbar's window token, so it works whichever field has focus.
        imm.hideSoftInputFromWindow(this.toolbar.getWindowToken(), 0);
    }


    private void submitPublish() {
        // When not logged in, the login screen opens and nothing is sent.
        if (!UserSession.getInstance().isLogin()) {
            Toast.makeText(PostPublicActivity.this, "请先登录...", Toast.LENGTH_SHORT).show();
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        } else {
            // Only the first item's text is required; text or images in later items do not make up
            // for it.
            if (StringUtils.isEmpty(datas.get(0).getInputContent())) {
                Toast.makeText(this, "评论内容不能为空！", Toast.LENGTH_SHORT).show();
                return;
            }
        }


        //位置对位置一一对应
        MyApplication.getForumPTList().clear();
        // Reset so keys from an earlier attempt are not counted again.
        imgSize = 0;
        listPath.clear();
        for (int i = 0; i < datas.size(); i++) {
            List<ForumQiNiuKeyEntity> url = datas.get(i).getImagePath();
            // Strips the trailing "add" placeholder from each item's list in place, so only real
            // pictures are counted. For example, [a, b, add] counts 2.
            if (url.size() >= 1) {
                ForumQiNiuKeyEntity temp = url.get(url.size() - 1);
                if (temp.getUrl().equals("add")) {
                    url.remove(temp);
                }
            }
            imgSize += url.size();
        }
        // The global list gets the same item objects, and forumJson is serialized from it.
        MyApplication.getForumPTList().addAll(datas);
        forumJson = JSON.toJSONString(MyApplication.getForumPTList());

        progressDialog.show();
        // With images, the upload service (type 11) starts and the reply is sent from onEvent once
        // every key has arrived. Without images it is sent right away.
        if (imgSize > 0) {
            Intent intent = new Intent(mContext, UpLoadService.class);
            intent.putExtra("type", 11);
            startService(intent);
        } else {
            uploadContent();
        }
    }

    private void uploadContent() {
        //本地完整的发帖内容
        final List<AddImgTextEntity> uploadList = new ArrayList<>();
        // Copies only the text into fresh entities, so local paths and placeholders are not part
        // of the payload.
        for (int i = 0; i < datas.size(); i++) {
            AddImgTextEntity uploadEntity = new AddImgTextEntity();
            uploadEntity.setInputContent(datas.get(i).getInputContent());
            uploadList.add(uploadEntity);
        }
        // Each key is attached to the item whose index equals the key's position; a position
        // matching no index is dropped. The inner loop also sets each item's position to its
        // index, which happens only when at least one key exists.
        for (int i = 0; i < listPath.size(); i++) {
            ForumQiNiuKeyEntity forumQiNiuKeyEntity = listPath.get(i);
            for (int j = 0; j < uploadList.size(); j++) {
                AddImgTextEntity uploadEntity = uploadList.get(j);
                uploadEntity.setPosition(j);
                if (forumQiNiuKeyEntity.getPosition() == j) {
                    uploadEntity.addImage(forumQiNiuKeyEntity);
                }
            }
        }
        final String json = JSON.toJSONString(uploadList);
        // Sends the ids read in init together with the item JSON. The result is handled in the
        // callbacks below.
        publishRequest.publishReply(forumId, oId, threadtitle, pId, hintId, json, tId, null, 3, new HttpCallback() {

            @Override
            public void onResponse(Object o) {
                handleResult((ResultPublishForumEntity) o);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Clears the shared selection after every request, whether it succeeded or failed.
                if (MyApplication.getmSeletedImg() != null) {
                    MyApplication.getmSeletedImg().clear();
                }
            }

            @Override
            public void onError(Request request, Exception reason) {
                super.onError(request, reason);
                Toast.makeText(getApplicationContext(), "帖子回复失败", Toast.LENGTH_LONG).show();
                // On a network error the dialog closes but the activity stays open, so the user
                // can publish again.
                progressDialog.dismiss();
            }

            // Return code 0 means success: the image list is cleared and ReplySuccessEvent is
            // posted with the sent JSON. Otherwise the server's text is shown. Both ways the
            // screen closes, without a prompt because publishClicked is set.
            public void handleResult(ResultPublishForumEntity result) {
                super.onResponse(result);
                progressDialog.dismiss();
                if (result.getRet() == 0) {
                    MyApplication.getAllImageList().clear();
                    int hasaffair = MyApplication.getInstance().getHasaffair();
                    MyApplication.getBus().post(new ReplySuccessEvent(null, json, hasaffair, pId));
                } else {
                    Toast.makeText(getApplicationContext(), result.getText(), Toast.LENGTH_LONG).show();
                }
                finish();
            }
        });
    }

    /**
     * True once publish has been tapped; finish then skips the discard prompt.
     */
    private boolean publishClicked = false;

    @Override
    public void finish() {
        if (publishClicked) {
            closeActivity();
        } else {
            confirmFinish();
        }
    }

    private void confirmFinish() {
        // The prompt is skipped only when the first item's text is empty and no images are
        // selected; text in later items does not count.
        if (StringUtils.isEmpty(datas.get(0).getInputContent()) && (MyApplication.getmSeletedImg() == null || MyApplication
                .getmSeletedImg().size() == 0)) {
            closeActivity();
        } else {
            remindDialog.showWithTitle("", mContext.getString(R.string.forum_publish_finish_remind), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
            // The listeners are reassigned each time the dialog is shown, so OK always closes and
            // Cancel only hides the dialog.
            remindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeActivity();
                }
            });
            remindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remindDialog.dismiss();
                }
            });
        }
    }

    private void closeActivity() {
        hideKeyboard();
        remindDialog.dismiss();
        // Calls super.finish directly; calling the overridden finish here would loop back into the
        // prompt logic.
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Same check as confirmFinish. In the empty case finish runs through the override, which
        // re-checks and closes.
        if (StringUtils.isEmpty(datas.get(0).getInputContent()) && (MyApplication.getmSeletedImg() == null || MyApplication
                .getmSeletedImg().size() == 0)) {
            finish();
        } else {
            remindDialog.showWithTitle("", mContext.getString(R.string.forum_publish_finish_remind), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
            remindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeActivity();
                }
            });
            remindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remindDialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        // Stops bus delivery to the destroyed activity, matching the register call in init.
        MyApplication.getBus().unregister(this);
    }

}
