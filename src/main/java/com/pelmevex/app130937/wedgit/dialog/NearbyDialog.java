/*
 * Shows a fixed-size filter dialog for nearby people with gender, time range and age choices.
 * Tapping a row stages a choice in a pending field and restyles that group so one row is
 * highlighted. The age row opens a NearbyPicker whose callback stages an age code. Only the
 * confirm row copies staged values into the selected fields and reports them through
 * OnConfirmListener, while cancel just closes. The constructor must run initView before
 * bindClicks, since the click wiring needs the bound views and the picker that initView creates.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.adapter.TextColorHelper;
import com.pelmevex.app130937.wedgit.NearbyPicker;
import com.wangjing.utilslibrary.DensityUtil;

/**
 * 附近人 dialog
 */
public class NearbyDialog extends Dialog implements View.OnClickListener {
    /**
     * Context the dialog was built with; used for inflation, size conversion, the picker and text
     * colors.
     */
    public Context context;

    @BindView(R.id.lin_male)
    LinearLayout linMale;
    @BindView(R.id.lin_female)
    LinearLayout linFemale;
    @BindView(R.id.lin_all)
    LinearLayout linAll;
    @BindView(R.id.tx_male)
    TextView txMale;
    @BindView(R.id.tx_female)
    TextView txFemale;
    @BindView(R.id.tx_all)
    TextView txAll;
    @BindView(R.id.lin_all_time)
    LinearLayout linAllTime;
    @BindView(R.id.tx_all_time)
    TextView txAllTime;
    @BindView(R.id.lin_15_min)
    LinearLayout lin15Min;
    @BindView(R.id.lin_1_hour)
    LinearLayout lin1Hour;
    @BindView(R.id.lin_1_day)
    LinearLayout lin1Day;
    @BindView(R.id.lin_3_day)
    LinearLayout lin3Day;
    @BindView(R.id.tx_1_day)
    TextView tx1Day;
    @BindView(R.id.tx_15_min)
    TextView tx15Min;
    @BindView(R.id.tx_1_hour)
    TextView tx1Hour;
    @BindView(R.id.tx_3_day)
    TextView tx3Day;
    @BindView(R.id.rel_age)
    RelativeLayout relAge;
    @BindView(R.id.tx_age)
    TextView txAge;
    @BindView(R.id.lin_cancel)
    LinearLayout linCancel;//取消
    @BindView(R.id.tx_cancel)
    TextView txCancel;
    @BindView(R.id.lin_confirm)
    LinearLayout linConfirm;
    @BindView(R.id.tx_confirm)
    TextView txConfirm;

    /**
     * Receives the confirmed codes through setListener; the confirm tap calls it without a null
     * check, so it must be set before the dialog can be confirmed.
     */
    public OnConfirmListener listener;
    /**
     * Last confirmed gender code: 0 for all, 1 for male, 2 for female, as staged by the gender
     * rows.
     */
    public int selectedGender = 0;
    /**
     * Last confirmed time code: 0 for all time, then 1 to 4 for the 15-minute, 1-hour, 1-day and
     * 3-day rows in that order.
     */
    public int selectedTime = 0;
    /**
     * Last confirmed age code, copied from pendingAge on every confirm.
     */
    public int selectedAge = 0;
    /**
     * Written by the picker callback with 0 or 2 to 5; cancel does not reset it.
     */
    public int pendingAge = 0;//记录筛选时选中的状态,点击确认后才改变选中状态
    public int pendingGender = 0;
    public int pendingTime = 0;
    /**
     * Tell confirm whether the staged gender or time should be copied; cancel and confirm both
     * clear them. timeChanged starts true, so the first confirm copies pendingTime even if no time
     * row was tapped, while gender needs a tap first.
     */
    public boolean genderChanged = false;
    public boolean timeChanged = true;

    /**
     * Created at the end of initView; bindClicks attaches its listener, so it must exist before
     * bindClicks runs.
     */
    public NearbyPicker picker;//年龄选择器

    /**
     * Order matters: initView binds the views and creates picker, and bindClicks then uses both;
     * swapping the calls would hit null fields.
     */
    public NearbyDialog(Context context) {
        super(context);
        this.context = context;
        initView();
        bindClicks();
    }

