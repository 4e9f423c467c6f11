/*
 * Bottom-anchored reply dialog: a caller passes the reply target to showReply, which stores it in
 * fields and shows the fragment. The view then inflates, binds and wires an input field, a send
 * button and an emoji pager that takes turns with the soft keyboard. Sending posts the typed text
 * through EntityLoader.sendReply. A successful response becomes a local reply entry, posted as a
 * ReplyEvent on the application bus, and the dialog then dismisses and clears its target fields.
 * The fields set in showReply are read by the hint in onResume, the request in sendReply and the
 * event in handleReply.
 */
package com.pelmevex.app130937.wedgit;

import android.app.Dialog;
import account.UserSession;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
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
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.event.ReplyEvent;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.pelmevex.app130937.entity.pai.PaiRecommendEntity;
import com.pelmevex.app130937.entity.pai.SimpleReplyEntity;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.squareup.okhttp.Request;

public class ReplyView extends DialogFragment {

    /**
     * Created in onCreateView, so the view must exist before sendReply runs.
     */
    private EntityLoader<SimpleReplyEntity> replyApi;
    /**
     * Stays -1 until showReply sets it and goes back to -1 after a successful send. It is sent
     * only when replyMode is non-zero, but it is copied into the ReplyEvent in every mode.
     */
    private int replyId = -1;
    private int paiId = 0;
    /**
     * Only 0 is tested, so any non-zero value, not just 1, behaves as a reply to someone.
     */
    private int replyMode = 0;//回复模式/0.单纯回复楼主/1.回复某人
    /**
     * Copied into the local reply only when replyMode is non-zero. resetReplyState does not clear
     * it; the next showReply overwrites it.
     */
    private int replyUserId = 0;
    private String replyNickname = "";
    /**
     * Passed through unchanged into the ReplyEvent so the receiver can tell which item the reply
     * belongs to.
     */
    private int position;


