/*
 * Lets the user submit a report reason about an item identified by five integer ids taken from the
 * launching intent. Tapping commit validates the trimmed text and sends it with those ids through
 * ReportRequest. Success shows a toast and closes the screen, while a non-zero ret shows the
 * server's message. Every way out goes through finish(), which hides the soft keyboard first.
 */
package com.pelmevex.app130937.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.api.ReportRequest;
import com.pelmevex.app130937.callback.HttpCallback;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.entity.SimpleReplyEntity;
import com.wangjing.utilslibrary.StringUtils;
import com.squareup.okhttp.Request;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.edit_report_reason)
    EditText edit_reportReason;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    /**
     * Any id whose extra is missing defaults to 0 and is sent as 0.
     */
    private int userId,belongType,type,belongId,extendId;
    /**
     * Callers put the ids into the intent under these keys, and init() reads them back with the
     * same keys.
     */
    public static final String USER_ID = "user_id";
    public static final String BELONG_TYPE = "belong_type";
    public static final String TYPE = "type";
    public static final String BELONG_ID = "belong_id";
    public static final String EXTEND_ID = "extend_id";



    private ReportRequest<SimpleReplyEntity> reportRequest;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report);
        setSlideBack();
        ButterKnife.bind(this);
        // setSupportActionBar needs the bound toolbar, so ButterKnife.bind must come first.
        // getSupportActionBar() in initViews relies on this call.
        setSupportActionBar(toolbar);
        reportRequest = new ReportRequest<>();
        userId = getIntent().getIntExtra(USER_ID, 0);
        belongType = getIntent().getIntExtra(BELONG_TYPE, 0);
        type = getIntent().getIntExtra(TYPE, 0);
        belongId = getIntent().getIntExtra(BELONG_ID, 0);
        extendId = getIntent().getIntExtra(EXTEND_ID, 0);
        initViews();
    }


    private void initViews() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);
    }

    /**
     * ReportActivity_ViewBinding wires both rl_finish and rl_commit to this method, and the view
     * id selects the action.
     */
    @OnClick({R.id.rl_finish, R.id.rl_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.rl_commit:
                submitReport();
                break;
            default:
                break;
        }
    }

    /**
     * 提交举报理由
     */
    private void submitReport() {
        // Trimming makes a whitespace-only reason count as empty, so it is rejected with a toast
        // and nothing is sent.
        String reportReason = edit_reportReason.getText().toString().trim();
        if (StringUtils.isEmpty(reportReason)) {
            Toast.makeText(mContext, "请输入举报原因，举报原因不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            reportRequest.report(userId, reportReason, belongType,type,belongId,extendId, new HttpCallback<SimpleReplyEntity>() {

                @Override
                public void onResponse(SimpleReplyEntity response) {
                    super.onResponse(response);
                    if (response.getRet() == 0) {
                        // The success toast uses the application context because finish() closes
                        // this activity right after.
                        Toast.makeText(getApplicationContext(), "" + getString(R.string.report_success_tip), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        String text = response.getText();
                        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    // While a request is in flight, the close button is disabled, and onAfter
                    // enables it again. The commit button stays enabled.
                    rl_finish.setEnabled(false);
                }
                @Override
                public void onAfter() {
                    super.onAfter();
                    rl_finish.setEnabled(true);
                }

                @Override
                public void onError(Request request, Exception e) {
                    // Errors get only the base callback handling, so the screen stays open with
                    // the text kept for another try.
                    super.onError(request, e);
                }
            });
        }
    }

    @Override
    public void finish() {
        // The keyboard is hidden using the edit field's window token before the activity closes.
        // This covers the close button, back and a successful report.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit_reportReason.getWindowToken(), 0);
        super.finish();
    }
    @Override
    public void onBackPressed() {
        finish();
    }
}
