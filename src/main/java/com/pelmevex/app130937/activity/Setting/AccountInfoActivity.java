/*
 * Shows the signed-in user's registration date and links to the account-security and login-record
 * screens. init inflates the layout and wires the three click targets before it checks the
 * session. A signed-out user is sent to LoginActivity and this screen closes without any network
 * request. For a signed-in user, loadLoginRecords asks UserService for login records and displays
 * only the registration date from the reply, with "-" shown in every other case.
 */
package com.pelmevex.app130937.activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.LoginRecordsEntity;
import com.wangjing.utilslibrary.StringUtils;

import account.UserSession;

import retrofit2.Call;

import network.ApiClient;

import callback.ApiCallback;

public class AccountInfoActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout finishLayout;
    public TextView registerTimeView;
    public LinearLayout accountSecurityLayout;
    public LinearLayout loginRecordLayout;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_account_info);
        finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);
        registerTimeView = (TextView) findViewById(R.id.tv_register_time);
        accountSecurityLayout = (LinearLayout) findViewById(R.id.rl_account_security);
        loginRecordLayout = (LinearLayout) findViewById(R.id.rl_login_record);

        finishLayout.setOnClickListener(this);
        accountSecurityLayout.setOnClickListener(this);
        loginRecordLayout.setOnClickListener(this);

        // The listeners are attached before this check, but the return after finish() keeps
        // loadLoginRecords from running for a signed-out user.
        if (!UserSession.getInstance().isLoggedIn()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        loadLoginRecords();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Fills registerTimeView from the reply's regdate. A network failure, a non-success return,
     * null data or an empty date shows "-" instead, so the view always ends up with text.
     */
    public final void loadLoginRecords() {
        try {
            ApiClient.getInstance().create(UserService.class).loginRecords(1, 20).enqueue(new ApiCallback<BaseEntity<LoginRecordsEntity>>() {
                @Override
                public void onAfter() {
                }

                @Override
                public void onFail(Call<BaseEntity<LoginRecordsEntity>> call, Throwable t, int code) {
                    registerTimeView.setText("-");
                }

                @Override
                public void onOtherRet(BaseEntity<LoginRecordsEntity> t, int code) {
                    registerTimeView.setText("-");
                }

                @Override
                public void onSuc(BaseEntity<LoginRecordsEntity> entity) {
                    LoginRecordsEntity ent = entity.getData();
                    if (ent != null) {
                        if (StringUtils.isEmpty(ent.getRegdate())) {
                            registerTimeView.setText("-");
                        } else {
                            registerTimeView.setText(ent.getRegdate());
                        }
                    } else {
                        registerTimeView.setText("-");
                    }
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while creating or enqueueing the call; errors after
            // enqueue arrive through onFail instead.
            registerTimeView.setText("-");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each clickable row maps to one action by view id; any other id is ignored.
        if (id == R.id.rl_finish) {
            finish();
        } else if (id == R.id.rl_account_security) {
            startActivity(new Intent(mContext, SettingAccountActivity.class));
        } else if (id == R.id.rl_login_record) {
            startActivity(new Intent(mContext, LoginRecordActivity.class));
        }
    }
}
