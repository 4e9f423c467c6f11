package com.pelmevex.app130937.activity.Pai.adapter;

import android.content.Context;

import com.pelmevex.app130937.entity.QfAdEntity;

/** The app's own ad shown as the ad above a pai's replies (module type 500): the ad row of PaiCommentAdAdapter. */
public class PaiCommentTopAdAdapter extends PaiCommentAdAdapter {

    public PaiCommentTopAdAdapter(Context context, QfAdEntity entity) {
        super(context, entity);
    }
}
