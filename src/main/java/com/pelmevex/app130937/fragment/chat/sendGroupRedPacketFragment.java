package com.pelmevex.app130937.fragment.chat;

import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app130937.R;

import java.math.BigDecimal;

/**
 * The form of a red packet that several people share (a group, a post, a pai): the total amount
 * and how many packets it is split into. It pays as the person form does.
 */
public class sendGroupRedPacketFragment extends sendPersonRedPacketFragment {

    public static sendGroupRedPacketFragment newInstance(Bundle bundle) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_group_red_packet;
    }

    /** The number of packets typed, or 0 when it is no positive whole number. */
    public int readNum() {
        EditText etNum = mRootView.findViewById(R.id.et_num);
        try {
            int num = Integer.parseInt(etNum.getText().toString().trim());
            return Math.max(num, 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The amount is the total; each packet holds at least one fen. */
    @Override
    public String checkForm() {
        String error = super.checkForm();
        if (error != null) {
            return error;
        }
        int num = readNum();
        if (num <= 0) {
            return "请输入红包个数";
        }
        if (readMoney().compareTo(new BigDecimal(num).movePointLeft(2)) < 0) {
            return "单个红包金额不能低于0.01元";
        }
        return null;
    }
}
