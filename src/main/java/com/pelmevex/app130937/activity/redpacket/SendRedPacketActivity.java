/*
 * Hosts the send-red-packet flow. It reads a SendPacketEntity from the intent, finishes when there
 * is none, titles the toolbar by target type and then fetches the base settings. When the settings
 * arrive, a chat target gets the person fragment and any other target gets the group fragment; on
 * failure a retry re-fetches. The activity registers on the app bus in init and unregisters in
 * onDestroy. A PayResultEvent with code 9000 posts a success event for the target and closes the
 * screen.
 */
package com.pelmevex.app130937.activity.redpacket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app130937.fragment.chat.sendPersonRedPacketFragment;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;

import redpacket.SendRedPacketSuccessEvent;

public class SendRedPacketActivity extends BaseActivity implements BaseSettingObserver {
    public static final String TAG = "SendRedPacketActivity";
    public SendPacketEntity redPacketEntity;
    public Toolbar toolbar;

    @Override
    public boolean isSecureScreen() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();
        // Registered on the app bus here and unregistered in onDestroy, so onEvent only receives
        // events while the activity exists.
        MyApplication.getBus().register(this);
        if (null != mLoadingView) {
            mLoadingView.showLoading();
        }
        // The toolbar must be found before initView, which passes it to setBaseBackToolbar.
        initToolbar();
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            redPacketEntity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
        }
        // Without an entity nothing else can be built, so the screen closes at once.
        if (redPacketEntity == null) {
            finish();
        } else {
            // Chat and group targets share one title; every other target type gets the share
            // title.
            if (redPacketEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT || redPacketEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
                setBaseBackToolbar(toolbar, "发红包");
            } else {
                setBaseBackToolbar(toolbar, "发分享红包");
            }
            // The result comes back through onBaseSettingReceived, which builds the fragment or
            // shows the failure view.
            BaseSettingUtils.getInstance().fetchBaseSetting(this);
            // Tapping outside the form inside the container hides the soft keyboard.
            findViewById(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboardOf(SendRedPacketActivity.this);
                }
            });
        }

    }

    public static void hideKeyboardOf(SendRedPacketActivity activity) {
        activity.hideSoftKeyboard();
    }


    private void initToolbar() {
        toolbar = findViewById(R.id.tool_bar);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        finish();
    }

    @Override
    public void onBaseSettingReceived(boolean b) {
        if (b) {
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("red_packet_entity",redPacketEntity);
            // Only a chat target gets the person fragment; group and all other targets get the
            // group fragment. Both receive the entity under the same key.
            if (redPacketEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT){
                sendPersonRedPacketFragment fragment = sendPersonRedPacketFragment.newInstance(bundle);
                loadRootFragment(R.id.fl_container, fragment);
            }else {
                sendGroupRedPacketFragment fragment = sendGroupRedPacketFragment.newInstance(bundle);
                loadRootFragment(R.id.fl_container, fragment);
            }

        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                // Retry calls fetchBaseSetting again with this activity as observer, so the same
                // callback runs once more.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseSettingUtils.getInstance().fetchBaseSetting(SendRedPacketActivity.this);
                    }
                });
            }
        }
    }

    public void onEvent(PayResultEvent event) {
        // Only result code 9000 counts; the screen finishes even when there is no entity to
        // report.
        if (event != null && event.getResultCode() == 9000) {
            if (redPacketEntity != null){
                MyApplication.getBus().post(new SendRedPacketSuccessEvent(redPacketEntity.getTargetType(),redPacketEntity.getTargetId()));
            }
            finish();
        }
    }
}
