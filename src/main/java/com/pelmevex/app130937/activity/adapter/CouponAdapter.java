/*
 * Adapter for a coupon list. setData copies the given coupons into the public coupons list. Each
 * row shows the cash amount with a yuan sign, plus the name, remark and expiry text. A tap on a
 * row starts CouponDesActivity with the coupon's user coupon id under the extra coupon_id.
 */
package com.pelmevex.app130937.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.CouponBean;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.coupon.CouponDesActivity;

import java.util.ArrayList;
import java.util.List;

/** Coupon rows (name, amount, terms, expiry); a tapped row opens the coupon's detail. */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponHolder> {

    private final Context context;
    /**
     * Public so callers can read the current rows. setData changes its contents in place rather
     * than replacing the final list.
     */
    public final List<CouponBean> coupons = new ArrayList<>();

    public CouponAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list clears every row; the whole list is then redrawn with notifyDataSetChanged.
     */
    public void setData(List<CouponBean> list) {
        coupons.clear();
        if (list != null) {
            coupons.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CouponHolder holder, int position) {
        final CouponBean coupon = coupons.get(position);
        // The sign is joined to the raw value with no formatting, so a cash value of 5 shows as
        // ¥5.
        holder.cashText.setText("¥" + coupon.getCash());
        holder.nameText.setText(coupon.getName());
        holder.remarkText.setText(coupon.getRemark());
        holder.expireText.setText(coupon.getExpire_text());
        // The listener captures this row's coupon. A recycled holder gets a fresh listener with
        // its new coupon on each bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CouponDesActivity.class);
                intent.putExtra("coupon_id", coupon.getUser_coupon_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    static class CouponHolder extends RecyclerView.ViewHolder {
        final TextView cashText;
        final TextView nameText;
        final TextView remarkText;
        final TextView expireText;

        CouponHolder(View itemView) {
            super(itemView);
            cashText = itemView.findViewById(R.id.tv_cash);
            nameText = itemView.findViewById(R.id.tv_name);
            remarkText = itemView.findViewById(R.id.tv_remark);
            expireText = itemView.findViewById(R.id.tv_expire);
        }
    }
}
