/*
 * Builds the list and the empty label in init, then loads with getData. The coupon-list request
 * fills CouponAdapter and shows the empty label when the adapter has no rows. A failed request or
 * a non-success reply puts the base class's loading view into its failed state, and a tap there
 * runs getData again.
 */
package com.pelmevex.app130937.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CouponEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.adapter.CouponAdapter;

import app.api.CouponApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * My coupons (the mycoupon link): the usable coupons from coupon/user-list, each opening its
 * detail; the history button opens the used, expired and deleted ones.
 */
public class CouponActivity extends BaseActivity {

    public CouponAdapter adapter;
    public TextView emptyText;

    /**
     * Left empty, so this screen applies no theme of its own.
     */
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon);
        adapter = new CouponAdapter(this);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        emptyText = findViewById(R.id.tv_empty);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CouponActivity.this, CouponHistoryActivity.class));
            }
        });
        // mLoadingView comes from BaseActivity and may be null, so each use here checks it first.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        // Called last, because the callback writes to adapter and emptyText, which are set above.
        getData();
    }

    private void getData() {
        // The three arguments to getCouponList are passed as they stand.
        ApiClient.getInstance().create(CouponApi.class).getCouponList(0, 0, 1).enqueue(new ApiCallback<BaseEntity<CouponEntity>>() {
            @Override
            public void onSuc(BaseEntity<CouponEntity> response) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // A reply with no data body passes null to setData.
                adapter.setData(response.getData() == null ? null : response.getData().getList());
                // Read after setData, so the count reflects the rows just loaded.
                emptyText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(Call<BaseEntity<CouponEntity>> call, Throwable t, int httpCode) {
                // The HTTP code goes to the failed view.
                showFailed(httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<CouponEntity> response, int ret) {
                // The server's ret code is shown the same way as an HTTP failure.
                showFailed(ret);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showFailed(int ret) {
        if (mLoadingView != null) {
            mLoadingView.showFailed(ret);
            // A tap on the failed view reruns the whole request.
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });
        }
    }
}
