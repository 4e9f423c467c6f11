/*
 * Collects a numeric payment password through an on-screen ten-digit keypad pinned to the bottom
 * of the screen, with an amount shown above the input. The constructor inflates the layout, sets
 * full screen width, blocks outside-tap cancel and calls initViews. initViews finds the views,
 * styles the PayPwdEditText and routes their clicks to onClick. Digit and delete keys go through
 * inputNumber, which rewrites the edit text and asks the PayPwdEditText to check the input. Close
 * and find-password both dismiss, and dismiss always clears what was typed.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.PayPwdEditText;
import com.cyrofen.base.util.LoginModeHelper;
import com.wangjing.utilslibrary.DensityUtil;

public class PayPwdDialog extends Dialog implements View.OnClickListener {

    public String inputText = "";
    public Context context;
    public LinearLayout rootView;
    public TextView moneyView;
    public LinearLayout closeView;
    public ImageView deleteView;
    public PayPwdEditText pwdEditText;
    public TextView findPwdView;
    /**
     * Indexed by digit, so numberViews[d] is the key for digit d.
     */
    public TextView[] numberViews;

    public PayPwdDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_my_pay, null);
        setContentView(rootView);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(DensityUtil.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the dialog do not close it.
        this.setCanceledOnTouchOutside(false);
        initViews();
    }

    public PayPwdEditText getPwdEditText() {
        return pwdEditText;
    }

    /**
     * Registers this dialog as the single click handler for all keypad, close and find-password
     * views. onClick tells them apart by view id.
     */
    public final void setListeners() {
        closeView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        for (int i = 0; i < numberViews.length; i++)
            numberViews[i].setOnClickListener(this);
        findPwdView.setOnClickListener(this);
    }

    public final void initViews() {
        moneyView = rootView.findViewById(R.id.tv_money);
        closeView = rootView.findViewById(R.id.ll_close);
        pwdEditText = rootView.findViewById(R.id.ppe_pwd);
        findPwdView = rootView.findViewById(R.id.tv_find_password);
        numberViews = new TextView[10];
        numberViews[0] = rootView.findViewById(R.id.tv_text_0);
        numberViews[1] = rootView.findViewById(R.id.tv_text_1);
        numberViews[2] = rootView.findViewById(R.id.tv_text_2);
        numberViews[3] = rootView.findViewById(R.id.tv_text_3);
        numberViews[4] = rootView.findViewById(R.id.tv_text_4);
        numberViews[5] = rootView.findViewById(R.id.tv_text_5);
        numberViews[6] = rootView.findViewById(R.id.tv_text_6);
        numberViews[7] = rootView.findViewById(R.id.tv_text_7);
        numberViews[8] = rootView.findViewById(R.id.tv_text_8);
        numberViews[9] = rootView.findViewById(R.id.tv_text_9);
        deleteView = rootView.findViewById(R.id.iv_text_delete);

        // Must run after pwdEditText is found. These values are interpreted by PayPwdEditText.
        pwdEditText.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.color_999999, R.color.color_222222, 30);

        // Runs last because it uses every view field assigned above.
        setListeners();
    }

    public final void clearPwdInput() {
        this.pwdEditText.clearText();
    }

    /**
     * Clearing before super.dismiss means the next show starts with an empty field, whether the
     * dialog was closed by the close view or by the find-password link.
     */
    @Override
    public void dismiss() {
        clearPwdInput();
        super.dismiss();

    }

    public void setMoney(float money) {
        // Two decimals after a yuan sign, for example 12.5 becomes ￥12.50.
        moneyView.setText(String.format("￥%.2f", money));
    }

    /**
     * Shows the text exactly as given, with no formatting.
     */
    public void setMoneyText(String userMoney) {
        moneyView.setText(userMoney);
    }

    @Override
    public void onClick(View v) {
        // Each digit key calls inputNumber with its digit, and the delete key calls it with -1.
        switch (v.getId()) {
            case R.id.tv_text_0:
                inputNumber(0);
                break;
            case R.id.tv_text_1:
                inputNumber(1);
                break;
            case R.id.tv_text_2:
                inputNumber(2);
                break;
            case R.id.tv_text_3:
                inputNumber(3);
                break;
            case R.id.tv_text_4:
                inputNumber(4);
                break;
            case R.id.tv_text_5:
                inputNumber(5);
                break;
            case R.id.tv_text_6:
                inputNumber(6);
                break;
            case R.id.tv_text_7:
                inputNumber(7);
                break;
            case R.id.tv_text_8:
                inputNumber(8);
                break;
            case R.id.tv_text_9:
                inputNumber(9);
                break;
            case R.id.iv_text_delete:
                inputNumber(-1);
                break;
            case R.id.ll_close:
                dismiss();
                break;
            case R.id.tv_find_password:
                // Opens the find-password flow, then closes this dialog, which also clears the
                // input.
                LoginModeHelper.startFindPassword(context);
                dismiss();
                break;
        }
    }

    /**
     * A number from 0 to 9 appends that digit, and any negative number removes the last character.
     * The new text is written back and checkInput is called each time.
     */
    public final void inputNumber(int number) {
        String inputContent = pwdEditText.getEditText().getText().toString();
        if (number < 0) {//删掉一个字符
            // Delete on an empty field does nothing, so substring never gets a negative end index.
            if (TextUtils.isEmpty(inputContent))
                return;
            inputContent = inputContent.substring(0, inputContent.length() - 1);
        } else {//添加一个字符
            // Appends the digit as text, for example "12" with 3 becomes "123". No length cap is
            // applied here.
            inputContent += number;
        }
        this.pwdEditText.getEditText().setText(inputContent);
        this.pwdEditText.checkInput();
    }
}