    /**
     * Registers this dialog as the click handler for every selectable row and both buttons, so all
     * taps reach onClick and are told apart by view id.
     */
    public final void bindClicks() {
        linAll.setOnClickListener(this);
        linMale.setOnClickListener(this);
        linFemale.setOnClickListener(this);
        linAllTime.setOnClickListener(this);
        lin15Min.setOnClickListener(this);
        lin1Hour.setOnClickListener(this);
        lin1Day.setOnClickListener(this);
        lin3Day.setOnClickListener(this);
        relAge.setOnClickListener(this);//选择年龄
        linCancel.setOnClickListener(this);
        linConfirm.setOnClickListener(this);
        picker.setOnAgeSelectListener(new NearbyPicker.OnAgeSelectListener() {
            @Override
            public void onAgeSelect(int position) {
                // Maps picker position to age code: 0 stays 0, and positions 1 to 4 become 2 to 5;
                // any other position leaves pendingAge unchanged. Only pendingAge changes here;
                // selectedAge waits for confirm.
                switch (position) {
                    case 0:
                        txAge.setText("");
                        pendingAge = 0;
                        break;
                    case 1:
                        txAge.setText("");
                        pendingAge = 2;
                        break;
                    case 2:
                        txAge.setText("");
                        pendingAge = 3;
                        break;
                    case 3:
                        txAge.setText("");
                        pendingAge = 4;
                        break;
                    case 4:
                        txAge.setText("");
                        pendingAge = 5;
                        break;
                }
            }
        });
    }


