/*
 * Handles an incoming-call broadcast. When a session is logged in, it reads the caller id and call
 * type from the intent and fetches the caller's profile asynchronously. It then opens the video or
 * voice call screen with that profile. No screen opens until the profile request answers, and a
 * non-zero result shows the server text as a toast instead.
 */
package com.pelmevex.app130937.easemob.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelmevex.app130937.api.UserApi;
import account.UserSession;
import com.pelmevex.app130937.activity.Chat.VideoCallActivity;
import com.pelmevex.app130937.activity.Chat.VoiceCallActivity;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.chat.UserInfoEntity;
import com.easemob.util.EMLog;
import com.squareup.okhttp.Request;

/**
 * 呼叫相关广播接收器
 */
public class CallReceiver extends BroadcastReceiver {
    private static final String TAG = "CallReceiver";
    /**
     * One loader per receiver instance, used for the profile request.
     */
    private UserApi<UserInfoEntity> loader = new UserApi<>();

    @Override
    public void onReceive(final Context context, Intent intent) {

        //有呼叫过来了,这里写跳转呼叫界面的代码,可以根据来电方和通话类型("type"属性)具体跳转
    	if(!UserSession.getInstance().isLoggedIn()){
    		return;
    	}
        // Concatenating with "" turns a missing extra into the string "null" rather than null.
        final String userId = "" + intent.getStringExtra("from");
        final String type = "" + intent.getStringExtra("type");
        loader.getUserInfo(userId, new HttpCallback<UserInfoEntity>() {
            @Override
            public void onResponse(UserInfoEntity entity) {
                handleUserInfo(entity);
            }

			@Override
			public void onBefore(Request request) {
				super.onBefore(request);
			}

			@Override
			public void onAfter() {
				super.onAfter();
			}

			// Defers to the base handler, and no call screen is opened on this path.
			@Override
			public void onError(Request request, Exception e) {
				super.onError(request, e);
			}

			public void handleUserInfo(UserInfoEntity entity) {
				// A ret of 0 marks success, and the profile data is read only on this branch.
				if (entity.getRet() == 0) {
					String avatar = "" + entity.getData().getAvatar();
					String username = "" + entity.getData().getUsername();

					// Any type other than exactly "video", including a missing one, opens the
					// voice call screen.
					if ("video".equals(type)) { // 视频通话
						Intent callIntent = new Intent(context,
								VideoCallActivity.class);
						callIntent.putExtra("uid", "" + userId);
						callIntent.putExtra("isComingCall", true);
						callIntent.putExtra("headimagename", "" + avatar);
						callIntent.putExtra("nickname", "" + username);
						// Needed because the context comes from a broadcast, not from an activity.
						callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(callIntent);

					} else { // 音频通话
						Intent callIntent = new Intent(context,
								VoiceCallActivity.class);
						callIntent.putExtra("uid", "" + userId);
						callIntent.putExtra("isComingCall", true);
						callIntent.putExtra("headimagename", "" + avatar);
						callIntent.putExtra("nickname", "" + username);
						callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(callIntent);

					}

					EMLog.d(TAG, "app received a incoming call");
				}else{
					Toast.makeText(context, ""+entity.getText(), Toast.LENGTH_SHORT).show();
				}
			}
        });


    }

}
