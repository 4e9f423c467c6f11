/*
 * Asks for a claim code for one red packet and sends it to the server for checking. A caller opens
 * it with showForRedPacket, which stores the packet id that later requests use. Confirm sends the
 * typed code through UserService.checkRealCode while the spinner from initView is shown. When the
 * server answers ret 0, the dialog closes and a RedPacketStateEvent with state 5 for that id is
 * posted on the application bus so other screens can update.
 */
package com.pelmevex.app130937.wedgit.dialog.RedPacketDialog;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.ProgressRequestUtil;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.RedPacketStateEvent;
import com.wangjing.utilslibrary.StringUtils;

import dialog.ProgressDialogFactory;

import retrofit2.Call;

import callback.ApiCallback;

public class CheckCodeDialog extends BaseRedPacketDialog implements View.OnClickListener {
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.imv_close)
    ImageView imvClose;
    /**
     * Built in initView and handed to ProgressRequestUtil for each request; onAfter hides it
     * again.
     */
    public ProgressDialog progressDialog;
    /**
     * Defaults to 0 unless showForRedPacket is used, and is sent unchanged with every check.
     */
    public int redPacketId;

    @Override
    public int getLayoutId() {
        return R.layout.layout_check_code_dialog;
    }

    @Override
    public void initParams() {


    }

    @Override
    public void initListener() {
        tvConfirm.setOnClickListener(this);
        imvClose.setOnClickListener(this);
    }

    @Override
    public void initView() {
        progressDialog = ProgressDialogFactory.createProgressDialog(getContext());
        progressDialog.setMessage("正在验证...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * The id is stored before show() so that any confirm click in this showing uses it.
     */
    public void showForRedPacket(int redPacketId, FragmentManager fragmentManager, String tag) {
        this.redPacketId = redPacketId;
        show(fragmentManager, tag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                String realCode = etCode.getText().toString();
                // Empty input sends no request; the user gets a toast asking for the code instead.
                if (!StringUtils.isEmpty(realCode)) {
                    ProgressRequestUtil.requestWithDialog(progressDialog, UserService.class).checkRealCode(redPacketId, realCode).enqueue(new ApiCallback<BaseEntity<String>>() {
                        @Override
                        public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int errorType) {

                        }

                        @Override
                        public void onOtherRet(BaseEntity<String> data, int errCode) {

                        }

                        @Override
                        public void onSuc(BaseEntity<String> data) {
                            // Only ret 0 counts as a successful check; any other value in onSuc
                            // leaves the dialog as it is.
                            if (data.getRet() == 0) {
                                dismiss();
                                Toast.makeText(getContext(), "验证成功", Toast.LENGTH_SHORT).show();
                                RedPacketStateEvent redPacketStateEvent= new RedPacketStateEvent();
                                redPacketStateEvent.setId(redPacketId);
                                redPacketStateEvent.setState(5);
                                MyApplication.getBus().post(redPacketStateEvent);
                                dismiss();
                            }
                        }

                        @Override
                        public void onAfter() {
                            progressDialog.dismiss();
                        }
                    });
                } else {
                    Toast.makeText(getContext(), "请先输入领奖暗号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

}
