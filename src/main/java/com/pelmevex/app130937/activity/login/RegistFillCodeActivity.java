/*
 * Reads the phone from the intent and shows it; the next button posts the phone and the trimmed
 * code to checkVerifyCode. The button is disabled while the request runs and re-enabled in
 * onAfter. A success starts the user-info step and closes this screen; a rejected code clears the
 * field.
 */
package com.pelmevex.app130937.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.EditTextUtil;
import com.pelmevex.app130937.wedgit.WarningView;

import java.util.HashMap;

import app.api.UserLoginApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Registration, second step: the SMS code sent to the number of RegistIdentifyPhoneActivity
 * (extra regist_phone) is checked with the server; a good code goes on to the user's name and
 * password (RegistUserInfoActivity, extra regist_key_phone_number).
 */
public class RegistFillCodeActivity extends BaseActivity {

    public String phone;
    public EditText etCode;
    public Button btnNext;
    public WarningView warningView;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_code);
        setSlideBack();
        // Read once here; checkCode and the next step reuse this value.
        phone = getIntent().getStringExtra("regist_phone");
        ((TextView) findViewById(R.id.tv_phone)).setText(getString(R.string.regist_code_sent_to, phone));
        etCode = findViewById(R.id.et_code);
        warningView = findViewById(R.id.warningview);
        btnNext = findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCode();
            }
        });
        // The close control leaves without any request.
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void checkCode() {
        // An empty trimmed code, such as only spaces, shows the warning and sends nothing.
        String code = EditTextUtil.getTrimmedText(etCode);
        if (code.isEmpty()) {
            warningView.showWarning(getString(R.string.regist_input_sms_code));
            return;
        }
        // Disabled before the request so repeated taps cannot send the code twice; onAfter turns
        // it back on.
        btnNext.setEnabled(false);
        // phone and verifyCode are the keys of the request map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", code);
        ApiClient.getInstance().create(UserLoginApi.class).checkVerifyCode(map).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                Intent intent = new Intent(RegistFillCodeActivity.this, RegistUserInfoActivity.class);
                intent.putExtra("regist_key_phone_number", phone);
                startActivity(intent);
                // This screen is closed, so going back from the next step skips the code entry.
                finish();
            }

            // A network or HTTP failure keeps the typed code; the button comes back through
            // onAfter.
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                // the server's text is shown by the app's error handler; the code is typed again
                etCode.setText("");
            }

            // Re-enables the button once the request has finished.
            @Override
            public void onAfter() {
                btnNext.setEnabled(true);
            }
        });
    }
}
