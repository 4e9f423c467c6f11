/*
 * Finds by id the views of the reward activity and assigns them to its fields. Most are single
 * views. Three fields are lists of five views, one per gold-amount slot numbered 0 to 4. unbind
 * clears every field, the lists included. The one-argument constructor searches from the window's
 * decor view, so it has to run after the layout is in place.
 */
package com.pelmevex.app130937.activity.Pai;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.google.android.material.tabs.TabLayout;

public class RewardActivity_ViewBinding implements Unbinder {
    public RewardActivity target;

    @UiThread
    public RewardActivity_ViewBinding(RewardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardActivity_ViewBinding(RewardActivity target, View source) {
        this.target = target;

        // Any id missing from the layout, or a view of the wrong class, makes
        // findRequiredViewAsType throw, with the field name in the message.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.imvFinish = Utils.findRequiredViewAsType(source, R.id.imv_finish, "field 'imvFinish'", ImageView.class);
        target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The user head view is looked up as a plain ImageView, so any subclass placed in the
        // layout also passes the type check.
        target.sdvUserHead = Utils.findRequiredViewAsType(source, R.id.sdv_user_head, "field 'sdvUserHead'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvRewardPublish = Utils.findRequiredViewAsType(source, R.id.tv_reward_publish, "field 'tvRewardPublish'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.etGoldNum = Utils.findRequiredViewAsType(source, R.id.et_gold_num, "field 'etGoldNum'", EditText.class);
        target.llEtGoldNum = Utils.findRequiredViewAsType(source, R.id.ll_et_gold_num, "field 'llEtGoldNum'", LinearLayout.class);
        target.etRewardDes = Utils.findRequiredViewAsType(source, R.id.et_reward_des, "field 'etRewardDes'", EditText.class);
        target.btnReward = Utils.findRequiredViewAsType(source, R.id.btn_reward, "field 'btnReward'", Button.class);
        // Index i of the list holds the view with id ll_gold_num_i, so slot 2 is ll_gold_num_2.
        // Each lookup is required and throws rather than returning null, so listFilteringNull
        // removes nothing here and the list always has five entries.
        target.llGoldNums = Utils.listFilteringNull(new LinearLayout[]{Utils.findRequiredViewAsType(source, R.id.ll_gold_num_0, "field 'llGoldNums'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_gold_num_1, "field 'llGoldNums'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_gold_num_2, "field 'llGoldNums'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_gold_num_3, "field 'llGoldNums'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_gold_num_4, "field 'llGoldNums'", LinearLayout.class)});
        // tvSteps follows the same order as llGoldNums, one text view per slot. Index i here
        // belongs to the same slot as index i in the other two lists.
        target.tvSteps = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_gold_num_0, "field 'tvSteps'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_gold_num_1, "field 'tvSteps'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_gold_num_2, "field 'tvSteps'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_gold_num_3, "field 'tvSteps'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_gold_num_4, "field 'tvSteps'", TextView.class)});
        // The cash-name texts also go from slot 0 to slot 4. Code that walks the three lists with
        // one index relies on this shared order.
        target.tvGoldCashNames = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_gold_cash_name_0, "field 'tvGoldCashNames'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_gold_cash_name_1, "field 'tvGoldCashNames'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_gold_cash_name_2, "field 'tvGoldCashNames'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_gold_cash_name_3, "field 'tvGoldCashNames'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_gold_cash_name_4, "field 'tvGoldCashNames'", TextView.class)});
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardActivity target = this.target;
        // The first unbind sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, including the three lists, so the
        // activity keeps no view references after unbinding.
        target.llRoot = null;
        target.imvFinish = null;
        target.btnFinish = null;
        target.tvTitle = null;
        target.sdvUserHead = null;
        target.tvUserName = null;
        target.tvRewardPublish = null;
        target.tabLayout = null;
        target.etGoldNum = null;
        target.llEtGoldNum = null;
        target.etRewardDes = null;
        target.btnReward = null;
        target.llGoldNums = null;
        target.tvSteps = null;
        target.tvGoldCashNames = null;
    }
}
