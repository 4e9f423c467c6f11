package com.pelmevex.app130937.fragment.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.pelmevex.app130937.R;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * The form of a red packet to one person: its amount and greeting, the total to pay shown as it
 * is typed. Paying is the payment service's part, which this build does not have: a filled form
 * is answered "not paid", so the screen stays open (it closes on a pay result of 9000).
 */
public class sendPersonRedPacketFragment extends BaseFragment {
    public SendPacketEntity redPacketEntity;
    public EditText etMoney;
    public EditText etMessage;
    public TextView tvTotal;
    public Button btnSend;

    public static sendPersonRedPacketFragment newInstance(Bundle bundle) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_person_red_packet;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            redPacketEntity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
        etMoney = mRootView.findViewById(R.id.et_money);
        etMessage = mRootView.findViewById(R.id.et_message);
        tvTotal = mRootView.findViewById(R.id.tv_total);
        btnSend = mRootView.findViewById(R.id.btn_send);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showTotal();
            }
        };
        etMoney.addTextChangedListener(watcher);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        showTotal();
    }

    /** The amount typed, or null when it is no positive number of yuan with at most two decimals. */
    public BigDecimal readMoney() {
        try {
            BigDecimal money = new BigDecimal(etMoney.getText().toString().trim());
            return money.signum() > 0 && money.scale() <= 2 ? money : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** What the sender pays: the amount itself for one person. */
    public BigDecimal total() {
        return readMoney();
    }

    public final void showTotal() {
        BigDecimal total = total();
        tvTotal.setText(String.format(Locale.CHINA, "¥%.2f", total == null ? BigDecimal.ZERO : total));
        btnSend.setEnabled(total != null);
    }

    /** The reason the form can't be sent, or null when it can. */
    public String checkForm() {
        return readMoney() == null ? "请输入正确的金额" : null;
    }

    public final void send() {
        String error = checkForm();
        if (error == null) {
            error = "支付服务暂不可用，红包未发出";
        }
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }
}