    /**
     * Inflates the layout, binds the fields with ButterKnife, removes the title, sizes the window,
     * clears its background and creates the picker.
     */
    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.nearby_dialog, null);
        ButterKnife.bind(this, contentView);
        // The 15-minute row is hidden, so time code 1 can only be staged if that row is shown
        // again.
        lin15Min.setVisibility(View.GONE);
        //必须放在布局的setContentView()前面
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        WindowManager windowManager = getWindow().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sizes are given in dp and converted to pixels, so the dialog is 300 by 260 dp on any
        // screen density.
        lp.width = DensityUtil.dip2px(context, 300.0F);//宽度
        lp.height = DensityUtil.dip2px(context, 260.0F);//高度
        // The attributes are written back so the new width and height take effect on the window.
        getWindow().setAttributes(lp);
        //去背景
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        //年龄选择器
        picker = new NearbyPicker(context);
        setCanceledOnTouchOutside(false);//外部点击事件设置dialog为不可关闭状态

    }

    /**
     * 设置确定按钮回调
     *
     * @param listener listener
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Dispatches on view id. Row taps only stage values and restyle rows; nothing is reported
     * until confirm.
     */
    @Override
    public void onClick(View v) {

        // Each gender branch gives the tapped row the pressed background and color_15bfff text,
        // and resets the other two rows to the grey background and color_666666 text, so exactly
        // one gender row looks selected.
        if (v.getId() == R.id.lin_male) {//男
            linAll.setBackgroundResource(R.drawable.selector_bg_grey);
            linMale.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
            linFemale.setBackgroundResource(R.drawable.selector_bg_grey);
            pendingGender = 1;
            genderChanged = true;
            TextColorHelper.setTextColor(context, R.color.color_15bfff, txMale);
            TextColorHelper.setTextColor(context, R.color.color_666666, txAll);
            TextColorHelper.setTextColor(context, R.color.color_666666, txFemale);
        } else if (v.getId() == R.id.lin_female) {//女
            linAll.setBackgroundResource(R.drawable.selector_bg_grey);
            linMale.setBackgroundResource(R.drawable.selector_bg_grey);
            linFemale.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
            pendingGender = 2;
            genderChanged = true;
            TextColorHelper.setTextColor(context, R.color.color_15bfff, txFemale);
            TextColorHelper.setTextColor(context, R.color.color_666666, txMale);
            TextColorHelper.setTextColor(context, R.color.color_666666, txAll);

        } else if (v.getId() == R.id.lin_all) {//全部
            linAll.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
            linMale.setBackgroundResource(R.drawable.selector_bg_grey);
            linFemale.setBackgroundResource(R.drawable.selector_bg_grey);
            pendingGender = 0;
            genderChanged = true;
            TextColorHelper.setTextColor(context, R.color.color_15bfff, txAll);
            TextColorHelper.setTextColor(context, R.color.color_666666, txMale);
            TextColorHelper.setTextColor(context, R.color.color_666666, txFemale);

        } else if (v.getId() == R.id.lin_all_time) { //所有时间
            linAllTime.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
            lin15Min.setBackgroundResource(R.drawable.selector_bg_grey);
            lin1Hour.setBackgroundResource(R.drawable.selector_bg_grey);
            lin1Day.setBackgroundResource(R.drawable.selector_bg_grey);
            lin3Day.setBackgroundResource(R.drawable.selector_bg_grey);
            pendingTime = 0;
            timeChanged = true;
            TextColorHelper.setTextColor(context, R.color.color_15bfff, txAllTime);
            TextColorHelper.setTextColor(context, R.color.color_666666, tx15Min);
            TextColorHelper.setTextColor(context, R.color.color_666666, tx1Hour);
            TextColorHelper.setTextColor(context, R.color.color_666666, tx1Day);
            TextColorHelper.setTextColor(context, R.color.color_666666, tx3Day);
        } else if (v.getId() == R.id.lin_15_min) { //15分钟内
            linAllTime.setBackgroundResource(R.drawable.selector_bg_grey);
            lin15Min.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
            lin1Hour.setBackgroundResource(R.drawable.selector_bg_grey);
            lin1Day.setBackgroundResource(R.drawable.selector_bg_grey);
            lin3Day.setBackgroundResource(R.drawable.selector_bg_grey);
            pendingTime = 1;
            timeChanged = true;
            TextColorHelper.setTextColor(context, R.color.color_15bfff, tx15Min);
            TextColorHelper.setTextColor(context, R.color.color_666666, txAllTime);
            TextColorHelper.setTextColor(context, R.color.color_666666, tx1Hour);
            TextColorHelper.setTextColor(context, R.color.color_666666, tx1Day);
            TextColorHelper.setTextColor(context, R.color.color_666666, tx3Day);
        } else if (v.getId() == R.id.lin_1_hour) { //1小时内
            linAllTime.setBackgroundResource(R.drawable.selector_bg_grey);
            lin15Min.setBackgroundResource(R.drawable.selector_bg_grey);
            lin1Hour.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
            lin1Day.setBackgroundResource(R.drawable.selector_bg_grey);
            lin3Day.setBackgroundResource(R.drawable.selector_bg_grey);
            pendingTime = 2;
            timeChanged = true;
            TextColorHelper.setTextColor(context, R.color.color_15bfff, tx1Hour);
            TextColorHelper.setTextColor(context, R.color.color_666666, tx15Min);
            TextColorHelper.setTextColor(context, R.color.color_666666, txAllTime);
            TextColorHelper.setTextColor(context, R.color.color_666666, tx1Day);
            TextColorHelper.setTextColor(context, R.color.color_666666, tx3Day);
        } else if (v.getId() == R.id.lin_1_day) { //一天内
            linAllTime.setBackgroundResource(R.drawable.selector_bg_grey);
            lin15Min.setBackgroundResource(R.drawable.selector_bg_grey);
            lin1Hour.setBackgroundResource(R.drawable.selector_bg_grey);
            lin1Day.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
            lin3Day.setBackgroundResource(R.drawable.selector_bg_grey);
            pendingTime = 3;
            timeChanged = true;
            TextColorHelper.setTextColor(context, R.color.color_15bfff, tx1Day);
            TextColorHelper.setTextColor(context, R.color.color_666666, tx15Min);
            TextColorHelper.setTextColor(context, R.color.color_666666, tx1Hour);
            TextColorHelper.setTextColor(context, R.color.color_666666, txAllTime);
            TextColorHelper.setTextColor(context, R.color.color_666666, tx3Day);
        } else if (v.getId() == R.id.lin_3_day) { //3天内
            linAllTime.setBackgroundResource(R.drawable.selector_bg_grey);
            lin15Min.setBackgroundResource(R.drawable.selector_bg_grey);
            lin1Hour.setBackgroundResource(R.drawable.selector_bg_grey);
            lin1Day.setBackgroundResource(R.drawable.selector_bg_grey);
            lin3Day.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
            pendingTime = 4;
            timeChanged = true;
            TextColorHelper.setTextColor(context, R.color.color_15bfff, tx3Day);
            TextColorHelper.setTextColor(context, R.color.color_666666, tx15Min);
            TextColorHelper.setTextColor(context, R.color.color_666666, tx1Hour);
            TextColorHelper.setTextColor(context, R.color.color_666666, tx1Day);
            TextColorHelper.setTextColor(context, R.color.color_666666, txAllTime);
        } else if (v.getId() == R.id.rel_age) { //选择年龄
            picker.show();
        } else if (v.getId() == R.id.lin_cancel) {//取消
            genderChanged = false;
            timeChanged = false;
            NearbyDialog.this.dismiss();
        } else if (v.getId() == R.id.lin_confirm) {//确定
            if (genderChanged) {
                selectedGender = pendingGender;
            }
            if (timeChanged) {
                selectedTime = pendingTime;
            }
            // Age has no change flag, so the current pendingAge is always copied.
            selectedAge = pendingAge;
            listener.onConfirm(selectedGender, selectedTime, selectedAge);
            // The flags are cleared after reporting, so a later confirm with no new taps keeps the
            // reported values.
            genderChanged = false;
            timeChanged = false;
            NearbyDialog.this.dismiss();
        }
    }

    //interface  ：隐式抽象
    public interface OnConfirmListener {
        /**
         * Receives the confirmed gender, time and age codes in that order.
         */
        void onConfirm(int gender, int sameDay, int ageAndNun);
    }
}
