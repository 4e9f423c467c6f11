/*
 * Connects GiftIncomeActivity's annotated fields and click handler to views under a root view, and
 * later releases them. The constructors look up each required view by id and assign the typed
 * fields on the activity. They also give the seven clickable views DebouncingOnClickListener
 * wrappers that all call the activity's onClick. The clickable views are kept in this object's own
 * fields so unbind can remove their listeners. unbind clears the activity's fields and these
 * references, and it may run only once.
 */
package com.pelmevex.app130937.activity.My.gift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class GiftIncomeActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as released.
     */
    public GiftIncomeActivity target;

    /**
     * Held only so unbind can detach the listeners. For the tip icons, the detail links and
     * rl_finish, these fields are the only references.
     */
    public View viewCashGold;
    public View viewCashMoney;
    public View viewMoneyTips;
    public View viewGoldTips;
    public View viewMoneyCashDetail;
    public View viewGoldCashDetail;
    public View viewFinish;

    @UiThread
    public GiftIncomeActivity_ViewBinding(GiftIncomeActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftIncomeActivity_ViewBinding(final GiftIncomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so a layout mismatch shows up at bind time.
        target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
        target.ll_gold = Utils.findRequiredViewAsType(source, R.id.ll_gold, "field 'll_gold'", LinearLayout.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_money_unit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tv_money_unit'", TextView.class);
        target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
        target.tv_gold_unit = Utils.findRequiredViewAsType(source, R.id.tv_gold_unit, "field 'tv_gold_unit'", TextView.class);
        // tv_cash_gold is both a field and a click target, so it is found once, cast for the
        // field, and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_cash_gold, "field 'tv_cash_gold' and method 'onClick'");
        target.tv_cash_gold = Utils.castView(view, R.id.tv_cash_gold, "field 'tv_cash_gold'", TextView.class);
        viewCashGold = view;
        // The debouncing wrapper ignores a click that follows another too closely, which also
        // limits repeated giftConvert requests from fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cash_money, "field 'tv_cash_money' and method 'onClick'");
        target.tv_cash_money = Utils.castView(view, R.id.tv_cash_money, "field 'tv_cash_money'", TextView.class);
        viewCashMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_gold_text = Utils.findRequiredViewAsType(source, R.id.tv_gold_text, "field 'tv_gold_text'", TextView.class);
        // The tip icons have no activity field, only the click binding.
        view = Utils.findRequiredView(source, R.id.iv_money_tips, "method 'onClick'");
        viewMoneyTips = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gold_tips, "method 'onClick'");
        viewGoldTips = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_money_cash_detail, "method 'onClick'");
        viewMoneyCashDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gold_cash_detail, "method 'onClick'");
        viewGoldCashDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftIncomeActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_money = null;
        target.ll_gold = null;
        target.tv_money = null;
        target.tv_money_unit = null;
        target.tv_gold = null;
        target.tv_gold_unit = null;
        target.tv_cash_gold = null;
        target.tv_cash_money = null;
        target.tv_gold_text = null;

        // Removing the listeners stops these views from holding references to the activity through
        // the click wrappers.
        viewCashGold.setOnClickListener(null);
        viewCashGold = null;
        viewCashMoney.setOnClickListener(null);
        viewCashMoney = null;
        viewMoneyTips.setOnClickListener(null);
        viewMoneyTips = null;
        viewGoldTips.setOnClickListener(null);
        viewGoldTips = null;
        viewMoneyCashDetail.setOnClickListener(null);
        viewMoneyCashDetail = null;
        viewGoldCashDetail.setOnClickListener(null);
        viewGoldCashDetail = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}
