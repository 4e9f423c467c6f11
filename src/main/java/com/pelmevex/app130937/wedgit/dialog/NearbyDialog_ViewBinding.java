/*
 * Looks up each view of NearbyDialog's layout by id under the given root and assigns it to the
 * matching field of the dialog. unbind later nulls the same fields, so the dialog no longer holds
 * the views. Binding happens in the constructor, so the views must already be inflated under
 * source. unbind works once, because it clears the stored target on its first call.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

/** Binds NearbyDialog's @BindView fields to the views of its nearby_dialog layout. */
public class NearbyDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields were filled; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private NearbyDialog target;

    /**
     * ButterKnife's findRequiredViewAsType looks up each id under source and casts the view to the
     * given class. It throws, with the quoted field description in the message, when the id is
     * missing or the view has another type.
     */
    public NearbyDialog_ViewBinding(NearbyDialog target, View source) {
        this.target = target;
        // Fields come in pairs of a container and a TextView with matching id suffixes, e.g.
        // lin_male with tx_male; each lookup is independent, so their order does not matter.
        target.linMale = Utils.findRequiredViewAsType(source, R.id.lin_male, "field 'linMale'", LinearLayout.class);
        target.linFemale = Utils.findRequiredViewAsType(source, R.id.lin_female, "field 'linFemale'", LinearLayout.class);
        target.linAll = Utils.findRequiredViewAsType(source, R.id.lin_all, "field 'linAll'", LinearLayout.class);
        target.txMale = Utils.findRequiredViewAsType(source, R.id.tx_male, "field 'txMale'", TextView.class);
        target.txFemale = Utils.findRequiredViewAsType(source, R.id.tx_female, "field 'txFemale'", TextView.class);
        target.txAll = Utils.findRequiredViewAsType(source, R.id.tx_all, "field 'txAll'", TextView.class);
        // The time rows follow the same pairing, though their text fields are bound in a different
        // order from their containers (tx1Day before tx15Min).
        target.linAllTime = Utils.findRequiredViewAsType(source, R.id.lin_all_time, "field 'linAllTime'", LinearLayout.class);
        target.txAllTime = Utils.findRequiredViewAsType(source, R.id.tx_all_time, "field 'txAllTime'", TextView.class);
        target.lin15Min = Utils.findRequiredViewAsType(source, R.id.lin_15_min, "field 'lin15Min'", LinearLayout.class);
        target.lin1Hour = Utils.findRequiredViewAsType(source, R.id.lin_1_hour, "field 'lin1Hour'", LinearLayout.class);
        target.lin1Day = Utils.findRequiredViewAsType(source, R.id.lin_1_day, "field 'lin1Day'", LinearLayout.class);
        target.lin3Day = Utils.findRequiredViewAsType(source, R.id.lin_3_day, "field 'lin3Day'", LinearLayout.class);
        target.tx1Day = Utils.findRequiredViewAsType(source, R.id.tx_1_day, "field 'tx1Day'", TextView.class);
        target.tx15Min = Utils.findRequiredViewAsType(source, R.id.tx_15_min, "field 'tx15Min'", TextView.class);
        target.tx1Hour = Utils.findRequiredViewAsType(source, R.id.tx_1_hour, "field 'tx1Hour'", TextView.class);
        target.tx3Day = Utils.findRequiredViewAsType(source, R.id.tx_3_day, "field 'tx3Day'", TextView.class);
        // rel_age is the one row bound as a RelativeLayout; the class passed here must match the
        // layout's element or binding fails.
        target.relAge = Utils.findRequiredViewAsType(source, R.id.rel_age, "field 'relAge'", RelativeLayout.class);
        target.txAge = Utils.findRequiredViewAsType(source, R.id.tx_age, "field 'txAge'", TextView.class);
        target.linCancel = Utils.findRequiredViewAsType(source, R.id.lin_cancel, "field 'linCancel'", LinearLayout.class);
        target.txCancel = Utils.findRequiredViewAsType(source, R.id.tx_cancel, "field 'txCancel'", TextView.class);
        target.linConfirm = Utils.findRequiredViewAsType(source, R.id.lin_confirm, "field 'linConfirm'", LinearLayout.class);
        target.txConfirm = Utils.findRequiredViewAsType(source, R.id.tx_confirm, "field 'txConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the nulling below still has
        // the dialog to work on.
        NearbyDialog target = this.target;
        // A second unbind throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling each reference lets the views be collected while the dialog object lives on. A
        // field bound in the constructor needs a matching line here.
        target.linMale = null;
        target.linFemale = null;
        target.linAll = null;
        target.txMale = null;
        target.txFemale = null;
        target.txAll = null;
        target.linAllTime = null;
        target.txAllTime = null;
        target.lin15Min = null;
        target.lin1Hour = null;
        target.lin1Day = null;
        target.lin3Day = null;
        target.tx1Day = null;
        target.tx15Min = null;
        target.tx1Hour = null;
        target.tx3Day = null;
        target.relAge = null;
        target.txAge = null;
        target.linCancel = null;
        target.txCancel = null;
        target.linConfirm = null;
        target.txConfirm = null;
    }
}
