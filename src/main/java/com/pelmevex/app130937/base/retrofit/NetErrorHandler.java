/*
 * Turns a server return code into a user-facing reaction: ignore it, redirect to login, show a
 * toast, or show a dialog whose buttons open another screen. handleRet is the single entry point.
 * On each call it reads the foreground activity and context from LoginStateUtil, and it keeps no
 * state beyond a fixed list of path fragments that suppress the fallback toast. Most UI branches
 * first check that a current context or activity exists and do nothing without one, and several
 * post their work onto the current activity with runOnUiThread. Codes without their own case fall
 * through to a toast of msg, filtered by the request path.
 */
package com.pelmevex.app130937.base.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.ChatActivity;
import com.pelmevex.app130937.activity.My.EditPersonInfoActivity;
import com.pelmevex.app130937.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app130937.activity.My.PersonDetailActivity;
import com.pelmevex.app130937.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app130937.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app130937.util.ErrorDialogHelper;
import com.pelmevex.app130937.util.LoginRedirector;
import com.pelmevex.app130937.util.UserSessionUtils;
import com.pelmevex.app130937.wedgit.dialog.ActionConfirmDialog;
import com.pelmevex.app130937.wedgit.BindPhoneDialog;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.LoginStateUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import dialog.CommonDialog;

public class NetErrorHandler {

    /**
     * Fragments of request paths whose unhandled errors must not produce the fallback toast. They
     * are matched as substrings, so "forum/reply-thread" also matches any longer path that
     * contains it.
     */
    private static final String[] noToastPath=new String[]{"user/account-del","evnelope/consume-v2","encourage/view-counts","site/share-sum","forum/reply-thread","forum/reply-inner"};