    /**
     * Posts showKeyboardTask 200 ms after showReply; onDestroy removes the task so a pending
     * keyboard request does not run after destruction.
     */
    private Handler handler = new Handler();
    private Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            showKeyboard();
        }
    };
    /**
     * Token supplied by the caller. It is used to hide the keyboard when the emoji panel opens and
     * in onDestroy, instead of the input field's own token.
     */
    private android.os.IBinder windowToken;

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.cb_emoji)
    CheckBox cbEmoji;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.emoji_viewpager)
    ViewPager emojiViewpager;
    @BindView(R.id.ll_reply_root)
    LinearLayout llReplyRoot;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.ll_emoji_root)
    LinearLayout llEmojiRoot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reply_view, container, false);
        // Binding must come before setupEmojiPager, which uses etInput, emojiViewpager and
        // circleIndicator.
        ButterKnife.bind(this, view);

        replyApi = new EntityLoader<>();

        setupEmojiPager();//处理表情
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        // A tap outside the dialog cancels it, which runs onCancel and then onDismiss below.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    ReplyEmojiPagerAdapter emojiAdapter;

    private void setupEmojiPager() {
        // The adapter receives the input field itself and uses the child fragment manager of this
        // dialog.
        emojiAdapter = new ReplyEmojiPagerAdapter(getChildFragmentManager(), etInput);
        emojiViewpager.setAdapter(emojiAdapter);
        circleIndicator.setViewPager(emojiViewpager);
        setupListeners();//触发监听
    }

    private void setupListeners() {
        //监听emoji按钮选择
        cbEmoji.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking shows the emoji panel and hides the keyboard; unchecking hides the
                // panel and brings the keyboard back. The panel and the keyboard therefore
                // alternate.
                if (isChecked) {
                    llEmojiRoot.setVisibility(View.VISIBLE);
                    hideKeyboardWithToken();
                } else {
                    llEmojiRoot.setVisibility(View.GONE);
                    showKeyboard();
                }
            }
        });

        //监听发送
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled before the request so a second tap cannot send twice.
                // onError or handleReply re-enables it; empty text only shows a toast.
                if (!StringUtils.isEmpty(etInput.getText().toString())) {
                    btnSend.setEnabled(false);
                    hideKeyboard();
                    sendReply();
                } else {
                    Toast.makeText(getContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
                }


            }
        });
        //监听文字改变
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button's colour, background and enabled state follow whether the field
                // has text. Until the first edit, the button keeps the state from the layout.
                if (!StringUtils.isEmpty(etInput.getText().toString())) {
                    if (btnSend != null) {
                        btnSend.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        btnSend.setBackgroundResource(R.drawable.shape_can_send_btn);
                        btnSend.setEnabled(true);
                    }
                } else {
                    if (btnSend != null) {
                        btnSend.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                        btnSend.setEnabled(false);
                        btnSend.setBackgroundResource(R.drawable.bg_pai_detail_coner);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the keyboard through the input field's own window token.
                if(!hasFocus){
                    hideKeyboard();
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the full screen width, and the height the window already has is kept.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // The dialog sits at the bottom of the screen on a black background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        // First keyboard request as the dialog starts; the 200 ms post in showReply repeats it.
        showKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint is recomputed on every resume from the fields set in showReply. For example,
        // mode 1 with nickname "abc" gives "回复abc", and mode 0 gives "回复楼主".
        if (replyMode == 0) {
            etInput.setHint("回复楼主");
        } else {
            etInput.setHint("回复" + replyNickname);
        }


    }

    /**
     * Shorthand for replying to the post itself: mode 0, user 0 and an empty nickname. The request
     * then sends reply id 0.
     */
    public void showReply(FragmentManager manager, int replyId, int paiId, int position, IBinder token) {
        showReply(manager, replyId, paiId, 0, 0, "", position, token);
    }

    /**
     *
     * @param manager         fragment 管理器
     * @param paiId           派的id
     * @param replyMode       回复模式(0.回复楼主/1.回复某人)
     * @param replyUserId     回复用户的id
     * @param replyNickname   回复用户的昵称
     * @param position 位置
     * @param token           隐藏键盘用的窗口令牌
     */
    public void showReply(FragmentManager manager, int replyId, int paiId, int replyMode, int
            replyUserId, String replyNickname, int position, IBinder token) {
        // All target fields are assigned before show(), because onResume and sendReply read them
        // after the fragment starts.
        this.replyId = replyId;
        this.paiId = paiId;
        this.replyMode = replyMode;
        this.replyNickname = replyNickname;
        this.replyUserId = replyUserId;
        windowToken = token;
        this.position = position;

        show(manager, "dialogFragment");
        // Delayed so the keyboard request comes after the dialog's window and input field are up.
        handler.postDelayed(showKeyboardTask, 200);

    }


    private void hideKeyboardWithToken() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext()
                .INPUT_METHOD_SERVICE);
        // Uses the caller's token rather than etInput's token.
        imm.hideSoftInputFromWindow(windowToken, 0);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext()
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext()
                .INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the keyboard to stay up until it is hidden explicitly.
        imm.showSoftInput(etInput, InputMethodManager.SHOW_FORCED);
    }



    ///////////////////////////////接口/////////////////////////////////////


    private void sendReply() {

        // Shown in onBefore and dismissed in onAfter, and also in onError.
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在发送回复");
        // paiId, replyMode and replyId are read here, at send time (mode 0 replies to the pai,
        // sent as reply id 0). The content sent is the field's text at this moment.
        replyApi.sendReply(paiId, replyMode == 0 ? 0 : replyId, etInput.getText().toString(), 2, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                // The response is cast to SimpleReplyEntity, and handleReply does the actual work.
                handleReply((SimpleReplyEntity) response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Any exception while showing is printed and swallowed, so the request still goes
                // ahead.
                try {
                    progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                try {
                    // On failure the typed text is kept and the button is re-enabled, so the user
                    // can retry.
                    Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    btnSend.setEnabled(true);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            public void handleReply(SimpleReplyEntity replyEntity) {
                super.onResponse(replyEntity);
                try {
                    // ret 0 means success. Any other value shows the server's text, and the dialog
                    // stays open with the input intact.
                    if (replyEntity.getRet() == 0) {
                        // The success toast appears only when getHasaffair() returns 0.
                        if (MyApplication.getInstance().getHasaffair() == 0)
                            Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                        PaiRecommendEntity.DataEntity.ListEntity.RepliesEntity reply = new
                                PaiRecommendEntity.DataEntity.ListEntity.RepliesEntity();
                        UserDataEntity userDataEntity = UserSession.getInstance().getUserDataEntity
                                ();
                        // The content is read from the field again, so it is still the text that
                        // was sent unless it was edited meanwhile.
                        reply.setContent(etInput.getText().toString());
                        // Both modes set the sender's username. Only a non-zero mode adds the
                        // target's nickname and user id.
                        if (replyMode == 0) {
                            reply.setNickname(userDataEntity.getUsername());
                        } else {
                            reply.setNickname(userDataEntity.getUsername());
                            reply.setReply_nickname(replyNickname);
                            reply.setReply_user_id(replyUserId);
                        }
                        // The new reply's id comes from the server response data, and the user id
                        // comes from the current session.
                        reply.setId(replyEntity.getData().getId());
                        reply.setUser_id(UserSession.getInstance().getUid());

                        ReplyEvent event = new ReplyEvent();
                        event.setReply(reply);
                        // The event carries the reply, the replyId captured at show time and the
                        // position. It must be built before resetReplyState clears replyId.
                        event.setReplyId(replyId);
                        event.setPosition(position);
                        MyApplication.getBus().post(event);//发送消息

                        // Dismiss runs first, then the target fields are cleared for the next
                        // showReply.
                        dismiss();
                        resetReplyState();//重置数据
                    } else {
                        Toast.makeText(getContext(), "" + replyEntity.getText(), Toast.LENGTH_SHORT)
                                .show();
                    }

                    // Reached after both the success branch and the failure branch, so the button
                    // is usable again.
                    btnSend.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    //********************************生命周期********************************************//
    @Override
    public void onStop() {
        // The lifecycle overrides below only log and then delegate to the superclass, except
        // onDestroy.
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
        super.onDestroy();
        // Hides the keyboard through the caller's token and removes any pending keyboard task.
        hideKeyboardWithToken();
        LogUtil.log("replyView", "onDestory");
        handler.removeCallbacks(showKeyboardTask);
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

    //重置回复所有数据
    private void resetReplyState() {
        // These values restore the defaults from the field declarations; replyUserId and position
        // keep their values until the next showReply.
        replyId = -1;
        replyMode = 0;
        paiId = 0;
        replyNickname = "";
    }
}
