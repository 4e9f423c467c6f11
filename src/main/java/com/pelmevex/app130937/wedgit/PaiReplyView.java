/*
 * A bottom-anchored dialog for typing a reply either to a post or to one of that post's replies,
 * with an emoji pager that alternates with the soft keyboard. The caller picks the target through
 * showReply or showReplyAt. Those methods store the post, the answered reply's id, nickname and
 * user id, and a callback, and add the fragment if it is not added yet. When Send is tapped, the
 * text goes out through EntityLoader. On success, a locally built reply is inserted at the head of
 * the post's reply list, the reply count is bumped, the callback fires and the dialog closes.
 */
package com.pelmevex.app130937.wedgit;

import android.app.Dialog;
import account.UserSession;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.api.EntityLoader;
import com.pelmevex.app130937.base.callback.ReplyCallback;
import com.pelmevex.app130937.callback.HttpCallback;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.pelmevex.app130937.entity.pai.PaiRecommendEntity;
import com.pelmevex.app130937.entity.pai.SimpleReplyEntity;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

public class PaiReplyView extends DialogFragment {
    @BindView(R.id.et_input) EditText etInput;
    @BindView(R.id.cb_emoji) CheckBox cbEmoji;
    @BindView(R.id.btn_send) TextView btnSend;
    @BindView(R.id.emoji_viewpager) ViewPager emojiViewpager;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.ll_emoji_root)  LinearLayout llEmojiRoot;
    @BindView(R.id.ll_reply_root) LinearLayout llReplyRoot;

    private int targetId = 0;// 回复的目标id
    /**
     * Zero means the reply goes to the post itself: the hint becomes "回复楼主" and the local reply
     * gets no reply_nickname. Any other value is the answered reply's id and is passed as the
     * second argument of sendReply.
     */
    private int replyId = 0;
    /**
     * Read only when the locally inserted reply is filled in, and only when replyId is not zero.
     */
    private int replyUserId = 0;
    private String replyNickname = "";
    private ReplyCallback replyCallback;
    /**
     * The post object is changed in place on success (its replies list and reply_num), so any view
     * holding the same object sees the new reply by the time onReplySuccess runs.
     */
    private PaiRecommendEntity.DataEntity.ListEntity targetEntry;
    private IBinder windowToken;
    private EntityLoader<SimpleReplyEntity> replyApi;

    ReplyEmojiPagerAdapter emojiAdapter;
    /**
     * Holds the delayed keyboard task posted by showReplyAt. The task is removed in onDestroy so
     * it cannot run after teardown.
     */
    private Handler handler = new Handler();
    private Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
                showKeyboard();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment places the returned view in the dialog
        // itself.
        View view = inflater.inflate(R.layout.reply_view, container, false);
        // Binding must come first, since setupEmojiPager dereferences emojiViewpager,
        // circleIndicator and etInput.
        ButterKnife.bind(this, view);
        replyApi = new EntityLoader<>();
        setupEmojiPager();
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Touching outside the dialog cancels it, which reaches onCancel and then onDismiss.
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private void setupEmojiPager() {
        // The adapter receives etInput. The child fragment manager ties the pager's fragments to
        // this dialog's lifecycle rather than to the activity's.
        emojiAdapter = new ReplyEmojiPagerAdapter(getChildFragmentManager(), etInput);
        emojiViewpager.setAdapter(emojiAdapter);
        circleIndicator.setViewPager(emojiViewpager);
        bindListeners();
    }

    private void bindListeners() {
        // 表情
        cbEmoji.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked opens the emoji panel and hides the keyboard. Unchecked hides the panel
                // and raises the keyboard, so the two take turns at the bottom of the screen.
                if (isChecked) {
                    llEmojiRoot.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    llEmojiRoot.setVisibility(View.GONE);
                    showKeyboard();
                }
            }
        });

        // 发送
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(etInput.getText().toString())) {
                    // Disabled before the request so a second tap cannot send twice. It is enabled
                    // again in onError, and at the end of handleReply after either result branch.
                    btnSend.setEnabled(false);
                    hideKeyboard();
                    sendReply();
                } else {
                    Toast.makeText(getContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 判断发送按钮是否可用
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button's look and enabled state follow the text. Non-empty text gives white
                // on shape_can_send_btn and enabled; empty text gives grey on bg_pai_detail_coner
                // and disabled. The null checks cover the watcher firing while btnSend is unbound.
                if (!StringUtils.isEmpty(etInput.getText().toString())) {
                    if (btnSend != null) {
                        btnSend.setTextColor(
                                ContextCompat.getColor(getContext(), R.color.white));
                        btnSend.setBackgroundResource(R.drawable.shape_can_send_btn);
                        btnSend.setEnabled(true);
                    }
                } else {
                    if (btnSend != null) {
                        btnSend.setTextColor(
                                ContextCompat.getColor(getContext(), R.color.color_999999));
                        btnSend.setEnabled(false);
                        btnSend.setBackgroundResource(R.drawable.bg_pai_detail_coner);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 输入框获得焦点时弹出软键盘，失去焦点时收起
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus shows the keyboard and losing it hides the keyboard, alongside the
                // checkbox's own toggling.
                if (b) {
                    showKeyboard();
                } else {
                    hideKeyboard();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is stretched to the full display width, keeps its current height and is
        // pinned to the bottom. For example, a 1080-pixel-wide display gives a 1080-pixel-wide
        // dialog. This runs in onStart, when getDialog() already returns the window built in
        // onCreateDialog.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        getDialog().getWindow().setLayout(dm.widthPixels,
                getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // An alpha byte of ff makes the window background fully opaque black.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0xff000000));
        // The keyboard is requested on every start, in addition to the delayed task posted when
        // the dialog is first added.
        showKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint is set on resume from whatever target showReplyAt stored last. Position -1
        // leaves replyId at 0 and gives "回复楼主"; answering a reply whose nickname is X gives "回复X".
        if (replyId == 0) {
            etInput.setHint("回复楼主");
        } else {
            etInput.setHint("回复" + replyNickname);
        }
    }

    public void showReply(FragmentManager fragmentManager, PaiRecommendEntity.DataEntity.ListEntity entry,
            IBinder windowToken, ReplyCallback replyCallback) {
        // Position -1 clears the reply fields, so the reply goes to the post.
        this.showReplyAt(fragmentManager, entry, -1, windowToken, replyCallback);
    }

    /**
     * position indexes entry.getReplies(). With -1 the reply fields are cleared, so the reply
     * goes to the post itself. The fields are updated even when the
     * dialog is already added, which points an open dialog at the new target.
     */
    public void showReplyAt(FragmentManager fragmentManager, PaiRecommendEntity.DataEntity.ListEntity entry, int position,
            IBinder windowToken, ReplyCallback replyCallback) {
        this.targetEntry = entry;
        this.targetId = entry.getId();
        if (position != -1) {
            // All three values come from the same replies element. The position must lie inside
            // that list, or get throws before the dialog is added.
            this.replyId = targetEntry.getReplies().get(position).getId();
            this.replyNickname = targetEntry.getReplies().get(position).getNickname();
            this.replyUserId = targetEntry.getReplies().get(position).getReply_user_id();
        } else {
            this.replyId = 0;
            this.replyNickname = "";
            this.replyUserId = 0;
        }
        this.windowToken = windowToken;
        this.replyCallback = replyCallback;
        // When the fragment is already added, only the fields above change; no transaction is made
        // and no keyboard task is posted.
        if (!isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // commit() runs later on the main thread, so the view does not exist yet. For that
            // reason the keyboard is raised through the 100 ms delayed task instead of here.
            transaction.add(this, "dialogFragmnet");
            transaction.commit();
            handler.postDelayed(showKeyboardTask, 100);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(etInput.getWindowToken(),
                0);
    }

    private void showKeyboard() {
        // Focus in touch mode has to be allowed before requestFocus can succeed on a touch screen.
        // showSoftInput is then asked to open the keyboard with no flags.
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) etInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etInput, 0);
    }

    private void sendReply() {
        // A new progress dialog is made for each send. It is shown in onBefore and dismissed in
        // onAfter and onError; each of those calls prints any exception instead of rethrowing it.
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在发送回复");
        // The arguments are the post id, the reply id (0 for the post itself), the raw text and
        // the constant 2.
        replyApi.sendReply(targetId, replyId, etInput.getText().toString(),
                2, new HttpCallback() {
                    @Override
                    public void onResponse(Object response) {
                        // The cast assumes the loader delivers a SimpleReplyEntity. handleReply
                        // calls super.onResponse itself.
                        handleReply((SimpleReplyEntity) response);
                    }

                    @Override
                    public void onBefore(com.squareup.okhttp.Request request) {
                        super.onBefore(request);
                        try {
                            progressDialog.show();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        try {
                            progressDialog.dismiss();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        super.onError(request, e);
                        try {
                            Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            btnSend.setEnabled(true);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    public void handleReply(SimpleReplyEntity response) {
                        super.onResponse(response);
                        try {
                            // ret 0 is success. Any other value shows the server's text as a toast
                            // and leaves the dialog open with the text intact.
                            if (response.getRet() == 0) {
                                if (MyApplication.getInstance().getHasaffair() == 0) {
                                    Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT)
                                            .show();
                                }
                                // 在本地插入新回复并刷新
                                PaiRecommendEntity.DataEntity.ListEntity.RepliesEntity reply =
                                        new PaiRecommendEntity.DataEntity.ListEntity.RepliesEntity();
                                UserDataEntity userEntity =
                                        UserSession.getInstance().getUserDataEntity();
                                // The local reply copies the text still in etInput and takes its
                                // nickname from the signed-in user's username. When answering a
                                // reply, it also records whom it answers, so it can appear as a
                                // reply to that person.
                                reply.setContent(etInput.getText().toString());
                                if (replyId == 0) {
                                    reply.setNickname(userEntity.getUsername());
                                } else {
                                    reply.setNickname(userEntity.getUsername());
                                    reply.setReply_nickname(replyNickname);
                                    reply.setReply_user_id(replyUserId);
                                }
                                // The id comes from the server response, so the local entry
                                // matches the stored reply.
                                reply.setId(response.getData().getId());
                                reply.setUser_id(UserSession.getInstance().getUid());
                                // Inserting at index 0 puts the newest reply first, and reply_num
                                // goes up by one, for example from 5 to 6.
                                targetEntry.getReplies().add(0, reply);
                                targetEntry.setReply_num(targetEntry.getReply_num() + 1);
                                // The callback runs after targetEntry is updated, then the dialog
                                // closes and the target fields are cleared.
                                replyCallback.onReplySuccess();
                                dismiss();
                                resetReplyState();
                            } else {
                                Toast.makeText(getContext(), response.getText() + "", Toast.LENGTH_SHORT)
                                        .show();
                            }
                            // Reached after both ret branches, so the button is usable again
                            // whether the server accepted the reply or rejected it.
                            btnSend.setEnabled(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onStop() {
        LogUtil.log("replyView", "onStop");
        super.onStop();
    }

    @Override
    public void onPause() {
        LogUtil.log("replyView", "onPause");

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The pending keyboard task is removed before teardown so it cannot touch etInput
        // afterwards; the keyboard is then hidden.
        handler.removeCallbacks(showKeyboardTask);
        super.onDestroy();
        hideKeyboard();
        LogUtil.log("replyView", "onDestory");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtil.log("replyView", "onDismiss");
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        LogUtil.log("replyView", "onCancel");
        super.onCancel(dialog);
    }

    @Override
    public void onDetach() {
        LogUtil.log("replyView", "onDetach");
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        LogUtil.log("replyView", "onDestoryView");
        super.onDestroyView();
    }

    /**
     * Called only after a successful send. showReplyAt sets every target field again before the
     * dialog is used next.
     */
    private void resetReplyState() {
        this.replyId = 0;
        this.targetId = 0;
        replyNickname = "";
    }
}