    /**
     * ret selects the reaction, msg is the server text shown to the user, and path is the request
     * path. path must be non-null wherever it is read, which is case 2006 and the default branch.
     */
    public static void handleRet(int ret, final String msg, String path) {
        // Codes with no case of their own, including any code not listed, reach the default
        // branch.
        switch (ret) {
            // codes handled silently
            case 2:
            case 404:
            case 705:
            case 815:
            case 1008:
            case 1202:
            case 1203:
            case 1204:
            case 1205:
            case 1211:
            case 1301:
            case 10001:
            case 70004:
                break;
            case 4: //冻结
                // The dialog is shown only when a current context exists; without one the code is
                // dropped.
                if (LoginStateUtil.getCurrentContext()!=null) {
                    // Dialogs must be built on the main thread. runOnUiThread runs the block at
                    // once when already on that thread and otherwise posts it, so handleRet may be
                    // called from a network thread.
                    LoginStateUtil.activityStack.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Activity currentActivity=LoginStateUtil.getCurrentActivity();
                            final CommonDialog commonDialog=new CommonDialog(currentActivity);
                            // The dialog cannot be dismissed by touching outside it, so the user
                            // has to press its single button.
                            commonDialog.setCanceledOnTouchOutside(false);
                            // With an empty or null msg only the fixed notice is shown. Otherwise
                            // msg is appended after a bold heading and two line breaks, and it is
                            // parsed as HTML together with the rest of the text.
                            commonDialog.showMessage("账号已被冻结",TextUtils.isEmpty(msg)? Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录"):Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录<br/><br/><b>解冻方法：</b><br/>"+msg),"知道了");
                            commonDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    commonDialog.dismiss();
                                }
                            });
                        }
                    });
                }
                break;
            case 5:
                // shows the message in the login toast layout, centered
                if (LoginStateUtil.getCurrentContext() != null) {
                    LoginStateUtil.activityStack.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Activity currentActivity = LoginStateUtil.getCurrentActivity();
                            // makeText supplies the duration and text, but setView replaces its
                            // default view. The text therefore has to be set again on toastTv
                            // inside the custom layout, or the toast would show the layout's own
                            // text.
                            Toast toast = Toast.makeText(currentActivity, msg, Toast.LENGTH_SHORT);
                            toast.setView(LayoutInflater.from(currentActivity).inflate(R.layout.toast_login, null, false));
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            ((TextView) toast.getView().findViewById(R.id.toastTv)).setText(msg);
                            toast.show();
                        }
                    });
                }
                break;
            // Codes 401, 2005 and 2007 always go to login and pass the code along. Code 2006 does
            // too, except on the new-thread posting path.
            case 401:
                LoginRedirector.redirectToLogin(ret);
                break;
            case 712:
                // Unlike the runOnUiThread cases, this dialog is built directly on the calling
                // thread.
                if (LoginStateUtil.getCurrentContext() != null) {
                    final Custom2btnDialog personInfoDialog = new Custom2btnDialog(LoginStateUtil.activityStack.getCurrentActivity());
                    // msg + "" always yields a non-null String, so a null msg shows as the text
                    // null rather than failing.
                    personInfoDialog.showInfo(msg + "", "去完善", "取消");
                    personInfoDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context currentContext = LoginStateUtil.getCurrentContext();
                            if (currentContext != null) {
                                // FLAG_ACTIVITY_NEW_TASK is required by Android when the context
                                // used to start an activity is not itself an Activity.
                                currentContext.startActivity(new Intent(currentContext, PersonDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                            personInfoDialog.dismiss();
                        }
                    });
                    personInfoDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            personInfoDialog.dismiss();
                        }
                    });
                }
                break;
            case 1009:
                // This branch checks for a current activity, not a context, before building the
                // dialog.
                if (LoginStateUtil.getCurrentActivity() != null) {
                    final BindPhoneDialog hasBindPhoneDialog = new BindPhoneDialog(LoginStateUtil.activityStack.getCurrentActivity());
                    hasBindPhoneDialog.showWithButtons(msg+"", "知道了", "联系管理员");
                    hasBindPhoneDialog.okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hasBindPhoneDialog.dismiss();
                        }
                    });
                    // The second button opens a chat with the site admin. When getAdminUid is 0 or
                    // negative it only dismisses the dialog.
                    hasBindPhoneDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int adminUid = BaseSettingUtils.getInstance().getAdminUid();
                            if (adminUid > 0) {
                                Intent intent = new Intent(LoginStateUtil.getCurrentActivity(), ChatActivity.class);
                                // The chat screen receives the uid as a String, together with the
                                // admin nickname and avatar taken from the base settings.
                                intent.putExtra("uid", String.valueOf(adminUid));
                                intent.putExtra("nickname", BaseSettingUtils.getInstance().getAdminNickname());
                                intent.putExtra("headimagename", BaseSettingUtils.getInstance().getAdminAvatar());
                                LoginStateUtil.activityStack.getCurrentActivity().startActivity(intent);
                            }
                            hasBindPhoneDialog.dismiss();
                        }
                    });
                }
                break;
            case 1511:
                if (LoginStateUtil.getCurrentContext() != null) {
                    LoginStateUtil.activityStack.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Custom2btnDialog mTipDialog = new Custom2btnDialog(LoginStateUtil.getCurrentActivity());
                            mTipDialog.setCanceledOnTouchOutside(false);
                            mTipDialog.showInfo(msg + "", "去完善", "取消");
                            // Both buttons share one colour, and the confirm text is drawn
                            // fake-bold to mark it as the primary action.
                            mTipDialog.confirmButton.getPaint().setFakeBoldText(true);
                            mTipDialog.confirmButton.setTextColor(Color.parseColor("#007AFF"));
                            mTipDialog.cancelButton.setTextColor(Color.parseColor("#007AFF"));
                            mTipDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTipDialog.dismiss();
                                }
                            });
                            mTipDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Activity activity = LoginStateUtil.getCurrentActivity();
                                    Intent intent = new Intent(activity, EditPersonInfoActivity.class);
                                    // type 2 is passed to the edit-profile screen; its meaning is
                                    // defined by that screen.
                                    intent.putExtra("type", 2);
                                    activity.startActivity(intent);
                                }
                            });
                        }
                    });
                }

                break;
            // Codes 1560 and 1561 are handled identically: the confirm callback ignores its
            // Integer argument and opens PayMakeFriendsActivity from the activity captured when
            // the dialog was made.
            case 1560:
                if (LoginStateUtil.getCurrentContext() != null) {
                    final Context mContext = LoginStateUtil.activityStack.getCurrentActivity();
                    new ActionConfirmDialog(mContext, 3, msg, new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer integer) {
                            mContext.startActivity(new Intent(mContext,PayMakeFriendsActivity.class));
                            return null;
                        }
                    }).show();
                }
                break;
            case 1561:
                if (LoginStateUtil.getCurrentContext() != null) {
                    final Context mContext = LoginStateUtil.activityStack.getCurrentActivity();
                    new ActionConfirmDialog(mContext, 3, msg, new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer integer) {
                            mContext.startActivity(new Intent(mContext,PayMakeFriendsActivity.class));
                            return null;
                        }
                    }).show();
                }
                break;
            case 2005:
                LoginRedirector.redirectToLogin(ret);
                break;
            case 2006:
                // A match anywhere in path counts. For example, "forum/post-new-thread?fid=3"
                // skips the redirect, while "forum/reply" redirects.
                if (!path.contains("forum/post-new-thread")) {
                    LoginRedirector.redirectToLogin(ret);
                }
                break;
            case 2007:
                LoginRedirector.redirectToLogin(ret);
                break;
            case 2008: //实名认证
                if (LoginStateUtil.getCurrentContext() != null) {
                    final Custom2btnDialog faceDialog = new Custom2btnDialog(LoginStateUtil.activityStack.getCurrentActivity());
                    // Button styling is applied before showInfo here, which is the reverse of the
                    // 1511 case.
                    faceDialog.confirmButton.getPaint().setFakeBoldText(true);
                    faceDialog.confirmButton.setTextColor(Color.parseColor("#4B8DFF"));
                    faceDialog.showInfo(msg+"","去实名","取消");
                    faceDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            faceDialog.dismiss();
                        }
                    });
                    faceDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog is dismissed before the identification screen is started,
                            // and the start uses NEW_TASK for the same non-Activity-context reason
                            // as in case 712.
                            faceDialog.dismiss();
                            Context currentContext = LoginStateUtil.getCurrentContext();
                            if (currentContext != null) {
                                currentContext.startActivity(new Intent(currentContext, IdentificationInfoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                        }
                    });
                }
                break;
            case 10002:
                if (LoginStateUtil.getCurrentContext() != null) {
                    // Display of this error is delegated to UserSessionUtils with the current
                    // activity.
                    UserSessionUtils.showError(LoginStateUtil.activityStack.getCurrentActivity(), msg + "");
                }
                break;
            case 10009:
                if (LoginStateUtil.getCurrentContext() != null) {
                    LoginStateUtil.activityStack.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Activity currentActivity = LoginStateUtil.getCurrentActivity();
                            final Custom2btnDialog neverReceiveCodeDialog = new Custom2btnDialog(currentActivity);
                            // Button labels come from the current activity's string resources.
                            neverReceiveCodeDialog.showInfo(msg, currentActivity.getString(R.string.do_verify), currentActivity.getString(R.string.cancel));
                            neverReceiveCodeDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    neverReceiveCodeDialog.dismiss();

                                    Intent intent = new Intent(currentActivity, VerifyBindPhoneActivity.class);
                                    // needQueryBindExcept is set to true on the intent that opens
                                    // VerifyBindPhoneActivity; that screen reads it.
                                    intent.putExtra("needQueryBindExcept", true);
                                    currentActivity.startActivity(intent);
                                }
                            });
                            neverReceiveCodeDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    neverReceiveCodeDialog.dismiss();
                                }
                            });
                        }
                    });
                }
                break;
            // Codes 80001 and 80002 pass their own code to ErrorDialogHelper, with no check for a
            // current activity in this method.
            case 80001:
                ErrorDialogHelper.show(LoginStateUtil.getCurrentActivity(), 80001, msg + "");
                break;
            case 80002:
                ErrorDialogHelper.show(LoginStateUtil.getCurrentActivity(), 80002, msg + "");
                break;
            default:
                // The fallback shows a toast unless path contains any noToastPath entry, or the
                // send-verify-code path fires while the registration phone page is in front. For
                // example, ret 9999 with path "user/info" and msg "err" shows "err", but the same
                // call with path "forum/reply-inner" shows nothing.
                boolean needToast=true;
                // The loop stops at the first matching fragment, so one match is enough to
                // suppress the toast.
                for (String item:noToastPath)
                    if (path.contains(item)) {
                        needToast = false;
                        break;
                    }
                if (needToast) {
                    // getLocalClassName is matched as a substring, so any activity whose local
                    // name contains the registration class name is covered.
                    if (path.contains("user/send-verify-code")&&LoginStateUtil.getCurrentActivity()!=null&&LoginStateUtil.getCurrentActivity().getLocalClassName().contains("RegistIdentifyPhoneActivity")){
                        // no toast on the registration phone page

                    }else {
                        // TextUtils.isEmpty treats null and "" alike, so an empty msg never
                        // produces a blank toast.
                        if (!TextUtils.isEmpty(msg))
                            Toast.makeText(LoginStateUtil.getCurrentContext(), msg + "", Toast.LENGTH_SHORT).show();
                    }
                }
        }
    }
}
